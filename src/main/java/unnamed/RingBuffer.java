/*
 * Fixed-capacity circular buffer of a given element class, guarded by a read-write lock. add
 * writes at head, advances head modulo the capacity and grows size until it reaches capacity, so
 * once full each add overwrites the oldest item. toArray copies the live items, oldest first, into
 * a new typed array.
 */
package unnamed;

import java.lang.reflect.Array;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class RingBuffer {
    private final Object[] buffer;
    private final Class type;
    private final ReadWriteLock lock = new ReentrantReadWriteLock();
    private int size;
    private int head;

    public RingBuffer(Class type, int size) {
        this.type = type;
        // The size argument sets the capacity; the size field starts at zero and counts stored
        // items.
        this.buffer = (Object[]) Array.newInstance(type, size);
    }

    public Object add(Object[] arguments) {
        Object item = (Object) arguments[0];
        lock.writeLock().lock();
        buffer[head] = item;
        // Example: with capacity 3, after four adds head is 1 and slot 0 holds the fourth item.
        head = (head + 1) % capacity(new Object[0]);
        if (size < capacity(new Object[0])) {
            size++;
        }
        lock.writeLock().unlock();
        return item;
    }

    public int capacity(Object[] arguments) {
        // add calls this while holding the write lock; ReentrantReadWriteLock lets the thread
        // holding the write lock also take the read lock, so that call does not block.
        lock.readLock().lock();
        try {
            return buffer.length;
        } finally {
            lock.readLock().unlock();
        }
    }

    public Object[] toArray(Object[] arguments) {
        Object[] cont = (Object[]) Array.newInstance(type, size);
        lock.readLock().lock();
        int i = 0;
        // Example: capacity 4, head 1, size 4. For i 0, (1-4+0)%4 is -3, plus 4 is 1, so copying
        // starts at slot 1, the oldest item.
        while (i < size) {
            // wrap the oldest-first index back into the buffer's bounds
            cont[i] = buffer[((head - size + i) % capacity(new Object[0]) + capacity(new Object[0])) % capacity(new Object[0])];
            i++;
        }
        lock.readLock().unlock();
        return cont;
    }
}
