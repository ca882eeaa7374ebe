// Stand-in for the game's resource pack base (not rebuilt here): the pack's file and the entry calls a pack answers.
package unnamed;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Set;

public abstract class FileResourcePack {
    protected final File resourcePackFile;

    public FileResourcePack(File resourcePackFile) {
        this.resourcePackFile = resourcePackFile;
    }

    protected abstract InputStream openEntry(Object[] args) throws IOException;

    public abstract boolean hasEntry(Object[] args);

    public abstract Set listAssets(Object[] args);

    /**
     * Does nothing here; the game logs a warning for the ignored namespace.
     */
    protected void reportNonLowercaseNamespace(Object[] args) {
    }
}
