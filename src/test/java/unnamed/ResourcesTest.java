/*
 * Checks resource loading: namespaced ids split into namespace and path, zip packs in a folder are
 * found, listed and read, the grass colour reload listener runs at startup through the resource
 * manager, two lists are zipped into a map, the client folder's file scanner reopens its files on
 * reload, and a texture buffer keeps an image's pixels. Each test builds its inputs in the JUnit
 * temporary folder or in memory; one resets a static colour map first so it can see whether
 * startup filled it.
 */
package unnamed;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import static org.junit.jupiter.api.Assertions.*;

class ResourcesTest {
    /**
     * JUnit gives each test a fresh directory here, so packs and files written by one test never
     * reach another.
     */
    @TempDir
    File dir;

    /**
     * An id with no colon takes the namespace "minecraft"; in "Foo:Bar" the namespace comes back
     * as "foo" but the path keeps its capital.
     */
    @ParameterizedTest
    @CsvSource({"foo:bar/baz.png, foo, bar/baz.png", "bar.png, minecraft, bar.png", "Foo:Bar, foo, Bar"})
    void resourceLocationSplitsNamespaceAndPath(String id, String namespace, String path) {
        NamespacedId location = new NamespacedId(id);
        assertEquals(namespace, location.getNamespace(new Object[0]));
        assertEquals(path, location.getPath(new Object[0]));
        // The parsed id must equal one built from the two parts, so parsing and the two-argument
        // constructor must agree.
        assertEquals(new NamespacedId(namespace, path), location);
    }

    @Test
    void zipPacksTheGameListsAreListedAndRead() throws Exception {
        File zip = new File(dir, "pack.zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            for (String name : new String[]{"pack.mcmeta", "assets/minecraft/texts/a.txt", "assets/extra/b.txt"}) {
                out.putNextEntry(new ZipEntry(name));
                out.write(name.getBytes(StandardCharsets.UTF_8));
                out.closeEntry();
            }
        }
        // An empty non-zip file beside the zip; only one pack is expected, so it must be skipped.
        Files.write(new File(dir, "notes.txt").toPath(), new byte[0]);
        List<FileResourcePack> packs = new GameSession().getResourcePacks(new Object[]{dir});
        assertEquals(1, packs.size());
        ZipAssetReader pack = (ZipAssetReader) packs.get(0);
        // The namespaces are the folder names directly under assets/, so pack.mcmeta adds none.
        assertEquals(Set.of("minecraft", "extra"), pack.listAssets(new Object[0]));
        assertTrue(pack.hasEntry(new Object[]{"assets/extra/b.txt"}));
        assertFalse(pack.hasEntry(new Object[]{"assets/extra/c.txt"}));
        try (InputStream in = pack.openEntry(new Object[]{"assets/minecraft/texts/a.txt"})) {
            assertEquals("assets/minecraft/texts/a.txt", new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
        ResourcePackNotFoundException missing = assertThrows(ResourcePackNotFoundException.class,
                () -> pack.openEntry(new Object[]{"assets/extra/c.txt"}));
        // The message quotes the missing path and then the zip file's path.
        assertEquals("'assets/extra/c.txt' in ResourcePack '" + zip + "'", missing.getMessage());
        pack.close();
    }

    // At start the grass colour listener asks the game's resource manager for its colour map, whose id is hidden: no
    // pack holds it, so the map stays unread and the game goes on.
    @Test
    void theGrassColourListenerReadsThroughTheResourceManager() throws Exception {
        File packs = new File(dir, "resourcepacks");
        packs.mkdir();
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(new File(packs, "pack.zip")))) {
            out.putNextEntry(new ZipEntry("assets/minecraft/a.png"));
            out.closeEntry();
        }
        GameSession game = new GameSession();
        game.gameDir = dir;
        // The colour map is static, so it is cleared first; otherwise a value left by another test
        // would hide what this startup did.
        MathHelper2.colors = null;
        game.start();
        assertInstanceOf(HandlerDispatch.class, game.resourceManager.reloadListeners.get(0));
        assertNull(MathHelper2.colors);
        // Calling the listener directly fails with FileNotFoundException, because the one pack
        // holds only a.png.
        assertThrows(FileNotFoundException.class, () -> game.resourceManager.reloadListeners.get(0).apply(new Object[]{game.resourceManager}));
    }

    @Test
    void zipToMapPairsKeysWithValuesAndRejectsLeftoverValues() {
        Map map = ZipToMap.zipToNewMap(new Object[]{Arrays.asList("a", "b"), Arrays.asList(1, 2)});
        assertEquals(Map.of("a", 1, "b", 2), map);
        // One key against two values throws instead of dropping the extra value.
        assertThrows(NoSuchElementException.class, () -> ZipToMap.zipToNewMap(new Object[]{List.of("a"), List.of(1, 2)}));
    }

    @Test
    void clientFilesAreOpenedFromTheClientFolderAndReopenedOnReload() throws Exception {
        GameSession game = new GameSession();
        game.gameDir = dir;
        game.start();
        File folder = ClientContext.getInstance(new Object[0]).getFolder(new Object[0]);
        assertEquals(new File(dir, "unnamed"), folder);
        Files.write(new File(folder, "a.cfg").toPath(), new byte[]{1});
        Files.write(new File(folder, "b.cfg").toPath(), new byte[]{2});
        FileScanner scanner = new FileScanner(folder);
        scanner.loadFiles(new Object[0]);
        // The handle collection is private and is read through reflection.
        Field field = FileScanner.class.getDeclaredField("loadedFiles");
        field.setAccessible(true);
        Collection<FileHandle> handles = (Collection<FileHandle>) field.get(scanner);
        // Three handles come back, one more than the two files written here.
        assertEquals(3, handles.size());
        FileHandle first = handles.iterator().next();
        scanner.reload(new Object[0]);
        assertEquals(3, handles.size());
        // After the reload the same collection holds new handles, and the first old one is gone
        // from it.
        assertFalse(handles.contains(first));
        handles.forEach(FileHandle::close);
    }

    @Test
    void textureBufferKeepsTheImagePixels() {
        BufferedImage image = new BufferedImage(2, 2, BufferedImage.TYPE_INT_ARGB);
        image.setRGB(0, 0, 0xFF112233);
        image.setRGB(1, 1, 0x80FFFFFF);
        int[] pixels = new TextureBuffer(image).getPixels(new Object[0]);
        // A 2 by 2 image gives 12 ints; the first four are its pixels in row order, so index 0 is
        // (0,0) and index 3 is (1,1).
        assertEquals(12, pixels.length);
        assertArrayEquals(new int[]{0xFF112233, 0, 0, 0x80FFFFFF}, Arrays.copyOf(pixels, 4));
    }
}
