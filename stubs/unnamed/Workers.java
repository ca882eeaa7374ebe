// Stand-in for the game's background download executor (not rebuilt here): one daemon worker thread.
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Workers {
    public static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor(task -> {
        final Thread thread = new Thread(task);
        thread.setDaemon(true);
        return thread;
    });
}
