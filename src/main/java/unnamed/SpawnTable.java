/*
 * Base class holding shared tuning values and lookup tables for a group of ModelParts. It keeps a
 * list of candidate parts to pick from at random, named Regions stored by putEntry, and flags that
 * copyFrom carries between tables. maxHealth and maxEnergy come from decodeCachedInt, which reads
 * a key table built once by the static initialiser and caches each resulting int. The three apply
 * methods only read their arguments and do nothing here. A static label is shared by every table
 * through setLabel and getLabel.
 */
package unnamed;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.util.List;
import java.util.Map;
import java.util.Random;

public abstract class SpawnTable
{
    public boolean enabled;
    /**
     * Raw list of ModelParts drawn from by pickRandomCandidate.
     */
    public List candidates;
    public int maxHealth;
    public int maxEnergy;
    /**
     * Maps names to Regions; written by putEntry and read by getEntry.
     */
    private Map entries;
    public float speed;
    public boolean onGround;
    private static String label;
    private static final long[] decodedKeys;
    private static final Integer[] intCache;
    
    public SpawnTable() {
        super();
        this.enabled = true;
        this.candidates = Lists.newArrayList();
        this.entries = Maps.newHashMap();
        // Both values come from the key table built in the static initialiser, which class loading
        // finishes before any constructor runs.
        this.maxHealth = decodeCachedInt(7112, 7605293704569374439L);
        this.maxEnergy = decodeCachedInt(26591, 8301744648594766577L);
    }
    
    public void applyBounds(final Object[] array) {
        final Entity3 entity = (Entity3)array[0];
        final float f = (float)array[1];
        final float f2 = (float)array[2];
        final float f3 = (float)array[3];
        final float f4 = (float)array[4];
        final float f5 = (float)array[5];
        final float f6 = (float)array[6];
    }
    
    public void applyOffsets(final Object[] array) {
        final float f = (float)array[0];
        final float f2 = (float)array[1];
        final float f3 = (float)array[2];
        final float f4 = (float)array[3];
        final float f5 = (float)array[4];
        final float f6 = (float)array[5];
        final Entity3 entity = (Entity3)array[6];
    }
    
    public void applyBlockTint(final Object[] array) {
        final Entity2 entity = (Entity2)array[0];
        final float n = (float)array[1];
        final float n2 = (float)array[2];
        final float n3 = (float)array[3];
    }
    
    public ModelPart pickRandomCandidate(final Object[] array) {
        // array[0] is a Random. nextInt throws IllegalArgumentException when candidates is empty,
        // because the bound must be positive.
        return (ModelPart)this.candidates.get(((Random)array[0]).nextInt(this.candidates.size()));
    }
    
    protected void putEntry(final Object[] array) {
        final String s = (String)array[0];
        final int intValue = (int)array[1];
        final int intValue2 = (int)array[2];
        // A repeated name replaces the earlier Region.
        this.entries.put(s, new Region(intValue, intValue2));
    }
    
    public Region getEntry(final Object[] array) {
        // Returns null for a name that was never put.
        return (Region)this.entries.get((String)array[0]);
    }
    
    /**
     * Copies rotation and offset from the first part in the array to the second.
     */
    public static void copyState(final Object[] array) {
        final ModelPart modelPart = (ModelPart)array[0];
        final ModelPart modelPart2 = (ModelPart)array[1];
        modelPart2.rotateX = modelPart.rotateX;
        modelPart2.rotateY = modelPart.rotateY;
        modelPart2.rotateZ = modelPart.rotateZ;
        modelPart2.offsetX = modelPart.offsetX;
        modelPart2.offsetY = modelPart.offsetY;
        modelPart2.offsetZ = modelPart.offsetZ;
    }
    
    /**
     * Copies only speed, onGround and enabled; the list, the map and the max values stay as they
     * are.
     */
    public void copyFrom(final Object[] array) {
        final SpawnTable table = (SpawnTable)array[0];
        this.speed = table.speed;
        this.onGround = table.onGround;
        this.enabled = table.enabled;
    }
    
    public static void setLabel(final String label) {
        SpawnTable.label = label;
    }
    
    public static String getLabel() {
        return SpawnTable.label;
    }
    
    // Decodes an int constant from the key table and caches the result.
    private static int decodeCachedInt(final int n, final long n2) {
        // The slot comes from XORing n with the low 15 bits of n2 and then with a fixed constant.
        // It must fall inside intCache, or the lookup throws ArrayIndexOutOfBoundsException.
        final int n3 = (n ^ (int)(n2 & 0x7FFFL)) ^ 0x5D2F;
        if (SpawnTable.intCache[n3] == null) {
            // The first call for a slot XORs the table entry with n2 and keeps the boxed result,
            // so later calls skip the XOR.
            SpawnTable.intCache[n3] = (int)(SpawnTable.decodedKeys[n3] ^ n2);
        }
        return SpawnTable.intCache[n3];
    }
    
    /**
     * Casting to the generic T lets a checked Throwable be thrown without a throws clause, because
     * the cast is erased at run time. The RuntimeException return type only lets callers write
     * throw in front of the call.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(final Throwable thrown) throws T {
        throw (T)thrown;
    }
    
    static {
        try {
            final long key = 7750842551372191851L;
            final long[] keys = new long[2];
            int count = 0;
            final String encoded = "";
            final int length = "".length();
            setLabel(null);
            int end = 0;
            // Reads the encoded string eight bytes at a time into the key table.
            while (true) {
                final int start = end;
                end += 8;
                if (end <= length) {
                final byte[] bytes = encoded.substring(start, end).getBytes("");
                // Packs eight bytes big-endian, with byte 0 in the top bits: bytes 01 02 03 04 05
                // 06 07 08 give 0x0102030405060708 before the XOR with key.
                keys[count++] = ((bytes[0] & 0xFFL) << 56 | (bytes[1] & 0xFFL) << 48 | (bytes[2] & 0xFFL) << 40 | (bytes[3] & 0xFFL) << 32 | (bytes[4] & 0xFFL) << 24 | (bytes[5] & 0xFFL) << 16 | (bytes[6] & 0xFFL) << 8 | (bytes[7] & 0xFFL)) ^ key;
                }
                // The loop stops once end reaches or passes the string length, so a final chunk
                // shorter than eight characters is never read.
                if (end >= length) {
                    decodedKeys = keys;
                    intCache = new Integer[2];
                    break;
                }
            }
        }
        catch (Throwable t) {
            // Rethrows any failure unchanged out of the static block, so class initialisation
            // fails.
            throw rethrowUnchecked(t);
        }
    }
}
