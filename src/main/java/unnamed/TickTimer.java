/*
 * Turns elapsed time into whole game ticks plus a fractional remainder at a fixed rate of 20. Each
 * update compares the change in GameSession time with the change in scaled System.nanoTime and
 * keeps a smoothed ratio of the two. That ratio scales the step since the previous update before
 * ticks are added. Callers read tickCount and partialTicks after each update, and decodeConstant
 * supplies the thresholds and divisors from tables built by the static initializer.
 */
package unnamed;

public class TickTimer
{
    private double lastSeconds;
    public float partialTicks;
    public float timeScale;
    public float tickAccumulator;
    private long lastTime;
    private long lastNanos;
    private long accumulated;
    private double smoothing;
    public float rate;
    public int tickCount;
    private static final long seedKey = 0x4d6fe37b9a80b619L ^ 0x1d98c5e29a80b613L;
    private static final long[] encodedKeys;
    private static final Long[] decodeCache;
    
    public TickTimer(float rate) {
        this.timeScale = 1.0f;
        this.smoothing = 1.0;
        // the argument is ignored; the rate is fixed at 20 ticks per second
        this.rate = 20.0f;
        // Both baselines are taken here, so the first update measures from construction.
        this.lastTime = GameSession.getTime(new Object[0]);
        this.lastNanos = System.nanoTime() / decodeConstant(26640, 2574773899450339088L);
    }
    
    public void update(final Object[] array) {
        IntTable.values();
        final long now = GameSession.getTime(new Object[0]);
        final long elapsed = now - this.lastTime;
        final long nanos = System.nanoTime() / decodeConstant(8132, 8297552011119605958L);
        final double seconds = nanos / 1000.0;
        // A backward jump, or one past the decoded bound, skips drift tracking and resets
        // lastSeconds, so that update adds no ticks.
        if (elapsed <= decodeConstant(18644, 6794631584731000789L) && elapsed >= 0L) {
            this.accumulated += elapsed;
            if (this.accumulated > decodeConstant(31691, 6804427429565095112L)) {
                final double ratio = (double) this.accumulated / (nanos - this.lastNanos);
                // Moves smoothing a fifth of the way toward the measured ratio (the float 0.2
                // widened to double); smoothing 1.0 and ratio 1.5 give 1.1.
                this.smoothing += (ratio - this.smoothing) * 0.20000000298023224;
                this.lastNanos = nanos;
                this.accumulated = 0L;
            }
            if (this.accumulated < 0L) {
                this.lastNanos = nanos;
                this.lastSeconds = seconds;
            }
        } else {
            this.lastSeconds = seconds;
        }
        this.lastTime = now;
        // The scaled step is clamped to [0, 1] before timeScale and rate apply, so one update adds
        // at most timeScale times rate ticks, which is 20 at the defaults.
        this.tickAccumulator = (float)(this.tickAccumulator + MathHelper.clampDouble(new Object[] { (seconds - this.lastSeconds) * this.smoothing, 0.0, 1.0 }) * this.timeScale * this.rate);
        // Whole ticks move into tickCount and the fraction stays behind; 2.75 gives tickCount 2
        // and leaves 0.75.
        this.tickCount = (int)this.tickAccumulator;
        this.tickAccumulator -= this.tickCount;
        this.lastSeconds = seconds;
        // A burst of more than 10 ticks is replaced by seedKey narrowed to int.
        if (this.tickCount > 10) {
            this.tickCount = (int)TickTimer.seedKey;
        }
        this.partialTicks = this.tickAccumulator;
    }
    
    private static long decodeConstant(final int id, final long salt) {
        // XOR with the salt and 9986, then a 15-bit mask, picks the slot. The tables hold four
        // entries, so only id and salt pairs that land below 4 are valid. Each slot's value is
        // computed once and cached as a boxed Long.
        final int slot = (id ^ (int)salt ^ 9986) & 32767;
        if (TickTimer.decodeCache[slot] == null) {
            TickTimer.decodeCache[slot] = (TickTimer.encodedKeys[slot] ^ salt);
        }
        return TickTimer.decodeCache[slot];
    }
    
    /**
     * Because T is erased, checked exceptions pass through without a throws clause; the
     * RuntimeException return type lets callers write throw sneakyThrow(t).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
    
    // decodes the key table from packed 8-byte blocks
    static {
        try {
            long key = 5831803430734359103L;
            long[] keys = new long[4];
            int index = 0;
            String data = "";
            int length = "".length();
            int offset = 0;
            outer: while (true) {
                if (offset >= length) {
                    encodedKeys = keys;
                    decodeCache = new Long[4];
                    break;
                }
                int start = offset;
                offset += 8;
                byte[] bytes = data.substring(start, offset).getBytes("");
                long[] target = keys;
                int slot = index;
                index++;
                // Each byte is masked with 0xff before shifting, so a negative byte's sign
                // extension cannot set higher bits.
                long packed = (bytes[0] & 0xffL) << 56 | (bytes[1] & 0xffL) << 48 | (bytes[2] & 0xffL) << 40
                        | (bytes[3] & 0xffL) << 32 | (bytes[4] & 0xffL) << 24 | (bytes[5] & 0xffL) << 16
                        | (bytes[6] & 0xffL) << 8 | bytes[7] & 0xffL;
                int state = -1;
                while (true) {
                    long decoded = packed ^ key;
                    switch (state) {
                        case 0:
                            target[slot] = decoded;
                            if (offset >= length) {
                                encodedKeys = keys;
                                decodeCache = new Long[4];
                                break outer;
                            }
                            break;
                        default:
                            target[slot] = decoded;
                            if (offset >= length) {
                                data = "";
                                length = "".length();
                                offset = 0;
                                break;
                            }
                            continue outer;
                    }
                    int nextStart = offset;
                    offset += 8;
                    byte[] nextBytes = data.substring(nextStart, offset).getBytes("");
                    target = keys;
                    slot = index;
                    index++;
                    packed = (nextBytes[0] & 0xffL) << 56 | (nextBytes[1] & 0xffL) << 48 | (nextBytes[2] & 0xffL) << 40
                            | (nextBytes[3] & 0xffL) << 32 | (nextBytes[4] & 0xffL) << 24 | (nextBytes[5] & 0xffL) << 16
                            | (nextBytes[6] & 0xffL) << 8 | nextBytes[7] & 0xffL;
                    state = 0;
                }
            }
        }
        catch (Throwable t) {
            // Rethrown unchecked, which covers the checked UnsupportedEncodingException from
            // getBytes that a static initializer could not otherwise let escape.
            throw sneakyThrow(t);
        }
    }
}
