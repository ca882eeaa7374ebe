package unnamed;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class WorldTickTest {
    private GameSession game;

    @BeforeEach
    void startGame() {
        game = WorldServerFrameTest.startAtTheOrigin();
    }

    // The game loads the chunks around the player one a tick.
    private void loadChunks() {
        // Nine ticks cover the 3 by 3 chunks around the player.
        WorldServerFrameTest.ticks(game, 9);
    }

    private BlockState at(int x, int y, int z) {
        return game.world.getBlockState(new Object[]{new BlockPos(x, y, z)});
    }

    private void set(int x, int y, int z, BlockState state) {
        game.world.setBlockState(new Object[]{new BlockPos(x, y, z), state});
    }

    // The blocks of a kind in the chunks around the player at the origin, between two heights.
    private int count(int minY, int maxY, Block4 block) {
        int found = 0;
        // x and z from -16 to 31 cover chunks -1 to 1 around the origin.
        for (int x = -16; x < 32; x++) {
            for (int z = -16; z < 32; z++) {
                for (int y = minY; y < maxY; y++) {
                    found += at(x, y, z).getBlock(new Object[0]) == block ? 1 : 0;
                }
            }
        }
        return found;
    }

    // Setting a block calls its added and break hooks and tells its neighbours, which act on it.
    @Test
    void settingABlockCallsItsHooksAndTellsItsNeighbours() {
        game.runTick();
        set(0, 70, 0, Blocks.wire.getDefaultState(new Object[0]));
        // The wire is set at y 70 over air.
        assertEquals(true, at(0, 70, 0).getValue(new Object[]{RedstoneWire.SUPPORTED}), "the tripwire's added hook finds no ground under it");

        set(2, 70, 0, Blocks.LEAVES.getDefaultState(new Object[0]));
        set(3, 70, 0, Blocks.LEAVES.getDefaultState(new Object[0]));
        set(2, 70, 0, Blocks.AIR.getDefaultState(new Object[0]));
        assertEquals(true, at(3, 70, 0).getValue(new Object[]{AbstractDripstoneCave.tipProperty}), "a broken leaf marks its neighbours for decay");

        set(5, 63, 0, Blocks.FARMLAND.getDefaultState(new Object[0]));
        set(5, 64, 0, Blocks.WHEAT.getDefaultState(new Object[0]));
        set(5, 63, 0, Blocks.STONE.getDefaultState(new Object[0]));
        assertSame(Blocks.AIR, at(5, 64, 0).getBlock(new Object[0]), "a crop does not stay on stone");
    }

    // A block set in another's place drops the old one's tile entity; a world left for another dimension keeps
    // neither its tile entities nor its entities, but the player, nor its one biome: the overworld after the End makes no
    // dragon, and after the Nether has its biome layers' biomes.
    @Test
    void settingABlockDropsTheOldTileEntityAndUnloadingDropsTileEntitiesAndEntities() {
        game.runTick();
        set(0, 70, 0, Blocks.ENDER_CHEST.getDefaultState(new Object[0]));
        assertInstanceOf(ArmedEntity.class, game.world.getTileEntity(new Object[]{new BlockPos(0, 70, 0)}));
        set(0, 70, 0, Blocks.STONE.getDefaultState(new Object[0]));
        assertNull(game.world.getTileEntity(new Object[]{new BlockPos(0, 70, 0)}));
        set(0, 70, 0, Blocks.ENDER_CHEST.getDefaultState(new Object[0]));

        game.setDimensionAndSpawnPlayer(new Object[]{1});
        loadChunks();
        assertTrue(game.world.getLoadedEntities(new Object[0]).stream().anyMatch(entity -> entity instanceof EnderDragon));
        game.setDimensionAndSpawnPlayer(new Object[]{0});
        loadChunks();
        // Returning from the End must not carry its dragon over.
        assertFalse(game.world.getLoadedEntities(new Object[0]).stream().anyMatch(entity -> entity instanceof EnderDragon));
        game.setDimensionAndSpawnPlayer(new Object[]{-1});
        loadChunks();
        // The Nether must hold no tile entities, whether the overworld's chest or its own.
        assertTrue(game.world.getLoadedTileEntities().isEmpty());
        assertFalse(game.world.getLoadedEntities(new Object[0]).stream().anyMatch(entity -> entity instanceof EnderDragon || entity instanceof CrystalEntity));
        // The player is the one entity kept across the change.
        assertTrue(game.world.getLoadedEntities(new Object[0]).contains(game.player));
        game.setDimensionAndSpawnPlayer(new Object[]{0});
        loadChunks();
        // After the Nether, the overworld's biome comes from its layers again, not from the
        // Nether's one biome.
        assertSame(new BiomeInit(game.world).getBiomes(new Object[]{null, 7, 9, 1, 1})[0], game.world.getBiome(new BlockPos(7, 64, 9)));
    }

    // Grass spreads to the dirt beside it under the open sky, not to dirt under a block that stops the light.
    @Test
    void grassSpreadsOnlyToDirtThatTheLightReaches() {
        set(0, 100, 0, Blocks.GRASS.getDefaultState(new Object[0]));
        set(1, 100, 0, Blocks.DIRT.getDefaultState(new Object[0]));
        set(0, 100, 1, Blocks.DIRT.getDefaultState(new Object[0]));
        set(0, 101, 1, Blocks.STONE.getDefaultState(new Object[0]));
        // This waits up to 200 ticks for the open dirt to turn.
        for (int tick = 0; tick < 200 && at(1, 100, 0).getBlock(new Object[0]) != Blocks.GRASS; tick++) {
            game.runTick();
        }
        // A further 100 ticks give the covered dirt a fair chance to turn as well, so staying dirt
        // means something.
        for (int tick = 0; tick < 100; tick++) {
            game.runTick();
        }
        assertSame(Blocks.GRASS, at(1, 100, 0).getBlock(new Object[0]));
        assertSame(Blocks.DIRT, at(0, 100, 1).getBlock(new Object[0]));
    }

    // Each tick runs the due scheduled updates and gives random ticks: a crop grows, a tripwire lets go.
    @Test
    void eachTickRunsTheWorldsScheduledUpdatesAndRandomTicks() {
        // Moist farmland under the crop and its eight neighbours helps the wheat grow within 300
        // ticks.
        for (int x = 3; x <= 5; x++) {
            for (int z = 3; z <= 5; z++) {
                set(x, 99, z, Blocks.FARMLAND.getDefaultState(new Object[0]).withProperty(new Object[]{CropKeys.moistureKey, 7}));
            }
        }
        set(4, 100, 4, Blocks.WHEAT.getDefaultState(new Object[0]));
        // This stops at age 7, the highest the assertion expects, or after 300 ticks.
        for (int tick = 0; tick < 300 && (Integer) at(4, 100, 4).getValue(new Object[]{CropBlock4.ageKey}) < 7; tick++) {
            game.runTick();
        }
        assertEquals(7, at(4, 100, 4).getValue(new Object[]{CropBlock4.ageKey}));

        set(0, 64, 0, Blocks.wire.getDefaultState(new Object[0]));
        game.runTick();
        assertEquals(true, at(0, 64, 0).getValue(new Object[]{RedstoneWire.POWERED}), "the player stands in it");
        game.runTick();
        // While the player stays, its scheduled update keeps the wire powered.
        assertEquals(true, at(0, 64, 0).getValue(new Object[]{RedstoneWire.POWERED}));
        // z 6.5 is clear of the wire's block, so one tick is enough to find it empty.
        game.player.setPosition(new Object[]{0.5D, 64.0D, 6.5D});
        game.runTick();
        assertEquals(false, at(0, 64, 0).getValue(new Object[]{RedstoneWire.POWERED}), "its scheduled update finds the player gone");
    }

    // The overworld's chunks around the player come from its generator, carved and decorated by its biome.
    @Test
    void theWorldLoadsAndPopulatesTheChunksAroundThePlayer() {
        game.runTick();
        // After one tick only the player's own chunk is loaded.
        assertTrue(game.world.isChunkLoaded(0, 0));
        assertFalse(game.world.isChunkLoaded(1, 1));
        loadChunks();
        for (int x = -1; x <= 1; x++) {
            for (int z = -1; z <= 1; z++) {
                assertTrue(game.world.isChunkLoaded(x, z));
            }
        }
        // Chunks two away stay unloaded, so the loaded area is 3 by 3.
        assertFalse(game.world.isChunkLoaded(2, 0));
        // (20, 30, -10) lies in chunk (1, -1), deep enough for solid stone.
        assertSame(Blocks.STONE, at(20, 30, -10).getBlock(new Object[0]));
        assertTrue(count(5, 60, Blocks.AIR) > 0, "caves");
        assertTrue(count(0, 64, Blocks.DIAMOND_ORE) + count(0, 64, Blocks.REDSTONE_ORE) + count(0, 64, Blocks.GRAVEL) > 0, "ores");
        assertTrue(count(60, 64, Blocks.GRASS) > 0);

        // x 40.5 is in chunk 2, so loading around it reaches chunk 3.
        game.player.setPosition(new Object[]{40.5D, 64.0D, 0.5D});
        loadChunks();
        assertTrue(game.world.isChunkLoaded(3, 0));
    }

    // A lake is dug into the ground with air above its water; it freezes only in the cold, where the sky is seen.
    // Tall grass stands on the ground, not up in the air or down in the caves.
    @Test
    void aLakeIsDugIntoTheGroundAndTallGrassStandsOnIt() {
        loadChunks();
        assertTrue(count(55, 63, Blocks.WATER) > 0);
        assertEquals(0, count(63, 256, Blocks.WATER));
        assertEquals(0, count(0, 256, Blocks.ICE), "no ice where it is warm");
        int open = 0;
        for (int x = -16; x < 32; x++) {
            for (int z = -16; z < 32; z++) {
                open += at(x, 62, z).getBlock(new Object[0]) == Blocks.WATER && at(x, 63, z).getBlock(new Object[0]) == Blocks.AIR ? 1 : 0;
            }
        }
        assertTrue(open > 0, "air over the water");
        assertTrue(count(0, 256, Blocks.GRASS_PLANT) > 0);
        // All the tall grass found must lie at y 63 or 64.
        assertEquals(count(0, 256, Blocks.GRASS_PLANT), count(63, 65, Blocks.GRASS_PLANT), "tall grass at the ground");

        // The respawn remakes the overworld so the cold biome set next applies to the chunks
        // loaded after it.
        game.setDimensionAndSpawnPlayer(new Object[]{0});
        game.world.setBiome(new Object[]{new Block().setClimate(new Object[]{0.0F, 0.5F})});
        // A stone roof at y 80 across x -16 to 31, along z 4, covers that row from the sky.
        for (int x = -16; x < 32; x++) {
            set(x, 80, 4, Blocks.STONE.getDefaultState(new Object[0]));
        }
        loadChunks();
        assertTrue(count(63, 64, Blocks.ICE) > 0, "the cold freezes the lakes");
        // All the ice is at y 63, on the water's surface.
        assertEquals(count(0, 256, Blocks.ICE), count(63, 64, Blocks.ICE));
        for (int x = -16; x < 32; x++) {
            assertNotSame(Blocks.ICE, at(x, 63, 4).getBlock(new Object[0]), "no ice under a roof");
        }
    }

    // The Nether: soul sand and gravel on its shores, caves carved, fire, glowstone and lava springs populated.
    @Test
    void aNetherChunkGetsItsSurfaceCavesAndFeatures() {
        game.world.setSeed(new Object[]{65L});
        game.setDimensionAndSpawnPlayer(new Object[]{-1});
        assertTrue(game.dimension instanceof SecondaryDimension);
        loadChunks();
        assertTrue(count(58, 66, Blocks.SOUL_SAND) > 0);
        assertTrue(count(58, 66, Blocks.GRAVEL) > 0);
        assertTrue(count(5, 32, Blocks.AIR) > 0, "caves below the lava sea");
        assertTrue(count(0, 128, Blocks.FIRE) > 0, "fire, the block flint and steel lights");
        assertTrue(count(0, 128, Blocks.CHORUS_PLANT) > 0, "glowstone");
        assertTrue(count(0, 128, Blocks.FLOWING_LAVA) > 0, "lava springs");

        game.world.setSeed(new Object[]{20L});
        game.setDimensionAndSpawnPlayer(new Object[]{-1});
        loadChunks();
        int mushrooms = 0;
        for (int x = -16; x < 32; x++) {
            for (int z = -16; z < 32; z++) {
                // The scan starts at y 1 so the block under is never below 0.
                for (int y = 1; y < 128; y++) {
                    if (at(x, y, z).getBlock(new Object[0]) == Blocks.BROWN_MUSHROOM || at(x, y, z).getBlock(new Object[0]) == Blocks.redMushroom) {
                        assertSame(Blocks.netherrack, at(x, y - 1, z).getBlock(new Object[0]));
                        mushrooms++;
                    }
                }
            }
        }
        assertTrue(mushrooms > 0, "mushrooms on netherrack");
    }

    // Dimension 1 is the End: its stone around the player, its obsidian spikes standing on that stone, and its
    // dragon over the first chunk.
    @Test
    void theEndIsMadeByItsId() {
        game.setDimensionAndSpawnPlayer(new Object[]{1});
        assertTrue(game.dimension instanceof EndDimension);
        // The End is decorated with the world's own random, as the game does: seeded here so spikes rise.
        game.world.rand.setSeed(2L);
        loadChunks();
        assertTrue(count(0, 128, Blocks.filler) > 0);
        assertTrue(game.world.getLoadedEntities(new Object[0]).stream().anyMatch(entity -> entity instanceof EnderDragon));
        int spikes = 0;
        for (int x = -16; x < 32; x++) {
            for (int z = -16; z < 32; z++) {
                for (int y = 1; y < 128; y++) {
                    // The lowest obsidian block of each spike is found by its non-obsidian block
                    // beneath.
                    if (at(x, y, z).getBlock(new Object[0]) == Blocks.OBSIDIAN && at(x, y - 1, z).getBlock(new Object[0]) != Blocks.OBSIDIAN) {
                        assertSame(Blocks.filler, at(x, y - 1, z).getBlock(new Object[0]));
                        spikes++;
                    }
                }
            }
        }
        assertTrue(spikes > 0);
    }

    private void rightClick(BlockPos pos) {
        // The hit is on the block's top face, at its centre.
        game.rightClickMouse(new Object[]{new Entity4(new Vec3(pos.getX(new Object[0]) + 0.5D, pos.getY(new Object[0]) + 1.0D, pos.getZ(new Object[0]) + 0.5D), Direction.UP, pos)});
    }

    // A right click on a block reaches its activation; on a block without one, or in the air, the held item's use.
    @Test
    void aRightClickReachesTheBlocksActivationOrTheHeldItemsUse() {
        game.runTick();
        Player2 player = game.player;
        BlockPos table = new BlockPos(0, 64, 2);
        set(0, 64, 2, Blocks.CRAFTING_TABLE.getDefaultState(new Object[0]));
        rightClick(table);
        assertTrue(player.openContainer instanceof CraftingTableMenu);
        set(1, 64, 2, Blocks.ANVIL.getDefaultState(new Object[0]));
        rightClick(new BlockPos(1, 64, 2));
        assertTrue(player.openContainer instanceof SlotContainer);
        set(2, 64, 2, Blocks.ENCHANTING_TABLE.getDefaultState(new Object[0]));
        rightClick(new BlockPos(2, 64, 2));
        assertTrue(player.openContainer instanceof EnchantmentContainer);
        set(3, 64, 2, Blocks.ENDER_CHEST.getDefaultState(new Object[0]));
        rightClick(new BlockPos(3, 64, 2));
        assertTrue(game.currentScreen instanceof InventoryScreen);
        // The screen is closed so the item checks below are not held by it.
        game.displayScreen(new Object[]{null});

        game.player.inventory.items[0] = new ItemStack(Items.FLINT_AND_STEEL);
        // Lighting the top of (0, 63, 5) puts the fire above, at y 64.
        rightClick(new BlockPos(0, 63, 5));
        assertSame(Blocks.FIRE, at(0, 64, 5).getBlock(new Object[0]));

        game.player.inventory.items[0] = new ItemStack(Items.SNOWBALL, 2);
        game.rightClickMouse(new Object[]{new Entity4(Entity4.HitType.MISS, null)});
        // One of the two snowballs is used by the throw.
        assertEquals(1, game.player.inventory.items[0].count);
        assertTrue(game.world.getLoadedEntities(new Object[0]).stream().anyMatch(entity -> entity instanceof SnowballLauncher));
    }

    // Leaves as a player places them, which do not decay.
    private static final BlockState LEAVES = Blocks.LEAVES.getDefaultState(new Object[0]).withProperty(new Object[]{AbstractDripstoneCave.wetProperty, false});

    private int ticksToBreak(BlockPos pos) {
        set(pos.getX(new Object[0]), pos.getY(new Object[0]), pos.getZ(new Object[0]), LEAVES);
        // This uses the same hit point for every position; only the position decides which block
        // is dug.
        game.clickMouse(new Object[]{new Entity4(new Vec3(0.5D, 65.0D, 3.5D), Direction.UP, pos)});
        int ticks = 0;
        // Capped at 100 ticks, so a block that never breaks returns 100.
        while (!game.world.isAirBlock(new Object[]{pos}) && ticks < 100) {
            game.runTick();
            ticks++;
        }
        return ticks;
    }

    // Holding the attack on a block breaks it in a time from its hardness and the held tool.
    @Test
    void breakingABlockTakesATimeFromItsHardnessAndTheTool() throws Exception {
        game.runTick();
        // The key stays held across both timed breaks below.
        game.pressKey(-100);
        int byHand = ticksToBreak(new BlockPos(0, 64, 3));
        // A range of 6 to 7 ticks allows for one tick of difference in when the dig starts.
        assertTrue(byHand >= 6 && byHand <= 7, "0.2 hard leaves by hand: " + byHand);
        game.player.inventory.items[0] = new ItemStack(Items.IRON_SWORD);
        assertEquals(4, ticksToBreak(new BlockPos(1, 64, 3)), "a sword cuts leaves half as fast again");
        game.releaseKey(-100);
        set(2, 64, 3, LEAVES);
        game.clickMouse(new Object[]{new Entity4(new Vec3(2.5D, 65.0D, 3.5D), Direction.UP, new BlockPos(2, 64, 3))});
        for (int tick = 0; tick < 10; tick++) {
            game.runTick();
        }
        assertSame(Blocks.LEAVES, at(2, 64, 3).getBlock(new Object[0]), "a click let go breaks nothing");

        // An empty hand, so stone breaks at hand speed.
        game.player.inventory.items[0] = null;
        BlockPos stone = new BlockPos(3, 64, 3);
        set(3, 64, 3, Blocks.STONE.getDefaultState(new Object[0]));
        game.clickMouse(new Object[]{new Entity4(new Vec3(3.5D, 65.0D, 3.5D), Direction.UP, stone)});
        game.pressKey(-100);
        int ticks = 0;
        // Twenty ticks, well short of the break, to read the progress partway.
        for (; ticks < 20; ticks++) {
            game.runTick();
        }
        assertSame(Blocks.STONE, at(3, 64, 3).getBlock(new Object[0]));
        assertEquals(3, game.world.breakProgress.get(stone), "the world is told the progress in tenths");
        for (; !game.world.isAirBlock(new Object[]{stone}) && ticks < 100; ticks++) {
            game.runTick();
        }
        assertTrue(ticks >= 45 && ticks <= 46, "1.5 hard stone by hand: " + ticks);
        // -1 tells the world the crack is cleared once the block is gone.
        assertEquals(-1, game.world.breakProgress.get(stone));
    }

    // The cake's right click eats a slice, and the cake goes with its ground; the ender chest does not open under a
    // block; a dropped item in a tripwire sets it off as the player does.
    @Test
    void theCakeTheEnderChestAndTheTripwireTakeWhatTheWorldHandsThem() {
        game.runTick();
        set(0, 70, 2, Blocks.STONE.getDefaultState(new Object[0]));
        set(0, 71, 2, Blocks.CAKE.getDefaultState(new Object[0]));
        rightClick(new BlockPos(0, 71, 2));
        assertEquals(1, at(0, 71, 2).getValue(new Object[]{CropBlock.ageProperty}));
        assertEquals(2, game.player.foodStats.foodLevel);
        set(0, 70, 2, Blocks.AIR.getDefaultState(new Object[0]));
        assertSame(Blocks.AIR, at(0, 71, 2).getBlock(new Object[0]));

        set(3, 70, 2, Blocks.ENDER_CHEST.getDefaultState(new Object[0]));
        set(3, 71, 2, Blocks.STONE.getDefaultState(new Object[0]));
        rightClick(new BlockPos(3, 70, 2));
        assertNull(game.currentScreen);
        assertSame(game.player.inventoryMenu, game.player.openContainer);

        set(5, 70, 5, Blocks.wire.getDefaultState(new Object[0]));
        // The thrown item lands in the wire, with no player there.
        game.world.spawnEntity(new ThrownItem(game.world, 5.5D, 70.0D, 5.5D, new ItemStack(Items.SNOWBALL)));
        game.runTick();
        assertEquals(true, at(5, 70, 5).getValue(new Object[]{RedstoneWire.POWERED}));
    }

    // The dragon egg falling at once, as while a chunk is made, goes down to the ground itself (its fall as one entity:
    // WorldServerFrameTest.aDragonEggFallsAsOneBlockAndLandsOnTheGround).
    @Test
    void theDragonEggFallsAtOnceToTheGround() {
        loadChunks();
        // The flag is static, so the finally block resets it for every later test, even when a
        // tick throws.
        ChunkFlags.instantFall = true;
        try {
            set(3, 75, 0, Blocks.DRAGON_EGG.getDefaultState(new Object[0]));
            for (int tick = 0; tick < 5; tick++) {
                game.runTick();
            }
        } finally {
            ChunkFlags.instantFall = false;
        }
        int eggs = 0;
        int landed = -1;
        // The scan covers y 0 to 75, up to where the egg was set.
        for (int y = 0; y < 76; y++) {
            eggs += at(3, y, 0).getBlock(new Object[0]) == Blocks.DRAGON_EGG ? 1 : 0;
            landed = at(3, y, 0).getBlock(new Object[0]) == Blocks.DRAGON_EGG ? y : landed;
        }
        // A single egg means it moved rather than copied.
        assertEquals(1, eggs);
        assertTrue(landed <= 64, "at the ground: " + landed);
    }

    // A fence connects to the stone beside it, not to the air on its other sides; an unbreakable block never breaks.
    @Test
    void aFenceConnectsToItsNeighbourNotToAir() {
        game.runTick();
        set(0, 70, 0, Blocks.FENCE.getDefaultState(new Object[0]));
        set(1, 70, 0, Blocks.STONE.getDefaultState(new Object[0]));
        BlockState fence = Blocks.FENCE.getActualState(new Object[]{at(0, 70, 0), game.world, new BlockPos(0, 70, 0)});
        assertEquals(true, fence.getValue(new Object[]{FenceBlock.eastLink}));
        assertEquals(false, fence.getValue(new Object[]{FenceBlock.westLink}));
        assertEquals(false, fence.getValue(new Object[]{FenceBlock.northLink}));
        // Zero progress per tick means the block never breaks, however long the attack is held.
        assertEquals(0.0F, Blocks.PISTON_EXTENSION.getBreakProgress(new Object[]{game.player, game.world, new BlockPos(0, 70, 0)}));
    }
}
