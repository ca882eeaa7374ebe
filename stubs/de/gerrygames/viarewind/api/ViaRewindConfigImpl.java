// Stand-in for ViaRewind's config file (not served): reloadConfig creates the file if it is missing.
package de.gerrygames.viarewind.api;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;

public class ViaRewindConfigImpl {
    private final File file;

    public ViaRewindConfigImpl(File file) {
        this.file = file;
    }

    public void reloadConfig() {
        try {
            this.file.getParentFile().mkdirs();
            this.file.createNewFile();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
