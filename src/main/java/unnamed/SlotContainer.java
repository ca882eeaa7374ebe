/*
 * Container for an anvil-like block with two input slots (item and material), one result slot,
 * then 27 main and 9 hotbar player slots. Input changes flow through InputSlot to onSlotChanged
 * and updateResult. updateResult builds a modified copy of the first input (repair, combination,
 * enchantment merge, rename), prices it in levelCost and places it in the result slot. OutputSlot
 * reads levelCost and materialCost when the result is taken. levelCost travels to listeners as
 * progress value 0 and comes back through updateProgressBar, and updateItemName sets the name
 * updateResult applies.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.apache.logging.log4j.Logger;

public class SlotContainer extends Container3 {
   private static final Logger LOGGER = null;
   private Container resultSlots;
   private Container craftingSlots;
   private World world;
   private BlockPos pos;
   /**
    * Level price of the current result, where 0 means there is nothing to take; it is public so
    * OutputSlot can zero it after a take.
    */
   public int levelCost;
   /**
    * Number of second-slot items a repair consumes; OutputSlot reads it through getMaterialCost.
    */
   private int materialCost;
   /**
    * Name requested through updateItemName; when blank, updateResult removes any custom name.
    */
   private String itemName;
   private final Player2 playerInventory;
   private static final String registryName;
   // Highest level cost kept when only renaming
   private static final long LEVEL_CAP = 0xc61e3b2a6768d0c3L ^ 0x513ff7cb6768d0e4L;

   // Decodes the obfuscated string constant
   static {
      char[] chars = "".toCharArray();
      for(int i = 0; i < chars.length; ++i) {
         byte key;
         switch(i % 7) {
         case 0:
            key = 103;
            break;
         case 1:
            key = 117;
            break;
         case 2:
            key = 108;
            break;
         case 3:
            key = 88;
            break;
         case 4:
            key = 96;
            break;
         case 5:
            key = 125;
            break;
         default:
            key = 8;
         }

         chars[i] = (char)(chars[i] ^ (84 ^ key));
      }

      registryName = (new String(chars)).intern();
   }

   public SlotContainer(Context2 playerInv, World world, Player2 player) {
      this(playerInv, world, BlockPos.ORIGIN, player);
   }

   public SlotContainer(Context2 playerInv, World world, BlockPos pos, Player2 player) {
      Container3.getFlags();
      this.resultSlots = new SingleSlotInventory();
      this.craftingSlots = new InputSlot(this, registryName, true, 2);
      this.pos = pos;
      this.world = world;
      this.playerInventory = player;
      // Slot indices follow the order of addSlot: 0 and 1 are the inputs, 2 is the result, 3 to 29
      // the main inventory and 30 to 38 the hotbar. transferStackInSlot relies on these ranges.
      Slot slot = new Slot(this.craftingSlots, 0, 27, 47);
      this.addSlot(new Object[]{slot});
      slot = new Slot(this.craftingSlots, 1, 76, 47);
      this.addSlot(new Object[]{slot});
      OutputSlot output = new OutputSlot(this, this.resultSlots, 2, 134, 47, world, pos);
      this.addSlot(new Object[]{output});

      for(int row = 0; row < 3; ++row) {
         for(int column = 0; column < 9; ++column) {
            // The inventory index skips the nine hotbar entries; e.g. row 1, column 2 is index 20,
            // drawn at (44, 102).
            slot = new Slot(playerInv, column + row * 9 + 9, 8 + column * 18, 84 + row * 18);
            this.addSlot(new Object[]{slot});
         }
      }

      for(int column = 0; column < 9; ++column) {
         slot = new Slot(playerInv, column, 8 + column * 18, 142);
         this.addSlot(new Object[]{slot});
      }

      if(!Entity3.isReady()) {
         Container3.setFlags(new int[3]);
      }

   }

   @Override
   public void onSlotChanged(Object[] params) {
      Container inventory = (Container)params[0];
      super.onSlotChanged(new Object[]{inventory});
      // Only a change in the two input slots triggers repricing.
      if(inventory == this.craftingSlots) {
         this.updateResult(new Object[0]);
      }

   }

   /**
    * Recomputes from scratch on every call. It clears the result and cost, then accumulates cost
    * from each applied step on a copy of the first input. The final price is the input's existing
    * repair cost plus those steps.
    */
   public void updateResult(Object[] params) {
      Container3.getFlags();
      ItemStack input = this.craftingSlots.getStackInSlot(new Object[]{Integer.valueOf(0)});
      this.levelCost = 1;
      int cost = 0;
      int renameCost = 0;
      this.resultSlots.setInventorySlotContents(new Object[]{Integer.valueOf(0), null});
      this.levelCost = 0;
      // Nothing to work on while the first input slot is empty; the second may be, for a rename alone.
      if(input == null) {
         return;
      }

      ItemStack copy = input.copy(new Object[0]);
      ItemStack material = this.craftingSlots.getStackInSlot(new Object[]{Integer.valueOf(1)});
      Map enchantments = EnchantmentUtil.getEnchantments(new Object[]{copy});
      int baseCost = input.getRepairCost(new Object[0]);
      this.materialCost = 0;
      boolean isBook = material != null && material.getItem(new Object[0]) == ConstantTable.invoker01 && ConstantTable.invoker01.getEnchantments(new Object[]{material}).count(new Object[0]) > 0;
      // Material repair applies only to damageable items whose repairability check accepts this
      // input and material pair.
      if(material != null && copy.isItemStackDamageable(new Object[0])) {
         Item3 item = (Item3)copy.getItem(new Object[0]);
         if(item.getIsRepairable(new Object[]{input, material})) {
            // Each material item mends a quarter of the tool's durability, for one level each.
            int repair = Math.min(copy.getItemDamage(new Object[0]), copy.getMaxDamage(new Object[0]) / 4);
            // An item with no damage has nothing to repair, so the result stays empty.
            if(repair <= 0) {
               this.resultSlots.setInventorySlotContents(new Object[]{Integer.valueOf(0), null});
               this.levelCost = 0;
               return;
            }

            // Runs while damage remains and material is left, counting the items used in
            // materialCost and one level per item. removeEntry receives the current damage minus
            // repair. E.g. max damage 100 and damage 60 give a first repair of min(60, 25) = 25.
            for(; repair > 0 && this.materialCost < material.count; ++this.materialCost) {
               copy.removeEntry(new Object[]{Integer.valueOf(copy.getItemDamage(new Object[0]) - repair)});
               ++cost;
               repair = Math.min(copy.getItemDamage(new Object[0]), copy.getMaxDamage(new Object[0]) / 4);
            }
         }
      }

      // Continues only when repair used material, there is no material (rename only), or both
      // items are the same damageable kind; otherwise the result and cost are cleared at the end.
      if(this.materialCost > 0 || material == null || copy.getItem(new Object[0]) == material.getItem(new Object[0]) && copy.isItemStackDamageable(new Object[0])) {
         if(material != null && this.materialCost == 0) {
            // Adds both items' remaining durability plus a bonus of 12% of the maximum; e.g. max
            // 100, input damage 70, material damage 50 gives 30 + 50 + 12 = 92, leaving 100 - 92 =
            // 8, floored at 0.
            int damage = input.getMaxDamage(new Object[0]) - input.getItemDamage(new Object[0]) + (material.getMaxDamage(new Object[0]) - material.getItemDamage(new Object[0]) + copy.getMaxDamage(new Object[0]) * 12 / 100);
            int remaining = copy.getMaxDamage(new Object[0]) - damage;
            int index = Math.max(remaining, 0);
            // The combined value is applied, for 2 levels, only when it is below the copy's
            // getEntryCount.
            if(index < copy.getEntryCount(new Object[0])) {
               copy.removeEntry(new Object[]{Integer.valueOf(index)});
               cost += 2;
            }
         }

         Map materialEnchantments = EnchantmentUtil.getEnchantments(new Object[]{material});
         Iterator iterator = materialEnchantments.keySet().iterator();
         // Handles only the first enchantment key the material's map yields.
         if(iterator.hasNext()) {
            int id = ((Integer)iterator.next()).intValue();
            Enchantment enchantment = Enchantment.getById(new Object[]{Integer.valueOf(id)});
            int currentLevel = enchantments.containsKey(Integer.valueOf(id)) ? ((Integer)enchantments.get(Integer.valueOf(id))).intValue() : 0;
            int level = ((Integer)materialEnchantments.get(Integer.valueOf(id))).intValue();
            // Equal levels merge one higher; e.g. two level 2 copies give 3, while levels 1 and 3
            // give 3.
            if(currentLevel == level) {
               ++level;
            }

            int newLevel = Math.max(level, currentLevel);
            boolean applicable = enchantment.canApply(new Object[]{input});
            if(this.playerInventory.capabilities.isCreativeMode || input.getItem(new Object[0]) == ConstantTable.invoker01) {
               applicable = true;
            }

            // Compares against the first enchantment already on the input only; an incompatible
            // one adds a level.
            Iterator existing = enchantments.keySet().iterator();
            if(existing.hasNext()) {
               int otherId = ((Integer)existing.next()).intValue();
               if(otherId != id) {
                  Enchantment other = Enchantment.getById(new Object[]{Integer.valueOf(otherId)});
                  if(!enchantment.canApplyTogether(new Object[]{other})) {
                     applicable = false;
                     ++cost;
                  }
               }
            }

            // Caps at the enchantment's maximum; e.g. two level 5 copies with a maximum of 5 give
            // 6, then 5.
            if(newLevel > enchantment.getMaxLevel(new Object[0])) {
               newLevel = enchantment.getMaxLevel(new Object[0]);
            }

            // Written into the copy's map, which reaches the result only at the end.
            enchantments.put(Integer.valueOf(id), Integer.valueOf(newLevel));
            int weight = 0;
            switch(enchantment.getWeight(new Object[0])) {
            case 1:
               weight = 8;
            case 2:
               weight = 4;
            default:
               weight = 2;
               break;
            case 10:
               break;
            }

            // 1 / 2 is integer division giving 0, so the factor is 1 and the cost rises by
            // newLevel; e.g. level 3 adds 3.
            cost += Math.max(1, 1 / 2) * newLevel;
         }

         // A blank name removes an existing custom name for one level; a different non-blank name
         // is set for one level.
         if(StringUtils.isBlank(this.itemName)) {
            if(input.hasDisplayName(new Object[0])) {
               renameCost = 1;
               cost += renameCost;
               copy.clearCustomName(new Object[0]);
            }
         } else if(!this.itemName.equals(input.getDisplayName(new Object[0]))) {
            renameCost = 1;
            cost += renameCost;
            copy.setStackDisplayName(new Object[]{this.itemName});
         }

         // E.g. an input repair cost of 3, plus 3 levels of repair, plus 1 for a rename gives
         // levelCost 7.
         this.levelCost = baseCost + cost;
         ItemStack result = copy;
         // renameCost == cost means the rename was the only charge, since cost excludes the base
         // repair cost.
         if(renameCost == cost && this.levelCost >= 40) {
            this.levelCost = (int)LEVEL_CAP;
         }

         // At 40 or more the result is withheld outside creative mode, though levelCost stays set.
         if(this.levelCost >= 40 && !this.playerInventory.capabilities.isCreativeMode) {
            result = null;
         }

         if(result != null) {
            // The new repair cost is twice the larger of the two items' repair costs, plus one;
            // e.g. 3 and 1 give 7, so each use makes the next dearer.
            int repairCost = result.getRepairCost(new Object[0]);
            if(material != null && repairCost < material.getRepairCost(new Object[0])) {
               repairCost = material.getRepairCost(new Object[0]);
            }

            result.setRepairCost(new Object[]{Integer.valueOf(repairCost * 2 + 1)});
            EnchantmentUtil.setEnchantments(new Object[]{enchantments, result});
         }

         this.resultSlots.setInventorySlotContents(new Object[]{Integer.valueOf(0), result});
         // Pushes the new result and cost to listeners.
         this.detectAndSendChanges(new Object[0]);
         return;
      }

      this.resultSlots.setInventorySlotContents(new Object[]{Integer.valueOf(0), null});
      this.levelCost = 0;
   }

   @Override
   public void sendProgress(Object[] params) {
      ContainerListener listener = (ContainerListener)params[0];
      super.sendProgress(new Object[]{listener});
      // Sent as progress value 0 so clients can show the cost; updateProgressBar receives it.
      int cost = this.levelCost;
      Object[] update = new Object[]{this, Integer.valueOf(0), Integer.valueOf(cost)};
      listener.sendProgressBarUpdate(update);
   }

   @Override
   public void updateProgressBar(Object[] params) {
      ((Integer)params[0]).intValue();
      int value = ((Integer)params[1]).intValue();
      // Any progress id updates levelCost, since params[0] is only unboxed.
      this.levelCost = value;
   }

   @Override
   public void onContainerClosed(Object[] params) {
      Player2 player = (Player2)params[0];
      Container3.getFlags();
      super.onContainerClosed(new Object[]{player});
      // On the server, both inputs are removed and dropped to the player; the result slot is left
      // as it is.
      if(!this.world.isRemote) {
         for(int i = 0; i < this.craftingSlots.getSizeInventory(new Object[0]); ++i) {
            ItemStack stack = this.craftingSlots.removeStackFromSlot(new Object[]{Integer.valueOf(i)});
            player.dropPlayerItem(new Object[]{stack, Boolean.valueOf(false)});
         }
      }

   }

   @Override
   public boolean canInteractWith(Object[] params) {
      Player2 player = (Player2)params[0];
      boolean result;
      // Access ends once the block at pos is no longer an anvil, or once the player is more than 8
      // blocks (squared distance 64) from its centre.
      if(this.world.getBlockState(new Object[]{this.pos}).getBlock(new Object[0]) != Blocks.ANVIL) {
         result = false;
      } else {
         double x = this.pos.getX(new Object[0]) + 0.5D;
         double y = this.pos.getY(new Object[0]) + 0.5D;
         double z = this.pos.getZ(new Object[0]) + 0.5D;
         Object[] position = new Object[]{Double.valueOf(x), Double.valueOf(y), Double.valueOf(z)};
         result = player.getDistanceSq(position) <= 64.0D;
      }

      return result;
   }

   @Override
   public ItemStack transferStackInSlot(Object[] params) {
      Player2 player = (Player2)params[0];
      int index = ((Integer)params[1]).intValue();
      Container3.getFlags();
      ItemStack copy = null;
      Slot slot = (Slot)this.inventorySlots.get(index);
      if(slot.getHasStack(new Object[0])) {
         ItemStack stack = slot.getStack(new Object[0]);
         copy = stack.copy(new Object[0]);
         // The result (2) and the inputs (0, 1) go to the player range 3..39, and the result fills
         // from the end; player slots 3 to 38 go to the range 0..2.
         if(index == 2) {
            if(!this.mergeItemStack(new Object[]{stack, Integer.valueOf(3), Integer.valueOf(39), Boolean.valueOf(true)})) {
               return null;
            }

            slot.onSlotChange(new Object[]{stack, copy});
         } else if(index != 0 && index != 1) {
            if(index >= 3 && index < 39) {
               if(!this.mergeItemStack(new Object[]{stack, Integer.valueOf(0), Integer.valueOf(2), Boolean.valueOf(false)})) {
                  return null;
               }
            }
         } else {
            if(!this.mergeItemStack(new Object[]{stack, Integer.valueOf(3), Integer.valueOf(39), Boolean.valueOf(false)})) {
               return null;
            }
         }

         // A fully moved stack leaves its slot empty.
         if(stack.count == 0) {
            slot.putStack(new Object[]{null});
         }

         slot.onSlotChanged(new Object[0]);
         // If nothing moved, null tells the caller to stop; otherwise onTake fires, which for the
         // result slot charges levels through OutputSlot.
         if(stack.count == copy.count) {
            return null;
         }

         slot.onTake(new Object[]{player, stack});
      }

      return copy;
   }

   public void updateItemName(Object[] params) {
      String name = (String)params[0];
      Container3.getFlags();
      this.itemName = name;
      // Renames the stack in the result slot at once; the updateResult call after it then replaces
      // or clears that stack.
      if(this.getSlot(new Object[]{Integer.valueOf(2)}).getHasStack(new Object[0])) {
         ItemStack stack = this.getSlot(new Object[]{Integer.valueOf(2)}).getStack(new Object[0]);
         if(StringUtils.isBlank(name)) {
            stack.clearCustomName(new Object[0]);
         }

         stack.setStackDisplayName(new Object[]{this.itemName});
      }

      this.updateResult(new Object[0]);
   }

   /**
    * These static accessors let OutputSlot read the private input inventory and material count.
    */
   static Container getCraftingSlots(SlotContainer container) {
      return container.craftingSlots;
   }

   static int getMaterialCost(SlotContainer container) {
      return container.materialCost;
   }

}
