/*
 * Keeps a shared map from entity id to TrackedEntry for entities that currently emit light, and
 * turns those entries into light levels at block positions. tick is rate-limited; under the map's
 * lock it refreshes the map from the world's loaded entities and then updates every entry. lightAt
 * asks maxInfluence for the strongest distance-weighted level near a position, and applyLightLevel
 * writes that level into the low byte of an existing packed value. Every read or write of the map
 * is synchronized on the map itself.
 */
package unnamed;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Tracks light-emitting entities and computes light levels
 * from their distance to a position.
 */

public class LightTracker {

    /**
     * Keyed by boxed entity id. It is created in the static initializer, and refreshTrackers
     * touches it only while tick holds its lock.
     */
    private static Map trackers;
    /**
     * Time in milliseconds of the last refresh; tick reads and writes it outside the lock.
     */
    private static long lastTick = 0;
    /**
     * Set to 50 in the static initializer, so refreshes happen at most once per 50 ms.
     */
    private static final long updateIntervalMs;

    // Values decoded in the static initializer
    private static final int chunkBand;
    private static final int zoneBand;
    private static final int quadBand;
    private static final int stepBand;
    private static final int heightBand;
    private static final int gridBand;
    private static final int viewBand;
    private static final double DISTANCE_SCALE = 7.5D;
    /**
     * Equals DISTANCE_SCALE squared, so an entry contributes only within 7.5 blocks, where its
     * weight reaches 0.
     */
    private static final double MAX_DISTANCE_SQ = 56.25D;

