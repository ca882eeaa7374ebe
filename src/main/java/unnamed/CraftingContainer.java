/*
 * Holds a width-by-height grid of item stacks in one flat array for a crafting menu, read and
 * written through index or coordinate accessors whose arguments arrive boxed in an Object array.
 * Null marks an empty slot. extractItem and setSlot notify the owning menu after changing
 * contents, while removeSlot and clearSlots empty slots without notifying it.
 */
package unnamed;

public class CraftingContainer implements Container {
   /**
    * Row-major storage: slot (x, y) lives at x + y * width, so in a 3x3 grid (2, 1) is index 5.
    */
   private final ItemStack[] slots;
   private final int width;
   private final int height;
   private final AbstractContainerMenu owner;
   private static final String label;

   public CraftingContainer(AbstractContainerMenu menu, int width, int height) {
      this.slots = new ItemStack[width * height];
      this.owner = menu;
      this.width = width;
      this.height = height;
   }

   @Override
   public int size(Object[] args) {
      return this.slots.length;
   }

   @Override
   public ItemStack getSlot(Object[] args) {
      int index = (Integer)args[0];
      // Indexes at or past the slot count yield null instead of throwing; negative indexes are not
      // checked here.
      return index >= this.size(new Object[0])?null:this.slots[index];
   }

   public ItemStack getSlotAt(Object[] args) {
      int x = (Integer)args[0];
      int y = (Integer)args[1];
      // Converts the coordinates to the flat row-major index and delegates to getSlot, returning
      // null when x is at or beyond the width.
      return x < this.width && y <= this.height?this.getSlot(new Object[]{x + y * this.width}):null;
   }

   @Override
   public String getName(Object[] args) {
      return "container.crafting";
   }

   @Override
   public boolean isLocked(Object[] args) {
      return false;
   }

   @Override
   public Component createSlotView(Object[] args) {
      // Picks the component type from the lock state; since isLocked returns false, a
      // LiteralComponent wrapping the name is produced.
      return (Component)(this.isLocked(new Object[0])?new TextComponent(this.getName(new Object[0])):new LiteralComponent(this.getName(new Object[0])));
   }

   @Override
   public ItemStack removeSlot(Object[] args) {
      int index = (Integer)args[0];
      // Clears the slot and hands back its stack without notifying the owner.
      if(this.slots[index] != null) {
         ItemStack item = this.slots[index];
         this.slots[index] = null;
         return item;
      } else {
         return null;
      }
   }

   @Override
   public ItemStack extractItem(Object[] args) {
      int index = (Integer)args[0];
      int amount = (Integer)args[1];
      if(this.slots[index] != null) {
         ItemStack item;
         // When the request covers the whole stack, the stored stack object itself is handed over
         // and the slot cleared; a stack of 5 with amount 8 returns all 5.
         if(this.slots[index].count <= amount) {
            item = this.slots[index];
            this.slots[index] = null;
            this.owner.onContainerChanged(new Object[]{this});
            return item;
         } else {
            // Otherwise split takes amount items off the stored stack, and the zero check clears
            // the slot if nothing remains.
            item = this.slots[index].split(new Object[]{amount});
            if(this.slots[index].count == 0) {
               this.slots[index] = null;
            }

            this.owner.onContainerChanged(new Object[]{this});
            return item;
         }
      } else {
         return null;
      }
   }

   @Override
   public void setSlot(Object[] args) {
      int index = (Integer)args[0];
      // Stores the given object, null included, then tells the menu the contents changed.
      this.slots[index] = (ItemStack)args[1];
      this.owner.onContainerChanged(new Object[]{this});
   }

   @Override
   public int getMaxStackSize(Object[] args) {
      return 64;
   }

   @Override
   public void tick(Object[] args) {
   }

   @Override
   public boolean canUse(Object[] args) {
      Player player = (Player)args[0];
      return true;
   }

   @Override
   public void onOpen(Object[] args) {
      Player player = (Player)args[0];
   }

   @Override
   public void onClose(Object[] args) {
      Player player = (Player)args[0];
   }

   @Override
   public boolean canPlaceItem(Object[] args) {
      ((Integer)args[0]).intValue();
      ItemStack item = (ItemStack)args[1];
      return true;
   }

   @Override
   public int getProgress(Object[] args) {
      ((Integer)args[0]).intValue();
      return 0;
   }

   @Override
   public void setData(Object[] args) {
      ((Integer)args[0]).intValue();
      ((Integer)args[1]).intValue();
   }

   @Override
   public int getDataCount(Object[] args) {
      return 0;
   }

   @Override
   public void clearSlots(Object[] args) {
      int[] flags = AbstractContainerMenu.getFlags();

      // Nulls every slot; the owner is not notified here.
      for(int i = 0; i < this.slots.length; ++i) {
         this.slots[i] = null;
      }

   }

   public int getHeight(Object[] args) {
      return this.height;
   }

   public int getWidth(Object[] args) {
      return this.width;
   }

   static {
      // Decodes the label in place by XOR with a rotating key.
      char[] chars = "".toCharArray();
      int length = chars.length;
      int index = 0;
      boolean decode = length == 1;

      while(true) {
         if(decode) {
            int key;
            switch(index % 7) {
            case 0:
               key = 111;
               break;
            case 1:
               key = 3;
               break;
            case 2:
               key = 43;
               break;
            case 3:
               key = 37;
               break;
            case 4:
               key = 91;
               break;
            case 5:
               key = 75;
               break;
            default:
               key = 51;
            }

            chars[index] = (char)(chars[index] ^ (97 ^ key));
            ++index;
            decode = false;
            continue;
         }

         if(length <= index) {
            // Once the index reaches the array length, the processed characters become the
            // interned label.
            label = (new String(chars)).intern();
            break;
         }

         decode = true;
      }

   }
}
