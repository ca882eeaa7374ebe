/*
 * Holds a name and a hash and serializes them through a PacketBuffer as two strings, name first
 * then hash. readNbt and writeNbt must keep that order to match each other. The two-argument
 * constructor rejects a hash longer than 40 characters, the same limit readNbt passes when reading
 * the hash back. Both reset and visit hand the object to a PacketHandler's handleNameHash. When
 * the class loads, a static initializer XOR-decodes an interned string.
 */
package unnamed;

import java.io.IOException;

public class NameHash implements DataHandler {
    private String name;
    private String hash;
    private static final String cachedKey;

    /**
     * The no-argument constructor leaves both fields null. readNbt is expected to fill them before
     * they are read or written.
     */
    public NameHash() {
    }

    /**
     * The fields are assigned before the length check, but the object is never returned when the
     * check fails. A null hash throws NullPointerException at hash.length().
     */
    public NameHash(final String name, final String hash) {
        this.name = name;
        this.hash = hash;
        if (hash.length() > 40) {
            throw new IllegalArgumentException("Hash is too long (max 40, was " + hash.length() + ")");
        }
    }

    @Override
    public void readNbt(final Object[] array) throws IOException {
        final PacketBuffer dataStream = (PacketBuffer)array[0];
        // These reads must mirror writeNbt's order. The number given to readString for the hash is
        // 40, matching the constructor's limit.
        this.name = dataStream.readString((Object[])new Object[] { 32767 });
        this.hash = dataStream.readString((Object[])new Object[] { 40 });
    }

    @Override
    public void writeNbt(final Object[] array) throws IOException {
        final PacketBuffer dataStream = (PacketBuffer)array[0];
        // The lengths are not rechecked on write. The name's length is never validated anywhere in
        // this class.
        dataStream.writeString((Object[])new Object[] { this.name });
        dataStream.writeString((Object[])new Object[] { this.hash });
    }
    
    public void visit(final Object[] array) {
        ((PacketHandler)array[0]).handleNameHash((Object[])new Object[] { this });
    }

    public String getName(final Object[] array) {
        return this.name;
    }

    public String getHash(final Object[] array) {
        return this.hash;
    }

    @Override
    public void reset(final Object[] array) {
        // The double cast requires array[0] to be both an Element and a PacketHandler; otherwise a
        // ClassCastException is thrown before visit runs.
        final PacketHandler packetHandler = (PacketHandler)(Element)array[0];
        this.visit((Object[])new Object[] { packetHandler });
    }
    static {
        final char[] chars = "".toCharArray();
        final int length = chars.length;
        int index = 0;
        // Each char is XORed with seed ^ key, where key cycles through seven values by index % 7.
        final int seed = 29;
        // a string of one char is decoded before its length is checked
        boolean checkLength = length != 1;
        while (true) {
            if (!checkLength) {
                final int key;
                switch (index % 7) {
                    case 0:
                        key = 82;
                        break;
                    case 1:
                        key = 89;
                        break;
                    case 2:
                        key = 45;
                        break;
                    case 3:
                        key = 92;
                        break;
                    case 4:
                        key = 49;
                        break;
                    case 5:
                        key = 57;
                        break;
                    default:
                        key = 63;
                        break;
                }
                chars[index] = (char)(chars[index] ^ (seed ^ key));
                index++;
                checkLength = true;
                continue;
            }
            if (length <= index) {
                break;
            }
            checkLength = false;
        }
        cachedKey = new String(chars).intern();
    }
}
