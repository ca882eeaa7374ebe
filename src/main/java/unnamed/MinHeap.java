/*
 * A binary min-heap of Anchor objects ordered by priority, stored in an array in which each
 * anchor's heapIndex mirrors its slot. add needs an anchor whose heapIndex is negative, poll sets
 * heapIndex back to -1, and updatePriority moves an anchor in place using its heapIndex. clear
 * only resets size, so the old slots and the anchors' heapIndex values are left as they were.
 */
package unnamed;

/**
 * A variable-capacity min heap for anchor points.
 */
public class MinHeap {

    /**
     * Starts with 1024 slots and doubles whenever it is full.
     */
    private Anchor[] heap = new Anchor[1024];
    private int size;

    public void clear(Object[] term) {
        this.size = 0;
    }

    /**
     * Adds the specified anchor point.
     *
     * @param term The anchor point
     */
    public Anchor add(Object[] term) {
        Anchor anchor = (Anchor)term[0];
        // A non-negative heapIndex means the anchor already sits in a heap, so adding it again is
        // refused.
        if (anchor.heapIndex >= 0) {
            throw new IllegalStateException("OW KNOWS!");
        }

        if (this.size == this.heap.length) {
            // Doubles the capacity, for example from 1024 to 2048, and copies over the live
            // entries.
            Anchor[] newHeap = new Anchor[this.size << 1];
            System.arraycopy(this.heap, 0, newHeap, 0, this.size);
            this.heap = newHeap;
        }

        this.heap[this.size] = anchor;
        anchor.heapIndex = this.size;
        // The post-increment passes the new anchor's slot to siftUp, then grows size by one.
        this.siftUp(new Object[]{this.size++});
        return anchor;
    }

    /**
     * Removes the anchor point with the lowest cost.
     *
     * @return The anchor point
     */
    public Anchor poll(Object[] term) {
        // The caller must check isEmpty first: with size 0 the decrement makes the index -1, and
        // the array access throws.
        Anchor result = this.heap[0];
        // The last anchor moves to the root and its old slot is nulled. siftDown then restores the
        // order, and it is skipped when the heap has just become empty.
        this.heap[0] = this.heap[--this.size];
        this.heap[this.size] = null;

        if (this.size > 0) {
            this.siftDown(new Object[]{0});
        }

        result.heapIndex = -1;
        return result;
    }

    /**
     * Updates the cost of the specified anchor point to the new value.
     *
     * @param term The anchor point to update and the new cost
     */
    public void updatePriority(Object[] term) {
        Anchor anchor = (Anchor)term[0];
        float newPriority = (Float)term[1];
        
        float oldPriority = anchor.priority;
        anchor.priority = newPriority;

        // A lower priority can only move the anchor toward the root; an equal or higher priority
        // can only move it down.
        if (newPriority < oldPriority) {
            this.siftUp(new Object[]{anchor.heapIndex});
        } else {
            this.siftDown(new Object[]{anchor.heapIndex});
        }
    }

    private void siftUp(Object[] term) {
        int index = (Integer)term[0];
        
        Anchor anchor = this.heap[index];
        float f = anchor.priority;

        while (index > 0) {
            // The parent of slot i is (i − 1) / 2; for example, slot 5 has parent 2.
            int parentIndex = (index - 1) >> 1;

            Anchor parent = this.heap[parentIndex];
            // The loop stops on ties, so an anchor never swaps with a parent of equal priority.
            if (f >= parent.priority) {
                break;
            }

            this.heap[index] = parent;
            parent.heapIndex = index;

            this.heap[parentIndex] = anchor;
            anchor.heapIndex = parentIndex;

            index = parentIndex;
        }
    }

    private void siftDown(Object[] term) {
        int index = (Integer)term[0];
        
        Anchor anchor = this.heap[index];
        float f = anchor.priority;

        while (true) {
            // The children of slot i are 2i + 1 and 2i + 2; for example, slot 2 has children 5 and
            // 6.
            int left = 1 + (index << 1);
            int right = left + 1;

            if (left >= this.size) {
                break;
            }

            Anchor leftChild = this.heap[left];
            float leftPriority = leftChild.priority;
            Anchor rightChild = right < this.size ? this.heap[right] : null;
            // A missing right child counts as infinity, so the left child is compared alone.
            float rightPriority = right < this.size ? rightChild.priority : Float.POSITIVE_INFINITY;
            if (f <= Math.min(leftPriority, rightPriority)) {
                break;
            }
            // When the two children tie, the right child is promoted.
            if (leftPriority < rightPriority) {
                this.heap[index] = leftChild;
                leftChild.heapIndex = index;
                index = left;
            } else {
                this.heap[index] = rightChild;
                rightChild.heapIndex = index;
                index = right;
            }
        }

        // The moving anchor is written only once, into its final slot. Each step before that fills
        // the hole it left with a promoted child.
        this.heap[index] = anchor;
        anchor.heapIndex = index;
    }

    public boolean isEmpty(Object[] term) {
        return this.size == 0;
    }

    private static IllegalStateException passThrough(IllegalStateException e) { return e; }


}
