package unnamed;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class BlockPlacementTest {
    private GameSession game;

    @BeforeEach
    void startGame() {
        // A new session for each test, so blocks set by one test do not carry over.
        game = new GameSession();
        game.start();
    }

    private Block4 at(int x, int y, int z) {
        return game.world.getBlockState(new Object[]{new BlockPos(x, y, z)}).getBlock(new Object[0]);
    }

    private void set(int x, int y, int z, Block4 block) {
        game.world.setBlockState(new Object[]{new BlockPos(x, y, z), block.getDefaultState(new Object[0])});
    }

    // The player right-clicks the top of a block with a stack in hand.
    private void useOnTop(ItemStack stack, int x, int y, int z) {
        // Replaces whatever the selected slot held.
        game.player.inventory.items[game.player.inventory.selected] = stack;
        // Aims at the centre of the block's top face, so the placed block goes above it unless the
        // clicked block itself is replaced.
        game.rightClickMouse(new Object[]{new Entity4(new Vec3(x + 0.5D, y + 1.0D, z + 0.5D), Direction.UP, new BlockPos(x, y, z))});
    }

    // The world's flowers stand on grass, dirt or farmland and its mushrooms on a full block; none in the air.
    @Test
    void generatedFlowersAndMushroomsStandOnTheirGround() {
        // A fixed seed keeps the generated world, and so these asserts, the same on every run.
        game.world.setSeed(new Object[]{18L});
        game.player.setPosition(new Object[]{0.5D, 64.0D, 0.5D});
        for (int tick = 0; tick < 9; tick++) {
            game.runTick();
        }
        int flowers = 0;
        int mushrooms = 0;
        for (int x = -16; x < 32; x++) {
            for (int z = -16; z < 32; z++) {
                // Starts at y 1, so the block below is never under 0.
                for (int y = 1; y < 128; y++) {
                    final Block4 block = at(x, y, z);
                    final Block4 below = at(x, y - 1, z);
                    if (block instanceof Plant) {
                        flowers++;
                        assertTrue(below == Blocks.GRASS || below == Blocks.DIRT || below == Blocks.FARMLAND, "a flower on " + below);
                    } else if (block == Blocks.MUSHROOM || block == Blocks.BROWN_MUSHROOM) {
                        mushrooms++;
                        assertTrue(below.isFullBlock(new Object[0]), "a mushroom on " + below);
                    }
                }
            }
        }
        // Makes sure the scan found some of each, so the asserts above did not pass on nothing.
        assertTrue(flowers > 0 && mushrooms > 0, flowers + " flowers, " + mushrooms + " mushrooms");
    }

    // A door under a one-high gap is not placed and leaves the ceiling; with room it stands in its two halves.
    @Test
    void doorNeedsBothCellsFree() {
        set(0, 100, 0, Blocks.STONE);
        set(0, 102, 0, Blocks.STONE);
        // Stone at 100 and at 102 leaves only one free cell, at 101.
        useOnTop(new ItemStack(Items.OAK_DOOR, 2), 0, 100, 0);
        assertSame(Blocks.AIR, at(0, 101, 0));
        assertSame(Blocks.STONE, at(0, 102, 0));

        set(0, 102, 0, Blocks.AIR);
        useOnTop(new ItemStack(Items.OAK_DOOR, 2), 0, 100, 0);
        assertSame(Blocks.DOOR, at(0, 101, 0));
        assertSame(Blocks.DOOR, at(0, 102, 0));
    }

    // Dirt or a door clicked on tall grass takes the grass's place (also where a thrown stack lies), but dirt not the grass
    // the player stands in; dirt used on glass or (the sneak key held) the command block goes above it, else its editor opens.
    @Test
    void dirtAndDoorReplaceTallGrass() throws Exception {
        // Every other column, so neighbouring grass and doors do not touch.
        for (int x = 0; x < 8; x += 2) {
            set(x, 100, 0, Blocks.GRASS);
            set(x, 101, 0, Blocks.GRASS_PLANT);
        }
        useOnTop(new ItemStack(Items.DIRT, 1, 0), 0, 101, 0);
        useOnTop(new ItemStack(Items.OAK_DOOR, 1), 2, 101, 0);
        assertSame(Blocks.DIRT, at(0, 101, 0));
        assertSame(Blocks.AIR, at(0, 102, 0));
        assertSame(Blocks.DOOR, at(2, 101, 0));
        assertSame(Blocks.DOOR, at(2, 102, 0));
        // Stands the player in the grass at x 4.
        game.player.setPosition(new Object[]{4.5D, 101.0D, 0.5D});
        useOnTop(new ItemStack(Items.DIRT, 1, 0), 4, 101, 0);
        assertSame(Blocks.GRASS_PLANT, at(4, 101, 0));
        game.world.spawnEntity(new ThrownItem(game.world, 6.5D, 101.0D, 0.5D, new ItemStack(Items.DIRT, 1, 0)));
        useOnTop(new ItemStack(Items.DIRT, 1, 0), 6, 101, 0);
        assertSame(Blocks.DIRT, at(6, 101, 0));

        game.pressKey(42);
        game.runTick();
        set(8, 100, 0, Blocks.TRANSPARENT_GLASS);
        set(10, 100, 0, Blocks.COMMAND_BLOCK);
        // With the key still held, dirt goes on top of both the glass and the command block,
        // leaving them in place.
        for (int x = 8; x < 12; x += 2) {
            useOnTop(new ItemStack(Items.DIRT, 1, 0), x, 100, 0);
            assertSame(Blocks.DIRT, at(x, 101, 0));
        }
        assertSame(Blocks.TRANSPARENT_GLASS, at(8, 100, 0));
        assertSame(Blocks.COMMAND_BLOCK, at(10, 100, 0));
        game.releaseKey(42);
        game.runTick();
        // After the release, the same use on the command block opens its editor instead of placing
        // dirt.
        useOnTop(new ItemStack(Items.DIRT, 1, 0), 10, 100, 0);
        assertNotNull(game.player.signEditing);
    }

    // Flowing lava that takes the ground from under a mushroom: the mushroom does not stay on it.
    @Test
    void mushroomDoesNotStayOnFlowingLava() {
        set(0, 100, 0, Blocks.STONE);
        set(0, 101, 0, Blocks.MUSHROOM);
        assertSame(Blocks.MUSHROOM, at(0, 101, 0));
        set(0, 100, 0, Blocks.FLOWING_LAVA);
        // Swapping the ground for lava removes the mushroom at once; no tick runs in between.
        assertSame(Blocks.AIR, at(0, 101, 0));
    }

    // The dragon egg falls through a pool of water to its floor.
    @Test
    void dragonEggFallsThroughWater() {
        game.runTick();
        set(0, 100, 0, Blocks.STONE);
        for (int y = 101; y < 104; y++) {
            set(0, y, 0, Blocks.WATER);
        }
        set(0, 104, 0, Blocks.DRAGON_EGG);
        // 40 ticks leave the egg time to sink through the three water cells.
        for (int tick = 0; tick < 40; tick++) {
            game.runTick();
        }
        // It comes to rest on the stone at 100.
        assertSame(Blocks.DRAGON_EGG, at(0, 101, 0));
        assertSame(Blocks.AIR, at(0, 104, 0));
    }
}
