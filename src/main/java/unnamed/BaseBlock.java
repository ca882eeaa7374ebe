/*
 * Abstract block base that shares one static FACING enum property with its subclasses. One
 * constructor takes only a render rule and asks that rule for its context, which becomes the
 * second argument to the superclass; the other passes a caller-supplied Item4 instead. clinitProxy
 * walks a character buffer and rewrites each character in place by XOR with a fixed key combined
 * with a mask picked by the cursor modulo seven, then interns the result and builds an argument
 * array from it.
 */
package unnamed;

public abstract class BaseBlock extends Block4 {
   public static EnumArgumentType FACING = EnumArgumentType.of(new Object[]{""});

   /**
    * Same as the two-argument form, but the second value is taken from the rule itself by calling
    * getContext with an empty argument array.
    */
   protected BaseBlock(BlockRenderRule rule) {
      super(rule, rule.getContext(new Object[0]));
   }

   protected BaseBlock(BlockRenderRule rule, Item4 color) {
      super(rule, color);
   }

   // Decodes the property name and resets the static property.
   static void clinitProxy() {
      char[] chars = "".toCharArray();
      int charCount = chars.length;
      int cursor = 0;
      int limit = charCount;
      char[] buffer = chars;
      int key = 37;
      int decoded;
      if(charCount <= 1) {
         decoded = 0;
      } else {
         decoded = 1;
      }

      while(true) {
         if(decoded != 0) {
            if(limit <= cursor) {
               String name = (new String(buffer)).intern();
               Object[] createArgs = new Object[2];
               createArgs[1] = null;
               createArgs[0] = name;
               FACING = null;
               return;
            }

            decoded = 0;
            continue;
         }

         int slot = cursor;

         while(true) {
            char original = buffer[slot];
            int mask;
            switch(cursor % 7) {
            case 0:
               mask = 32;
               break;
            case 1:
               mask = 95;
               break;
            case 2:
               mask = 63;
               break;
            case 3:
               mask = 62;
               break;
            case 4:
               mask = 92;
               break;
            case 5:
               mask = 71;
               break;
            default:
               mask = 96;
            }

            buffer[slot] = (char)(original ^ (key ^ mask));
            ++cursor;
            if(key != 0) {
               decoded = 1;
               break;
            }

            slot = key;
         }
      }
   }
}
