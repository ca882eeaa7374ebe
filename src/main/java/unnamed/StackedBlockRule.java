/*
 * Places half-height blocks and merges two matching halves into the full block. The block stored
 * in topBlock carries the HALF property and a type, and bottomBlock is the full block that takes
 * that type. canApply first tries to merge into the clicked block, then into the block next to the
 * clicked face, and otherwise falls back to normal placement. canReverse repeats the same matching
 * checks without changing the world.
 */
package unnamed;

public class StackedBlockRule extends ItemUsage {
	private final PropertyBlock topBlock;
	private final PropertyBlock bottomBlock;

	public StackedBlockRule(Block4 block, PropertyBlock topBlock, PropertyBlock bottomBlock) {
		super(block);

		this.topBlock = topBlock;
		this.bottomBlock = bottomBlock;

		// With no durability and stacking enabled, the damage value serves as the variant that
		// picks the name and type.
		setMaxDamage(new Object[]{0});
		setStackable(new Object[]{true});
	}

	@Override
	public int getPriority(
		final Object[] args)
	{
		return (Integer) args[0];
	}

	@Override
	public String getName(
		final Object[] args)
	{
		final ItemStack item = (ItemStack) args[0];
		// The display name comes from topBlock, using the stack's damage value.
		return this.topBlock.getNameFor(new Object[]{item.getDamageValue(new Object[0])});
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
		final float playerHitX = (Float) args[5];
		final float playerHitY = (Float) args[6];
		final float playerHitZ = (Float) args[7];

		// An empty stack can never place or merge.
		if (item.count == 0)
			return false;

		if (!player.mayPlace(new Object[]{pos.offset(new Object[]{direction}), direction, item}))
			return false;

		// The type this stack would place, read from the stack by topBlock.
		Object targetBlockType = this.topBlock.getValueFor(new Object[]{item});
		BlockState currState = world.getBlockState(new Object[]{pos});

		// Replace a partial block with the full block when its open face is clicked
		if (currState.getBlock(new Object[0]) == this.topBlock)
		{
			BlockType blockType = this.topBlock.getBlockType(new Object[0]);
			Comparable currBlockType = currState.getValue(new Object[]{blockType});

			PropertyBlock.Half half = (PropertyBlock.Half) currState.getValue(new Object[]{PropertyBlock.HALF});

			// Only the open face merges: the top of a bottom half (UP) or the underside of a top
			// half (DOWN).
			if (
				(direction == Direction.UP && half == PropertyBlock.Half.BOTTOM) || 
				((direction == Direction.DOWN && half == PropertyBlock.Half.TOP)))
			{
				// Types are compared by reference; a mismatch skips to the adjacent-block attempt.
				if (currBlockType == targetBlockType)
				{
					BlockState newState = this.bottomBlock.defaultBlockState(new Object[0])
						.withProperty(new Object[]{blockType, currBlockType});

					BoundingBox box = this.bottomBlock.getCollisionBox(new Object[]{world, pos, newState});
					// Returns true once the types match, even when the box is obstructed or
					// placement fails; in those cases nothing is consumed and no other attempt is
					// made.
					if (world.isUnobstructed(new Object[]{box}))
					{
						if (world.canPlaceBlock(new Object[]{pos, newState, 3}))
						{
							double soundX = pos.getX(new Object[0]) + 0.5F;
							double soundY = pos.getY(new Object[0]) + 0.5F;
							double soundZ = pos.getZ(new Object[0]) + 0.5F;

							// The full block's break sound is used; a step volume of 0.6 gives
							// (0.6 + 1) / 2 = 0.8, and a pitch of 1.0 gives 0.8.
							String soundId = this.bottomBlock.stepSound.getBreakSound(new Object[0]);

							float soundVolume = (this.bottomBlock.stepSound.getVolume(new Object[0]) + 1.0F) / 2.0F;
							float soundPitch = this.bottomBlock.stepSound.getPitch(new Object[0]) * 0.8F;

							world.playSoundAt(new Object[]{soundX, soundY, soundZ, soundId, soundVolume, soundPitch});
							// One half is consumed only after the full block has been placed.
							item.count--;
						}
					}

					return true;
				}
			}
		}

		// Otherwise try to complete a partial block next to the clicked face
		BlockPos adjacentPos = pos.offset(new Object[]{direction});
		// The superclass placement runs only when tryPlaceStack reports no matching half at the
		// adjacent position.
		return tryPlaceStack(new Object[]{item, world, adjacentPos, targetBlockType})
			? true
			: super.canApply(new Object[]{item, player, world, pos, direction, playerHitX, playerHitY, playerHitZ});
	}

