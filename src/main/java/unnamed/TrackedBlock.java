/*
 * Keeps a static identity map from block instances to their light opacity, so a temporary opacity
 * can be undone later. setStoredLevel saves the first value it sees before overwriting it, and
 * restoreStoredLevel writes the saved value back. clinitProxy must run before either method,
 * because it creates the map. Placement on a block of this same type is refused while Config
 * reports active.
 */
package unnamed;

import java.util.IdentityHashMap;
import java.util.Map;

public class TrackedBlock extends Block4 {
   private static String lookupKey;
   private static Map savedStates;
   protected boolean isDirty;

   protected TrackedBlock(BlockRenderRule rule, boolean dirty) {
      super(rule);
      this.isDirty = false;
   }

   @Override
   public boolean isPassable(Object[] args) {
      return false;
   }

   @Override
   public boolean canPlaceOn(Object[] args) {
      IBlockAccess blockAccess = (IBlockAccess)args[0];
      BlockPos pos = (BlockPos)args[1];
      Direction side = (Direction)args[2];
      // When Config is active and the target position already holds this same block instance,
      // placement is refused; otherwise the superclass decides.
      return Config.isActive(new Object[0]) && blockAccess.getBlockState(new Object[]{pos}).getBlock(new Object[0]) == this?false:super.canPlaceOn(new Object[]{blockAccess, pos, side});
   }

   // Remembers the block's original level the first time it is changed.
   public static void setStoredLevel(Object[] args) {
      Block4 block = (Block4)args[0];
      int level = ((Integer)args[1]).intValue();
      // Identity keys give each block instance one slot. Later calls overwrite the opacity but
      // never the saved value.
      if(!savedStates.containsKey(block)) {
         savedStates.put(block, block.getLightOpacity(new Object[0]));
      }

      block.setLightOpacity(new Object[]{level});
   }

   public static void restoreStoredLevel(Object[] args) {
      Block4 block = (Block4)args[0];
      if(savedStates.containsKey(block)) {
         int level = ((Integer)savedStates.get(block)).intValue();
         // Going through setStoredLevel keeps the saved entry, because the key already exists, so
         // restoring again gives the same value.
         setStoredLevel(new Object[]{block, level});
      }

   }

   static void clinitProxy() {
      char[] chars;
      int length = (chars = "".toCharArray()).length;
      int index = 0;

      for(int end = length; index < end; ++index) {
         char[] buffer = chars;
         int position = index;
         int value = buffer[index];
         char key;
         switch(index % 7) {
         case 0:
            key = 87;
            break;
         case 1:
            key = 73;
            break;
         case 2:
            key = 6;
            break;
         case 3:
            key = 46;
            break;
         case 4:
            key = 100;
            break;
         case 5:
            key = 55;
            break;
         default:
            key = 58;
         }

         value ^= key;
         value ^= 109;
         buffer[position] = (char)value;
      }

      String name = (new String(chars)).intern();
      lookupKey = name;
      // Until this line runs, savedStates is null.
      savedStates = new IdentityHashMap();
   }
}
