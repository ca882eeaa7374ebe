/*
 * Reads resource entries from a zip archive given as the pack file. The archive is opened on first
 * use and that one ZipFile is reused until close releases it. openEntry and hasEntry look an entry
 * up by name, while listAssets scans every entry under "assets/" and gathers the second path
 * segment as a namespace. Checked exceptions from the overridden methods are rethrown unchanged
 * through sneakyThrow. The static initializer sets the shared path splitter and a string constant
 * before any instance exists.
 */
package unnamed;

import com.google.common.base.Splitter;
import com.google.common.collect.Lists;
import com.google.common.collect.Sets;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.List;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ZipAssetReader extends FileResourcePack implements Closeable
{
   /**
    * Splits on '/', drops empty segments and stops at three pieces, so "assets/ns/textures/a.png"
    * becomes ["assets", "ns", "textures/a.png"].
    */
   public static final Splitter PATH_SPLITTER;
   /**
    * Null until openZip first runs and again after close.
    */
   private ZipFile zipFile;
   private static final String DECODED_STRING;

   public ZipAssetReader(File packFile)
   {
      super(packFile);
   }

   /**
    * Opens the archive only when no handle is cached, so repeated lookups share one open file.
    */
   private ZipFile openZip(Object[] args) throws IOException
   {
      if(zipFile == null)
      {
         zipFile = new ZipFile(resourcePackFile);
      }

      return zipFile;
   }

   @Override
   protected InputStream openEntry(Object[] args) throws IOException
   {
      String entryName = (String) args[0];
      ZipFile zip = openZip(new Object[0]);
      ZipEntry entry = zip.getEntry(entryName);

      // A missing name raises the pack's not-found exception instead of returning a null stream.
      if(entry == null)
      {
         throw new ResourcePackNotFoundException(resourcePackFile, entryName);
      }

      return zip.getInputStream(entry);
   }

   @Override
   public boolean hasEntry(Object[] args)
   {
      try
      {
         String entryName = (String) args[0];
         return openZip(new Object[0]).getEntry(entryName) != null;
      }
      catch(Throwable thrown)
      {
         // Passes an IOException from opening the archive out unwrapped, because the overridden
         // signature declares no checked exceptions.
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public Set listAssets(Object[] args)
   {
      try
      {
         BackendDispatcher.getSharedValue();
         Enumeration entries = openZip(new Object[0]).entries();
         Set namespaces = Sets.newHashSet();

         while(entries.hasMoreElements())
         {
            String entryName = ((ZipEntry)entries.nextElement()).getName();

            if(entryName.startsWith("assets/"))
            {
               List parts = Lists.newArrayList(PATH_SPLITTER.split(entryName));

               // An entry named just "assets/" splits to the single part "assets" and has no
               // namespace, so it is skipped.
               if(parts.size() > 1)
               {
                  String namespace = (String) parts.get(1);
                  // A namespace with uppercase letters is reported but still added below.
                  if(!namespace.equals(namespace.toLowerCase()))
                  {
                     reportNonLowercaseNamespace(new Object[]{namespace});
                  }
                  // The set drops duplicates, so each namespace appears once however many entries
                  // share it.
                  namespaces.add(namespace);
               }
            }
         }

         return namespaces;
      }
      catch(Throwable thrown)
      {
         throw sneakyThrow(thrown);
      }
   }

   @Override
   protected void finalize() throws Throwable
   {
      // Releases an archive still open when the reader is collected without close having been
      // called.
      close();
      super.finalize();
   }

   @Override
   public void close() throws IOException
   {
      if(zipFile != null)
      {
         zipFile.close();
         // Clearing the field lets a later openZip reopen the archive and makes a second close do
         // nothing.
         zipFile = null;
      }
   }

   private static IOException unwrap(IOException exception) {
	   return exception;
   }

   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
   {
      // The cast to the type parameter lets any Throwable leave as if unchecked; the method never
      // returns normally, and callers write throw before it only to end their catch block.
      throw (T) thrown;
   }

   // XOR-decodes the embedded string constant
   static
   {
      char[] baseChars = "".toCharArray();
      int length = baseChars.length;
      int index = 0;
      int limit = length;
      char[] buffer = baseChars;
      int key = 102;
      int stage;

      // A one-character array starts in the decoding stage; any other length goes straight to the
      // end check.
      if(length == 1)
      {
         stage = 0;
      }
      else
      {
         stage = 1;
      }

      while(true)
      {
         if(stage == 0)
         {
            int decodeKey = key;
            char[] target = buffer;
            int position = index;

            while(true)
            {
               char c = target[position];
               int mask;
               switch(index % 7)
               {
                  case 0:
                     mask = 106;
                     break;
                  case 1:
                     mask = 124;
                     break;
                  case 2:
                     mask = 51;
                     break;
                  case 3:
                     mask = 54;
                     break;
                  case 4:
                     mask = 104;
                     break;
                  case 5:
                     mask = 14;
                     break;
                  default:
                     mask = 9;
                     break;
               }

               // The key is combined with a mask picked by the index modulo 7 before being applied
               // to the character.
               target[position] = (char)(c ^ (decodeKey ^ mask));
               index++;
               if(key != 0)
               {
                  break;
               }
               decodeKey = key;
               target = buffer;
               position = key;
            }

            // After a character is processed, control returns to the end check, which decides
            // whether another pass is needed.
            stage = 1;
            continue;
         }

         // Once the index reaches the length, the decoded text is interned and both static fields
         // are assigned before the loop exits.
         if(limit <= index)
         {
            DECODED_STRING = new String(buffer).intern();
            PATH_SPLITTER = Splitter.on('/').omitEmptyStrings().limit(3);
            break;
         }

         stage = 0;
      }
   }

}
