/*
 * Wraps an ItemStack so its maximum stack size can be read later as a String through the Callable
 * interface. call() forwards to getValue, which reads the stack when invoked. When the class
 * loads, a static initializer XOR-decodes a char array once into an interned string.
 */
package unnamed;

import java.util.concurrent.Callable;

class CallableThirdValue implements Callable {
    private static final String cachedName;
    final ItemStack stack;
    final RenderHandler animator;

    /**
     * The stack is held by reference. The value reported is whatever the stack says at call time.
     */
    CallableThirdValue(final RenderHandler animator, final ItemStack stack) {
        this.animator = animator;
        this.stack = stack;
    }

    /**
     * The array argument is unused. String.valueOf converts getMaxStackSize's result into the
     * String the Callable returns.
     */
    public String getValue(final Object[] array) throws Exception {
        return String.valueOf(this.stack.getMaxStackSize((Object[])new Object[0]));
    }

    @Override
    public Object call() throws Exception {
        return this.getValue((Object[])new Object[0]);
    }
    static {
        final char[] chars = "".toCharArray();
        final int length = chars.length;
        int index = 0;
        // Each char is XORed with seed ^ key. The key is one of seven values chosen by index % 7,
        // so the pattern repeats every seven chars.
        final int seed = 80;
        // a one-char string is decoded before its length is checked
        boolean checkLength = length != 1;
        // The loop alternates between decoding the char at index and testing whether index has
        // reached length.
        while (true) {
            if (!checkLength) {
                final int key;
                switch (index % 7) {
                    case 0:
                        key = 117;
                        break;
                    case 1:
                        key = 35;
                        break;
                    case 2:
                        key = 104;
                        break;
                    case 3:
                        key = 87;
                        break;
                    case 4:
                        key = 25;
                        break;
                    case 5:
                        key = 29;
                        break;
                    default:
                        key = 86;
                        break;
                }
                chars[index] = (char)(chars[index] ^ (seed ^ key));
                index++;
                checkLength = true;
                continue;
            }
            // Stops as soon as index equals length; a zero-length array stops on the first test.
            if (length <= index) {
                break;
            }
            checkLength = false;
        }
        cachedName = new String(chars).intern();
    }
}
