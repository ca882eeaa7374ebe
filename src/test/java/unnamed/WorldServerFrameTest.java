package unnamed;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import static org.junit.jupiter.api.Assertions.*;

class WorldServerFrameTest {
    private GameSession game;

    // The game started with seed 3 and the player at the origin (WorldTickTest starts so too).
    static GameSession startAtTheOrigin() {
        GameSession game = new GameSession();
        game.start();
        game.world.setSeed(new Object[]{3L});
        game.player.setPosition(new Object[]{0.5D, 64.0D, 0.5D});
        return game;
    }

    @BeforeEach
    void startGame() {
        game = startAtTheOrigin();
    }

    // Runs the game's ticks (other tests call it too).
    static void ticks(GameSession game, int count) {
        for (int tick = 0; tick < count; tick++) {
            game.runTick();
        }
    }

    private Block4 at(int x, int y, int z) {
        return game.world.getBlockState(new Object[]{new BlockPos(x, y, z)}).getBlock(new Object[0]);
    }

    private void set(int x, int y, int z, Block4 block) {
        game.world.setBlockState(new Object[]{new BlockPos(x, y, z), block.getDefaultState(new Object[0])});
    }

    // The blocks of a kind in the chunks around the player.
    private int count(Block4 block) {
        // The scan starts one chunk west of the player's chunk and spans three chunks. At x -300,
        // floor(-300) >> 4 is -19 (the shift rounds down), so x0 = -304 - 16 = -320 and x runs
        // from -320 to -273.
        final int x0 = (MathHelper.floor(game.player.posX) >> 4) * 16 - 16;
        final int z0 = (MathHelper.floor(game.player.posZ) >> 4) * 16 - 16;
        int found = 0;
        for (int x = x0; x < x0 + 48; x++) {
            for (int z = z0; z < z0 + 48; z++) {
                // Only heights 0 to 127 are looked at; blocks above them are not counted.
                for (int y = 0; y < 128; y++) {
                    found += at(x, y, z) == block ? 1 : 0;
                }
            }
        }
        return found;
    }

    // The End's blend is clamped one way or the other, not both: the void far from the island has no floor, the
    // island stands at the centre.
    @Test
    void theEndHasNoFloorInTheVoid() {
        // The seed is set before the dimension change, so the End made next is built from it.
        game.world.setSeed(new Object[]{12345L});
        game.setDimensionAndSpawnPlayer(new Object[]{1});
        game.player.setPosition(new Object[]{-300.0D, 64.0D, 250.0D});
        // Nine ticks load the 3 by 3 chunks around the player, one a tick.
        ticks(game, 9);
        assertEquals(0, count(Blocks.END_STONE));
        // Spawning again remakes the End, so the second count sees only the chunks around the
        // centre.
        game.setDimensionAndSpawnPlayer(new Object[]{1});
        game.player.setPosition(new Object[]{0.5D, 64.0D, 0.5D});
        ticks(game, 9);
        assertTrue(count(Blocks.END_STONE) > 0);
    }

    // A dragon egg over the air becomes one falling block, which takes it from the world, falls and sets it where it lands.
    @Test
    void aDragonEggFallsAsOneBlockAndLandsOnTheGround() {
        // The chunks must be loaded first, or the ground search below would find only air.
        ticks(game, 9);
        int ground = 100;
        // This finds the highest non-air block of the column under the egg, from y 100 down.
        while (at(2, ground, 2) == Blocks.AIR) {
            ground--;
        }
        set(2, 75, 2, Blocks.DRAGON_EGG);
        // Its scheduled tick (5) makes the falling block, whose first tick takes the egg.
        ticks(game, 7);
        assertSame(Blocks.AIR, at(2, 75, 2), "the falling block took the egg");
        ticks(game, 40);
        assertSame(Blocks.DRAGON_EGG, at(2, ground + 1, 2));
        // Counting every falling-block entity shows that the egg made only one. It is dead once it
        // has set the egg.
        List<Entity3> falling = game.world.getLoadedEntities(new Object[0]).stream().filter(entity -> entity instanceof Player3 && ((Player3) entity).fallTile != null).collect(java.util.stream.Collectors.toList());
        assertEquals(1, falling.size());
        assertTrue(falling.get(0).dead);
        // Nothing may be left behind on the way down, between the landing place and the start.
        for (int y = ground + 2; y <= 75; y++) {
            assertSame(Blocks.AIR, at(2, y, 2));
        }
    }

