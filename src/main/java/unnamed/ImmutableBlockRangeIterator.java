/*
 * Walks an ImmutableBlockRange in the same x, then y, then z order as BlockRangeIterator, but
 * builds a new BlockPos at each step, so results may be kept without copying. The first step
 * returns the minPos instance itself, and iteration ends once the position equals maxPos.
 */
package unnamed;

import com.google.common.collect.AbstractIterator;

class ImmutableBlockRangeIterator extends AbstractIterator {
  private BlockPos current;
  final ImmutableBlockRange range;

  ImmutableBlockRangeIterator(final ImmutableBlockRange range) {
    this.range = range;
    this.current = null;
  }

  protected BlockPos advance(final Object[] args) {
    ArrayUtil.fetch();
    if (this.current == null) {
      this.current = range.minPos;
      return this.current;
    }
    if (this.current.equals(range.maxPos)) {
      return (BlockPos)this.endOfData();
    }
    int x = this.current.getX(new Object[0]);
    int y = this.current.getY(new Object[0]);
    int z = this.current.getZ(new Object[0]);
    // A full x row resets x to min before y grows; a full x-y layer resets both before z grows.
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
    this.current = new BlockPos(x, y, z);
    return this.current;
  }

  protected Object computeNext() {
    return this.advance(new Object[0]);
  }
}
