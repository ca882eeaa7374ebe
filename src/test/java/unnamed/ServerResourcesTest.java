/*
 * Checks resource and server paths on GameSessions: zip packs found in the game folder and read
 * through the resource manager, a start with an unreadable file in the client folder, the world
 * border's listeners, weighted random picks, and how block changes, sounds, level events, game
 * modes, break progress and scoreboard display slots become packets. The network tests read the
 * packets each Connection's netHandler recorded, in the order they were sent. They also add extra
 * connections or players to show which receiver gets which packet.
 */
package unnamed;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.stream.Collectors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import static org.junit.jupiter.api.Assertions.*;

class ServerResourcesTest {
    @TempDir
    File dir;

    @Test
    void zipPacksInTheGamesFolderAreListedAtStartAndAssetsReadThroughThem() throws Exception {
        // The entry sits under assets/minecraft, the folder that a path with no namespace resolves
        // to.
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
        // The single zip in resourcepacks is the only pack.
        assertEquals(1, resources.packs.size());
        // "texts/a.txt" resolves to assets/minecraft/texts/a.txt inside the zip and reads back the
        // five bytes written.
        try (InputStream in = resources.openResource(new Object[]{new NamespacedId("texts/a.txt")}).getInputStream(new Object[0])) {
            assertEquals("hello", new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
        // "extra:b.txt" maps to assets/extra/b.txt; no pack holds it, so the message names that
        // path and the zip file.
        ResourcePackNotFoundException missing = assertThrows(ResourcePackNotFoundException.class,
                () -> resources.openResource(new Object[]{new NamespacedId("extra:b.txt")}));
        assertEquals("'assets/extra/b.txt' in ResourcePack '" + zip + "'", missing.getMessage());
        ((ZipAssetReader) resources.packs.get(0)).close();
    }

    @Test
    void theClientStartsWithADirectoryAndAnUnreadableFileInItsFolder() throws Exception {
        // The client's folder is gameDir/unnamed; a saves directory and a one-byte file made
        // unreadable are put there first, and start must get past both.
        File folder = new File(dir, "unnamed");
        new File(folder, "saves").mkdirs();
        File locked = new File(folder, "locked.cfg");
        Files.write(locked.toPath(), new byte[]{1});
        // On some systems, e.g. when run as a superuser, setReadable has no effect and the file
        // stays readable.
        locked.setReadable(false);
        GameSession game = new GameSession();
        game.gameDir = dir;
        assertDoesNotThrow(game::start);
        // After start, the client context points at that same folder.
        assertEquals(folder, ClientContext.getInstance(new Object[0]).getFolder(new Object[0]));
    }

    @Test
    void theWorldsBorderIsMadeByItsDimensionAndTellsEachOfItsListeners() {
        // The border comes from the world of a session that was never started.
        ZoomAnimator border = new GameSession().world.border;
        List<String> told = new ArrayList<>();
        for (String name : List.of("a", "b")) {
            // Each proxy listener records its own name and the called method's name; returning
            // null suits only methods whose return type is not primitive.
            border.addListener(new Object[]{Proxy.newProxyInstance(ZoomListener.class.getClassLoader(), new Class[]{ZoomListener.class},
                    (proxy, method, args) -> {
                        told.add(name + " " + method.getName());
                        return null;
                    })});
        }
        // Seven setter calls with two listeners give 7 × 2 = 14 records, and each call tells a
        // before b, in the order they were added.
        border.setCenter(new Object[]{1.0, 2.0});
        border.snapTo(new Object[]{100.0});
        border.animateTo(new Object[]{100.0, 50.0, 1000L});
        border.setMaxSpeed(new Object[]{0.5});
        border.setFriction(new Object[]{0.1});
        border.setMinDelay(new Object[]{5});
        border.setFrameSize(new Object[]{3});
        assertEquals(14, told.size());
        assertEquals(List.of("a onCenterSet", "b onCenterSet"), told.subList(0, 2));
        assertEquals(List.of("a onFrameSizeChanged", "b onFrameSizeChanged"), told.subList(12, 14));
    }

    @Test
    void theWeightedPickGivesEachItemItsShareOfTheWeights() {
        // Weights 1 and 3 total 4: findAtWeight gives light for weight 0, heavy for 1 to 3, and
        // null at 4, which is past the total.
        WeightedRandom.WeightedItem light = new WeightedRandom.WeightedItem(1);
        WeightedRandom.WeightedItem heavy = new WeightedRandom.WeightedItem(3);
        List<WeightedRandom.WeightedItem> items = List.of(light, heavy);
        assertSame(light, WeightedRandom.findAtWeight(items, 0));
        assertSame(heavy, WeightedRandom.findAtWeight(items, 1));
        assertSame(heavy, WeightedRandom.findAtWeight(items, 3));
        assertNull(WeightedRandom.findAtWeight(items, 4));
        // Seed 1 makes the 400 draws repeatable; heavy holds 3 of the 4 weight, so it should get
        // about 300 draws, within 30.
        Random random = new Random(1);
        Map<Object, Integer> picks = new HashMap<>();
        for (int i = 0; i < 400; i++) {
            picks.merge(WeightedRandom.pickRandom(random, items), 1, Integer::sum);
        }
        assertEquals(300, picks.get(heavy), 30);
        // A list whose weights total 0 is refused with IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> WeightedRandom.pickRandom(random, List.of(new WeightedRandom.WeightedItem(0))));
    }

    @Test
    void blockChangesSoundsAndLevelEventsInTheSingleplayerServersWorldReachItsPlayers() {
        GameSession game = new GameSession();
        game.start();
        PacketFactory world = game.server.worlds.get(0);
        assertInstanceOf(EffectBridge.class, world.listeners.get(0));
        // The queue's list already holds the session's own connection at index 0; far, at x 100,
        // is added after it.
        List<Connection> players = game.server.getQueue(new Object[0]).connections;
        Connection far = new Connection(world);
        far.posX = 100;
        players.add(far);

        // Three events follow in order: one block change, one sound and one level event.
        BlockPos pos = new BlockPos(1, 2, 3);
        BlockState dirt = Blocks.DIRT.getDefaultState(new Object[0]);
        world.setBlockState(new Object[]{pos, dirt});
        world.playSound(new Object[]{1.0, 2.0, 3.0, "dig.grass", 1.0F, 0.8F});
        world.playEvent(new Object[]{2001, pos, 7});

        // The near connection receives all three in the order they were made: the block change,
        // the sound's name, then the level event's type, position and data.
        List<DataHandler> sent = players.get(0).netHandler.sent;
        assertEquals(3, sent.size());
        ScreenState change = (ScreenState) sent.get(0);
        assertEquals(pos, change.getKey(new Object[0]));
        assertSame(dirt, change.getInner(new Object[0]));
        assertEquals("dig.grass", ((LabelData) sent.get(1)).name);
        ParticleData effect = (ParticleData) sent.get(2);
        assertEquals(Arrays.asList(2001, pos, 7), Arrays.asList(effect.type, effect.pos, effect.data));
        // far, at x 100, gets only the block change, while the sound and the level event reach
        // only the near connection.
        assertEquals(List.of(ScreenState.class), far.netHandler.sent.stream().map(Object::getClass).collect(Collectors.toList()));
    }

    // In the server's world the fizz of lava meeting water, the anvil's level event and a player's break progress
    // reach the players near; a server player is on the game's one server, so its game mode reaches them too.
    @Test
    void theServerWorldsSoundsLevelEventsAndBreakProgressReachThePlayersOfTheGamesServer() {
        GameSession game = new GameSession();
        game.start();
        PacketFactory world = game.server.worlds.get(0);
        // The session's own connection, moved to y 64 so that it is near the blocks placed at that
        // height.
        Connection near = game.server.getQueue(new Object[0]).connections.get(0);
        near.posY = 64;
        List<DataHandler> sent = near.netHandler.sent;

        // Water set next to flowing lava turns the lava into hardenedLavaSource and plays
        // random.fizz, which reaches the near connection.
        world.setBlockState(new Object[]{new BlockPos(0, 64, 0), Blocks.WATER.getDefaultState(new Object[0])});
        world.setBlockState(new Object[]{new BlockPos(1, 64, 0), Blocks.FLOWING_LAVA.getDefaultState(new Object[0])});
        assertSame(Blocks.hardenedLavaSource, world.getBlockState(new Object[]{new BlockPos(1, 64, 0)}).getBlock(new Object[0]));
        assertTrue(sent.stream().anyMatch(packet -> packet instanceof LabelData && ((LabelData) packet).name.equals("random.fizz")));

        // A new player on the server world; applying survival sends a GameModePacket naming it as
        // the last packet.
        Player3 player = new Player3(world);
        player.interactionManager.applyGameMode(new Object[]{Flags.SURVIVAL});
        assertSame(player, ((GameModePacket) sent.get(sent.size() - 1)).player);

        BlockPos anvil = new BlockPos(2, 64, 0);
        world.setBlockState(new Object[]{anvil, Blocks.ANVIL.getDefaultState(new Object[0])});
        // Taking an item from slot 2 of the opened anvil container sends a level event of type
        // 1021 at the anvil's position.
        player.displayAnvil(new Object[]{anvil});
        ((SlotContainer) player.openContainer).slots.get(2).onTake(new Object[]{player, new ItemStack(Items.IRON_SWORD)});
        ParticleData repaired = (ParticleData) sent.get(sent.size() - 1);
        assertEquals(Arrays.asList(1021, anvil), Arrays.asList(repaired.type, repaired.pos));

        BlockPos stone = new BlockPos(3, 64, 0);
        world.setBlockState(new Object[]{stone, Blocks.STONE.getDefaultState(new Object[0])});
        // Starting to break the stone from above sends the breaker's id, the position and progress
        // 0, and it leaves the stone in place.
        player.interactionManager.startBreaking(new Object[]{stone, Direction.UP});
        ParticleEvent progress = (ParticleEvent) sent.get(sent.size() - 1);
        assertEquals(Arrays.asList(player.getId(new Object[0]), stone, 0), Arrays.asList(progress.breakerId, progress.pos, progress.progress));
        assertSame(Blocks.STONE, world.getBlockState(new Object[]{stone}).getBlock(new Object[0]));
    }

    @Test
    void anObjectiveShownOnTheServersScoreboardIsAnnouncedOnceAndDroppedWithItsLastSlot() {
        GameSession game = new GameSession();
        game.start();
        // sendBlockChange takes a display slot and an objective, or null to clear that slot.
        ChunkWatcher scoreboard = (ChunkWatcher) game.server.worlds.get(0).scoreboard;
        List<DataHandler> sent = game.server.getQueue(new Object[0]).connections.get(0).netHandler.sent;
        ChunkPos objective = new ChunkPos(0, 0);
        // Trace: showing the objective in slot 1 sends WatchPacket mode 0 and then a slot-1
        // change; slot 2 then gets only a change; clearing slot 1 sends a change with a null
        // objective; clearing slot 2, its last slot, sends only WatchPacket mode 1.
        scoreboard.sendBlockChange(new Object[]{1, objective});
        scoreboard.sendBlockChange(new Object[]{2, objective});
        scoreboard.sendBlockChange(new Object[]{1, null});
        scoreboard.sendBlockChange(new Object[]{2, null});
        assertEquals(Arrays.asList(WatchPacket.class, BlockChange.class, BlockChange.class, BlockChange.class, WatchPacket.class),
                sent.stream().map(Object::getClass).collect(Collectors.toList()));
        assertEquals(Arrays.asList(0, 1), Arrays.asList(((WatchPacket) sent.get(0)).mode, ((WatchPacket) sent.get(4)).mode));
        assertEquals(Arrays.asList(1, 2, 1), Arrays.asList(((BlockChange) sent.get(1)).slot, ((BlockChange) sent.get(2)).slot, ((BlockChange) sent.get(3)).slot));
        assertNull(((BlockChange) sent.get(3)).objective);
    }
}
