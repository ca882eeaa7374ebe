/*
 * Draws a widget as a filled rectangle, a border whose colour depends on the enabled and hover
 * state, the inherited drawContent and a centred caption. Every colour comes from decode, which
 * picks a slot in the keys table filled by the static initialiser and stores the result in cache.
 * After delegating to AbstractSlider, both constructors read or change shared state in
 * StringArrayFlag and StateFlags.
 */
package unnamed;

public class ButtonWidget extends AbstractSlider
{
    private static final long[] keys;

    private static final Integer[] cache;

    static
    {
        try
        {
            long mask = 2884514346759785890L;
            long[] decoded = new long[6];
            int count = 0;
            String source = "";
            int length = "".length();
            int offset = 0;
            boolean secondBlock = false;

            // two encoded blocks, read as big-endian 8-byte chunks xored with the mask
            while (offset < length)
            {
                int start = offset;
                offset += 8;
                byte[] bytes = source.substring(start, offset).getBytes("");
                long chunk = (bytes[0] & 0xFFL) << 56 | (bytes[1] & 0xFFL) << 48 | (bytes[2] & 0xFFL) << 40
                        | (bytes[3] & 0xFFL) << 32 | (bytes[4] & 0xFFL) << 24 | (bytes[5] & 0xFFL) << 16
                        | (bytes[6] & 0xFFL) << 8 | bytes[7] & 0xFFL;
                decoded[count++] = chunk ^ mask;

                // The secondBlock flag makes the end of the first block switch the source and
                // restart offset at 0, while the end of the second block leaves the loop.
                if (offset >= length)
                {
                    if (secondBlock) {
                        break;
                    }
                    secondBlock = true;
                    source = "";
                    length = "".length();
                    offset = 0;
                }
            }

            keys = decoded;
            cache = new Integer[6];
        }
        catch (Throwable thrown)
        {
            // rethrow lets any Throwable, checked or not, leave the initialiser unwrapped. The
            // throw expression also tells the compiler that the catch path never completes, which
            // the definite assignment of the final keys and cache fields requires.
            throw rethrow(thrown);
        }
    }

    public ButtonWidget(int x, int y, int width, String text)
    {
        super(x, y, width, text);
        StringArrayFlag.get();
        // The shared array is replaced with a new four-element one only when StateFlags reports
        // disabled.
        if (!StateFlags.isEnabled()) {
            StringArrayFlag.set(new String[4]);
        }
    }

    public ButtonWidget(int x, int y, int width, int height, int i, String text)
    {
        super(x, y, width, height, 20, text);
        StringArrayFlag.get();
        boolean bool = StateFlags.get();
        // Each construction through this constructor inverts the shared StateFlags value, so two
        // constructions in a row restore it.
        StateFlags.set(!bool);
    }

    @Override
    public void drawButton(Object[] paramArrayOfObject)
    {
        GameSession localClock = (GameSession) paramArrayOfObject[0];
        int x = ((Integer) paramArrayOfObject[1]).intValue();
        int y = ((Integer) paramArrayOfObject[2]).intValue();

        StringArrayFlag.get();
        // Returns before the hover test, so hovered keeps its previous value while the widget is
        // hidden.
        if (!this.visible) {
            return;
        }
        TextRenderer2 localTextRenderer2 = localClock.textRenderer;

        // The bounds are half-open. With xPosition 10 and width 100, x values from 10 to 109 count
        // as inside and 110 does not; y is tested the same way against height.
        this.hovered = ((x >= this.xPosition) && (y >= this.yPosition) && (x < this.xPosition + this.width) && (y < this.yPosition + this.height));

        float f1 = this.xPosition;
        float f2 = this.yPosition;
        float f3 = this.width;
        float f4 = this.height;

        int i2 = decode(18772, 2273271176206066377L);
        Canvas.fillRect(new Object[] { Float.valueOf(f1), Float.valueOf(f2), Float.valueOf(f3), Float.valueOf(f4), Integer.valueOf(i2) });

        f1 = this.xPosition;
        f2 = this.yPosition;
        f3 = this.width;
        f4 = this.height;

        // For the border, being disabled takes precedence over hover.
        int i3 = this.enabled ? (this.hovered ? decode(15157, 4895276431511277743L) : decode(18618, 7963398938557162273L)) : decode(5611, 4192656745683254901L);

        Canvas.drawBorder(new Object[] { Float.valueOf(f1), Float.valueOf(f2), Float.valueOf(f3), Float.valueOf(f4), Integer.valueOf(i3), Float.valueOf(0.5F) });

        drawContent(new Object[] { localClock, Integer.valueOf(x), Integer.valueOf(y) });

        // -1 is kept only when the widget is enabled and not hovered. The hover check runs last,
        // so a hovered disabled widget gets the hover colour for its caption.
        int j = -1;

        if (!this.enabled) {
            j = decode(11948, 9047305046509208883L);
        }
        if (this.hovered) {
            j = decode(15317, 8480694071735799881L);
        }
        String str = this.displayString;

        int k = this.xPosition + this.width / 2;
        // 8 is removed from the height before halving: with yPosition 40 and height 20, l is 40 +
        // 6 = 46.
        int l = this.yPosition + (this.height - 8) / 2;

        drawCenteredString(new Object[] { localTextRenderer2, str, Integer.valueOf(k), Integer.valueOf(l), Integer.valueOf(j) });
    }

    // resolves an encoded integer constant, caching each result
    private static int decode(int key, long token)
    {
        // The index is key xored with the low 15 bits of token and a fixed constant. It must fall
        // in 0 to 5, the length of keys and cache, or the array access throws. The stored value is
        // that keys slot xored with token, truncated to int.
        int index = key ^ (int) (token & 0x7FFF) ^ 0x6B9F;
        if (cache[index] == null) {
            cache[index] = Integer.valueOf((int) (keys[index] ^ token));
        }
        return cache[index].intValue();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
    {
        // The cast to T is erased, so the original Throwable is thrown unchanged, and the declared
        // RuntimeException is never actually returned.
        throw (T) thrown;
    }
}
