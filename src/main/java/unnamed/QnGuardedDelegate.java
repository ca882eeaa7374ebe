/*
 * Resolves the block at the position through ActionDispatcher. The bound qnGuarded handler
 * computes the result only for Block.DEFAULT, and the block's own compute handles every other
 * case.
 */
package unnamed;

final class QnGuardedDelegate implements ActionDispatcher.Action
{
	@Override
	public int apply(Object[] args) {
		final IBlockAccess access = (IBlockAccess)args[0];
		final BlockPos pos = (BlockPos)args[1];
		final Block obj = ActionDispatcher.resolveBlock(new Object[]{access, pos});
		return (ActionDispatcher.qnGuarded != null && obj == Block.DEFAULT) ? ActionDispatcher.qnGuarded.invoke(new Object[]{obj, pos}) : obj.compute(new Object[]{pos});
	}
	
	@Override
	public boolean isUnbound(Object[] updSmpls) {
		return false;
	}
}
