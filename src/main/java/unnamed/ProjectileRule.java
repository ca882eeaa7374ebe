/*
 * Defines a tool that converts the block it is used on. Grass and plain dirt become farmland, and
 * podzol becomes plain dirt, but only when the clicked face is not the bottom and the block above
 * has the NO_RULE render rule. applyEffect plays the new block's place sound, then, on the
 * non-client side only, sets the block and costs one durability. The Stats source sets the
 * durability and the describe text.
 */
package unnamed;

public class ProjectileRule extends Item3 {
	protected Item3.Stats source;

	public ProjectileRule(Item3.Stats source) {
		this.source = source;
		this.maxStackSize = 1;

		// Durability equals the source's max uses; with the stack size of 1, each tool wears
		// separately.
		setMaxDamage(new Object[]{source.getMaxUses(new Object[0])});
		setCreativeTab(new Object[]{Biome.TOOLS});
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

		// Permission is checked for the neighbouring position on the clicked side, before any
		// block is inspected.
		if (!player.mayPlace(new Object[]{pos.offset(new Object[]{direction}), direction, item}))
			return false;

		BlockState currState = world.getBlockState(new Object[]{pos});
		Block4 block = currState.getBlock(new Object[0]);

		// Clicking the bottom face, or having a block above without the NO_RULE render rule, skips
		// every conversion and returns false.
		if (direction != Direction.DOWN && world.getBlockState(new Object[]{pos.above(new Object[0])}).getBlock(new Object[0]).getRenderRule(new Object[0]) == BlockRenderRule.NO_RULE)
		{
			if (block == Blocks.GRASS)
			{
				BlockState newState = Blocks.FARMLAND.defaultBlockState(new Object[0]);
				return applyEffect(new Object[]{item, player, world, pos, newState});
			}
				
			if (block == Blocks.DIRT)
			{
				// Dirt variants other than DIRT and PODZOL reach the default case and return
				// false.
				switch ((Items.Tile) currState.getValue(new Object[]{Items.VARIANT}))
				{
					case DIRT:
					{
						BlockState newState = Blocks.FARMLAND.defaultBlockState(new Object[0]);
						return applyEffect(new Object[]{item, player, world, pos, newState});
					}

					case PODZOL:
					{
						BlockState newState = Blocks.DIRT.defaultBlockState(new Object[0]).withProperty(new Object[]{Items.VARIANT, Items.Tile.DIRT});
						return applyEffect(new Object[]{item, player, world, pos, newState});
					}

					default:
						break;
				}
			}
		}

		return false;
	}

	protected boolean applyEffect(
		final Object[] args)
	{
		final ItemStack item = (ItemStack) args[0];
		final Player2 player = (Player2) args[1];
		final World world = (World) args[2];
		final BlockPos pos = (BlockPos) args[3];
		final BlockState state = (BlockState) args[4];

		// Adding 0.5 places the sound at the centre of the block.
		double soundX = pos.getX(new Object[0]) + 0.5F;
		double soundY = pos.getY(new Object[0]) + 0.5F;
		double soundZ = pos.getZ(new Object[0]) + 0.5F;

		String soundId = state.getBlock(new Object[0]).stepSound.getPlaceSound(new Object[0]);

		// Volume is averaged with 1.0, so a step volume of 0.5 gives 0.75; pitch is scaled by 0.8,
		// so 1.0 becomes 0.8.
		float soundVolume = (state.getBlock(new Object[0]).stepSound.getVolume(new Object[0]) + 1.0F) / 2.0F;
		float soundPitch = state.getBlock(new Object[0]).stepSound.getPitch(new Object[0]) * 0.8F;

		world.playSoundAt(new Object[]{soundX, soundY, soundZ, soundId, soundVolume, soundPitch});

		// On the client, the sound plays and true is returned, but the block and durability are
		// left unchanged.
		if (world.isClientSide)
			return true;

		world.setBlock(new Object[]{pos, state});
		item.hurt(new Object[]{1, player});
		return true;
	}

	@Override
	public boolean isAlwaysValid(
		final Object[] args)
	{
		return true;
	}

	public String describe(
		final Object[] args)
	{
		// Gives the text of the Stats source this tool was built with.
		return this.source.toString();
	}
}
