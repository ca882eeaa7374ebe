/*
 * Singleton worker whose constructor starts a minimum-priority thread that loops forever over a
 * shared task list. Each pass calls execute on every task, removes and counts as done those that
 * return false, and sleeps between tasks, plus an extra sleep when the list is empty. addTask
 * skips duplicates and counts additions. waitForTasks sets waiting, which cuts the per-task sleep
 * to zero, and polls until both counters match.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.Collections;
import java.util.List;

// Background executor for pending work
public class IoTaskRunner implements Runnable {
    /**
     * The instance is created last in the static block, so the worker thread starts while the
     * class is initialised.
     */
    private static final IoTaskRunner INSTANCE;
    /**
     * addTask on callers' threads and the worker thread both reach the tasks through this
     * synchronized wrapper.
     */
    private        List tasks      = Collections.synchronizedList(Lists.newArrayList());
    /**
     * addCount and doneCount only ever increase; waitForTasks treats their equality as all work
     * being finished.
     */
    private volatile long addCount;
    private volatile long doneCount;
    /**
     * While this is true, the worker does not pause between tasks.
     */
    private volatile boolean waiting;
    private static final String TEXT;
    private static final long[] LONG_VALUES;
    private static final Long[] LONG_CACHE;

    static {
        try {
            // Decodes the packed text table
            char[] chars = "".toCharArray();
            int index = 0;
            while (index < chars.length) {
                int key;
                switch (index % 7) {
                    case 0:
                        key = 38;
                        break;
                    case 1:
                        key = 122;
                        break;
                    case 2:
                        key = 45;
                        break;
                    case 3:
                        key = 2;
                        break;
                    case 4:
                        key = 63;
                        break;
                    case 5:
                        key = 114;
                        break;
                    default:
                        key = 59;
                        break;
                }
                chars[index] = (char) (chars[index] ^ (16 ^ key));
                index++;
            }
            TEXT = new String(chars).intern();

            // Unpacks the constant table, eight bytes per value
            long mask = 4110000526496226116L;
            long[] values = new long[3];
            int slot = 0;
            String packed = "";
            int packedLength = ""
                    .length();
            int offset = 0;
            // Each eight-character chunk, taken as ISO-8859-1 bytes, forms one big-endian long
            // that is XORed with mask; values has room for three.
            while (offset < packedLength) {
                int start = offset;
                offset += 8;
                byte[] bytes = packed.substring(start, offset).getBytes("ISO-8859-1");
                values[slot++] = ((bytes[0] & 0xffL) << 56 | (bytes[1] & 0xffL) << 48 | (bytes[2] & 0xffL) << 40
                        | (bytes[3] & 0xffL) << 32 | (bytes[4] & 0xffL) << 24 | (bytes[5] & 0xffL) << 16
                        | (bytes[6] & 0xffL) << 8 | bytes[7] & 0xffL) ^ mask;
            }
            LONG_VALUES = values;
            LONG_CACHE = new Long[3];
            // The instance is built only after the tables are set, because the worker thread it
            // starts calls decodeLong, which reads them.
            INSTANCE = new IoTaskRunner();
        } catch (Throwable t) {
            // Any failure is rethrown unchanged, so class initialisation fails with the original
            // throwable.
            throw sneakyThrow(t);
        }
    }

    private IoTaskRunner() { Thread t = new Thread(this, "File IO Thread");
        t.setPriority(Thread.MIN_PRIORITY);
        t.start(); }

    public static IoTaskRunner getInstance(Object[] args) { return INSTANCE; }

    @Override
    public void run() { while (true) { processTasks(new Object[0]); } }

    private void processTasks(Object[] unused) { try { Entity3[] savedTiming = Profiler2.snapshot();

            // The loop rereads size on every iteration, so tasks added during a pass are still
            // reached in that same pass.
            for (int i = 0; i < tasks.size(); i++) {
            Task2 task = (Task2) tasks.get(i);

            // A false result means the task is finished; true keeps it for another pass. The i--
            // stops the task that shifts into slot i from being skipped.
            if (!task.execute(new Object[0])) { tasks.remove(i--);
                doneCount++; }

                // A pause follows each task, including finished ones, unless waitForTasks is
                // running.
                Thread.sleep(waiting ? 0L : decodeLong(32133, 7971377101826239307L));
            }

            // The extra sleep keeps the loop from spinning when there is nothing queued.
            if (tasks.isEmpty()) { Thread.sleep(decodeLong(16010, 367612489161467974L)); } } catch (Throwable t) {
            throw sneakyThrow(t); } }

    private static InterruptedException asInterrupted(InterruptedException e) { InterruptedException ex = e; return ex; }

    public void addTask(Object[] args) { Task2 task = (Task2) args[0];

        if (!tasks.contains(task)) { addCount++;
        tasks.add(task); } }

    // Waits until every queued task has finished
    public void waitForTasks(Object[] unused) throws InterruptedException {
        Entity3[] savedTiming = Profiler2.snapshot();

        waiting = true;

        // This returns once every added task has been removed; a task that keeps returning true
        // makes it wait forever.
        while (addCount != doneCount) { Thread.sleep(decodeLong(7147, 1575854878368746788L)); }

        waiting = false;
    }

    // Looks up a packed constant and caches the decoded value
    private static long decodeLong(int id, long key) {
        // The slot is masked to 0–32767 and must still fall within the three cache entries, or the
        // lookup throws ArrayIndexOutOfBoundsException.
        int slot = (id ^ (int) key ^ 0x56ce) & 0x7fff;
        if (LONG_CACHE[slot] == null) {
            // Each slot is decoded once and then reused; first calls racing on the same slot
            // compute the same value.
            LONG_CACHE[slot] = LONG_VALUES[slot] ^ key;
        }
        return LONG_CACHE[slot];
    }

    // Rethrows any throwable without wrapping it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets checked throwables pass without being declared, and the
        // RuntimeException return type lets callers write throw sneakyThrow(t).
        throw (T) thrown;
    }
}
