/*
 * Defines a projectile item that fires a ShotEntity. Using it takes one from the stack unless the
 * player is in creative mode, plays the bow sound at a random pitch, spawns the entity on the
 * non-client side, and awards a per-item stat. The constructor reads the static seed for the stack
 * size, and only decodeStrings sets seed, so decodeStrings must run before any instance is built.
 */
package unnamed;

public class BowShotAction extends Item3 {
	private static String soundName;
	private static long seed;

	public BowShotAction() {
		// If decodeStrings has not run yet, seed is still 0 and the maximum stack size becomes 0.
		this.maxStackSize = (int) seed;
		setCreativeTab(new Object[]{Biome.MISC});
	}

	@Override
	public ItemStack onUse(
		final Object[] args)
	{
		final ItemStack item = (ItemStack) args[0];
		final World world = (World) args[1];
		final Player2 player = (Player2) args[2];
		if (!player.abilities.creative) {
			item.count--;
		}
		// A roll of 0.25 gives 0.4 / 0.9, so a pitch of about 0.444.
		float pitch = 0.4F / (random.nextFloat() * 0.4F + 0.8F);
		world.playSound(new Object[]{player, "random.bow", 0.5F, pitch});
		
		// Only the non-client side adds the entity; the client plays just the sound.
		if (!world.isClientSide) {
			ShotEntity entity = new ShotEntity(world, player);
			world.addFreshEntity(new Object[]{entity});
		}

		Item2 s = Effects.ITEM_EVENTS[Item3.getIdOf(new Object[]{this})];
		player.awardStat(new Object[]{s});
		return item;
	}

	// Decodes the encoded string constant of this class and sets the stack size constant
	static void decodeStrings() {
		final char[] charArray = "".toCharArray();
		final int length = charArray.length;
		final int key = 64;
		int index = 0;
		do {
			int mask;
			switch (index % 7) {
				case 0:
					mask = 53;
					break;
				case 1:
					mask = 33;
					break;
				case 2:
					mask = 1;
					break;
				case 3:
					mask = 93;
					break;
				case 4:
					mask = 117;
					break;
				case 5:
					mask = 111;
					break;
				default:
					mask = 49;
					break;
			}
			charArray[index] = (char) (charArray[index] ^ (key ^ mask));
			index++;
		} while (index < length);
		soundName = new String(charArray).intern();
		seed = 0xFDCE2D2A62E4862L ^ 0x428C8C80A62E4872L;
	}
}
