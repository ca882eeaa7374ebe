/*
 * Tracks a square area described by a center and a scale, the side length. The scale can animate
 * from one value to another over a time span. Edges are centre ± scale/2, clamped to ±maxExtent.
 * getCurrentScale interpolates linearly by wall-clock time and, once the span has passed, calls
 * snapTo so the end scale becomes the fixed scale. The setters for center, scale, speed, friction,
 * delay and frame size notify every registered ZoomListener over a copy of the list. The
 * constructor's integer defaults come from getConstant, which decodes them from a key table built
 * by the static initializer.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.Iterator;
import java.util.List;

public class ZoomAnimator {

    /**
     * addListener does not check for duplicates, so a listener added twice is notified twice.
     */
    private final List listeners = Lists.newArrayList();
    private double centerX = 0;
    private double centerY = 0;
    /**
     * startScale and endScale start equal, so getState reports STATIONARY until animateTo or
     * snapTo changes them.
     */
    private double startScale = 60000000;
    private double endScale = this.startScale;
    /**
     * Both times are wall-clock milliseconds from System.currentTimeMillis. Their difference is
     * the animation length.
     */
    private long endTime;
    private long startTime;
    private int maxExtent;
    private double friction;
    private double maxSpeed;
    private int minDelay;
    private int frameSize;
    private static String[] stringTable;
    private static final long[] keyTable;
    private static final Integer[] cacheTable;

    public ZoomAnimator() {
        final String[] stringTable = ZoomAnimator.getStringTable();
        // keyTable and cacheTable are filled during class loading, so they are ready before any
        // constructor calls getConstant.
        this.maxExtent = getConstant(22150, 5862978220305423708L);
        this.friction = 0.2;
        this.maxSpeed = 5.0;
        this.minDelay = getConstant(20742, 4071673898549058270L);
        this.frameSize = getConstant(18336, 1183583524342762617L);
        // Each construction flips the Entity2 flag.
        Entity2.setFlag(!Entity2.hasFlag());
    }

    public boolean fitsInside(final Object[] array) {
        final BlockPos blockpos = (BlockPos)array[0];
        // A block covers x to x+1, so any overlap with the area counts. With minX 0.5, block x 0
        // passes because 0 + 1 > 0.5. Block Z is tested against the area's Y bounds.
        return blockpos.getX((Object[])new Object[0]) + 1 > this.getMinX((Object[])new Object[0]) && blockpos.getX((Object[])new Object[0]) < this.getMaxX((Object[])new Object[0]) && blockpos.getZ((Object[])new Object[0]) + 1 > this.getMinY((Object[])new Object[0]) && blockpos.getZ((Object[])new Object[0]) < this.getMaxY((Object[])new Object[0]);
    }
    
    public boolean containsPoint(final Object[] array) {
        final Size size = (Size)array[0];
        // All comparisons are strict, so a Size that touches an edge counts as outside.
        return size.getLeft((Object[])new Object[0]) > this.getMinX((Object[])new Object[0]) && size.getRight((Object[])new Object[0]) < this.getMaxX((Object[])new Object[0]) && size.getTop((Object[])new Object[0]) > this.getMinY((Object[])new Object[0]) && size.getBottom((Object[])new Object[0]) < this.getMaxY((Object[])new Object[0]);
    }
    
    public boolean containsRect(final Object[] array) {
        final BoundingBox boundingBox = (BoundingBox)array[0];
        // The box's Z extent is compared with the area's Y bounds. Touching an edge fails the
        // strict checks.
        return boundingBox.minX > this.getMinX((Object[])new Object[0]) && boundingBox.maxX < this.getMaxX((Object[])new Object[0]) && boundingBox.minZ > this.getMinY((Object[])new Object[0]) && boundingBox.maxZ < this.getMaxY((Object[])new Object[0]);
    }
    
    public double edgeDistanceOf(final Object[] array) {
        final Entity2 entity2 = (Entity2)array[0];
        // The entity's X and Z are passed as the X and Y of edgeDistance.
        final double d = entity2.posX;
        final double d2 = entity2.posZ;
        final Object[] value = new Object[2];
        value[1] = d2;
        value[0] = d;
        return this.edgeDistance(value);
    }
    
    /**
     * The result is the smallest distance to the four edges and is negative for a point outside.
     * With bounds −5..5 on both axes, the point (3, −1) gives distances 8, 2, 4 and 6, so the
     * result is 2.
     */
    public double edgeDistance(final Object[] array) {
        final double doubleValue = (double)array[0];
        final double doubleValue2 = (double)array[1];
        final double d = doubleValue2 - this.getMinY(new Object[0]);
        final double d2 = this.getMaxY((Object[])new Object[0]) - doubleValue2;
        final double d3 = doubleValue - this.getMinX(new Object[0]);
        final String[] stringTable = ZoomAnimator.getStringTable();
        final double minEdge = Math.min(Math.min(d3, this.getMaxX(new Object[0]) - doubleValue), d);
        final String[] array2 = stringTable;
        final double result = Math.min(minEdge, d2);
        if (!Entity2.isReady()) {
            ZoomAnimator.setStringTable(new String[3]);
        }
        return result;
    }
    /**
     * Compares endScale with startScale only. Time does not matter, so an animation whose time has
     * passed stays GROWING or SHRINKING until getCurrentScale snaps it.
     */
    public ZoomState getState(final Object[] array) {
        return (this.endScale < this.startScale) ? ZoomState.SHRINKING : ((this.endScale > this.startScale) ? ZoomState.GROWING : ZoomState.STATIONARY);
    }
    
    public double getMinX(final Object[] array) {
        // Example: center 100 and scale 50 give 75, unless −maxExtent is larger, in which case
        // −maxExtent is returned.
        double n = this.getCenterX((Object[])new Object[0]) - this.getCurrentScale((Object[])new Object[0]) / 2.0;
        if (n < -this.maxExtent) {
            n = -this.maxExtent;
        }
        return n;
    }
    
    public double getMinY(final Object[] array) {
        double n = this.getCenterY((Object[])new Object[0]) - this.getCurrentScale((Object[])new Object[0]) / 2.0;
        if (n < -this.maxExtent) {
            n = -this.maxExtent;
        }
        return n;
    }
    
    public double getMaxX(final Object[] array) {
        // The same clamp applies on the upper side: center 100 and scale 50 give 125, capped at
        // maxExtent.
        double n = this.getCenterX((Object[])new Object[0]) + this.getCurrentScale((Object[])new Object[0]) / 2.0;
        if (n > this.maxExtent) {
            n = this.maxExtent;
        }
        return n;
    }
    
    public double getMaxY(final Object[] array) {
        double n = this.getCenterY((Object[])new Object[0]) + this.getCurrentScale((Object[])new Object[0]) / 2.0;
        if (n > this.maxExtent) {
            n = this.maxExtent;
        }
        return n;
    }
    
    public double getCenterX(final Object[] array) {
        return this.centerX;
    }
    
    public double getCenterY(final Object[] array) {
        return this.centerY;
    }
    
    /**
     * array[0] is X and array[1] is Y, as boxed Doubles. Listeners receive this, X and Y in that
     * order.
     */
    public void setCenter(final Object[] array) {
        final double doubleValue = (double)array[0];
        final double doubleValue2 = (double)array[1];
        this.centerX = doubleValue;
        final String[] stringTable = ZoomAnimator.getStringTable();
        this.centerY = doubleValue2;
        final String[] array2 = stringTable;
        final Iterator<ZoomListener> iterator = this.getListeners((Object[])new Object[0]).iterator();
        while (iterator.hasNext()) {
            final ZoomListener zoomListener = iterator.next();
            final Object[] value = new Object[3];
            value[2] = doubleValue2;
            value[1] = doubleValue;
            value[0] = this;
            zoomListener.onCenterSet(value);
        }
    }
    
    public double getCurrentScale(final Object[] array) {
        if (this.getState(new Object[0]) != ZoomState.STATIONARY) {
            // Progress is the elapsed time over the span. From 100 to 200 over 1000 ms, after 250
            // ms n is 0.25 and the scale is 125. A zero-length span makes n non-finite, which
            // fails n < 1.0 and snaps at once.
            final double n = (System.currentTimeMillis() - this.startTime) / (float)(this.endTime - this.startTime);
            if (n < 1.0) {
                return this.startScale + (this.endScale - this.startScale) * n;
            }
            // animation finished: settle on the target scale
            this.snapTo(new Object[] { this.endScale });
        }
        return this.startScale;
    }
    
    public long getRemainingTime(final Object[] array) {
        // The result can be negative once the end time has passed but before getCurrentScale has
        // snapped.
        return (this.getState(new Object[0]) != ZoomState.STATIONARY) ? (this.endTime - System.currentTimeMillis()) : 0L;
    }
    
    public double getEndScale(final Object[] array) {
        return this.endScale;
    }
    
    /**
     * Setting both times to now gives a zero-length span, which getVelocity reports as 0.
     */
    public void snapTo(final Object[] array) {
        final double doubleValue = (double)array[0];
        this.startScale = doubleValue;
        this.endScale = doubleValue;
        final String[] stringTable = ZoomAnimator.getStringTable();
        this.endTime = System.currentTimeMillis();
        final String[] array2 = stringTable;
        this.startTime = this.endTime;
        final Iterator<ZoomListener> iterator = this.getListeners((Object[])new Object[0]).iterator();
        while (iterator.hasNext()) {
            final ZoomListener zoomListener = iterator.next();
            final Object[] value = new Object[2];
            value[1] = doubleValue;
            value[0] = this;
            zoomListener.onScaleSnapped(value);
        }
    }
    
    /**
     * array[0] is the start scale, array[1] the end scale and array[2] the duration in
     * milliseconds as a Long. The start is taken as given rather than from the current scale, so
     * the area can jump.
     */
    public void animateTo(final Object[] array) {
        final double doubleValue = (double)array[0];
        final double doubleValue2 = (double)array[1];
        final long longValue = (long)array[2];
        final String[] stringTable = ZoomAnimator.getStringTable();
        this.startScale = doubleValue;
        final String[] array2 = stringTable;
        this.endScale = doubleValue2;
        this.startTime = System.currentTimeMillis();
        this.endTime = this.startTime + longValue;
        final Iterator<ZoomListener> iterator = this.getListeners((Object[])new Object[0]).iterator();
        while (iterator.hasNext()) {
            final ZoomListener zoomListener = iterator.next();
            final Object[] value = new Object[4];
            value[3] = longValue;
            value[2] = doubleValue2;
            value[1] = doubleValue;
            value[0] = this;
            zoomListener.onAnimateTo(value);
        }
    }
    
    /**
     * Notifications loop over this copy, so a listener that adds another listener while being
     * notified does not disturb the iteration.
     */
    protected List getListeners(final Object[] array) {
        return Lists.newArrayList(this.listeners);
    }
    
    public void addListener(final Object[] array) {
        final ZoomListener zoomListener = (ZoomListener)array[0];
        this.listeners.add(zoomListener);
    }
    
    /**
     * No listeners are told. The new bound applies the next time getMinX, getMaxX, getMinY or
     * getMaxY is called.
     */
    public void setMaxExtent(final Object[] array) {
        this.maxExtent = (int)array[0];
    }
    
    public int getMaxExtent(final Object[] array) {
        return this.maxExtent;
    }
    
    public double getMaxSpeed(final Object[] array) {
        return this.maxSpeed;
    }
    
    public void setMaxSpeed(final Object[] array) {
        final double doubleValue = (double)array[0];
        final String[] stringTable = ZoomAnimator.getStringTable();
        this.maxSpeed = doubleValue;
        final Iterator<ZoomListener> iterator = this.getListeners((Object[])new Object[0]).iterator();
        final String[] array2 = stringTable;
        while (iterator.hasNext()) {
            final ZoomListener zoomListener = iterator.next();
            final Object[] value = new Object[2];
            value[1] = doubleValue;
            value[0] = this;
            zoomListener.onMaxSpeedChanged(value);
        }
    }
    
    public double getFriction(final Object[] array) {
        return this.friction;
    }
    
    public void setFriction(final Object[] array) {
        final double doubleValue = (double)array[0];
        final String[] stringTable = ZoomAnimator.getStringTable();
        this.friction = doubleValue;
        final Iterator<ZoomListener> iterator = this.getListeners((Object[])new Object[0]).iterator();
        final String[] array2 = stringTable;
        while (iterator.hasNext()) {
            final ZoomListener zoomListener = iterator.next();
            final Object[] value = new Object[2];
            value[1] = doubleValue;
            value[0] = this;
            zoomListener.onFrictionChanged(value);
        }
    }
    
    public double getVelocity(final Object[] array) {
        // Measured in scale units per millisecond. From 100 to 200 over 1000 ms it is 0.1. Equal
        // times mean no animation and return 0.
        return (this.endTime == this.startTime) ? 0.0 : (Math.abs(this.startScale - this.endScale) / (this.endTime - this.startTime));
    }
    
    public int getMinDelay(final Object[] array) {
        return this.minDelay;
    }
    
    public void setMinDelay(final Object[] array) {
        final int intValue = (int)array[0];
        final String[] stringTable = ZoomAnimator.getStringTable();
        this.minDelay = intValue;
        final Iterator<ZoomListener> iterator = this.getListeners((Object[])new Object[0]).iterator();
        final String[] array2 = stringTable;
        while (iterator.hasNext()) {
            final ZoomListener zoomListener = iterator.next();
            final Object[] value = new Object[2];
            value[1] = intValue;
            value[0] = this;
            zoomListener.onMinDelayChanged(value);
        }
    }
    
    public int getFrameSize(final Object[] array) {
        return this.frameSize;
    }
    
    public void setFrameSize(final Object[] array) {
        // Unlike the other setters, the field is assigned before the string table is read;
        // listeners still see the new value.
        final int intValue = (int)array[0];
        this.frameSize = intValue;
        final String[] stringTable = ZoomAnimator.getStringTable();
        final Iterator<ZoomListener> iterator = this.getListeners((Object[])new Object[0]).iterator();
        final String[] array2 = stringTable;
        while (iterator.hasNext()) {
            final ZoomListener zoomListener = iterator.next();
            final Object[] value = new Object[2];
            value[1] = intValue;
            value[0] = this;
            zoomListener.onFrameSizeChanged(value);
        }
    }


    public static void setStringTable(final String[] stringTable) {
        ZoomAnimator.stringTable = stringTable;
    }

    public static String[] getStringTable() {
        return ZoomAnimator.stringTable;
    }

    /**
     * The cast to T is erased, so any Throwable, checked or not, is thrown without a throws
     * clause. The RuntimeException return type lets callers write throw rethrow(e).
     */
    private static <T extends Throwable> RuntimeException rethrow(final Throwable t) throws T {
        throw (T)t;
    }

    // decodes an int constant from the key table and caches it
    private static int getConstant(final int index, final long key) {
        // The slot mixes index with the low 15 bits of key and must land within the three-entry
        // cacheTable. The first call decodes keyTable[slot] ^ key as an int. Later calls for the
        // same slot return the cached value, whatever key they pass.
        final int slot = index ^ (int)(key & 0x7FFFL) ^ 0x4BD8;
        if (ZoomAnimator.cacheTable[slot] == null) {
            ZoomAnimator.cacheTable[slot] = (int)(ZoomAnimator.keyTable[slot] ^ key);
        }
        return ZoomAnimator.cacheTable[slot];
    }

    static {
        try {
            final long key = 8590991377513607521L;
            final long[] keys = new long[3];
            int index = 0;
            final String data = "";
            final int length = "".length();
            ZoomAnimator.setStringTable(null);
            int offset = 0;
            // every 8 bytes of the data form one big-endian long, xored with the key
            while (offset < length) {
                final int start = offset;
                offset += 8;
                final byte[] bytes = data.substring(start, offset).getBytes("");
                // Each byte is masked with 255 so sign extension of negative bytes does not set
                // the higher bits of the long.
                keys[index++] = (((long)bytes[0] & 255L) << 56 | ((long)bytes[1] & 255L) << 48 | ((long)bytes[2] & 255L) << 40 | ((long)bytes[3] & 255L) << 32 | ((long)bytes[4] & 255L) << 24 | ((long)bytes[5] & 255L) << 16 | ((long)bytes[6] & 255L) << 8 | ((long)bytes[7] & 255L)) ^ key;
                if (offset >= length) {
                    break;
                }
            }
            keyTable = keys;
            cacheTable = new Integer[3];
        }
        catch (Throwable exception) {
            // Any failure during setup is thrown unchanged, which makes class initialization fail.
            throw rethrow(exception);
        }
    }
}
