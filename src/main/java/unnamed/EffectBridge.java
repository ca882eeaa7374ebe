/*
 * Adapts world callbacks that arrive as untyped argument arrays into typed values, then either
 * updates the packet factory's trackers or builds label and particle data and enqueues it on the
 * queue obtained from the clock. Label and targeted-particle callbacks draw a fresh id from the
 * factory's id source before enqueuing, while smoke is enqueued without one. The nearby-particle
 * alert walks the queue's connections and notifies those close enough. Several callbacks only cast
 * their arguments. The clock and factory set in the constructor are the only state the callbacks
 * share.
 */
package unnamed;

import java.util.Iterator;

/**
 * Forwards world events to the queue and to the packet factory's trackers.
 */
public class EffectBridge implements EffectListener {
    
    private Clock2 clock;
    private PacketFactory factory;
    
    public EffectBridge(Clock2 clock, PacketFactory factory) {
        this.clock = clock;
        this.factory = factory;
    }
    
    /**
     * Casts args[index] to the requested type, so a wrong type throws ClassCastException and a
     * short array throws ArrayIndexOutOfBoundsException; a null element passes the cast, and
     * callers that unbox it then throw NullPointerException.
     */
    private static <T> T arg(Class<T> type, Object[] args, int index) {
        return type.cast(args[index]);
    }
    
    @Override
    public void configureParticle(Object... args) {
        // Arguments are only checked, nothing is done with them
        arg(Integer.class, args, 0).intValue();
        arg(Boolean.class, args, 1).booleanValue();
        arg(Double.class, args, 2).doubleValue();
        arg(Double.class, args, 3).doubleValue();
        arg(Double.class, args, 4).doubleValue();
        arg(Double.class, args, 5).doubleValue();
        arg(Double.class, args, 6).doubleValue();
        arg(Double.class, args, 7).doubleValue();
        // The ninth argument must be an int array; it is never unboxed, so null is accepted here.
        arg(int[].class, args, 8);
    }
    
    @Override
    public void detachTile(Object[] args) {
        Entity3 entity = arg(Entity3.class, args, 0);
        
        // Only the tile tracker is touched here, whereas attachTile below also registers the
        // entity with the entity tracker.
        factory.getTileTracker(new Object[0]).remove(new Object[]{entity});
    }
    
    @Override
    public void attachTile(Object[] args) {
        Entity3 entity = arg(Entity3.class, args, 0);
        
        factory.getTileTracker(new Object[0]).add(new Object[]{entity});
        factory.getEntityTracker(new Object[0]).track(new Object[]{entity});
    }
    
    @Override
    public void addLabel(Object[] args) {
        String pos = arg(String.class, args, 0);
        double x = arg(Double.class, args, 1);
        double y = arg(Double.class, args, 2);
        double z = arg(Double.class, args, 3);
        float size = arg(Float.class, args, 4);
        float spread = arg(Float.class, args, 5);
        
        Queue queue = clock.getQueue(new Object[0]);
        // Each call consumes one id from the factory's id source before the label is queued.
        int id = factory.ids.nextId(new Object[0]);
        
        LabelData data = new LabelData(pos, x, y, z, size, spread);
        // The radius grows with size only above 1.0, for example size 2.5 gives 40.0 and size 0.5
        // gives 16.0; the float branch is widened to double, so a Double is queued.
        queue.enqueueLabel(new Object[]{x, y, z, size>1.0 ? 16.0F*size : 16.0, id, data});
    }
    
    @Override
    public void addLabelToScene(Object[] args) {
        Player player = arg(Player.class, args, 0);
        String text = arg(String.class, args, 1);
        double x = arg(Double.class, args, 2);
        double y = arg(Double.class, args, 3);
        double z = arg(Double.class, args, 4);
        float scale = arg(Float.class, args, 5);
        float move = arg(Float.class, args, 6);
        
        Queue queue = clock.getQueue(new Object[0]);
        int id = factory.ids.nextId(new Object[0]);
        
        LabelData data = new LabelData(text, x, y, z, scale, move);
        // Uses the same radius rule as addLabel, but queues the label through the particle path
        // with the target player as the first element.
        queue.enqueueParticles(new Object[]{player, x, y, z, scale>1.0 ? 16.0F*scale : 16.0, id, data});
    }
    
