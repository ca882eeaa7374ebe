/*
 * Passes the block access and position to ActionDispatcher.secondary when it is bound. Otherwise
 * it returns Trees.secondaryFallback, which is called without arguments; isUnbound reports a null
 * secondary.
 */
package unnamed;

final class SecondaryDelegate implements ActionDispatcher.Action
{
	@Override
	public int apply(Object[] args) {
		final IBlockAccess iblockaccess = (IBlockAccess)args[0];
		final BlockPos blockpos = (BlockPos)args[1];
		return (ActionDispatcher.secondary != null) ? ActionDispatcher.secondary.apply(new Object[]{iblockaccess, blockpos}) : Trees.secondaryFallback(new Object[0]);
	}
	
	@Override
	public boolean isUnbound(Object[] updSmpls) {
		return ActionDispatcher.secondary == null;
	}
}
