/*
 * Defines an item tied to a block. Using it calls useItem with the world, the player and true, and
 * returns the stack unchanged. getCount treats the stack's damage value as cauldron metadata and
 * returns the analog output signal of that cauldron state.
 */
package unnamed;

public class CountingRule extends SuffixNamedItem {
	public CountingRule(Block4 block) {
		super(block, false);
	}

	@Override
	public ItemStack onUse(Object[] args) {
		final ItemStack item = (ItemStack) args[0];
		final World world = (World) args[1];
		final Player2 player = (Player2) args[2];
		this.useItem(new Object[]{world, player, true});
		return item;
	}

	@Override
	public int getCount(
		final Object[] args)
	{
		final ItemStack item = (ItemStack) args[0];
		((Integer) args[1]).intValue();
		// The second argument is unboxed but unused; only the damage value decides the result.
		return Blocks.CAULDRON.getAnalogOutputSignal(new Object[]{Blocks.CAULDRON.getStateFromMeta(new Object[]{item.getDamageValue(new Object[0])})});
	}
}
