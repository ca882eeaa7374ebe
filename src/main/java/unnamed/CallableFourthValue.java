/*
 * Wraps an ItemStack so its damage value can be read later as a String through the Callable
 * interface. call() forwards to getValue, which reads the stack at call time. When the class
 * loads, a static initializer XOR-decodes a char array once into an interned string.
 */
package unnamed;

import java.util.concurrent.Callable;

class CallableFourthValue implements Callable {
    private static final String cachedName;
    final ItemStack stack;
    final RenderHandler animator;

    /**
     * The stack is not checked here. A null stack throws only when getValue dereferences it.
     */
    CallableFourthValue(final RenderHandler animator, final ItemStack stack) {
        this.animator = animator;
        this.stack = stack;
    }

    /**
     * The array argument is unused. String.valueOf turns the result of getDamage into its text
     * form for the Callable result.
     */
    public String getValue(final Object[] array) throws Exception {
        return String.valueOf(this.stack.getDamage((Object[])new Object[0]));
    }

    @Override
    public Object call() throws Exception {
        return this.getValue((Object[])new Object[0]);
    }
    static {
        final char[] chars = "".toCharArray();
        final int length = chars.length;
        int index = 0;
        // Each char is XORed with seed ^ key. The key rotates through seven values by index % 7
        // and repeats every seven chars.
        final int seed = 99;
        // a one-char string is decoded before its length is checked
        boolean checkLength = length != 1;
        // Each pass either decodes the char at index and advances, or checks index against length.
        // A decode is always followed by a bounds check.
        while (true) {
            if (!checkLength) {
                final int key;
                switch (index % 7) {
                    case 0:
                        key = 55;
                        break;
                    case 1:
                        key = 83;
                        break;
                    case 2:
                        key = 81;
                        break;
                    case 3:
                        key = 127;
                        break;
                    case 4:
                        key = 69;
                        break;
                    case 5:
                        key = 5;
                        break;
                    default:
                        key = 55;
                        break;
                }
                chars[index] = (char)(chars[index] ^ (seed ^ key));
                index++;
                checkLength = true;
                continue;
            }
            // Exits once every char has been visited; a zero-length array exits on the first
            // check.
            if (length <= index) {
                break;
            }
            checkLength = false;
        }
        cachedName = new String(chars).intern();
    }
}
