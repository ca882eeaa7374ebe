/*
 * Controller that, on apply, takes a Context from the first argument and resolves an int array
 * through Network.resolve for that context and handlerId. It then passes the array to
 * MathHelper2.process. The static initializer runs a character-transform loop whose interned
 * result is not kept, then assigns handlerId. Any Throwable from the chain leaves apply unchanged
 * through rethrow.
 */
package unnamed;

public class HandlerDispatch implements Controller {

    private static final NamespacedId handlerId;

    static {
        char[] chars = "".toCharArray();
        int length = chars.length;
        int index = 0;
        int key = 55;
        boolean checkNext = true;
        while (true) {
            if (!checkNext) {
                int position = index;
                while (true) {
                    char c = chars[position];
                    int mask;
                    // The mask cycles with period 7 over the character index, and each character
                    // is XORed with key ^ mask.
                    switch (index % 7) {
                        case 0:
                            mask = 30;
                            break;
                        case 1:
                            mask = 15;
                            break;
                        case 2:
                            mask = 27;
                            break;
                        case 3:
                            mask = 75;
                            break;
                        case 4:
                            mask = 100;
                            break;
                        case 5:
                            mask = 16;
                            break;
                        default:
                            mask = 104;
                            break;
                    }
                    chars[position] = (char) (c ^ (key ^ mask));
                    index++;
                    // key is fixed at 55, so the inner loop transforms exactly one character per
                    // pass and then returns to the length check.
                    if (key != 0) {
                        break;
                    }
                    position = key;
                }
                checkNext = true;
                continue;
            }
            if (length <= index) {
                new String(chars).intern();
                break;
            }
            checkNext = false;
        }
        handlerId = null;
    }

    @Override
    public void apply(Object[] args) {
        try {
            // args must hold a Context at index 0; any other type fails the cast, and that
            // ClassCastException is rethrown as is.
            Context context = (Context) args[0];
            int[] values = Network.resolve(new Object[]{context, handlerId});
            MathHelper2.process(new Object[]{values});
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * The unchecked cast to T lets a checked Throwable escape without being declared or wrapped.
     * The RuntimeException return type only lets callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
