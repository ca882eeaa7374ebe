/*
 * Defines a charged projectile item with 64 durability that never stacks. When used, it plays a
 * bow sound, spawns a Mob owned by the player on the non-client side only, and awards a stat keyed
 * by this item's id. When the player has a quiver, the stack first takes damage equal to the
 * quiver slot value.
 */
package unnamed;

public class BowChargeAction extends Item3 {
	private static String text;

	public BowChargeAction() {
		setMaxDamage(new Object[]{64});
		setMaxStackSize(new Object[]{1});

		setCreativeTab(new Object[]{Biome.TOOLS});
	}

	@Override
	public boolean isAlwaysValid(
		final Object[] args)
	{
		return true;
	}

	@Override
	public boolean canStack(
		final Object[] args)
	{
		return true;
	}

	@Override
	public ItemStack onUse(
		final Object[] args)
	{
		final ItemStack item = (ItemStack) args[0];
		final World world = (World) args[1];
		final Player2 player = (Player2) args[2];
		ItemStack.ensureInit();
		// With no quiver the stack takes no damage, but the shot, sound and stat still happen.
		if (player.quiver != null) {
			final int x = player.quiver.getQuiverSlot(new Object[0]);
			item.hurt(new Object[]{x, player});
			player.stopItemUse(new Object[0]);
		}
		// nextFloat() is in [0,1), so the denominator is in [0.8,1.2) and the pitch runs from just
		// above 0.333 up to 0.5; a roll of 0.5 gives 0.4 / 1.0 = 0.4.
		final float h = 0.4F / (random.nextFloat() * 0.4F + 0.8F);
		world.playSound(new Object[]{player, "random.bow", 0.5F, h});
		// The entity is added only when the world is not client-side, while the sound above plays
		// on both sides.
		if (!world.isClientSide) {
			Mob i = new Mob(world, player);
			world.addFreshEntity(new Object[]{i});
		}
		player.stopItemUse(new Object[0]);
		// The stat comes from ITEM_EVENTS, indexed by this item's registered id, so that table
		// must have an entry at the id.
		Item2 s = Effects.ITEM_EVENTS[Item3.getIdOf(new Object[]{this})];
		player.awardStat(new Object[]{s});
		return item;
	}

	@Override
	public boolean canEnter(
		final Object[] args)
	{
		final ItemStack item = (ItemStack) args[0];
		// Only the stack is passed on to the superclass check, even if more arguments were given.
		return super.canEnter(new Object[]{item});
	}

	@Override
	public int getMaxUses(
		final Object[] args)
	{
		return 1;
	}

	// Decodes the encoded string constant of this class
	static void decodeStrings() {
		final char[] charArray = "".toCharArray();
		final int length = charArray.length;
		final int key = 50;
		int index = 0;
		do {
			int mask;
			switch (index % 7) {
				case 0:
					mask = 25;
					break;
				case 1:
					mask = 115;
					break;
				case 2:
					mask = 119;
					break;
				case 3:
					mask = 42;
					break;
				case 4:
					mask = 16;
					break;
				case 5:
					mask = 10;
					break;
				default:
					mask = 106;
					break;
			}
			charArray[index] = (char) (charArray[index] ^ (key ^ mask));
			index++;
		} while (index < length);
		text = new String(charArray).intern();
	}
}
