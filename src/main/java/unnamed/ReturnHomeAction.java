/*
 * Defines a transport item with 25 durability that does not stack. It works only while the player
 * is on the ground riding a Glider whose flight state allows a return and the stack has at least 7
 * durability left. When it works, it triggers returnHome and costs 7 durability. If that damage
 * empties the stack, a new descriptor01 stack carrying the old tag is returned instead.
 */
package unnamed;

public class ReturnHomeAction extends Item3 {
	public ReturnHomeAction() {
		setCreativeTab(new Object[]{Biome.TRANSPORT});
		setMaxStackSize(new Object[]{1});
		setMaxDamage(new Object[]{25});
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
		if (player.isOnGround(new Object[0]) && (player.riding instanceof Glider)) {
			Glider rider = (Glider) player.riding;
			// Remaining durability is max minus damage; at damage 19 the remainder is 25 - 19 = 6,
			// below 7, so nothing happens.
			if (rider.getFlightState(new Object[0]).canReturn(new Object[0]) && item.getMaxDamage(new Object[0]) - item.getDamageValue(new Object[0]) >= 7)
			{
				rider.getFlightState(new Object[0]).returnHome(new Object[0]);
				item.hurt(new Object[]{7, player});
				// A count of zero after hurt means the stack broke; the replacement is returned at
				// once, so no stat is awarded on this path.
				if (item.count == 0) {
					ItemStack replacement = new ItemStack(ConstantTable.descriptor01);
					CompoundTag tag = item.getTag(new Object[0]);
					replacement.setTag(new Object[]{tag});
					return replacement;
				}
			}
		}
		// Reached on every other path, including when the use conditions fail.
		Item2 s = Effects.ITEM_EVENTS[Item3.getIdOf(new Object[]{this})];
		player.awardStat(new Object[]{s});
		return item;
	}
}
