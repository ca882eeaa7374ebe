package unnamed;

import java.io.IOException;
import java.io.InputStream;

/**
 * Describes a named resource that can be checked for existence, opened as an InputStream, and
 * saved, where saving may throw IOException.
 */
public interface ResourceLoader {
   String getName(Object... args);

   InputStream open(Object... args);

   boolean exists(Object... args);

   void save(Object... args) throws IOException;
}
