package unnamed;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import static org.junit.jupiter.api.Assertions.*;

class DigBiomesTest {
    private GameSession game;

    @BeforeEach
    void startGame() {
        game = new GameSession();
        game.start();
        game.world.setSeed(new Object[]{3L});
        game.player.setPosition(new Object[]{0.5D, 64.0D, 0.5D});
    }

    private void ticks(int count) {
        for (int tick = 0; tick < count; tick++) {
            game.runTick();
        }
    }

    // A finished dig reaches the server's other players as one break: its stages, the crack cleared, one break event and
    // one block change.
    @Test
    void aFinishedDigSendsOneBreakToTheOtherPlayers() throws Exception {
        ticks(9);
        PacketFactory serverWorld = game.server.worlds.get(0);
        BlockPos stone = new BlockPos(1, 64, 2);
        game.world.setBlockState(new Object[]{stone, Blocks.STONE.getDefaultState(new Object[0])});
        serverWorld.setBlockState(new Object[]{stone, Blocks.STONE.getDefaultState(new Object[0])});
        Connection other = new Connection(serverWorld);
        other.posY = 64.0D;
        game.server.getQueue(new Object[0]).connections.add(other);
        game.pressKey(-100);
        game.clickMouse(new Object[]{new Entity4(new Vec3(1.5D, 65.0D, 2.5D), Direction.UP, stone)});
        for (int tick = 0; game.world.getBlockState(new Object[]{stone}).getBlock(new Object[0]) != Blocks.AIR && tick < 100; tick++) {
            game.runTick();
        }
        game.releaseKey(-100);
        ticks(5);
        List<DataHandler> sent = other.netHandler.sent;
        List<Integer> stages = sent.stream().filter(packet -> packet instanceof ParticleEvent).map(packet -> ((ParticleEvent) packet).progress).collect(Collectors.toList());
        assertEquals(-1, stages.get(stages.size() - 1));
        assertTrue(stages.subList(0, stages.size() - 1).stream().allMatch(stage -> stage >= 0 && stage <= 10), stages.toString());
        assertEquals(1, sent.stream().filter(packet -> packet instanceof ParticleData && ((ParticleData) packet).type == 2001).count());
        assertEquals(1, sent.stream().filter(packet -> packet instanceof ScreenState && ((ScreenState) packet).getKey(new Object[0]).equals(stone)).count());
    }

    // Each chunk takes its columns' biomes from the biome provider's layers and the world answers a column's biome from
    // its chunk: a walk over far-apart chunks with two seeds meets more than one biome.
    @Test
    void aWalkOverChunksWithTwoSeedsMeetsMoreThanOneBiome() {
        Set<Block> met = new HashSet<>();
        for (long seed : new long[]{3L, 9L}) {
            game.world.setSeed(new Object[]{seed});
            game.setDimensionAndSpawnPlayer(new Object[]{0});
            for (int step = 0; step < 6; step++) {
                game.player.setPosition(new Object[]{step * 400 + 0.5D, 64.0D, 0.5D});
                game.runTick();
                Block biome = game.world.getBiome(new BlockPos(step * 400 + 7, 64, 9));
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
        game.world.biome.grassColor = 0x102030;
        game.world.biome.foliageColor = 0x405060;
        BlockState[] moving = {Blocks.GRASS.getDefaultState(new Object[0]), Blocks.LEAVES.getDefaultState(new Object[0])};
        for (int i = 0; i < moving.length; i++) {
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
