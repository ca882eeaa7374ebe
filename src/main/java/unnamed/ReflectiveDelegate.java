/*
 * Resolves the block at a position and returns an int from one of three sources. isUnbound always
 * reports false, so callers treat this delegate as bound even when no reflective handler is set.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;

final class ReflectiveDelegate implements ActionDispatcher.Action
{
	@Override
	public int apply(Object[] args) throws IllegalAccessException, InvocationTargetException {
		final IBlockAccess iblockaccess = (IBlockAccess)args[0];
		final BlockPos blockpos = (BlockPos)args[1];
		final Block obj = ActionDispatcher.resolveBlock(new Object[]{iblockaccess, blockpos});
		// bound handler first, then the reflective lookup if enabled, else the block's own value
		return (ActionDispatcher.reflective != null) ? ActionDispatcher.reflective.invoke(new Object[]{obj, blockpos}) : (Game2.config.isActive(new Object[0]) ? Game2.reflectiveValue(new Object[]{obj, Game2.config, new Object[0]}) : obj.value);
	}
	
	@Override
	public boolean isUnbound(Object[] updSmpls) {
		return false;
	}
}
