// Stand-in for the game's resource manager (not rebuilt here): the reload listeners registered on it, each told of it as it is registered; it holds no resources.
package unnamed;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class Context {
    public final List<Controller> reloadListeners = new ArrayList<>();

    public void registerReloadListener(Object[] args) {
        final Controller listener = (Controller) args[0];
        this.reloadListeners.add(listener);
        listener.apply(new Object[]{this});
    }

    public Resource openResource(Object[] args) throws IOException {
        throw new FileNotFoundException(String.valueOf(args[0]));
    }

    public interface Resource {
        InputStream getInputStream(Object[] args);
    }
}
