/*
 * Block position that keeps its own x, y, z instead of the ones passed to BlockPos, so setPosition
 * or setPositionRounded can move it in place. One-step offsets go through getNeighbor. While depth
 * is above zero, it builds a child node one step away with depth one lower and stores it in a
 * per-direction array. A move sets dirty, so the stored children are shifted before the next
 * neighbour lookup. boxBetween builds an iterable box whose iterator hands out one such node,
 * moved for each position.
 */
package unnamed;

public class BlockNode extends BlockPos {
  private int x;
  private int y;
  private int z;
  /**
   * Levels of child nodes getNeighbor may still create; each child gets one less, and at zero or
   * below lookups fall back to the superclass offset.
   */
  private int depth;
  /**
   * Cached child per direction, indexed by Direction.getIndex, created lazily with
   * Direction.VALUES.length slots on the first neighbour lookup.
   */
  private BlockNode[] children;
  /**
   * Set by setPosition; tells getNeighbor that the cached children still sit around an older
   * position.
   */
  private boolean dirty;

  public BlockNode(final int x, final int y, final int z) {
    this(x, y, z, 0);
  }

  /**
   * Each double goes through MathHelper.toInt before reaching the int constructor, so depth starts
   * at 0.
   */
  public BlockNode(final double x, final double y, final double z) {
    this(MathHelper.toInt(new Object[] { x }), MathHelper.toInt(new Object[] { y }), MathHelper.toInt(new Object[] { z }));
  }

  public BlockNode(final int x, final int y, final int z, final int depth) {
    // The superclass coordinates stay at zero; getX, getY and getZ below are overridden to return
    // this node's own fields.
    super(0, 0, 0);
    this.x = x;
    this.y = y;
    this.z = z;
    this.depth = depth;
  }

  @Override
  public int getX(final Object[] args) {
    return this.x;
  }

  @Override
  public int getY(final Object[] args) {
    return this.y;
  }

  @Override
  public int getZ(final Object[] args) {
    return this.z;
  }

  /**
   * Expects three Integer values in args; children are not moved here but later, in getNeighbor,
   * because of the dirty flag.
   */
  public void setPosition(final Object[] args) {
    final int x = (int)args[0];
    final int y = (int)args[1];
    final int z = (int)args[2];
    this.x = x;
    this.y = y;
    this.z = z;
    this.dirty = true;
  }

  public void setPositionRounded(final Object[] args) {
    final double pX = (double)args[0];
    final double pY = (double)args[1];
    final double pZ = (double)args[2];
    final int x = MathHelper.toInt(new Object[] { pX });
    final int y = MathHelper.toInt(new Object[] { pY });
    final int z = MathHelper.toInt(new Object[] { pZ });
    this.setPosition(new Object[] { x, y, z });
  }

  @Override
  public BlockPos getNeighbor(final Object[] args) {
    final Direction dir = (Direction)args[0];
    // Once the depth budget is used up, fall back to a plain offset position
    if (this.depth <= 0) {
      return super.offset(new Object[] { dir, 1 });
    }
    if (this.children == null) {
      this.children = new BlockNode[Direction.VALUES.length];
    }
    // Shift cached children to match a position changed since the last lookup.
    if (this.dirty) {
      this.updateChildren(new Object[0]);
    }
    final int dirIndex = dir.getIndex(new Object[0]);
    final BlockNode neighbor = this.children[dirIndex];
    // The child sits at this position plus the direction's unit offset, e.g. (4,5,6) with an
    // offset of (0,1,0) gives (4,6,6).
    final int nX = this.x + dir.getXOffset(new Object[0]);
    final int nY = this.y + dir.getYOffset(new Object[0]);
    final int nZ = this.z + dir.getZOffset(new Object[0]);
    return this.children[dirIndex] = new BlockNode(nX, nY, nZ, this.depth - 1);
  }

  @Override
  public BlockPos offset(final Object[] args) {
    final Direction dir = (Direction)args[0];
    final int n = (int)args[1];
    // Only a one-step offset takes the cached-neighbour path; any other distance uses the
    // superclass.
    if (n == 1) {
      return this.getNeighbor(new Object[] { dir });
    }
    return super.offset(new Object[] { dir, n });
  }

  private void updateChildren(final Object[] args) {
    ArrayFactory.create();
    int i = 0;
    // Walks all six slots and skips the empty ones.
    while (i < 6) {
      final BlockNode node = this.children[i];
      if (node != null) {
        final Direction dir = Direction.VALUES[i];
        node.setPosition(new Object[] { this.x + dir.getXOffset(new Object[0]), this.y + dir.getYOffset(new Object[0]), this.z + dir.getZOffset(new Object[0]) });
      }
      ++i;
    }
    this.dirty = false;
  }

  public static Iterable boxBetween(final Object[] args) {
    final BlockPos first = (BlockPos)args[0];
    final BlockPos second = (BlockPos)args[1];
    // Per-axis minimum and maximum turn any two corners into a min and max, e.g. (5,0,2) and
    // (1,3,2) give min (1,0,2) and max (5,3,2).
    final BlockPos min = new BlockPos(Math.min(first.getX(new Object[0]), second.getX(new Object[0])), Math.min(first.getY(new Object[0]), second.getY(new Object[0])), Math.min(first.getZ(new Object[0]), second.getZ(new Object[0])));
    final BlockPos max = new BlockPos(Math.max(first.getX(new Object[0]), second.getX(new Object[0])), Math.max(first.getY(new Object[0]), second.getY(new Object[0])), Math.max(first.getZ(new Object[0]), second.getZ(new Object[0])));
    return new MutableBlockRange(min, max);
  }

  /**
   * Copies the current coordinates into a new BlockPos, needed to keep a result from a boxBetween
   * iteration since that iterator reuses one node.
   */
  public BlockPos toImmutable(final Object[] args) {
    return new BlockPos(this.getX(new Object[0]), this.getY(new Object[0]), this.getZ(new Object[0]));
  }
}
