/*
 * Walks every position in a BlockRange with x changing fastest, then y, then z, stopping once the
 * position equals maxPos. One MutableBlockPos is created on the first step, and its fields are
 * overwritten on each later step. Callers that keep a result must therefore copy it.
 */
package unnamed;

import com.google.common.collect.AbstractIterator;

class BlockRangeIterator extends AbstractIterator {
  private BlockPos.MutableBlockPos current;
  final BlockRange range;

  BlockRangeIterator(final BlockRange range) {
    this.range = range;
    this.current = null;
  }

  protected BlockPos.MutableBlockPos advance(final Object[] args) {
    ArrayUtil.fetch();
    // The first step copies minPos into the reused mutable position.
    if (this.current == null) {
      this.current = new BlockPos.MutableBlockPos(range.minPos.getX(new Object[0]), range.minPos.getY(new Object[0]), range.minPos.getZ(new Object[0]));
      return this.current;
    }
    if (this.current.equals(range.maxPos)) {
      return (BlockPos.MutableBlockPos)this.endOfData();
    }
    int x = this.current.getX(new Object[0]);
    int y = this.current.getY(new Object[0]);
    int z = this.current.getZ(new Object[0]);
    // For min (0,0,0) and max (1,1,0) the order is (0,0,0), (1,0,0), (0,1,0), (1,1,0), then end of
    // data.
    if (x < range.maxPos.getX(new Object[0])) {
      ++x;
    } else if (y < range.maxPos.getY(new Object[0])) {
      x = range.minPos.getX(new Object[0]);
      ++y;
    } else if (z < range.maxPos.getZ(new Object[0])) {
      x = range.minPos.getX(new Object[0]);
      y = range.minPos.getY(new Object[0]);
      ++z;
    }
    this.current.x = x;
    this.current.y = y;
    this.current.z = z;
    return this.current;
  }

  protected Object computeNext() {
    return this.advance(new Object[0]);
  }
}
