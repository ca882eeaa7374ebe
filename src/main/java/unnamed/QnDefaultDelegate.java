/*
 * Resolves the block at the position through ActionDispatcher. The bound qnDefault handler
 * computes the result only for Block.DEFAULT, and the block's own evaluate handles every other
 * case.
 */
package unnamed;

final class QnDefaultDelegate implements ActionDispatcher.Action
{
	@Override
	public int apply(Object[] args) {
		final IBlockAccess access = (IBlockAccess)args[0];
		final BlockPos pos = (BlockPos)args[1];
		final Block obj = ActionDispatcher.resolveBlock(new Object[]{access, pos});
		return (ActionDispatcher.qnDefault != null && obj == Block.DEFAULT) ? ActionDispatcher.qnDefault.invoke(new Object[]{obj, pos}) : obj.evaluate(new Object[]{pos});
	}
	
	@Override
	public boolean isUnbound(Object[] updSmpls) {
		return false;
	}
}
