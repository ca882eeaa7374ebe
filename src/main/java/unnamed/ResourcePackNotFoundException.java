/*
 * Signals that a named resource is missing from a resource pack file, and builds its message from
 * both. A static initializer also runs an XOR pass over a character array and stores the interned
 * result in decodedText. The constructor does not read decodedText.
 */
package unnamed;

import java.io.File;
import java.io.FileNotFoundException;

public class ResourcePackNotFoundException extends FileNotFoundException {
   private static final String decodedText;

   // Decodes the embedded text with a rotating key.
   static {
      char[] source = "".toCharArray();
      int length = source.length;
      int index = 0;
      int limit = length;
      char[] buffer = source;
      int key = 40;
      int phase;
      // An array of length exactly one starts in the XOR phase. Any other length starts in the
      // bounds check.
      if (length == 1) {
         phase = 0;
      } else {
         phase = 1;
      }
      while (true) {
         if (phase == 0) {
            int innerKey = key;
            char[] innerBuffer = buffer;
            int position = index;
            while (true) {
               char[] target = innerBuffer;
               int targetIndex = position;
               int mixKey = innerKey;
               char c = innerBuffer[position];
               int salt;
               // The salt cycles through seven values by index % 7. Each character is XORed with
               // key ^ salt.
               switch (index % 7) {
                  case 0:
                     salt = 34;
                     break;
                  case 1:
                     salt = 23;
                     break;
                  case 2:
                     salt = 104;
                     break;
                  case 3:
                     salt = 49;
                     break;
                  case 4:
                     salt = 27;
                     break;
                  case 5:
                     salt = 42;
                     break;
                  default:
                     salt = 33;
                     break;
               }
               target[targetIndex] = (char)(c ^ (mixKey ^ salt));
               index++;
               // key is the constant 40, so the inner loop exits after one character. Phase 1 then
               // returns control to the bounds check.
               if (key != 0) {
                  break;
               }
               innerKey = key;
               innerBuffer = buffer;
               position = key;
            }
            phase = 1;
            continue;
         }
         int current = limit;
         char[] outerBuffer = buffer;
         int outerKey = key;
         limit = current;
         // When index reaches the array length, every character has had one XOR pass. The buffer
         // is then interned, stored, and the loop ends.
         if (current <= index) {
            String decoded = new String(buffer).intern();
            int finalLimit = limit;
            decodedText = decoded;
            break;
         }
         phase = 0;
      }
   }

   public ResourcePackNotFoundException(File packFile, String resourceName) {
      // The resource name comes first and the pack file is formatted through its toString. For
      // example, 'a.png' in ResourcePack 'packs/x.zip'.
      super(String.format("'%s' in ResourcePack '%s'", resourceName, packFile));
   }
}
