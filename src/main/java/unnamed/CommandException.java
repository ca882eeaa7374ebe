/*
 * Carries a translation key and format arguments up to the parent exception, and the no-argument
 * form uses the generic invalid-number key. A static initializer fills the class's string constant
 * once, at class load, by XOR-transforming a character array.
 */
package unnamed;

public class CommandException extends TranslatableException {
   /**
    * Written exactly once, by the static initializer, when the class loads.
    */
   private static final String decodedValue;

   public CommandException() {
      this("commands.generic.num.invalid");
   }

   public CommandException(String key, Object... arguments) {
      super(key, arguments);
   }

   // Decodes the obfuscated string constant.
   static {
      char[] chars = "".toCharArray();
      int length = chars.length;
      int index = 0;
      int remaining = length;
      char[] buffer = chars;
      int seed = 27;
      int state;
      // State 0 transforms the character at index. State 1 checks whether index has reached the
      // length and, if it has, interns the buffer as a String into decodedValue and leaves the
      // loop.
      if (length == 1) {
         state = 0;
      } else {
         state = 1;
      }

      while(true) {
         if (state == 0) {
            int key = seed;
            char[] target = buffer;
            int position = index;

            while(true) {
               char[] output = target;
               int outputIndex = position;
               int currentKey = key;
               char c = target[position];
               int mask;
               // The mask cycles with the index modulo 7, so characters seven positions apart
               // share a mask, and each character is XORed with seed ^ mask.
               switch (index % 7) {
                  case 0:
                     mask = 118;
                     break;
                  case 1:
                     mask = 29;
                     break;
                  case 2:
                     mask = 93;
                     break;
                  case 3:
                     mask = 26;
                     break;
                  case 4:
                     mask = 113;
                     break;
                  case 5:
                     mask = 33;
                     break;
                  default:
                     mask = 125;
                     break;
               }

               output[outputIndex] = (char)(c ^ (currentKey ^ mask));
               ++index;
               // The seed is the nonzero constant 27, so this always leaves the inner loop after
               // one character and hands control back to the length check.
               if (seed != 0) {
                  break;
               }

               key = seed;
               target = buffer;
               position = seed;
            }

            state = 1;
            continue;
         }

         int currentLength = remaining;
         char[] currentChars = buffer;
         int currentSeed = seed;
         remaining = currentLength;
         if (currentLength <= index) {
            String decoded = (new String(buffer)).intern();
            int finalLength = remaining;
            decodedValue = decoded;
            break;
         }

         state = 0;
      }
   }
}
