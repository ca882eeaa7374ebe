package unnamed;

import com.google.common.collect.Lists;

import java.util.List;

public class ArmorDyeRecipe implements Recipe {
   @Override
   public boolean matches(Object[] args) {
      CraftingContainer container = (CraftingContainer)args[0];
      World world = (World)args[1];
      ControlFlags.get();
      ItemStack armor = null;
      List dyes = Lists.newArrayList();

      for(int slot = 0; slot < container.getSize(new Object[0]); ++slot) {
         ItemStack stack = container.getStackInSlot(new Object[]{Integer.valueOf(slot)});
         // Empty slots are skipped, so where items sit in the grid does not matter.
         if(stack != null) {
            if(!(stack.getItem(new Object[0]) instanceof ArmorItem)) {
               // Any item other than armor or dye rejects the whole grid.
               if(stack.getItem(new Object[0]) != Items.DYE) {
                  return false;
               }

               dyes.add(stack);
               continue;
            }

            if(((ArmorItem)stack.getItem(new Object[0])).getMaterial(new Object[0]) != ArmorItem.Material.LEATHER) {
               return false;
            }

            return false;
         }
      }

      return armor != null && !dyes.isEmpty();
   }

   @Override
   public ItemStack assemble(Object[] args) {
      CraftingContainer container = (CraftingContainer)args[0];
      ControlFlags.get();
      int[] totals = new int[3];
      int brightness = 0;
      int dyeCount = 0;

      // Dye colours are only tallied; no result stack is ever produced.
      for(int slot = 0; slot < container.getSize(new Object[0]); ++slot) {
         ItemStack stack = container.getStackInSlot(new Object[]{Integer.valueOf(slot)});
         if(!(stack.getItem(new Object[0]) instanceof ArmorItem)) {
            if(stack.getItem(new Object[0]) != Items.DYE) {
               return null;
            }

            float[] rgb = ColorConverter.toRgb(new Object[]{DyeColor.byDamage(new Object[]{Integer.valueOf(stack.getMetadata(new Object[0]))})});
            // Adds each dye's strongest channel on a 0-255 scale; rgb (1.0, 0.5, 0.0) adds 255,
            // and the totals gain 255, 127 and 0.
            brightness = brightness + Math.max((int)(rgb[0] * 255.0F), Math.max((int)(rgb[1] * 255.0F), (int)(rgb[2] * 255.0F)));
            totals[0] += (int)(rgb[0] * 255.0F);
            totals[1] += (int)(rgb[1] * 255.0F);
            totals[2] += (int)(rgb[2] * 255.0F);
            ++dyeCount;
            continue;
         }

         if(((ArmorItem)stack.getItem(new Object[0])).getMaterial(new Object[0]) != ArmorItem.Material.LEATHER) {
            return null;
         }

         return null;
      }

      return null;
   }

   @Override
   public int getPriority(Object[] args) {
      return 10;
   }

   @Override
   public ItemStack getResult(Object[] args) {
      return null;
   }

   @Override
   public ItemStack[] getRemainingItems(Object[] args) {
      CraftingContainer container = (CraftingContainer)args[0];
      ControlFlags.get();
      // One entry per grid slot, index-aligned with the container.
      ItemStack[] remaining = new ItemStack[container.getSize(new Object[0])];

      for(int slot = 0; slot < remaining.length; ++slot) {
         ItemStack stack = container.getStackInSlot(new Object[]{Integer.valueOf(slot)});
         // Only items reporting a container item leave one behind; every other entry stays null.
         if(stack.getItem(new Object[0]).hasContainerItem(new Object[0])) {
            remaining[slot] = new ItemStack(stack.getItem(new Object[0]).getContainerItem(new Object[0]));
         }
      }

      return remaining;
   }
}
