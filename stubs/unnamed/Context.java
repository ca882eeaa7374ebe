// Stand-in for the game's resource manager (not rebuilt here): the reload listeners registered on it, each told of it as it is registered (one that fails is logged); it reads assets through its resource packs.
package unnamed;

import org.apache.logging.log4j.LogManager;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class Context {
    public final List<Controller> reloadListeners = new ArrayList<>();
    public final List<FileResourcePack> packs = new ArrayList<>();

    public void registerReloadListener(Object[] args) {
        final Controller listener = (Controller) args[0];
        this.reloadListeners.add(listener);
        // A listener that throws is caught and logged here; the game's manager lets the exception
        // through to the caller.
        try {
            listener.apply(new Object[]{this});
        } catch (Exception failed) {
            // the game goes on without what the listener could not read
            LogManager.getLogger().warn("Reload listener " + listener.getClass().getSimpleName() + " failed: " + failed);
        }
    }

    /**
     * An asset (`assets/<namespace>/<path>`) from the first pack that holds it; if none does, the last pack's
     * not-found error.
     */
    public Resource openResource(Object[] args) throws IOException {
        final NamespacedId id = (NamespacedId) args[0];
        IOException missing = new FileNotFoundException(String.valueOf(id));
        // no id names no asset
        for (FileResourcePack pack : id == null ? new ArrayList<FileResourcePack>() : this.packs) {
            try {
                final InputStream stream = pack.openEntry(new Object[]{"assets/" + id.getNamespace(new Object[0]) + "/" + id.getPath(new Object[0])});
                return streamArgs -> stream;
            } catch (FileNotFoundException notFound) {
                missing = notFound;
            }
        }
        throw missing;
    }

    public interface Resource {
        InputStream getInputStream(Object[] args);
    }
}
