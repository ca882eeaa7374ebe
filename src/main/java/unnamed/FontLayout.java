/*
 * A furnace-like menu over a four-slot container plus the player's inventory. Container slots 0 to
 * 2 accept only the two fuel items and slot 3 holds the result, followed by 27 main-inventory
 * slots (menu indices 4 to 30) and 9 hotbar slots (31 to 39). Shift-clicks are routed between
 * these ranges by transferStackInSlot, and data value 0 of the container is pushed to listeners
 * only when it changes.
 */
package unnamed;

/**
 * Slot order here fixes the menu indices that transferStackInSlot relies on, so adding or
 * reordering slots requires updating its range constants.
 */
public class FontLayout extends Container3 {
   private Container menu;
   private final Slot outputSlot;
   /**
    * Last data value 0 sent to listeners, compared in sendChanges to skip unchanged updates.
    */
   private int lastValue;

   public FontLayout(Context2 context, Container container) {
      int[] flags = createFlags();
      this.menu = container;
      FontLayout.FuelSlot firstFuelSlot = new FontLayout.FuelSlot(context.player, container, 0, 56, 46);
      this.addSlot(new Object[]{firstFuelSlot});
      FontLayout.FuelSlot secondFuelSlot = new FontLayout.FuelSlot(context.player, container, 1, 79, 53);
      this.addSlot(new Object[]{secondFuelSlot});
      FontLayout.FuelSlot thirdFuelSlot = new FontLayout.FuelSlot(context.player, container, 2, 102, 46);
      this.addSlot(new Object[]{thirdFuelSlot});
      FontLayout.ResultSlot resultSlot = new FontLayout.ResultSlot(container, 3, 79, 17);
      // The result slot is kept so transferStackInSlot can check whether it is empty and accepts a
      // stack.
      this.outputSlot = this.addSlot(new Object[]{resultSlot});

      for(int row = 0; row < 3; ++row) {
         for(int column = 0; column < 9; ++column) {
            // Menu index 4 + column + row * 9 maps to inventory index 9 + column + row * 9, e.g.
            // row 1, column 2 maps to inventory slot 20 at x 44, y 102.
            Slot inventorySlot = new Slot(context, column + row * 9 + 9, 8 + column * 18, 84 + row * 18);
            this.addSlot(new Object[]{inventorySlot});
         }
      }

      for(int column = 0; column < 9; ++column) {
         // Hotbar inventory indices 0 to 8 become menu slots 31 to 39 on the row at y 142.
         Slot hotbarSlot = new Slot(context, column, 8 + column * 18, 142);
         this.addSlot(new Object[]{hotbarSlot});
      }
   }

   @Override
   public void broadcastChanges(Object[] args) {
      Packet listener = (Packet)args[0];
      super.broadcastChanges(new Object[]{listener});
      Container container = this.menu;
      // The full container is sent to a newly added listener after the base class has registered
      // it.
      listener.onOpened(new Object[]{this,container});
   }

   @Override
   public void sendChanges(Object[] args) {
      int[] flags = createFlags();
      super.sendChanges(new Object[0]);

      for(int index = 0; index < this.listeners.size(); ++index) {
         Packet listener = (Packet)this.listeners.get(index);
         // Each listener is sent the current data value only when it differs from the previous
         // broadcast, so a steady value produces no traffic.
         if (this.lastValue != this.menu.getData(new Object[]{Integer.valueOf(0)})) {
            int value = this.menu.getData(new Object[]{Integer.valueOf(0)});
            listener.sendProperty(new Object[]{this,0,value});
         }
      }

      // Recorded after the loop so that every listener in this pass is compared against the same
      // previous value.
      this.lastValue = this.menu.getData(new Object[]{Integer.valueOf(0)});
   }

   @Override
   public void updateProgress(Object[] args) {
      int id = ((Integer)args[0]).intValue();
      int value = ((Integer)args[1]).intValue();
      this.menu.setData(new Object[]{id,value});
   }

   @Override
   public boolean canInteractWith(Object[] args) {
      Player2 player = (Player2)args[0];
      return this.menu.isUsableBy(new Object[]{player});
   }

