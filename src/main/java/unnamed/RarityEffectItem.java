/*
 * A food item with setForceEat enabled that comes in two variants chosen by metadata, 0 and 1.
 * Rarity and isPowered both depend on that metadata. On eating, non-remote worlds always add
 * absorption, and variants above zero also add regeneration, resistance and fire resistance before
 * the base food handling runs.
 */
package unnamed;

import java.util.List;

public class RarityEffectItem extends FoodItem {

	public RarityEffectItem(int amount, float saturation, boolean meat) {
		super(amount, saturation, meat);
		setForceEat(new Object[] { true });
	}

	@Override
	public boolean isPowered(Object[] param) {
		return ((ItemStack) param[0]).getMetadata(new Object[] {}) > 0;
	}

	@Override
	public Rarity getRarity(Object[] param) {
		// Metadata 0 gives RARE and every other value gives EPIC; for example, metadata 1 gives
		// EPIC.
		return ((ItemStack) param[0]).getMetadata(new Object[] {}) == 0 ? Rarity.RARE : Rarity.EPIC;
	}

	@Override
	protected void applyEffect(Object[] param) {
		ItemStack stack = (ItemStack) param[0];
		World world = (World) param[1];
		Player3 player = (Player3) param[2];
		ItemStack.prepare();
		if (!world.isRemote) {
			DataReader absorption = new DataReader(EffectType.ABSORPTION.id, 2400, 0);
			player.addEffect(new Object[] { absorption });
		}
		// metadata above zero marks the stronger variant with extra effects
		if (stack.getMetadata(new Object[] {}) > 0) {
			// On a remote world this return skips super.applyEffect for the stronger variant,
			// while metadata 0 still reaches the base call.
			if (world.isRemote) {
				return;
			}
			DataReader regeneration = new DataReader(EffectType.REGENERATION.id, 600, 4);
			player.addEffect(new Object[] { regeneration });
			DataReader resistance = new DataReader(EffectType.RESISTANCE.id, 6000, 0);
			player.addEffect(new Object[] { resistance });
			DataReader fireResistance = new DataReader(EffectType.FIRE_RESISTANCE.id, 6000, 0);
			player.addEffect(new Object[] { fireResistance });
		}
		super.applyEffect(new Object[] { stack, world, player });
	}

	@Override
	public void addSubTypes(Object[] param) {
		Item3 item = (Item3) param[0];
		Biome tab = (Biome) param[1];
		List list = (List) param[2];
		// Registers the two variants, metadata 0 and 1, each as a stack of one.
		list.add(new ItemStack(item, 1, 0));
		list.add(new ItemStack(item, 1, 1));
	}

}
