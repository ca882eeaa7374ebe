package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * A file of the client's folder, held open from open until close; an entry that can't be read (a directory,
 * a file without read access) stays unopened.
 */
public class FileHandleImpl implements FileHandle {
    private final File file;
    private InputStream stream;

    public FileHandleImpl(File file) {
        this.file = file;
    }

    @Override
    public void open(Object[] args) {
        try {
            this.stream = new FileInputStream(this.file);
        } catch (IOException e) {
            // A failed open leaves the handle closed, so a later close does nothing.
            this.stream = null;
        }
    }

    @Override
    public void close() {
        try {
            // A second close does nothing, because stream is null after the first.
            if (this.stream != null) {
                this.stream.close();
                this.stream = null;
            }
        } catch (IOException e) {
            // A failed close is rethrown unchecked, and stream then stays set.
            throw new IllegalStateException("cannot close " + this.file, e);
        }
    }
}
