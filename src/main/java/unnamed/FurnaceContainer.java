/*
 * Screen container over a Storage built from the player and the owner channel: input slot 0, fuel
 * slot 1, result slot 2 as a QuotaTransfer, then 27 main-inventory and 9 hotbar slots at indices 3
 * to 38. canInteractWith holds only while the owner's current player is the one using it. Closing
 * clears that player and, on the server, passes slots 0 and 1 to player.sendSlot. Inventory
 * changes call Storage.refresh, and setProgress forwards progress values to the Storage.
 */
package unnamed;

public class FurnaceContainer extends Container3 {
    /**
     * Tracks which player has this open; canInteractWith compares against it and onContainerClosed
     * clears it.
     */
    private Channel2 owner;
    private Storage inventory;
    private final World world;

    public FurnaceContainer(Context2 context, Channel2 owner, World world) {
        this.owner = owner;
        this.world = world;

        this.inventory = new Storage(context.player, owner);
        int[] ids = getSyncIds();

        Slot inputSlot = new Slot(this.inventory, 0, 36, 53);
        this.addSlot(new Object[]{inputSlot});

        Slot fuelSlot = new Slot(this.inventory, 1, 62, 53);
        this.addSlot(new Object[]{fuelSlot});

        // Result slot, index 2 at (120, 53); transferStackInSlot treats it separately and calls
        // onCraft after moving out of it.
        QuotaTransfer resultSlot = new QuotaTransfer(context.player, owner, this.inventory, 2, 120, 53);
        this.addSlot(new Object[]{resultSlot});

        int row = 0;
        // Main inventory at container indices 3 to 29, hotbar at 30 to 38, the ranges
        // transferStackInSlot routes between.
        for(int[] ids1 = ids; row < 3; ++row) {
            for(int col = 0; col < 9; ++col) {
                Slot playerSlot = new Slot(context, col + row * 9 + 9, 8 + col * 18, 84 + row * 18);
                this.addSlot(new Object[]{playerSlot});
            }
        }

        row = 0;
        for(; row < 9; ++row) {
            Slot playerSlot = new Slot(context, row, 8 + row * 18, 142);
            this.addSlot(new Object[]{playerSlot});
        }
    }

    public Storage getInventory(Object[] params) {
        return this.inventory;
    }

    @Override
    public void addListener(Object[] params) {
        Packet listener = (Packet) params[0];
        super.addListener(new Object[]{listener});
    }

    @Override
    public void detectAndSendChanges(Object[] params) {
        super.detectAndSendChanges(new Object[0]);
    }

    @Override
    public void onCraftMatrixChanged(Object[] params) {
        Container container = (Container) params[0];
        this.inventory.refresh(new Object[0]);
        super.onCraftMatrixChanged(new Object[]{container});
    }

    public void setProgress(Object[] params) {
        int progress = (Integer) params[0];
        this.inventory.updateProgress(new Object[]{progress});
    }

    @Override
    public void updateProgressBar(Object[] params) {
        int slotIndex = (Integer) params[0];
        int value = (Integer) params[1];
    }

    @Override
    public boolean canInteractWith(Object[] params) {
        Player2 player = (Player2) params[0];
        return this.owner.getPlayer(new Object[0]) == player;
    }

    @Override
    public ItemStack transferStackInSlot(Object[] params) {
        Player2 player = (Player2) params[0];
        int index = (Integer) params[1];
        ItemStack result = null;
        int[] ids = getSyncIds();
        Slot slot = (Slot) this.slots.get(index);
        if (slot.hasStack(new Object[0])) {
            ItemStack stack = slot.getStack(new Object[0]);
            result = stack.copy(new Object[0]);
            if (index == 2) {
                if (!this.mergeItemStack(new Object[]{stack, 3, 39, true})) {
                    return null;
                }

                slot.onCraft(new Object[]{stack, result});
            } else if (index != 0 && index != 1) {
                if (index >= 3 && index < 30) {
                    if (!this.mergeItemStack(new Object[]{stack, 30, 39, false})) {
                        return null;
                    }
                } else if (index >= 30 && index < 39) {
                    if (!this.mergeItemStack(new Object[]{stack, 3, 30, false})) {
                        return null;
                    }
                }
            } else if (!this.mergeItemStack(new Object[]{stack, 3, 39, false})) {
                return null;
            }

            if (stack.count == 0) {
                ItemStack empty = null;
                slot.putStack(new Object[]{empty});
            }

            slot.onSlotChanged(new Object[0]);
            if (stack.count == result.count) {
                return null;
            }

            slot.onTake(new Object[]{player, stack});
        }

        return result;
    }

    @Override
    public void onContainerClosed(Object[] params) {
        Player2 player = (Player2) params[0];
        super.onContainerClosed(new Object[]{player});
        Player2 none = null;
        this.owner.setPlayer(new Object[]{none});
        super.onContainerClosed(new Object[]{player});
        if (!this.world.isRemote) {
            ItemStack stack = this.inventory.getStackAt(new Object[]{0});
            player.sendSlot(new Object[]{stack, false});
            ItemStack fuel = this.inventory.getStackAt(new Object[]{1});
            player.sendSlot(new Object[]{fuel, false});
        }
    }
}
