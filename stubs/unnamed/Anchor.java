// Stand-in for the game's path point (not rebuilt here).
package unnamed;

/**
 * Hashes by multiples of 31, unlike the game's path point, which packs the coordinates' bits into
 * one int.
 */
public class Anchor {
    public final int xCoord;
    public final int yCoord;
    public final int zCoord;
    public int heapIndex = -1;
    public float cost;
    public float distanceToTarget;
    public float priority;
    public Anchor previous;
    public boolean visited;

    public Anchor(int x, int y, int z) {
        this.xCoord = x;
        this.yCoord = y;
        this.zCoord = z;
    }

    public float distanceTo(Object[] args) {
        final Anchor other = (Anchor) args[0];
        final float dx = other.xCoord - this.xCoord;
        final float dy = other.yCoord - this.yCoord;
        final float dz = other.zCoord - this.zCoord;
        return (float) Math.sqrt(dx * dx + dy * dy + dz * dz);
    }

    public boolean isAssigned(Object[] args) {
        return this.heapIndex >= 0;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Anchor && ((Anchor) other).xCoord == this.xCoord && ((Anchor) other).yCoord == this.yCoord && ((Anchor) other).zCoord == this.zCoord;
    }

    @Override
    public int hashCode() {
        return (this.xCoord * 31 + this.yCoord) * 31 + this.zCoord;
    }
}
