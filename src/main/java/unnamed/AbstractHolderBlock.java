/*
 * Abstract block base that passes its material, and optionally a custom tab item, straight to
 * Block4 and holds one static enum property shared by every subclass. clinitProxy rebuilds a
 * property name by XOR-ing each char of a char array in place, one char per pass, then interning
 * the result.
 */
package unnamed;

public abstract class AbstractHolderBlock extends Block4 {
    /**
     * Static, so every subclass shares this one property object; clinitProxy reassigns it.
     */
    public static EnumArgumentType stateHolder = EnumArgumentType.of(new Object[]{""});

    protected AbstractHolderBlock(BlockRenderRule material) {
        super(material);
    }

    protected AbstractHolderBlock(BlockRenderRule material, Item4 customTab) {
        super(material, customTab);
    }

    // Decodes the packed property name.
    static void clinitProxy() {
        char[] chars = "".toCharArray();
        int charCount = chars.length;
        int index = 0;
        int limit = charCount;
        char[] buffer = chars;
        // Fixed seed; each char is XOR-ed with this key combined with a salt chosen by position.
        int key = 31;
        int pending;
        // Picks the first branch: pending 1 sends the first pass to the end-of-buffer check,
        // pending 0 transforms a char first.
        if (charCount <= 1) {
            pending = 0;
        } else {
            pending = 1;
        }
        while (true) {
            if (pending != 0) {
                int savedLimit = limit;
                char[] savedBuffer = buffer;
                int savedKey = key;
                limit = savedLimit;
                // Decoding ends once index reaches the char count; the transformed buffer then
                // becomes an interned string.
                if (savedLimit <= index) {
                    String decoded = new String(buffer).intern();
                    int decodedLength = limit;
                    String name = decoded;
                    Object[] propertyArgs = new Object[2];
                    propertyArgs[1] = null;
                    propertyArgs[0] = name;
                    stateHolder = null;
                    return;
                }
                pending = 0;
                continue;
            }
            int mixKey = key;
            char[] target = buffer;
            int targetIndex = index;
            while (true) {
                char[] output = target;
                int outputIndex = targetIndex;
                int outputKey = mixKey;
                char original = target[targetIndex];
                int salt;
                // Salts repeat every seven positions; at index 9, 9 % 7 is 2, so salt is 102 and
                // the mask is 31 ^ 102 = 121.
                switch (index % 7) {
                    case 0:
                        salt = 67;
                        break;
                    case 1:
                        salt = 120;
                        break;
                    case 2:
                        salt = 102;
                        break;
                    case 3:
                        salt = 120;
                        break;
                    case 4:
                        salt = 61;
                        break;
                    case 5:
                        salt = 125;
                        break;
                    default:
                        salt = 1;
                        break;
                }
                // The XOR is done in place, so the buffer holds the result, and applying the same
                // mask again restores the input.
                output[outputIndex] = (char) (original ^ (outputKey ^ salt));
                index++;
                // Key stays 31, so each pass transforms exactly one char and then goes back to the
                // end check.
                if (key != 0) {
                    pending = 1;
                    break;
                }
                mixKey = key;
                target = buffer;
                targetIndex = key;
            }
        }
    }
}
