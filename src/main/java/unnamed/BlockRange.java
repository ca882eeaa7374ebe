/*
 * Iterable over the box between two corners; each iterator call starts a fresh BlockRangeIterator
 * that reads minPos and maxPos.
 */
package unnamed;

import java.util.Iterator;

final class BlockRange implements Iterable {
  final BlockPos minPos;
  final BlockPos maxPos;

  BlockRange(final BlockPos minPos, final BlockPos maxPos) {
    this.minPos = minPos;
    this.maxPos = maxPos;
  }

  @Override
  public Iterator iterator() {
    return new BlockRangeIterator(this);
  }
}
