package unnamed;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import static org.junit.jupiter.api.Assertions.*;

class ServerResourcesTest {
    @TempDir
    File dir;

    @Test
    void zipPacksInTheGamesFolderAreListedAtStartAndAssetsReadThroughThem() throws Exception {
        File zip = new File(dir, "resourcepacks/pack.zip");
        zip.getParentFile().mkdirs();
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            out.putNextEntry(new ZipEntry("assets/minecraft/texts/a.txt"));
            out.write("hello".getBytes(StandardCharsets.UTF_8));
        }
        GameSession game = new GameSession();
        game.gameDir = dir;
        game.start();
        Context resources = game.resourceManager;
        assertEquals(1, resources.packs.size());
        try (InputStream in = resources.openResource(new Object[]{new NamespacedId("texts/a.txt")}).getInputStream(new Object[0])) {
            assertEquals("hello", new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
        ResourcePackNotFoundException missing = assertThrows(ResourcePackNotFoundException.class,
                () -> resources.openResource(new Object[]{new NamespacedId("extra:b.txt")}));
        assertEquals("'assets/extra/b.txt' in ResourcePack '" + zip + "'", missing.getMessage());
        ((ZipAssetReader) resources.packs.get(0)).close();
    }

    @Test
    void theClientStartsWithADirectoryAndAnUnreadableFileInItsFolder() throws Exception {
        File folder = new File(dir, "unnamed");
        new File(folder, "saves").mkdirs();
        File locked = new File(folder, "locked.cfg");
        Files.write(locked.toPath(), new byte[]{1});
        locked.setReadable(false);
        GameSession game = new GameSession();
        game.gameDir = dir;
        assertDoesNotThrow(game::start);
        assertEquals(folder, ClientContext.getInstance(new Object[0]).getFolder(new Object[0]));
    }
}
