/*
 * Holds the settings of one particle effect and moves them through a packet buffer. readNbt and
 * writeNbt use the same field order: kind id as an int, the enabled flag, seven floats, the count
 * as an int, then one varint per id. The number of ids is not written; both sides take it from the
 * kind, so reader and writer must agree on each kind's id count. applyTo and reset hand the filled
 * object to a packet listener.
 */
package unnamed;

import java.io.IOException;

public class SerializedState2 implements DataHandler {

    private ParticleType kind;
    private float scale;
    private float speed;
    private float range;
    private float alpha;
    private float height;
    private float weight;
    private float opacity;
    private int count;
    private boolean enabled;
    private int[] ids;

    /**
     * Empty instance for readNbt to fill.
     */
    public SerializedState2() {

    }

    public SerializedState2(ParticleType kind, boolean enabled, float scale, float speed, float range, float alpha, float height, float weight, float opacity, int count, int... ids) {
        this.kind = kind;
        this.enabled = enabled;
        this.scale = scale;
        this.speed = speed;
        this.range = range;
        this.alpha = alpha;
        this.height = height;
        this.weight = weight;
        this.opacity = opacity;
        this.count = count;
        this.ids = ids;
    }

    @Override
    public void readNbt(final Object[] objects) throws IOException {
        final PacketBuffer buf = (PacketBuffer) objects[0];
        final String tag = SerialTag.getTag();
        kind = ParticleType.fromId(new Object[]{buf.readInt()});
        // An unknown id becomes BARRIER, and the id array below is then sized by BARRIER's count.
        if (kind == null) kind = ParticleType.BARRIER; //Fallback for an unknown ID
        enabled = buf.readBoolean();
        scale = buf.readFloat();
        speed = buf.readFloat();
        range = buf.readFloat();
        alpha = buf.readFloat();
        height = buf.readFloat();
        weight = buf.readFloat();
        opacity = buf.readFloat();
        count = buf.readInt();
        // The array length comes from the kind, not from the stream.
        ids = new int[kind.getIdCount(new Object[0])];
        for (int i = 0; i < ids.length; i++) ids[i] = buf.readVarInt(new Object[0]);
    }

    @Override
    public void writeNbt(final Object[] objects) throws IOException {
        final PacketBuffer buf = (PacketBuffer) objects[0];
        final String tag = SerialTag.getTag();
        buf.writeInt(kind.getId(new Object[0]));
        buf.writeBoolean(enabled);
        buf.writeFloat(scale);
        buf.writeFloat(speed);
        buf.writeFloat(range);
        buf.writeFloat(alpha);
        buf.writeFloat(height);
        buf.writeFloat(weight);
        buf.writeFloat(opacity);
        buf.writeInt(count);
        // Writes getIdCount entries; if ids is shorter than that count, indexing throws
        // ArrayIndexOutOfBoundsException.
        for (int i = 0, l = kind.getIdCount(new Object[0]); i < l; i++) buf.writeVarInt(new Object[]{ids[i]});
    }

    public ParticleType getKind(Object[] objects) {
        return kind;
    }

    public boolean isEnabled(Object[] objects) {
        return enabled;
    }

    /**
     * Scale, speed and range are stored as floats and widened to double here.
     */
    public double getScale(Object[] objects) {
        return scale;
    }

    public double getSpeed(Object[] objects) {
        return speed;
    }

    public double getRange(Object[] objects) {
        return range;
    }

    public float getAlpha(Object[] objects) {
        return alpha;
    }

    public float getHeight(Object[] objects) {
        return height;
    }

    public float getWeight(Object[] objects) {
        return weight;
    }

    public float getOpacity(Object[] objects) {
        return opacity;
    }

    public int getCount(Object[] objects) {
        return count;
    }

    /**
     * Returns the internal array itself, so changes through it alter what writeNbt sends.
     */
    public int[] getIds(Object[] objects) {
        return ids;
    }

    public void applyTo(Object[] objects) {
        ((PacketListener) objects[0]).handleParticles(new Object[]{this});
    }

    /**
     * Delegates to applyTo, so resetting means passing this state to the listener again.
     */
    @Override
    public void reset(Object[] objects) {
        PacketListener listener = (PacketListener) objects[0];
        applyTo(new Object[]{listener});
    }

}