    @Override
    public void configureLabel(Object[] args) {
        // Arguments are only checked, nothing is done with them
        arg(Integer.class, args, 0).intValue();
        // All six arguments must be Integers, or the cast or unboxing throws.
        arg(Integer.class, args, 1).intValue();
        arg(Integer.class, args, 2).intValue();
        arg(Integer.class, args, 3).intValue();
        arg(Integer.class, args, 4).intValue();
        arg(Integer.class, args, 5).intValue();
    }
    
    @Override
    public void untrackPosition(Object[] args) {
        BlockPos pos = arg(BlockPos.class, args, 0);
        
        factory.getPositionTracker(new Object[0]).remove(new Object[]{pos});
    }
    
    @Override
    public void onPositionUpdate(Object[] args) {
        BlockPos pos = arg(BlockPos.class, args, 0);
    }
    
    @Override
    public void onLabelUpdate(Object[] args) {
        String text = arg(String.class, args, 0);
        BlockPos pos = arg(BlockPos.class, args, 1);
    }
    
    @Override
    public void spawnParticles(Object[] args) {
        Player player = arg(Player.class, args, 0);
        int type = arg(Integer.class, args, 1);
        BlockPos pos = arg(BlockPos.class, args, 2);
        int amount = arg(Integer.class, args, 3);
        
        Queue queue = clock.getQueue(new Object[0]);
        int id = factory.ids.nextId(new Object[0]);
        
        ParticleData data = new ParticleData(type, pos, amount, false);
        // The block coordinates are read from pos and the radius is fixed at 64.0; the data is
        // built with the flag false, whereas spawnSmoke builds it with true.
        queue.enqueueParticles(new Object[]{player, pos.getX(new Object[0]), pos.getY(new Object[0]), pos.getZ(new Object[0]), 64.0, id, data});
    }
    
    @Override
    public void spawnSmoke(Object[] args) {
        int type = arg(Integer.class, args, 0);
        BlockPos pos = arg(BlockPos.class, args, 1);
        int amount = arg(Integer.class, args, 2);
        
        Queue queue = clock.getQueue(new Object[0]);
        ParticleData data = new ParticleData(type, pos, amount, true);
        // Smoke carries no player and draws no id, unlike spawnParticles.
        queue.enqueueSmoke(new Object[]{data});
    }
    
    @Override
    public void alertNearbyParticles(Object[] args) {
        int skipId = arg(Integer.class, args, 0);
        BlockPos pos = arg(BlockPos.class, args, 1);
        int type = arg(Integer.class, args, 2);
        
        int[] blockIds = World.getBlockIds();
        
        Iterator iterator = clock.getQueue(new Object[0]).getConnections(new Object[0]).iterator();
        while (iterator.hasNext()) {
            Connection connection = (Connection) iterator.next();
            // The factory check is a reference comparison, so only connections sharing this
            // bridge's factory qualify, and the connection whose id equals skipId is passed over.
            if (connection.packetFactory == factory && 
                connection.getId(new Object[0]) != skipId) {
                
                double dx = pos.getX(new Object[0]) - connection.posX;
                double dy = pos.getY(new Object[0]) - connection.posY;
                double dz = pos.getZ(new Object[0]) - connection.posZ;
                
                // Only connections within 32 blocks are notified
                if (dx*dx + dy*dy + dz*dz < 1024.0) {
                    // A new event is built for each notified connection and carries skipId, the
                    // position and the type.
                    ParticleEvent event = new ParticleEvent(skipId, pos, type);
                    connection.particleListener.onParticle(new Object[]{event});
                }
            }
        }
    }
    
}
