package unnamed;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Objects;
import java.util.function.Consumer;

/**
 * The FileScanner class opens every file in the client folder that has the file
 * suffix. The opened files are represented as file handles, which are stored in a
 * collection. The class also has a reload() method that closes and reopens them.
 */
public final class FileScanner
      implements Reloadable {
   private static final String fileSuffix;
   private final File directory;
   private final Collection<FileHandle> loadedFiles = new ArrayList<>();
   
   // XOR-decodes the suffix
   static {
      char[] chars = "".toCharArray();
      int i = 0;
      while (i < chars.length) {
         int mask;
         switch (i % 7) {
            case 0:
               mask = 49;
               break;
            case 1:
               mask = 116;
               break;
            case 2:
               mask = 103;
               break;
            case 3:
               mask = 6;
               break;
            case 4:
               mask = 95;
               break;
            case 5:
               mask = 76;
               break;
            default:
               mask = 103;
               break;
         }
         chars[i] = (char) (chars[i] ^ (77 ^ mask));
         i++;
      }
      fileSuffix = new String(chars).intern();
   }

   /**
    * Creates a FileScanner.
    * @param directory the directory stored with this scanner
    */
   public FileScanner(File directory) {
      this.directory = directory;
   }

   /**
    * Opens all of the files in the client folder that have the file suffix
    * and keeps their handles.
    */
   @Override
   public void loadFiles(Object[] args) {
      Arrays.stream(Objects.requireNonNull(ClientContext.getInstance(new Object[0]).getFolder(new Object[0]).listFiles()))
            .filter(file -> {
               return file.getName().endsWith(fileSuffix);
            })
            .forEach(file -> {
               FileHandle handle = new FileHandleImpl(file);
               handle.open(new Object[0]);
               loadedFiles.add(handle);
            });
   }

   /**
    * Reloads all of the files that were loaded previously. This is done by
    * closing all of the files and then reloading them.
    */
   @Override
   public void reload(Object[] args) {
      loadedFiles.forEach((Consumer<FileHandle>) FileHandle::close);
      loadedFiles.clear();
      loadFiles(new Object[0]);
   }
}
