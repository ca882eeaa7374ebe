package unnamed;

public class QuotaTransfer extends Slot {
	private final Storage parent;
	private Player2 holder;
	private int pending;
	private final Channel2 sink;

	public QuotaTransfer(Player2 player, Channel2 sink, Storage storage, int index, int x, int y) {
		super(storage, index, x, y);
		this.holder = player;
		this.sink = sink;
		this.parent = storage;
	}

	@Override
	public boolean accepts(Object[] args) {
		ItemStack mainstack = (ItemStack) (args[0]);
		// Always refuses, so items can never be placed into this slot.
		return false;
	}

	/**
	 * Remove the contents of this slot.
	 * <p/>
	 * This removes up to <i>maxStackSize</i> items from this slot, records them as pending
	 * and returns the items in question.
	 *
	 * @param args [0]: maximum stack size of the item which should be withdrawn from slot
	 * @return the stack withdrawn
	 */
	@Override
	public ItemStack withdraw(Object[] args) {
		int maxStackSize = (int) (args[0]);
		if (hasStack(new Object[]{})) {
			// Counted before super.withdraw, which may change the stack; capped at what the slot
			// holds, e.g. max 64 with 10 present adds 10. An empty slot adds nothing.
			pending += Math.min(maxStackSize, getStack(new Object[]{}).count);
		}
		return super.withdraw(new Object[]{maxStackSize});
	}

	@Override
	protected void add(Object[] args) {
		ItemStack stack = (ItemStack) (args[0]);
		int quantity = (int) (args[1]);
		pending += quantity;
		flush(new Object[]{stack});
	}

	@Override
	protected void flush(Object[] args) {
		ItemStack stack = (ItemStack) (args[0]);
		stack.onCrafted(new Object[]{
			/* Dimension */ holder.dimension,
			/* Target */ holder,
			pending
		});

		// Reset so the same amount is never reported by a later flush.
		pending = 0;
	}

	@Override
	public void transfer(Object[] args) {
		Player2 player = (Player2) (args[0]);
		ItemStack stack = (ItemStack) (args[1]);
		/* Flush any pending amount */
		flush(new Object[]{stack});

		/* Get Current Transaction info */
		Snapshot now = parent.currentSnapshot(new Object[]{});
		ItemStack sell = parent.getStackInSlot(new Object[]{0});
		ItemStack buy = parent.getStackInSlot(new Object[]{1});
		/* Pay the offer's price from the two stacks, in either order */
		Object[] current = new Object[]{now, sell, buy};
		if (!this.trade(current)) {
			Object[] swapped = new Object[]{now, buy, sell};
			if (!this.trade(swapped))
				return;
		}

		/* Hand the snapshot to the sink */
		sink.deposit(new Object[]{now});

		/* Inform the user */
		Item2 sound = Effects.TRADE_SOUND;
		player.playSound(new Object[]{sound});

		/* Consume items */
		ItemStack oldSell = sell, oldBuy = buy;
		// Stacks used up to zero or below are written back as null, leaving the slot empty.
		if (sell != null && sell.count <= 0) sell = null;
		if (buy != null && buy.count <= 0) buy = null;
		parent.setStackInSlot(new Object[]{0, sell});
		parent.setStackInSlot(new Object[]{1, buy});
	}

	/* Takes the offer's price from the two stacks, in the order given, if they pay it */
	private boolean trade(Object[] args) {
		Channel2.Offer offer = (Channel2.Offer) (args[0]);
		ItemStack first = (ItemStack) (args[1]);
		ItemStack second = (ItemStack) (args[2]);
		if (offer == null || !offer.pays(new Object[]{first, second}))
			return false;
		first.count -= offer.buy.count;
		if (offer.secondBuy != null)
			second.count -= offer.secondBuy.count;
		return true;
	}
}