    // Water, lava and fire are no full cubes: a mushroom (as the Nether's on its lava sea) does not stay on lava; grass
    // spreads under fire, which the light passes.
    @Test
    void noMushroomStaysOnLavaAndTheLightPassesFire() {
        ticks(game, 1);
        set(0, 100, 0, Blocks.netherrack);
        set(0, 101, 0, Blocks.BROWN_MUSHROOM);
        set(0, 100, 0, Blocks.LAVA);
        assertSame(Blocks.AIR, at(0, 101, 0));

        set(3, 100, 0, Blocks.GRASS);
        set(4, 100, 0, Blocks.DIRT);
        set(4, 101, 0, Blocks.FIRE);
        // Grass spreads on random ticks, so this waits up to 300 ticks and stops as soon as it has
        // spread.
        for (int tick = 0; tick < 300 && at(4, 100, 0) != Blocks.GRASS; tick++) {
            game.runTick();
        }
        assertSame(Blocks.GRASS, at(4, 100, 0));
    }

    // The game's item list holds the hoe: a right click with it tills grass into farmland.
    @Test
    void theHoeInTheItemListTillsGrass() {
        ticks(game, 1);
        assertTrue(Item.REGISTRY.contains(Items.IRON_HOE));
        set(3, 70, 3, Blocks.GRASS);
        game.player.inventory.items[0] = new ItemStack(Items.IRON_HOE);
        game.rightClickMouse(new Object[]{new Entity4(new Vec3(3.5D, 71.0D, 3.5D), Direction.UP, new BlockPos(3, 70, 3))});
        assertSame(Blocks.FARMLAND, at(3, 70, 3));
    }

    // The particles the tree's code adds reach the frame: a lit furnace's flame and smoke from the display ticks around
    // the player, a snowball's on its impact.
    @Test
    void theFrameDrawsTheParticlesTheWorldIsGiven() {
        ticks(game, 9);
        set(2, 65, 0, Blocks.LIT_CAMPFIRE);
        // Display ticks are random, so this waits up to 40 ticks for the flame.
        for (int tick = 0; tick < 40 && game.renderGlobal.particles.stream().noneMatch(p -> p instanceof FadingParticle.Second); tick++) {
            game.runTick();
        }
        assertTrue(game.renderGlobal.particles.stream().anyMatch(p -> p instanceof FadingParticle.Second));
        // The smoke is checked once the flame has come, with no further ticks.
        assertTrue(game.renderGlobal.particles.stream().anyMatch(p -> p instanceof SmokeParticle));

        set(2, 65, 0, Blocks.AIR);
        game.player.inventory.items[0] = new ItemStack(Items.SNOWBALL, 1);
        // Pitch 60 aims the throw steeply down, so the snowball hits the ground near the player
        // within the 40 ticks.
        game.player.pitch = 60.0F;
        game.rightClickMouse(new Object[]{new Entity4(Entity4.HitType.MISS, null)});
        for (int tick = 0; tick < 40 && game.renderGlobal.particles.stream().noneMatch(p -> p instanceof ParticleEmitter); tick++) {
            game.runTick();
        }
        assertTrue(game.renderGlobal.particles.stream().anyMatch(p -> p instanceof ParticleEmitter));
    }

    // A spawner minecart spawned by the server is drawn with its spawner's mob, a pig, and the frame goes on.
    @Test
    void aSpawnerMinecartFromASpawnPacketIsDrawnWithItsMob() throws Exception {
        // The cast requires this spawn to yield a MobSpawnerEntity.
        MobSpawnerEntity cart = (MobSpawnerEntity) MobGoalsTest.spawn(game, 77, 47, 1.0D, 64.0D, 2.0D);
        // The frame must run with the cart in the world before its mob is asked for.
        assertDoesNotThrow(() -> game.runTick());
        assertInstanceOf(Pig.class, cart.getSpawnerLogic(new Object[0]).entity);
    }

    // A moving piston's block is drawn between its start and its end, by its progress at the frame and its facing.
    @Test
    void aMovingPistonsBlockIsDrawnBetweenItsStartAndItsEnd() {
        BlockPos end = new BlockPos(2, 66, 0);
        game.world.setBlockState(new Object[]{end, Blocks.PISTON_EXTENSION.getDefaultState(new Object[0])});
        TileEntityPistonHead moving = (TileEntityPistonHead) PistonHeadBlock.createHead(new Object[]{Blocks.STONE.getDefaultState(new Object[0]), Direction.UP, true, false});
        game.world.setTileEntity(end, moving);
        // A quarter of the way up from the block under its end place.
        moving.lastProgress = 0.25F;
        moving.progress = 0.25F;
        game.runTick();
        Action drawn = game.getBufferBuilder(new Object[0]).modelRenderer;
        int stone = drawn.rendered.indexOf(Blocks.STONE.getDefaultState(new Object[0]));
        // At 0.25 progress upward, the stone is a quarter of the way up from y 65, at 65.25 = 66 -
        // 0.75. Places are relative to the player.
        assertEquals(Arrays.asList(2 - game.player.posX, 66 - game.player.posY - 0.75D, 0 - game.player.posZ), drawn.places.get(stone));
    }