   @Override
   public ItemStack transferStackInSlot(Object[] args) {
      Player2 player = (Player2)args[0];
      int slotIndex = ((Integer)args[1]).intValue();
      ItemStack result = null;
      int[] flags = createFlags();
      Slot slot = (Slot)this.slots.get(slotIndex);
      if (slot.hasItem(new Object[0])) {
         ItemStack stack = slot.getStack(new Object[0]);
         result = stack.copy(new Object[0]);
         // Indices above 3 are player-inventory slots; slots 0 to 3 fall to the else branch and
         // are moved back into the player inventory.
         if (slotIndex > 2 && slotIndex != 3) {
            // The result slot is tried first, but only while it is empty and mayPlace accepts the
            // stack.
            if (!this.outputSlot.hasItem(new Object[0]) && this.outputSlot.mayPlace(new Object[]{stack})) {
               if (!this.moveItemStack(new Object[]{stack,Integer.valueOf(3),Integer.valueOf(4),false})) {
                  return null;
               }
            } else if (FontLayout.FuelSlot.isFuelItem(new Object[]{result})) {
               if (!this.moveItemStack(new Object[]{stack,Integer.valueOf(0),Integer.valueOf(3),false})) {
                  return null;
               }
            } else if (slotIndex >= 4 && slotIndex < 31) {
               if (!this.moveItemStack(new Object[]{stack,Integer.valueOf(31),Integer.valueOf(40),false})) {
                  return null;
               }
            } else if (slotIndex >= 31 && slotIndex < 40) {
               if (!this.moveItemStack(new Object[]{stack,Integer.valueOf(4),Integer.valueOf(31),false})) {
                  return null;
               }
            } else if (!this.moveItemStack(new Object[]{stack,Integer.valueOf(4),Integer.valueOf(40),false})) {
               return null;
            }
         } else {
            if (!this.moveItemStack(new Object[]{stack,Integer.valueOf(4),Integer.valueOf(40),true})) {
               return null;
            }

            slot.onPartialTake(new Object[]{stack,result});
         }

         // A fully moved stack leaves the slot emptied explicitly rather than holding a zero-count
         // stack.
         if (stack.count == 0) {
            slot.putStack(new Object[]{(ItemStack)null});
         }

         slot.onSlotChanged(new Object[0]);
         // If the count did not change, nothing moved, and null is returned so the caller stops
         // repeating the transfer.
         if (stack.count == result.count) {
            return null;
         }

         slot.onTake(new Object[]{player,stack});
      }

      return result;
   }

   class ResultSlot extends Slot {
      public ResultSlot(Container container, int index, int x, int y) {
         super(container, index, x, y);
      }

      @Override
      public boolean mayPlace(Object[] args) {
         ItemStack stack = (ItemStack)args[0];
         return stack.getItem(new Object[0]).acceptsStack(new Object[]{stack});
      }

      @Override
      public int getSlotStackLimit(Object[] args) {
         // The result slot takes up to 64 items, whereas fuel slots hold one each.
         return 64;
      }
   }

   static class FuelSlot extends Slot {
      private Player2 owner;

      public FuelSlot(Player2 owner, Container container, int index, int x, int y) {
         super(container, index, x, y);
         this.owner = owner;
      }

      @Override
      public boolean mayPlace(Object[] args) {
         ItemStack stack = (ItemStack)args[0];
         return FontLayout.FuelSlot.isFuelItem(new Object[]{stack});
      }

      @Override
      public int getSlotStackLimit(Object[] args) {
         return 1;
      }

      @Override
      public void onTake(Object[] args) {
         Player2 player = (Player2)args[0];
         ItemStack stack = (ItemStack)args[1];
         // The stat is awarded to the player captured at construction, and only when a nonempty
         // stack of catalog01 is taken.
         if (stack.getItem(new Object[0]) == ConstantTable.catalog01 && stack.getCount(new Object[0]) > 0) {
            Player2 slotOwner = this.owner;
            Stat stat = Attributes.ITEM_TAKEN;
            slotOwner.awardStat(new Object[]{stat});
         }

         super.onTake(new Object[]{player,stack});
      }

      /**
       * Static so transferStackInSlot can test a stack before choosing the fuel slot range 0 to 3.
       */
      public static boolean isFuelItem(Object[] args) {
         ItemStack stack = (ItemStack)args[0];
         return stack.getItem(new Object[0]) == ConstantTable.catalog01 || stack.getItem(new Object[0]) == ConstantTable.handle106;
      }
   }
}
