/*
 * Wraps an ItemStack so its count can be read later as a String through the Callable interface.
 * call() forwards to getValue, which queries the stack at the moment it runs. When the class
 * loads, a static initializer XOR-decodes a char array once into an interned string.
 */
package unnamed;

import java.util.concurrent.Callable;

class CallableSecondValue implements Callable {
    private static final String cachedName;
    final ItemStack stack;
    final RenderHandler animator;

    /**
     * The stack reference is kept, not copied. Any change to that stack before call() is reflected
     * in the value returned.
     */
    CallableSecondValue(final RenderHandler animator, final ItemStack stack) {
        this.animator = animator;
        this.stack = stack;
    }

    /**
     * The array argument is ignored. getCount is converted with String.valueOf, so the Callable
     * result is text.
     */
    public String getValue(final Object[] array) throws Exception {
        return String.valueOf(this.stack.getCount((Object[])new Object[0]));
    }

    @Override
    public Object call() throws Exception {
        return this.getValue((Object[])new Object[0]);
    }
    static {
        final char[] chars = "".toCharArray();
        final int length = chars.length;
        int index = 0;
        // Each char is XORed with seed ^ key. The key comes from a seven-entry cycle selected by
        // index % 7.
        final int seed = 3;
        // a one-char string is decoded before its length is checked
        boolean checkLength = length != 1;
        // Decode steps and bounds checks alternate. Setting checkLength to false schedules a
        // decode of the current index.
        while (true) {
            if (!checkLength) {
                final int key;
                switch (index % 7) {
                    case 0:
                        key = 44;
                        break;
                    case 1:
                        key = 32;
                        break;
                    case 2:
                        key = 103;
                        break;
                    case 3:
                        key = 40;
                        break;
                    case 4:
                        key = 48;
                        break;
                    case 5:
                        key = 126;
                        break;
                    default:
                        key = 95;
                        break;
                }
                chars[index] = (char)(chars[index] ^ (seed ^ key));
                index++;
                checkLength = true;
                continue;
            }
            // Terminates when index reaches length, so the loop never writes past the end of the
            // array.
            if (length <= index) {
                break;
            }
            checkLength = false;
        }
        cachedName = new String(chars).intern();
    }
}
