/*
 * Defines a food item that can also be planted. When the top face of a requiredType block is
 * clicked and the space above is empty, it places the default state of sourceType there and uses
 * up one item. In every other case it returns false and leaves the world and the stack unchanged.
 */
package unnamed;

public class UpwardFaceRule extends FoodItem {
	private Block4 sourceType;
	private Block4 requiredType;

	public UpwardFaceRule(final int nutrition, final float saturation, final Block4 sourceType, final Block4 requiredType) {
		super(nutrition, saturation, false);
		this.sourceType = sourceType;
		this.requiredType = requiredType;
	}

	@Override
	public boolean canApply(
		final Object[] args)
	{
		final ItemStack item = (ItemStack) args[0];
		final Player2 player = (Player2) args[1];
		final World world = (World) args[2];
		final BlockPos pos = (BlockPos) args[3];
		final Direction direction = (Direction) args[4];
		((Float) args[5]).floatValue();
		((Float) args[6]).floatValue();
		((Float) args[7]).floatValue();

		// Only the top face is accepted, so the new block always goes directly above the clicked
		// one.
		if (direction != Direction.UP)
			return false;

		// Permission is checked for the position above before the block types are tested.
		if (!player.mayPlace(new Object[]{pos.offset(new Object[]{direction}), direction, item}))
			return false;

		if (world.getBlockState(new Object[]{pos}).getBlock(new Object[0]) == this.requiredType && world.isEmptyAt(new Object[]{pos.above(new Object[0])})) {
			BlockPos targetPos = pos.above(new Object[0]);
			BlockState newState = this.sourceType.defaultBlockState(new Object[0]);
			world.setBlock(new Object[]{targetPos, newState});
			// One item is consumed whenever the block is set; this method does not check for
			// creative mode.
			item.count--;
			return true;
		}
		return false;
	}
}