	private boolean tryPlaceStack(
		final Object[] args)
	{
		final ItemStack item = (ItemStack) args[0];
		final World world = (World) args[1];
		final BlockPos pos = (BlockPos) args[2];
		final Object targetBlockType = args[3];

		BlockState currState = world.getBlockState(new Object[]{pos});
		// Returns false only when the block is not this half block or its type differs; no HALF or
		// face check is made here.
		if (currState.getBlock(new Object[0]) != this.topBlock)
			return false;

		BlockType blockType = this.topBlock.getBlockType(new Object[0]);
		Comparable currBlockType = currState.getValue(new Object[]{blockType});
		if (currBlockType != targetBlockType)
			return false;

		BlockState newState = this.bottomBlock.defaultBlockState(new Object[0])
			.withProperty(new Object[]{blockType, currBlockType});

		BoundingBox box = this.bottomBlock.getCollisionBox(new Object[]{world, pos, newState});
		if (world.isUnobstructed(new Object[]{box}) && world.canPlaceBlock(new Object[]{pos, newState, 3}))
		{
			double soundX = pos.getX(new Object[0]) + 0.5F;
			double soundY = pos.getY(new Object[0]) + 0.5F;
			double soundZ = pos.getZ(new Object[0]) + 0.5F;

			String soundId = this.bottomBlock.stepSound.getBreakSound(new Object[0]);

			float soundVolume = (this.bottomBlock.stepSound.getVolume(new Object[0]) + 1.0F) / 2.0F;
			float soundPitch = this.bottomBlock.stepSound.getPitch(new Object[0]) * 0.8F;

			world.playSoundAt(new Object[]{soundX, soundY, soundZ, soundId, soundVolume, soundPitch});
			item.count--;
		}

		// Once the block and type match, returns true whether or not the full block could be
		// placed.
		return true;
	}

	@Override
	public boolean canReverse(
		final Object[] args)
	{
		final World world = (World) args[0];
		final BlockPos pos = (BlockPos) args[1];
		final Direction direction = (Direction) args[2];
		final Player2 player = (Player2) args[3];
		final ItemStack item = (ItemStack) args[4];

		BlockType blockType = this.topBlock.getBlockType(new Object[0]);
		Object targetBlockType = this.topBlock.getValueFor(new Object[]{item});

		BlockState currState = world.getBlockState(new Object[]{pos});
		if (currState.getBlock(new Object[0]) == this.topBlock)
		{
			PropertyBlock.Half half = (PropertyBlock.Half) currState.getValue(new Object[]{PropertyBlock.HALF});

			// Mirrors canApply's open-face test, except that for UP any half other than TOP
			// counts.
			if (
				((direction == Direction.UP && half != PropertyBlock.Half.TOP) || 
				(direction == Direction.DOWN && half == PropertyBlock.Half.TOP))
				&& targetBlockType == currState.getValue(new Object[]{blockType}))
			{
				return true;
			}
		}

		// The adjacent block only has to be this half block with the same type; its half is not
		// checked.
		BlockState adjacentState = world.getBlockState(new Object[]{pos.offset(new Object[]{direction})});
		return adjacentState.getBlock(new Object[0]) == this.topBlock && targetBlockType == adjacentState.getValue(new Object[]{blockType})
			? true : super.canReverse(new Object[]{world, pos, direction, player, item});
	}
}
