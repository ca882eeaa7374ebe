/*
 * Iterable returned by BlockNode.boxBetween; each iterator call starts a MutableBlockIterator over
 * minPos and maxPos.
 */
package unnamed;

import java.util.Iterator;

final class MutableBlockRange implements Iterable {
  final BlockPos minPos;
  final BlockPos maxPos;

  MutableBlockRange(final BlockPos minPos, final BlockPos maxPos) {
    this.minPos = minPos;
    this.maxPos = maxPos;
  }

  @Override
  public Iterator iterator() {
    return new MutableBlockIterator(this);
  }
}
