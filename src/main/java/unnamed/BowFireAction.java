/*
 * Defines a stackable projectile item. Using it takes one from the stack unless the player is in
 * creative mode, plays the sound named by soundName, spawns a SwarmEntity on the non-client side,
 * and awards a per-item stat. soundName is assigned only by decodeStrings, so that method must run
 * before onUse; otherwise the sound name passed on is null.
 */
package unnamed;

public class BowFireAction extends Item3 {
	private static String soundName;

	public BowFireAction() {
		setCreativeTab(new Object[]{Biome.MISC});
	}

	@Override
	public boolean canUse(
		final Object[] args)
	{
		final ItemStack item = (ItemStack) args[0];
		// Accepts every stack without looking at it.
		return true;
	}

	@Override
	public ItemStack onUse(
		final Object[] args)
	{
		final ItemStack item = (ItemStack) args[0];
		final World world = (World) args[1];
		final Player2 player = (Player2) args[2];
		if (!player.abilities.creative) {
			// The count can reach zero here, and the same stack is still returned.
			item.count--;
		}
		final String sound = soundName;
		// The denominator is in [0.8,1.2), so the pitch lies between about 0.333 and 0.5.
		final float pitch = 0.4F / (random.nextFloat() * 0.4F + 0.8F);
		world.playSound(new Object[]{player, sound, 0.5F, pitch});
		if (!world.isClientSide) {
			SwarmEntity entity = new SwarmEntity(world, player);
			world.addFreshEntity(new Object[]{entity});
		}
		// The stat lookup uses this item's id as an index into ITEM_EVENTS.
		Item2 s = Effects.ITEM_EVENTS[Item3.getIdOf(new Object[]{this})];
		player.awardStat(new Object[]{s});
		return item;
	}

	// Decodes the encoded string constant of this class
	static void decodeStrings() {
		final char[] charArray = "".toCharArray();
		final int length = charArray.length;
		final int key = 95;
		int index = 0;
		do {
			int mask;
			switch (index % 7) {
				case 0:
					mask = 121;
					break;
				case 1:
					mask = 116;
					break;
				case 2:
					mask = 77;
					break;
				case 3:
					mask = 84;
					break;
				case 4:
					mask = 77;
					break;
				case 5:
					mask = 26;
					break;
				default:
					mask = 40;
					break;
			}
			charArray[index] = (char) (charArray[index] ^ (key ^ mask));
			index++;
		} while (index < length);
		soundName = new String(charArray).intern();
	}
}
