/*
 * Passes the block access and position to ActionDispatcher.primary when it is bound. Otherwise it
 * returns Trees.primaryFallback, which is called without arguments; isUnbound reports a null
 * primary.
 */
package unnamed;

final class PrimaryDelegate implements ActionDispatcher.Action
{
	@Override
	public int apply(Object[] args) {
		final IBlockAccess iblockaccess = (IBlockAccess)args[0];
		final BlockPos blockpos = (BlockPos)args[1];
		return (ActionDispatcher.primary != null) ? ActionDispatcher.primary.apply(new Object[]{iblockaccess, blockpos}) : Trees.primaryFallback(new Object[0]);
	}
	
	@Override
	public boolean isUnbound(Object[] updSmpls) {
		return ActionDispatcher.primary == null;
	}
}
