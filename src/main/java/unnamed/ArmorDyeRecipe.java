/*
 * Recipe that recolours one leather armour piece using items equal to ConstantTable.handle79,
 * whose metadata is read as a DyeColor. matches and assemble make the same grid scan, and any
 * other item, a non-leather armour piece or a second armour piece rejects the grid. assemble then
 * averages every colour found, including the armour's existing colour, and returns a single-item
 * copy of the armour with the blended colour. getRemainingItems reports, slot by slot, the
 * container item left behind by each ingredient.
 */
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

      // Empty slots are skipped; every other slot must hold either the one leather piece or a
      // handle79 item, and anything else ends the match.
      for(int slot = 0; slot < container.getSize(new Object[0]); ++slot) {
         ItemStack stack = container.getStackInSlot(new Object[]{Integer.valueOf(slot)});
         if(stack != null) {
            if(!(stack.getItem(new Object[0]) instanceof ArmorItem)) {
               if(stack.getItem(new Object[0]) != ConstantTable.handle79) {
                  return false;
               }

               dyes.add(stack);
               continue;
            }

            // A second armour piece rejects the grid too.
            if(((ArmorItem)stack.getItem(new Object[0])).getMaterial(new Object[0]) != ArmorItem.Material.LEATHER || armor != null) {
               return false;
            }

            armor = stack;
         }
      }

      // Armour with no dyes, or dyes with no armour, does not match.
      return armor != null && !dyes.isEmpty();
   }

   @Override
   public ItemStack assemble(Object[] args) {
      CraftingContainer container = (CraftingContainer)args[0];
      ControlFlags.get();
      // totals sums red, green and blue on a 0 to 255 scale, brightness sums each colour's
      // strongest channel, and dyeCount counts the colours added.
      int[] totals = new int[3];
      int brightness = 0;
      int dyeCount = 0;
      ItemStack result = null;
      ArmorItem armor = null;

      // The armour's own colour, if it has one, is tallied with the dyes' colours.
      for(int slot = 0; slot < container.getSize(new Object[0]); ++slot) {
         ItemStack stack = container.getStackInSlot(new Object[]{Integer.valueOf(slot)});
         if(stack == null) {
            continue;
         }

         if(!(stack.getItem(new Object[0]) instanceof ArmorItem)) {
            if(stack.getItem(new Object[0]) != ConstantTable.handle79) {
               return null;
            }

            float[] rgb = ColorConverter.toRgb(new Object[]{DyeColor.byDamage(new Object[]{Integer.valueOf(stack.getMetadata(new Object[0]))})});
            // Example: rgb (1.0, 0.5, 0.0) adds 255 to brightness and 255, 127, 0 to totals.
            brightness = brightness + Math.max((int)(rgb[0] * 255.0F), Math.max((int)(rgb[1] * 255.0F), (int)(rgb[2] * 255.0F)));
            totals[0] += (int)(rgb[0] * 255.0F);
            totals[1] += (int)(rgb[1] * 255.0F);
            totals[2] += (int)(rgb[2] * 255.0F);
            ++dyeCount;
            continue;
         }

         armor = (ArmorItem)stack.getItem(new Object[0]);
         if(armor.getMaterial(new Object[0]) != ArmorItem.Material.LEATHER || result != null) {
            return null;
         }

         // The copy is cut to a count of 1 so a stacked input still yields one piece.
         result = stack.copy(new Object[0]);
         result.count = 1;
         if(armor.hasColor(new Object[]{stack})) {
            int color = armor.getColor(new Object[]{result});
            // The stored colour is packed as 0xRRGGBB; each byte is scaled to 0..1 and then added
            // just like a dye.
            float r = (float)(color >> 16 & 255) / 255.0F;
            float g = (float)(color >> 8 & 255) / 255.0F;
            float b = (float)(color & 255) / 255.0F;
            brightness = (int)((float)brightness + Math.max(r, Math.max(g, b)) * 255.0F);
            totals[0] = (int)((float)totals[0] + r * 255.0F);
            totals[1] = (int)((float)totals[1] + g * 255.0F);
            totals[2] = (int)((float)totals[2] + b * 255.0F);
            ++dyeCount;
         }
      }

      if(armor == null) {
         return null;
      }

      // The averaged colour is scaled so its strongest channel matches the average brightness.
      int red = totals[0] / dyeCount;
      int green = totals[1] / dyeCount;
      int blue = totals[2] / dyeCount;
      float average = (float)brightness / (float)dyeCount;
      float strongest = (float)Math.max(red, Math.max(green, blue));
      red = (int)((float)red * average / strongest);
      green = (int)((float)green * average / strongest);
      blue = (int)((float)blue * average / strongest);
      // Channels are repacked as 0xRRGGBB, and each stays within 0..255 because no channel can
      // exceed average, which is the mean of the channel maxima.
      armor.setColor(new Object[]{result, (red << 16) + (green << 8) + blue});
      return result;
   }

   @Override
   public int getPriority(Object[] args) {
      return 10;
   }

   @Override
   public ItemStack getResult(Object[] args) {
      // There is no fixed output because the result depends on the grid, so only assemble builds
      // it.
      return null;
   }

   @Override
   public ItemStack[] getRemainingItems(Object[] args) {
      CraftingContainer container = (CraftingContainer)args[0];
      ControlFlags.get();
      // The array is slot-aligned with the grid, and slots whose item leaves nothing stay null.
      ItemStack[] remaining = new ItemStack[container.getSize(new Object[0])];

      for(int slot = 0; slot < remaining.length; ++slot) {
         ItemStack stack = container.getStackInSlot(new Object[]{Integer.valueOf(slot)});
         if(stack != null && stack.getItem(new Object[0]).hasContainerItem(new Object[0])) {
            remaining[slot] = new ItemStack(stack.getItem(new Object[0]).getContainerItem(new Object[0]));
         }
      }

      return remaining;
   }
}
