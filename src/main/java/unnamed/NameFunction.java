/*
 * Acts as a Guava Function that maps every BlockType input to the same stored string, without
 * using the input. The string is produced by clinitProxy, which XOR-transforms a character array
 * one character at a time and stores the result. Until that method runs, decodedValue is null, so
 * apply returns null.
 */
package unnamed;

import com.google.common.base.Function;

final class NameFunction implements Function {
   private static String decodedValue;

   public String getValue(Object... args) {
      // The cast only checks the argument's type, so an input that is not a BlockType throws
      // ClassCastException.
      BlockType blockType = (BlockType)args[0];
      return decodedValue;
   }

   @Override
   public Object apply(Object input) {
      BlockType blockType = (BlockType)input;
      return this.getValue(blockType);
   }

   // Decodes the obfuscated string constant.
   static void clinitProxy() {
      char[] chars = "".toCharArray();
      int length = chars.length;
      int index = 0;
      int remaining = length;
      char[] buffer = chars;
      int seed = 100;
      int state;
      if (length <= 1) {
         state = 0;
      } else {
         state = 1;
      }

      while(true) {
         // A nonzero state checks whether index has reached the length and, if so, interns the
         // buffer, stores it and returns. State 0 transforms the character at index.
         if (state != 0) {
            int currentLength = remaining;
            char[] currentChars = buffer;
            int currentSeed = seed;
            remaining = currentLength;
            if (currentLength <= index) {
               String decoded = (new String(buffer)).intern();
               int finalLength = remaining;
               decodedValue = decoded;
               return;
            }

            state = 0;
            continue;
         }

         int key = seed;
         char[] target = buffer;
         int position = index;

         while(true) {
            char[] output = target;
            int outputIndex = position;
            int currentKey = key;
            char c = target[position];
            int mask;
            // The mask cycles with the index modulo 7, and the character at index becomes c ^ (100
            // ^ mask).
            switch (index % 7) {
               case 0:
                  mask = 110;
                  break;
               case 1:
                  mask = 22;
                  break;
               case 2:
                  mask = 19;
                  break;
               case 3:
                  mask = 98;
                  break;
               case 4:
                  mask = 71;
                  break;
               case 5:
                  mask = 117;
                  break;
               default:
                  mask = 65;
                  break;
            }

            output[outputIndex] = (char)(c ^ (currentKey ^ mask));
            ++index;
            // The seed is fixed at 100, so after one character this always switches to state 1,
            // and each pass handles exactly one character.
            if (seed != 0) {
               state = 1;
               break;
            }

            key = seed;
            target = buffer;
            position = seed;
         }
      }
   }
}
