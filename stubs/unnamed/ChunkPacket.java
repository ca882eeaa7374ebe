// Stand-in for the game's chunk data packet (not rebuilt here): its section payload type; building a chunk's payload and sizing one answer plain defaults (no chunk serialisation).
package unnamed;

public class ChunkPacket {
    /**
     * Empty here; the game's packet serialises the chunk.
     */
    public static Payload buildPayload(Object[] args) {
        return new Payload();
    }

    public static int computeBufferSize(Object[] args) {
        return 0;
    }

    public static class Payload {
        public byte[] bytes = new byte[0];
        public int mask;
    }
}
