// Stand-in for the game's hopper block entity statics (not rebuilt here): the inventory a block entity at a position is, and putting a stack into an inventory's first empty slot.
package unnamed;

public class HopperBlockEntity {
    public static Container findContainer(Object[] args) {
        final World world = (World) args[0];
        final BlockEntity entity = world.getTileEntity(new Object[]{new BlockPos((Integer) args[1], (Integer) args[2], (Integer) args[3])});
        return entity instanceof Container ? (Container) entity : null;
    }

    /** What is left of the stack: nothing once it is put into an empty slot. */
    public static ItemStack spawn(Object[] args) {
        final Container container = (Container) args[0];
        final ItemStack stack = (ItemStack) args[1];
        for (int i = 0; i < container.getSizeInventory(new Object[0]); i++) {
            if (container.getStackInSlot(new Object[]{i}) == null) {
                container.setInventorySlotContents(new Object[]{i, stack});
                return null;
            }
        }
        return stack;
    }
}
