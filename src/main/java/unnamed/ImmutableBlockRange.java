/*
 * Iterable over the box between two corners whose iterator yields a new BlockPos for each
 * position.
 */
package unnamed;

import java.util.Iterator;

final class ImmutableBlockRange implements Iterable {
  final BlockPos minPos;
  final BlockPos maxPos;

  ImmutableBlockRange(final BlockPos minPos, final BlockPos maxPos) {
    this.minPos = minPos;
    this.maxPos = maxPos;
  }

  @Override
  public Iterator iterator() {
    return new ImmutableBlockRangeIterator(this);
  }
}