    // Each tick ticks the singleplayer server: its world's time moves on, as the game's world's does; the player's dig
    // reaches the server player that joined, whose controller breaks the block in the server's world, and the break
    // progress and sound go to the other players near it.
    @Test
    void thePlayersDigReachesTheSingleplayerServer() throws Exception {
        ticks(game, 9);
        // The game's world and the server's world are kept apart. The stone is set in both so the
        // client and the server dig the same block.
        PacketFactory serverWorld = game.server.worlds.get(0);
        Connection joined = game.server.getQueue(new Object[0]).connections.get(0);
        long time = game.world.getWorldTime(new Object[0]);
        long serverTime = serverWorld.getWorldTime(new Object[0]);
        BlockPos stone = new BlockPos(1, 64, 2);
        set(1, 64, 2, Blocks.STONE);
        serverWorld.setBlockState(new Object[]{stone, Blocks.STONE.getDefaultState(new Object[0])});
        // A second connection at y 64, near the stone, stands for another player. It receives what
        // the server sends to the players around the block.
        Connection other = new Connection(serverWorld);
        other.posY = 64.0D;
        game.server.getQueue(new Object[0]).connections.add(other);
        game.pressKey(-100);
        game.clickMouse(new Object[]{new Entity4(new Vec3(1.5D, 65.0D, 2.5D), Direction.UP, stone)});
        int ticks = 0;
        // The dig is capped at 100 ticks. If it hits the cap, the block is still there and the
        // next assertion fails.
        for (; at(1, 64, 2) != Blocks.AIR && ticks < 100; ticks++) {
            game.runTick();
        }
        game.releaseKey(-100);
        assertSame(Blocks.AIR, serverWorld.getBlockState(new Object[]{stone}).getBlock(new Object[0]));
        // Both worlds must move on one tick per runTick, with neither skipping nor doubling.
        assertEquals(time + ticks, game.world.getWorldTime(new Object[0]));
        assertEquals(serverTime + ticks, serverWorld.getWorldTime(new Object[0]));
        List<DataHandler> sent = other.netHandler.sent;
        // The break progress must name the joined player as the breaker, not the other one.
        assertTrue(sent.stream().anyMatch(packet -> packet instanceof ParticleEvent && ((ParticleEvent) packet).breakerId == joined.getId(new Object[0])
                && ((ParticleEvent) packet).pos.equals(stone) && ((ParticleEvent) packet).progress == 5));
        assertTrue(sent.stream().anyMatch(packet -> packet instanceof ParticleData && ((ParticleData) packet).type == 2001 && ((ParticleData) packet).pos.equals(stone)));
        // The finished dig reaches them as one break: its stages, the crack cleared, one break event and one block change.
        ticks(game, 5);
        List<Integer> stages = sent.stream().filter(packet -> packet instanceof ParticleEvent).map(packet -> ((ParticleEvent) packet).progress).collect(Collectors.toList());
        // The last stage sent is -1, the cleared crack. Every stage before it stays within 0 to
        // 10.
        assertEquals(-1, stages.get(stages.size() - 1));
        assertTrue(stages.subList(0, stages.size() - 1).stream().allMatch(stage -> stage >= 0 && stage <= 10), stages.toString());
        // Exactly one break event and one block change, so the finished dig is not sent twice.
        assertEquals(1, sent.stream().filter(packet -> packet instanceof ParticleData && ((ParticleData) packet).type == 2001).count());
        assertEquals(1, sent.stream().filter(packet -> packet instanceof ScreenState && ((ScreenState) packet).getKey(new Object[0]).equals(stone)).count());

        // The attack let go stops the server player's breaking: its crack is cleared and the block stays.
        BlockPos second = new BlockPos(2, 64, 2);
        set(2, 64, 2, Blocks.STONE);
        serverWorld.setBlockState(new Object[]{second, Blocks.STONE.getDefaultState(new Object[0])});
        game.pressKey(-100);
        game.clickMouse(new Object[]{new Entity4(new Vec3(2.5D, 65.0D, 2.5D), Direction.UP, second)});
        ticks(game, 5);
        game.releaseKey(-100);
        // One tick after the release lets the server see the attack stop.
        game.runTick();
        // This reduce keeps the last stage sent.
        ParticleEvent last = (ParticleEvent) sent.stream().filter(packet -> packet instanceof ParticleEvent).reduce((a, b) -> b).get();
        assertEquals(Arrays.asList(second, -1), Arrays.asList(last.pos, last.progress));
        // Sixty more ticks show the stopped dig does not finish on its own.
        ticks(game, 60);
        assertSame(Blocks.STONE, serverWorld.getBlockState(new Object[]{second}).getBlock(new Object[0]));
    }

