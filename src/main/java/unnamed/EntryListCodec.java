/*
 * Holds entries taken from ChunkSource objects as three parallel arrays plus one compact flag, and
 * moves them to and from a PacketBuffer. Entries come either from the list constructor, which
 * builds each payload, or from readNbt, which rebuilds them from the buffer. writeNbt emits the
 * layout readNbt consumes: the flag, a var-int count, one header per entry, then every entry's
 * bytes. The indexed getters read the arrays afterwards, and reset re-registers the codec with a
 * handler.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class EntryListCodec implements DataHandler {

    /**
     * ids, keys and segments are parallel: index i in each describes the same entry, and once
     * filled all three have the same length.
     */
    private int[] ids;
    private int[] keys;
    private ChunkPacket.Payload[] segments;
    /**
     * Applies to every entry and feeds both payload building and the byte-size computation, so
     * reading and writing must agree on it.
     */
    private boolean compact;

    public EntryListCodec() {
    }

    /**
     * The list must be non-empty and hold only ChunkSource objects: element 0 fixes compact for
     * the whole list, and each element is cast in turn.
     */
    public EntryListCodec(List list) {

        int size = list.size();

        ids = new int[size];
        keys = new int[size];
        segments = new ChunkPacket.Payload[size];

        // compact is true when the first entry's world dimension has no ceiling.
        compact = !(((ChunkSource) list.get(0)).getWorld(new Object[0]).dimension.hasCeiling(new Object[0]));

        for (int i = 0; i < size; i++) {

            ChunkSource pnp = (ChunkSource) list.get(i);

            ChunkPacket.Payload payload = ChunkPacket.buildPayload(new Object[]{pnp, true, compact, decodeInt(20602, 8815402417095495001L)});

            ids[i] = pnp.chunkX;
            keys[i] = pnp.chunkZ;
            segments[i] = payload;
        }
    }

    @Override
    public void readNbt(Object[] params) throws IOException {

        PacketBuffer buf = (PacketBuffer) params[0];
        String packetName = DataRecord.getLabel();

        // The field order here mirrors writeNbt; reading anything out of order would shift every
        // later field.
        compact = (buf.readBoolean());
        int size = (buf.readVarInt(new Object[0]));
        List<Integer> idList = new ArrayList<>();
        List<Integer> keyList = new ArrayList<>();
        List<ChunkPacket.Payload> segmentList = new ArrayList<>();

        for (int i = 0; i < size; i++) {
            idList.add(buf.readInt());
            keyList.add(buf.readInt());
            ChunkPacket.Payload payload = (new ChunkPacket.Payload());
            // readShort sign-extends, so the mask is applied after widening to int;
            // Integer.bitCount later counts only the bits that survive.
            payload.mask = (buf.readShort() & decodeInt(20602, 8815402417095495001L));
            segmentList.add(payload);
        }
        // The lists are copied into fresh arrays only after all headers are read, replacing any
        // earlier contents.
        ids = new int[size];
        keys = new int[size];
        segments = new ChunkPacket.Payload[size];
        for (int i = 0; i < size; i++) {
            ids[i] = idList.get(i);
            keys[i] = keyList.get(i);
            segments[i] = segmentList.get(i);
        }
        for (int i = 0; i < size; i++) {
            // Byte arrays follow all headers, matching the second loop in writeNbt; each length
            // comes from the number of set mask bits and the compact flag.
            segments[i].bytes = (new byte[ChunkPacket.computeBufferSize(new Object[]{Integer.bitCount(segments[i].mask), compact, true})]);
            buf.readBytes(segments[i].bytes);
        }

    }

    @Override
    public void writeNbt(Object[] params) throws IOException {

        PacketBuffer buf = (PacketBuffer) params[0];
        String packetName = DataRecord.getLabel();

        buf.writeBoolean(compact);

        int length = segments.length;

        // The count comes from segments while the loops run over ids, so the two arrays must have
        // the same length.
        buf.writeVarInt(new Object[]{length});

        for (int i = 0; i < ids.length; i++) {
            buf.writeInt(ids[i]);
            buf.writeInt(keys[i]);
            // The mask is masked again and narrowed to a short, so only its low 16 bits go on the
            // wire.
            buf.writeShort((short) (segments[i].mask & decodeInt(17820, 6936224728911304894L)));
        }
        // All headers are written before any payload bytes, which is the layout readNbt expects.
        for (int i = 0; i < ids.length; i++) {
            buf.writeBytes(segments[i].bytes);
        }

    }

    public void visit(Object[] params) {

        PacketHandler handler = (PacketHandler) params[0];
        handler.register(new Object[]{this});

    }

    /**
     * The index must be in range and the arrays filled by a constructor or readNbt, or an
     * exception is thrown; getKey, getSegmentBytes and getMask follow the same rule.
     */
    public int getId(Object[] params) {

        int index = (int) params[0];
        return ids[index];

    }

    public int getKey(Object[] params) {

        int index = (int) params[0];
        return keys[index];

    }

    public int size(Object[] params) {
        return ids.length;
    }

    public byte[] getSegmentBytes(Object[] params) {

        int index = (int) params[0];
        return segments[index].bytes;

    }

    public int getMask(Object[] params) {

        int index = (int) params[0];
        return segments[index].mask;

    }

    @Override
    public void reset(Object[] params) {

        PacketHandler handler = (PacketHandler) params[0];
        visit(new Object[]{handler});

    }

    private static IOException identity(IOException e) {
        return e;
    }

    // Decodes an obfuscated int constant from the key block, caching the result.
    private static int decodeInt(int seed, long key) {
        // The slot comes from the low 15 bits of key combined with seed; a null Integer marks a
        // slot not yet computed, so each slot is computed once and then reused.
        int index = (int) (key & 32767L) ^ seed ^ 7458;
        if (intCache[index] == null) {
            int value = (int) (keyBlock[index] ^ key);
              intCache[index] = value;
        }

        return intCache[index];
    }

    static {
        // Each 8-character chunk of the data string is packed big-endian into a long and XORed
        // with key; once offset reaches the end, the blocks and an empty cache are stored in the
        // static fields.
        try {
            long key = 2560210052865262005L;
            long[] blocks = new long[2];
            int count = 0;
            String data = "";
            int length = "".length();
            int offset = 0;

            while (true) {
                if (offset >= length) {
                    keyBlock = blocks;
                    intCache = new Integer[2];
                    break;
                }
                int start = offset;
                offset += 8;
                byte[] bytes = data.substring(start, offset).getBytes("");
                blocks[count++] = ((bytes[0] & 0xffL) << 56 | (bytes[1] & 0xffL) << 48 | (bytes[2] & 0xffL) << 40
                        | (bytes[3] & 0xffL) << 32 | (bytes[4] & 0xffL) << 24 | (bytes[5] & 0xffL) << 16
                        | (bytes[6] & 0xffL) << 8 | bytes[7] & 0xffL) ^ key;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }
    private static final long[] keyBlock;
    private static final Integer[] intCache;

    /**
     * Throws any Throwable unwrapped through an unchecked generic cast; the RuntimeException
     * return type only lets callers write throw in front of the call.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
