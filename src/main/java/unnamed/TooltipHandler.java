/*
 * Tracks how long the mouse has stayed still over a screen and, after a pause, finds the slider
 * under the cursor and builds its tooltip lines. updateHover is called with the cursor position
 * and the slider list. It keeps the last resting position and the time that rest began, and resets
 * both when the cursor moves more than 5 pixels on either axis. After a rest of at least 700 ms,
 * findTooltipAt does a hit test, and for a TooltipSlot, tooltipFor and buildTooltipLines turn its
 * text key into translated lines. decodeEntry maps an entry and key through keyTable into a cached
 * int, and the static block fills keyTable, entryCache and lookupKey.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class TooltipHandler {

    private GuiScreen screen = null;

    private int mouseX = 0;
    private int mouseY = 0;

    /**
     * Millis from System.currentTimeMillis when the current rest began. It starts at 0, so the
     * first call near (0,0) passes the time test at once.
     */
    private long hoverStartTime = 0;

    public TooltipHandler(GuiScreen screen) { this.screen = screen; }

    public void updateHover(Object[] args)
    {
        int x = (Integer)args[0];
        int y = (Integer)args[1];
        List sliders = (List)args[2];

        ControlFlow.newIntArray();

        int xMag = Math.abs(x - this.mouseX);
        int yMag = Math.abs(y - mouseY);

        int mThreshold = 5;
        int tThreshold = 700;

        // E.g. with a rest that began at t=1000 and a cursor that moved 3 px, a call at t=1700
        // passes and one at t=1699 does not.
        if (xMag <= mThreshold && yMag <= mThreshold && System.currentTimeMillis() >= hoverStartTime + tThreshold) {
            int left = (screen.width)/2-150;
            int top = (screen.height)/6 - 7;

            // On a 600-high screen, top is 93, so a cursor at y ≤ 191 moves the box down by 105 to
            // top 198.
            if (y <= top + 98) {
                top += (21+84);
            }

            int right = left + 150+150;
            int bottom = top + 84 + 10;

            AbstractSlider slider = findTooltipAt(new Object[]{x, y, sliders});

            if (slider instanceof TooltipSlot) {
                Strings.Text text = ((TooltipSlot)slider).getTextSource(new Object[0]);

                String[] values = tooltipFor(new Object[]{text});
                return;
            }
        }
        // Movement within 5 px keeps the original anchor and start time, so small jitter does not
        // restart the hover timer.
        if (xMag > mThreshold || yMag > mThreshold) {
            this.mouseX = x;
            this.mouseY = y;
            hoverStartTime = System.currentTimeMillis();
        }
    }

    private AbstractSlider findTooltipAt(Object[] args) {
        int x = (Integer)args[0];
        int y = (Integer)args[1];
        List sliders = (List)args[2];

        int[] ints = ControlFlow.newIntArray();
        for (int i = 0; i < sliders.size(); i++) {
            AbstractSlider slider = (AbstractSlider)sliders.get(i);

            int width = SlotSizes.getWidth(new Object[]{slider});
            int height = SlotSizes.getHeight(new Object[]{slider});

            // The bounds are half-open: a point at exactly xPosition+width or yPosition+height is
            // outside. The first matching slider in list order wins.
            boolean inside = x >= slider.xPosition && y >= slider.yPosition && x < slider.xPosition+width && y < slider.yPosition+height;
            if (inside)
                return slider;
        }
        // null when no slider contains the point; that fails the instanceof test in updateHover,
        // so no tooltip is built.
        return null;
    }

    private static String[] tooltipFor(Object[] args) {
        String base = ((Strings.Text)args[0]).getText(new Object[0]);

        return buildTooltipLines(new Object[]{base});
    }

    private static String[] buildTooltipLines(Object[] args) {
        String base = (String)args[0];

        int[] ints = ControlFlow.newIntArray();

        List list = new ArrayList();

        int i = 0;
        // Tries keys base.tooltip.1 through base.tooltip.10 in order and stops at the first null
        // translation, so a gap ends the list and at most 10 lines are returned.
        while (i < 10) {
            String key = base + ".tooltip." + (i+1);

            String text = null;

            text = Translator.translate(new Object[]{key, text});
            if (text == null)
                break;
            list.add(text);
            i++;
        }

        if (list.size() <= 0) {
            // Returns null rather than an empty array when the very first key has no translation.
            return null;
        }

        return (String[])list.toArray(new String[list.size()]);
    }

    // DECODER METHODS
    
    private static final long[] keyTable;
    private static final String lookupKey;
    private static int decodeEntry(int entry, long key)
    {
        // The slot is the low 15 bits of key XOR entry XOR a fixed constant. It must land in 0..3,
        // because keyTable and entryCache have four slots.
        int index = (int)(key & 0x7fff) ^ entry ^ 0x5ead;
        // Filled on first use: the slot caches the low 32 bits of keyTable[index] XOR key, and
        // later calls return that value even if they pass a different key.
        if (entryCache[index] == null) {
            entryCache[index] = ((int)keyTable[index]) ^ (int)key;
        }

        return entryCache[index].intValue();
    }

    private static final Integer[] entryCache;
    static {
        try {
            char[] data = "".toCharArray();
            int tLen = data.length;
            int off = 0;
            int prevCode = 43;
            // Each char is XORed with 43 ^ mask, mask chosen by position mod 7, and the result is
            // interned into lookupKey.
            boolean check = tLen != 1;
            while (true) {
                if (!check) {
                    int mask;
                    switch (off % 7) {
                        case 0:
                            mask = 79;
                            break;
                        case 1:
                            mask = 16;
                            break;
                        case 2:
                            mask = 27;
                            break;
                        case 3:
                            mask = 54;
                            break;
                        case 4:
                            mask = 90;
                            break;
                        case 5:
                            mask = 16;
                            break;
                        default:
                            mask = 93;
                            break;
                    }
                    data[off] = (char) (data[off] ^ (prevCode ^ mask));
                    off++;
                    check = true;
                    continue;
                }
                if (tLen <= off) {
                    lookupKey = new String(data).intern();
                    break;
                }
                check = false;
            }

            // two packed strings, read in 8-byte big-endian chunks
            long xorKey = 4154287358853204379L;
            // Four slots, one long per 8-char chunk, so the two strings may hold 32 chars between
            // them.
            long[] lines = new long[4];
            int line = 0;
            String data2 = "";
            int length = data2.length();
            int offset = 0;
            boolean last = false;
            while (offset < length)
            {
                int start = offset;
                offset+= 8;
                // ISO-8859-1 maps each char from 0 to 255 to exactly one byte, so an 8-char
                // substring yields the 8 bytes read below.
                byte[] bytes = data2.substring(start, offset).getBytes("ISO-8859-1");
                long bits = (bytes[0] & 0xffL) << 56 | (bytes[1] & 0xffL) << 48 | (bytes[2] & 0xffL) << 40
                        | (bytes[3] & 0xffL) << 32 | (bytes[4] & 0xffL) << 24 | (bytes[5] & 0xffL) << 16
                        | (bytes[6] & 0xffL) << 8 | bytes[7] & 0xffL;
                lines[line++] = bits ^ xorKey;
                if (offset < length) {
                    continue;
                }
                // When the first string runs out, the loop switches to the second one exactly
                // once; last stops it after that.
                if (last) {
                    break;
                }
                data2 = "";
                length = ""
                        .length();
                offset = 0;
                last = true;
            }
            keyTable = lines;
            entryCache = new Integer[4];
        } catch (Throwable thrown) {
            // getBytes can throw the checked UnsupportedEncodingException, and rethrow lets it
            // leave the static block without being wrapped.
            throw rethrow(thrown);
        }
    }

    /**
     * The cast to T is erased at runtime, so the original throwable is thrown unchanged while the
     * compiler treats it as unchecked; the RuntimeException return type only lets callers write
     * throw.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