    // Decodes the constants from 8-byte blocks of the packed data, each XORed with the key.
    static {
        try {
            long key = 1514510311185916924L;
            long[] decoded = new long[4];
            int index = 0;
            String data = "";
            int length = "".length();
            int offset = 0;
            // Each pass reads the next 8-character window of data into the next slot of decoded.
            // The final fields are assigned once the data runs out.
            outer: while (true) {
                int start = offset;
                offset += 8;
                long[] target = decoded;
                int slot = index;
                index++;
                long word = key;
                // When a full window is available, its bytes are packed big-endian into word;
                // otherwise word stays equal to key and the XOR gives 0.
                if (offset <= length) { byte[] bytes = data.substring(start, offset).getBytes("");
                word = (bytes[0] & 0xffL) << 56 | (bytes[1] & 0xffL) << 48 | (bytes[2] & 0xffL) << 40
                        | (bytes[3] & 0xffL) << 32 | (bytes[4] & 0xffL) << 24 | (bytes[5] & 0xffL) << 16
                        | (bytes[6] & 0xffL) << 8 | bytes[7] & 0xffL; }
                int stage = -1;
                while (true) {
                    long value = word ^ key;
                    // The first block takes the default branch with stage -1; the blocks that
                    // follow, read at the bottom of the inner loop, take case 0.
                    switch (stage) {
                        case 0:
                            target[slot] = value;
                            if (offset >= length) {
                                // The final static fields are assigned only on this exit path.
                                // Several fields read the same slot.
                                viewBand = (int) decoded[1];
                                stepBand = (int) decoded[1];
                                heightBand = (int) decoded[3];
                                quadBand = (int) decoded[0];
                                chunkBand = (int) decoded[2];
                                zoneBand = (int) decoded[2];
                                gridBand = (int) decoded[1];
                                updateIntervalMs = 50L;
                                trackers = new HashMap<>();
                                break outer;
                            }
                            break;
                        default:
                            target[slot] = value;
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
                    target = decoded;
                    slot = index;
                    index++;
                    word = key;
                    if (offset <= length) { byte[] nextBytes = data.substring(nextStart, offset).getBytes("");
                    word = (nextBytes[0] & 0xffL) << 56 | (nextBytes[1] & 0xffL) << 48 | (nextBytes[2] & 0xffL) << 40
                            | (nextBytes[3] & 0xffL) << 32 | (nextBytes[4] & 0xffL) << 24 | (nextBytes[5] & 0xffL) << 16
                            | (nextBytes[6] & 0xffL) << 8 | nextBytes[7] & 0xffL; }
                    stage = 0;
                }
            }
        } catch (Throwable thrown) {
            // Rethrows the original throwable unchanged. sneakyThrow lets a checked exception
            // escape without a declaration.
            throw sneakyThrow(thrown);
        }
    }

    public static void checkPair(Object[] args) { Entity3 entity=(Entity3)args[0]; LightContext context=(LightContext)args[1];}

    public static void tick(Object[] args) { LightContext context=(LightContext)args[0];
        FlowState.get();
        long now = System.currentTimeMillis();
        // Rate limit: with lastTick 1000, a call at 1049 does nothing and a call at 1050
        // refreshes. The refresh and the updates share one lock, so readers never see the map
        // halfway through a refresh.
        if(now>=lastTick+updateIntervalMs){lastTick=now; synchronized(trackers){refreshTrackers(new Object[]{context});
        for(Object value:trackers.values()){TrackedEntry entry=(TrackedEntry)value; entry.update(new Object[]{context}); }
        }}}

    /**
     * The caller must hold the trackers lock. Entities with light above 0 get an entry only if
     * they have none yet, so existing entries keep their state; entities at 0 are removed and
     * unlinked.
     */
    private static void refreshTrackers(Object[] args) { LightContext context=(LightContext)args[0];
        FlowState.get();
        World world = context.getWorld(new Object[0]);
        Iterator it = world.getLoadedEntities(new Object[0]).iterator();
        while(it.hasNext()){Entity3 entity=(Entity3)it.next(); int level=getEntityLight(new Object[]{entity}); Integer key=IntegerCache.boxInteger(new Object[]{Integer.valueOf(entity.getId(new Object[0]))});
        if(level>0){TrackedEntry existing=(TrackedEntry)trackers.get(key);
        if(existing==null){TrackedEntry entry=new TrackedEntry(entity); trackers.put(key,entry); }}
        else{Integer removedKey=IntegerCache.boxInteger(new Object[]{Integer.valueOf(entity.getId(new Object[0]))});
        TrackedEntry removed=(TrackedEntry)trackers.remove(removedKey); if(removed!=null) removed.unlink(new Object[]{context}); }}}

    /**
     * Removes and unlinks the entity's entry by id; does nothing if the entity is not tracked.
     */
    public static void untrack(Object[] args) { Entity3 entity=(Entity3)args[0]; LightContext context=(LightContext)args[1];
        synchronized(trackers){TrackedEntry entry=(TrackedEntry)trackers.remove(IntegerCache.boxInteger(new Object[]{Integer.valueOf(entity.getId(new Object[0]))}));
        if(entry!=null) entry.unlink(new Object[]{context}); }}

    public static void untrackOne(Object[] args) { LightContext context=(LightContext)args[0];
        FlowState.get();
        // Removes whichever entry the HashMap iterator yields first, at most one per call.
        // Removing through the iterator avoids a ConcurrentModificationException.
        synchronized(trackers){Iterator it=trackers.values().iterator(); if(it.hasNext()){TrackedEntry entry=(TrackedEntry)it.next();
        it.remove(); entry.unlink(new Object[]{context}); }}}

    public static int lightAt(Object[] args) { BlockPos pos=(BlockPos)args[0]; int existing=((Integer)args[1]).intValue();
        double influence=maxInfluence(new Object[]{pos});
        return applyLightLevel(new Object[]{Double.valueOf(influence),Integer.valueOf(existing)}); }

    public static int lightFor(Object[] args) { Entity3 entity=(Entity3)args[0]; int existing=((Integer)args[1]).intValue();
        // Uses the entity's own level directly, with no distance weighting; a burning entity (15)
        // becomes 240 in applyLightLevel.
        double level=getEntityLight(new Object[]{entity});
        double influence=level;
        return applyLightLevel(new Object[]{Double.valueOf(influence),Integer.valueOf(existing)}); }

    /**
     * The checks run in order and the first match wins. A camera entity with self-light disabled
     * gets 0 even when burning. A Sprite with alpha at or below 0.001 falls through to the later
     * checks.
     */
    public static int getEntityLight(Object[] args) { Entity3 entity=(Entity3)args[0];
        if(entity==Config.getClient(new Object[0]).getCameraEntity(new Object[0])&&!Config.isSelfLightEnabled(new Object[0])) return 0;
        if(entity instanceof Player2&&((Player2)entity).isSpectator(new Object[0])) return 0;
        if(entity.isBurning(new Object[0])) return 15;
        if(entity instanceof Mob3) return 15;
        if(entity instanceof EffectState) return 15;
        if(entity instanceof Mob2){Mob2 mob=(Mob2)entity; return mob.isInWater(new Object[0])?15:10; }
        if(entity instanceof WalkingEntity){WalkingEntity walk=(WalkingEntity)entity; return walk.walkSpeed>0.6D?13:8; }
        if(entity instanceof Sprite){Sprite sprite=(Sprite)entity; if(sprite.getAlpha(new Object[]{0.0F})>0.001D) return 15; }
        if(entity instanceof Entity2){Entity2 equip=(Entity2)entity; ItemStack held=equip.getHeldItem(new Object[0]);
        int heldLevel=lightOf(new Object[]{held}); ItemStack head=equip.getArmor(new Object[]{4});
        // Equipped entities give the brighter of the held item and armor slot 4.
        int headLevel=lightOf(new Object[]{head}); return Math.max(heldLevel,headLevel); }
        if(entity instanceof ItemCarrier){ItemCarrier carrier=(ItemCarrier)entity; ItemStack data=getChunkData(new Object[]{carrier}); return lightOf(new Object[]{data}); }
        return 0; }

    public static int lightOf(Object[] args) { ItemStack stack=(ItemStack)args[0];
        // Only a non-null stack whose item is an ItemUsage gives light: its block's light value.
        // Anything else gives 0.
        if(stack!=null&&stack.getItem(new Object[0]) instanceof ItemUsage) return ((ItemUsage)stack.getItem(new Object[0])).getBlock(new Object[0]).getLightValue(new Object[0]);
        return 0; }

    public static double maxInfluence(Object[] args) { BlockPos pos=(BlockPos)args[0];
        FlowState.get();
        // Despite its name, maxDistance holds the largest influence found so far, starting at 0.
        double maxDistance=0.0D; synchronized(trackers){Iterator it = trackers.values().iterator(); while(it.hasNext()){TrackedEntry entry=(TrackedEntry)it.next();
        int level=entry.getLightLevel(new Object[0]);
        double dx=entry.getX(new Object[0]); double dy=entry.getY(new Object[0]); double dz=entry.getZ(new Object[0]);
        double dpX=pos.getX(new Object[0])-dx; double dpY=pos.getY(new Object[0])-dy; double dpZ=pos.getZ(new Object[0])-dz;
        double distSq=dpX*dpX+dpY*dpY+dpZ*dpZ;
        // A lit entry, while lighting is not off, loses 2 levels (clamped to 0..15). Its squared
        // distance is doubled, which cuts its reach to about 7.5/√2 ≈ 5.3 blocks.
        if(entry.isLit(new Object[0])&&!Config.isLightingOff(new Object[0])){level=Config.clampInt(new Object[]{Integer.valueOf(level-2),Integer.valueOf(0),Integer.valueOf(15)}); distSq*=2.0D; }
        // Weight falls linearly from 1 at the entry to 0 at 7.5 blocks; level 15 at distance 3
        // gives weight 0.6 and influence 9.
        if(distSq<=MAX_DISTANCE_SQ){double weight=1-Math.sqrt(distSq)/DISTANCE_SCALE;
        double influence=weight*level; if(influence>maxDistance) maxDistance=influence; }}}
        // The largest influence goes to Config.clamp with bounds 0 and 15.
        Object[] clampArgs={Double.valueOf(maxDistance),Double.valueOf(0.0D),Double.valueOf(15.0D)};
        return Config.clamp(clampArgs); }

    public static int applyLightLevel(Object[] args) { double influence=((Double)args[0]).doubleValue(); int existing=((Integer)args[1]).intValue();
        // Scales the influence by 16 and only ever raises the low byte, keeping the upper 24 bits.
        // With influence 9 and existing 0x00F00050, 144 beats 0x50 (80), giving 0x00F00090. An
        // influence below 1/16 gives 0 and changes nothing.
        if(influence>0){int newLevel=(int)(influence*16.0D); if(newLevel>(existing&0xFF)){int packed=(existing&0xFFFFFF00)|newLevel; existing=packed; }}
        return existing;
    }

    /**
     * Drops every entry without calling unlink, unlike untrack and refreshTrackers.
     */
    public static void clearTrackers(Object[] args) { synchronized(trackers){trackers.clear(); }}

    public static int trackerCount(Object[] args) { synchronized(trackers){int count=trackers.size(); return count; }}

    /**
     * Returns the stack in inventory slot 10; lightOf turns a null result into 0.
     */
    public static ItemStack getChunkData(Object[] args) { ItemCarrier entity=(ItemCarrier)args[0]; return entity.getInventory(new Object[0]).getStack(new Object[]{10}); }

    /**
     * The unchecked cast to T lets any throwable leave without a throws clause. The
     * RuntimeException return type lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
