/*
 * Builds a menu with a one-item output slot of the bound container at index 0, then the player's
 * 27 main inventory slots at indices 1 to 27 and the 9 hotbar slots at 28 to 36. Listener
 * registration and property updates are passed through to the bound container. Shift-clicks route
 * stacks between the output slot, main inventory and hotbar by those index ranges. When the menu
 * closes, the server side drops whatever the output slot holds to the player.
 */
package unnamed;

/**
 * A container that can be bound to any {@link Container}
 */
public class InventoryContainer extends AbstractContainerMenu{
	
	
	private Container owner;
	
	private final LockedSlot outputSlot;
	
	public InventoryContainer(Container playerInv, Container inv) {
		
		this.owner = inv;
		
		this.outputSlot = new LockedSlot(inv, 0, 136, 110);
		this.addSlot(new Object[]{outputSlot});
		//render player inventory
		
		
		int startX = 36;
		// The three main rows land at y 137, 155 and 173.
		int startY = 24 + 113;
		
		
		for(int i = 0; i < 3; i++) {
			
			for(int j = 0; j < 9; j++) {
				// Player inventory indices 9 to 35 form the main grid because 0 to 8 are the
				// hotbar; for example i=1, j=2 gives index 20 at x 72, y 155.
				Slot slot = new Slot(playerInv, j + i * 9 + 9, startX + j * 18, startY + i * 18);
				
				this.addSlot(new Object[]{slot});
				
			}
			
		}
		
		for(int i = 0; i < 9; i++) {
			
			// The hotbar sits 58 pixels below the first main row, at y 195, leaving a small gap
			// under the third row.
			Slot slot = new Slot(playerInv, i, startX + i * 18, startY + 57 + 1);

			this.addSlot(new Object[]{slot});
			
			
		}
		
		
		
	}

	@Override
	public void addListener(Object[] args){
		
		Packet packet = (Packet) args[0];
		
		super.addListener(new Object[]{packet});
		
		// After registering, the owner's current properties are sent through the new listener so
		// it starts in sync.
		packet.sendProperties(new Object[]{this, this.owner});
		
	}
	
	@Override
	public void updateProperty(Object[] args){
		
		int property = (Integer) args[0];
		int value = (Integer) args[1];
		
		this.owner.setProperty(new Object[]{property, value});
		
	}
	
	public Container getOwner(Object[] args){
		
		return this.owner;
		
	}
	
	@Override
	public void onClosed(Object[] args) {
		Player2 player = (Player2) args[0];
		super.onClosed(new Object[]{player});
		
		if(!player.world.isClient) {
			
			// Runs only on the server; it takes out up to the slot's one-item limit so the item is
			// dropped to the player rather than kept in the closed menu.
			ItemStack drop = outputSlot.removeItems(new Object[]{outputSlot.getMaxStackSize(new Object[0])});
			
			player.dropItem(new Object[]{drop, false});
		}
		
	}
	
	
	@Override
	public boolean canInteract(Object[] args){
		
		Player2 player = (Player2) args[0];
		
		return this.owner.isUsableBy(new Object[]{player});
		
	}
	
	
	@Override
	public ItemStack quickMove(Object[] args){
		
		Player2 player = (Player2) args[0];
		int fromSlot = (Integer) args[1];
		
		ItemStack stackFrom = null;
		
		Slot slot = this.slots.get(fromSlot);
		
		if(slot.hasItem(new Object[0])){
			
			
			ItemStack stackSlot = slot.getItem(new Object[0]);
			stackFrom = stackSlot.copy(new Object[0]);
			
			// A stack leaving the output slot may go into any player slot from 1 to 36.
			if(fromSlot == 0) {
				
				if(!this.moveItemStack(new Object[]{stackSlot, 1, 37, true})) return null;
				
				slot.onSlotChange(new Object[]{stackSlot, stackFrom});
				
			}else if(!this.outputSlot.hasItem(new Object[0]) && this.outputSlot.accepts(new Object[]{stackSlot}) && stackSlot.count == 1) {
				
				
				
				if(!this.moveItemStack(new Object[]{stackSlot, 0, 1, false})) return null;
				
			}else if(fromSlot >= 1 && fromSlot < 28){
				
				if(!this.moveItemStack(new Object[]{stackSlot, 28, 37, false})) return null;
				
			}else if(fromSlot >= 28 && fromSlot < 37){

				if(!this.moveItemStack(new Object[]{stackSlot, 1, 28, false})) return null;
				
			}else if(!this.moveItemStack(new Object[]{stackSlot, 1, 37, false})) return null;
			
			
			// The merge reduces stackSlot's count in place, so a slot emptied by it is cleared
			// here.
			if(stackSlot.count == 0) slot.setItem(new Object[]{(ItemStack) null});
			
			
			
			slot.markChanged(new Object[0]);
			
			// An unchanged count means nothing moved, and null is returned.
			if(stackSlot.count == stackFrom.count) return null;
			
			slot.onTake(new Object[]{player, stackSlot});

		}
		
		// The copy taken before moving is returned, or null when the clicked slot was empty.
		return stackFrom;
	}
	
	/**
	 * Slot that accepts no items and holds at most one
	 */
	class LockedSlot extends Slot{
		
		public LockedSlot(Container inv, int index, int posX, int posY) {
			super(inv, index, posX, posY);
		}
		
		@Override
		public boolean accepts(Object[] args){
			
			ItemStack stack = (ItemStack) args[0];
			
			return false;
			
		}
		
		@Override
		public int getMaxStackSize(Object[] args){
			
			// Caps the output slot at one item, which also limits how much onClosed removes.
			return 1;
			
		}
		
	}
	
}