    // A file in resourcepacks/ that is no zip is left out, and the assets of the other packs are read.
    @Test
    void aPackThatIsNoZipIsLeftOut(@TempDir File dir) throws Exception {
        File packs = new File(dir, "resourcepacks");
        packs.mkdirs();
        // a.zip has a zip's name but not its content, so only its reading tells it apart.
        Files.write(new File(packs, "a.zip").toPath(), "no zip".getBytes(StandardCharsets.UTF_8));
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(new File(packs, "b.zip")))) {
            out.putNextEntry(new ZipEntry("assets/minecraft/texts/a.txt"));
            out.write("hello".getBytes(StandardCharsets.UTF_8));
        }
        GameSession game = new GameSession();
        game.gameDir = dir;
        game.start();
        // Only b.zip is kept, and the unreadable pack does not stop the start.
        assertEquals(1, game.resourceManager.packs.size());
        try (InputStream in = game.resourceManager.openResource(new Object[]{new NamespacedId("texts/a.txt")}).getInputStream(new Object[0])) {
            assertEquals("hello", new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
        ((ZipAssetReader) game.resourceManager.packs.get(0)).close();
    }

    // Each chunk takes its columns' biomes from the biome provider's layers and the world answers a column's biome from
    // its chunk: a walk over far-apart chunks with two seeds meets more than one biome.
    @Test
    void aWalkOverChunksWithTwoSeedsMeetsMoreThanOneBiome() {
        Set<Block> met = new HashSet<>();
        for (long seed : new long[]{3L, 9L}) {
            // Each seed takes effect with the respawn in dimension 0 that follows.
            game.world.setSeed(new Object[]{seed});
            game.setDimensionAndSpawnPlayer(new Object[]{0});
            for (int step = 0; step < 6; step++) {
                // Steps are 400 blocks (25 chunks) apart, from x 0 to x 2000, so that biomes can
                // differ.
                game.player.setPosition(new Object[]{step * 400 + 0.5D, 64.0D, 0.5D});
                game.runTick();
                Block biome = game.world.getBiome(new BlockPos(step * 400 + 7, 64, 9));
                // A fresh BiomeInit asked for the one column must agree with what the world gives
                // from its chunk.
                assertSame(new BiomeInit(game.world).getBiomes(new Object[]{null, step * 400 + 7, 9, 1, 1})[0], biome);
                met.add(biome);
            }
        }
        assertTrue(met.size() > 1, met.toString());
    }

    // The block model renderer asks each block it draws for its tint: a moving piston's grass and leaves are drawn with
    // their biome's grass and foliage colours averaged around them (the blue part; red and green masks are hidden).
    @Test
    void movingGrassAndLeavesAreTintedWithTheirBiomesColoursAveraged() {
        // Only the low byte, the blue part, is compared: 0x102030 & 255 is 0x30. With one biome
        // all around, the average equals the colour set.
        game.world.biome.grassColor = 0x102030;
        game.world.biome.foliageColor = 0x405060;
        BlockState[] moving = {Blocks.GRASS.getDefaultState(new Object[0]), Blocks.LEAVES.getDefaultState(new Object[0])};
        for (int i = 0; i < moving.length; i++) {
            // Ends at x 2 and x 4 keep the two moving blocks apart.
            BlockPos end = new BlockPos(2 + 2 * i, 66, 0);
            game.world.setBlockState(new Object[]{end, Blocks.PISTON_EXTENSION.getDefaultState(new Object[0])});
            TileEntityPistonHead head = (TileEntityPistonHead) PistonHeadBlock.createHead(new Object[]{moving[i], Direction.UP, true, false});
            head.lastProgress = 0.25F;
            head.progress = 0.25F;
            game.world.setTileEntity(end, head);
        }
        game.runFrame();
        Action drawn = game.getBufferBuilder(new Object[0]).modelRenderer;
        assertEquals(0x30, drawn.colours.get(drawn.rendered.indexOf(moving[0])) & 255);
        assertEquals(0x60, drawn.colours.get(drawn.rendered.indexOf(moving[1])) & 255);
    }
}
