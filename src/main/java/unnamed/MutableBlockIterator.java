/*
 * Walks a MutableBlockRange in x, then y, then z order, handing out one BlockNode created at
 * minPos and moved by setPosition on each later step. Because setPosition marks the shared node
 * dirty, its cached neighbours are shifted on the next lookup. Keep a result through toImmutable,
 * and note that iteration ends once the node equals maxPos.
 */
package unnamed;

import com.google.common.collect.AbstractIterator;

class MutableBlockIterator extends AbstractIterator {
  private BlockNode current;
  final MutableBlockRange outer;

  MutableBlockIterator(final MutableBlockRange outer) {
    this.outer = outer;
    this.current = null;
  }

  protected BlockNode advance(final Object[] args) {
    ArrayFactory.create();
    if (this.current == null) {
      // Depth 3 lets neighbour lookups from each position build up to three levels of cached child
      // nodes.
      this.current = new BlockNode(this.outer.minPos.getX(new Object[0]), this.outer.minPos.getY(new Object[0]), this.outer.minPos.getZ(new Object[0]), 3);
      return this.current;
    }
    if (this.current.equals(this.outer.maxPos)) {
      return (BlockNode)this.endOfData();
    }
    int x = this.current.getX(new Object[0]);
    int y = this.current.getY(new Object[0]);
    int z = this.current.getZ(new Object[0]);
    if (x < this.outer.maxPos.getX(new Object[0])) {
      ++x;
    } else if (y < this.outer.maxPos.getY(new Object[0])) {
      x = this.outer.minPos.getX(new Object[0]);
      ++y;
    } else if (z < this.outer.maxPos.getZ(new Object[0])) {
      x = this.outer.minPos.getX(new Object[0]);
      y = this.outer.minPos.getY(new Object[0]);
      ++z;
    }
    // Moves the same node rather than making a new one, so earlier returned references now show
    // this position.
    this.current.setPosition(new Object[] { x, y, z });
    return this.current;
  }

  protected Object computeNext() {
    return this.advance(new Object[0]);
  }
}
