/*
 * Spawns a copy of the local player into the client world on enable and removes it on disable.
 * onEnable builds an InterpolatedPlayer from the world and the player's profile, copies its state,
 * position, effects and head yaw, then adds it under the id held in packetId. onDisable removes by
 * that same id, so it depends on onEnable having run first.
 */
package unnamed;

import java.util.Iterator;

@ModuleInfo(
        name = "Fake Player",
        description = "Spawns a fake player",
        category = ModuleCategory.MISC
)
public final class FakePlayer extends Module {

    /**
     * Entity id shared by onEnable and onDisable; it starts at zero, so enabling resolves it
     * through decode unless it already holds -100.
     */
    private int packetId;

    private static final long[] keys;
    private static final Integer[] cache;

    // Resolves an encoded integer constant, caching the result per slot
    private static int decode(int i, long l) {
        // The slot mixes i, the low 15 bits of l and a fixed mask, and must land inside the
        // two-slot cache; repeat calls with the same arguments return the cached value.
        int index = i ^ (int)(l & 0x7FFFL) ^ 0x7411;
        if (cache[index] == null)
            cache[index] = (int)(keys[index] ^ l);
        return cache[index];
    }

    /**
     * The unchecked cast to an inferred type lets checked exceptions from the initializer
     * propagate without a throws clause.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable n) throws T {
        throw (T)n;
    }

    // Unpacks the key table from 8-byte big-endian chunks of the data string
    static {
        try {
            long mask = 2598489736037530625L;

            long[] values = new long[2];
            int index = 0;
            String data = "";
            int length = "".length();
            int offset = 0;

            if (length == 0) {
                keys = values;
                cache = new Integer[2];
            } else
            while (true) {
                int start = offset;
                offset += 8;
                byte[] bytes = data.substring(start, offset).getBytes("");

                values[index++] = ((bytes[0] & 0xFFL) << 56 | (bytes[1] & 0xFFL) << 48 | (bytes[2] & 0xFFL) << 40 | (bytes[3] & 0xFFL) << 32 | (bytes[4] & 0xFFL) << 24 | (bytes[5] & 0xFFL) << 16 | (bytes[6] & 0xFFL) << 8 | bytes[7] & 0xFFL) ^ mask;

                if (offset >= length) {
                    keys = values;
                    cache = new Integer[2];
                    break;
                }
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @Override
    protected void onEnable(Object[] args) {
        super.onEnable(new Object[0]);
        InterpolatedPlayer player = new InterpolatedPlayer(Game.world, Game.player.getProfile(new Object[0]));
        player.copyFrom(new Object[]{ Game.player, true });
        player.copyPosition(new Object[]{ Game.player });
        FlagStore.getFlags();
        Iterator iterator = Game.player.getEffects(new Object[0]).iterator();
        while (iterator.hasNext()) {
            DataReader dataReader = (DataReader) iterator.next();
            player.addEffect(new Object[]{ dataReader });
        }
        player.headYaw = Game.player.headYaw;
        if (this.packetId != -100) {
            this.packetId = decode(27850, 6805377231010437338L);
        }
        Audio audio = Game.world;
        int packetId = this.packetId;

        audio.addEntity(new Object[]{ packetId, player });
    }

    @Override
    protected void onDisable(Object[] args) {
        super.onDisable(new Object[0]);
        Audio world = Game.world;
        int entityId = this.packetId;

        // Removal uses the stored id, so the entity added in onEnable goes away only if packetId
        // is unchanged between the two calls.
        world.removeEntity(new Object[]{ entityId });
    }
}
