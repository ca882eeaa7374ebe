/*
 * Holds at most one ItemStack and answers the Container calls for it. Every slot index passed in
 * is read but ignored, so all gets, sets and removals act on the one slot. The name and display
 * name come from textKey, which the static initialiser builds from a character array when the
 * class loads. No fields are reported and every item is accepted. Every player may use it, and
 * open, close and markDirty do nothing.
 */
package unnamed;

public class SingleSlotInventory implements Container
{
    /**
     * Array of length one; a null entry means the slot is empty.
     */
    private ItemStack[] slots;
    /**
     * Set once in the static initialiser and shared by all instances.
     */
    private static final String textKey;
    
    public SingleSlotInventory() {
        super();
        this.slots = new ItemStack[1];
    }
    
    @Override
    public int getSize(final Object[] array) {
        return 1;
    }
    
    @Override
    public ItemStack getStack(final Object[] array) {
        final int index = (int)array[0];
        return this.slots[0];
    }
    
    @Override
    public String getName(final Object[] array) {
        return SingleSlotInventory.textKey;
    }
    
    @Override
    public boolean hasCustomName(final Object[] array) {
        return false;
    }
    
    @Override
    public Component getDisplayName(final Object[] array) {
        // hasCustomName always returns false here, so the LiteralComponent branch is the one
        // taken.
        return this.hasCustomName(new Object[0]) ? new TextComponent(this.getName(new Object[0])) : new LiteralComponent(this.getName(new Object[0]));
    }
    
    @Override
    public ItemStack decreaseStack(final Object[] array) {
        final int index = (int)array[0];
        final int amount = (int)array[1];
        // Hands out the whole stack and empties the slot whatever amount was asked for; asking for
        // 1 of 10 items returns all 10.
        if (this.slots[0] != null) {
            final ItemStack stack = this.slots[0];
            this.slots[0] = null;
            return stack;
        }
        return null;
    }
    
    @Override
    public ItemStack removeStack(final Object[] array) {
        final int index = (int)array[0];
        // Same result as decreaseStack: returns the stack and leaves the slot null, or returns
        // null if the slot was already empty.
        if (this.slots[0] != null) {
            final ItemStack stack = this.slots[0];
            this.slots[0] = null;
            return stack;
        }
        return null;
    }
    
    @Override
    public void setStack(final Object[] array) {
        final int index = (int)array[0];
        final ItemStack itemStack = (ItemStack)array[1];
        // Overwrites without any checks; a null itemStack empties the slot.
        this.slots[0] = itemStack;
    }
    
    @Override
    public int getMaxStackSize(final Object[] array) {
        // A cap reported to callers; setStack itself does not enforce it.
        return 64;
    }
    
    @Override
    public void markDirty(final Object[] array) {
    }
    
    @Override
    public boolean isUsableBy(final Object[] array) {
        final Player2 player2 = (Player2)array[0];
        return true;
    }
    
    @Override
    public void openInventory(final Object[] array) {
        final Player2 player2 = (Player2)array[0];
    }
    
    @Override
    public void closeInventory(final Object[] array) {
        final Player2 player2 = (Player2)array[0];
    }
    
    @Override
    public boolean isItemValid(final Object[] array) {
        final int index = (int)array[0];
        final ItemStack itemStack = (ItemStack)array[1];
        return true;
    }
    
    @Override
    public int getField(final Object[] array) {
        final int id = (int)array[0];
        return 0;
    }
    
    @Override
    public void setField(final Object[] array) {
        final int id = (int)array[0];
        final int value = (int)array[1];
    }
    
    @Override
    public int getFieldCount(final Object[] array) {
        // There are no tracked fields, so getField and setField have nothing to act on.
        return 0;
    }
    
    @Override
    public void clear(final Object[] array) {
        ControlFlags.getFlags();
        int index = 0;
        // slots holds one element, so this single pass empties the whole inventory.
        if (index < this.slots.length) {
            this.slots[index] = null;
            ++index;
        }
    }
    
    static {
        // Decodes the text key in place, one character at a time.
        final char[] chars = "".toCharArray();
        final int length = chars.length;
        int index = 0;
        int limit = length;
        int key = 101;
        int state;
        // A one-character array starts in the transform state; any other length first checks
        // whether index has reached limit.
        if (length == 1) {
            state = 0;
        }
        else {
            state = 1;
        }
        while (true) {
            if (state == 0) {
                int position = index;
                while (true) {
                    final char c = chars[position];
                    int mask;
                    // The mask repeats every seven characters and is chosen by index % 7.
                    switch (index % 7) {
                        case 0:
                            mask = 88;
                            break;
                        case 1:
                            mask = 98;
                            break;
                        case 2:
                            mask = 88;
                            break;
                        case 3:
                            mask = 123;
                            break;
                        case 4:
                            mask = 49;
                            break;
                        case 5:
                            mask = 114;
                            break;
                        default:
                            mask = 76;
                            break;
                    }
                    // Each character is XORed with key combined with that position's mask.
                    chars[position] = (char)(c ^ (key ^ mask));
                    ++index;
                    // key stays at a fixed nonzero value, so the inner loop transforms exactly one
                    // character per outer pass.
                    if (key != 0) {
                        break;
                    }
                    position = key;
                }
                state = 1;
                continue;
            }
            // Once index reaches the array length, the transformed characters are interned and
            // stored in textKey.
            if (limit <= index) {
                textKey = new String(chars).intern();
                break;
            }
            state = 0;
        }
    }
}
