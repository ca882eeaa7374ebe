/*
 * Drives the program's block classes through one in-memory World per test instance and checks what
 * they leave behind. Each test places block states at or around the fixed position, calls one
 * block method (a random tick, neighbour change, click, collision, metadata conversion or drop
 * roll), then reads states, scheduled updates, events, spawned entities or return values back.
 * Block methods take their arguments as one Object array, so every call packs world, position,
 * state and extras in the order that method reads them. Because JUnit builds a fresh instance for
 * each test method, world and pos start out new for every test. Tests that use randomness seed
 * their Random so each run sees the same sequence.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Random;
import java.util.function.Supplier;
import java.util.stream.IntStream;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.Arguments;
import org.junit.jupiter.params.provider.CsvSource;
import org.junit.jupiter.params.provider.MethodSource;
import org.junit.jupiter.params.provider.ValueSource;

class BlocksTest {
    /**
     * Shared by every step of one test: placing, ticking and reading all go through this World, so
     * a block method sees what earlier steps wrote.
     */
    private final World world = new World();
    /**
     * Anchor position at height 64; neighbours come from its north/east/south/west/down helpers,
     * and supports such as farmland or ground are placed at pos.down().
     */
    private final BlockPos pos = new BlockPos(0, 64, 0);

    /**
     * Writes the block's default state at the given spot, replacing whatever was there, and
     * returns that same state instance so callers can hand it straight back to block methods such
     * as getActualState or randomTick.
     */
    private BlockState place(BlockPos at, Block4 block) {
        final BlockState state = block.getDefaultState(new Object[0]);
        world.setBlockState(new Object[]{at, state});
        return state;
    }

    // The material table loads, and each rule keeps the flags its builder calls set
    @Test
    void renderRulesLoadWithTheirFlags() throws Exception {
        // Walks every public field by reflection and checks each static BlockRenderRule constant
        // was built; the field name is the failure message, so a null rule is named directly.
        for (Field field : BlockRenderRule.class.getFields()) {
            if (Modifier.isStatic(field.getModifiers()) && field.getType() == BlockRenderRule.class) {
                assertNotNull(field.get(null), field.getName());
            }
        }
        // Each assertion checks one flag set through its rule's builder: opaque for the shadowed
        // rule, no shadow for cutout, light 1 and no rendering for foliage, rendering for default,
        // emissive for ice.
        assertTrue(BlockRenderRule.SHADOWED_RULE.isOpaque(new Object[0]));
        assertFalse(BlockRenderRule.CUTOUT_RULE.castsShadow(new Object[0]));
        assertEquals(1, BlockRenderRule.FOLIAGE_RULE.getLightLevel(new Object[0]));
        assertFalse(BlockRenderRule.FOLIAGE_RULE.shouldRender(new Object[0]));
        assertTrue(BlockRenderRule.DEFAULT_RULE.shouldRender(new Object[0]));
        assertTrue(BlockRenderRule.ICE_RULE.hasEmissive(new Object[0]));
        // A SolidRule built with a null argument still answers, and answers false for rendering.
        assertFalse(new SolidRule(null).shouldRender(new Object[0]));
    }

    /**
     * Each case pairs a block, read lazily through a Supplier so the static Blocks fields are only
     * touched when the case runs, with the metadata values that must round-trip. Lists with gaps
     * leave out values the case does not require to survive, for example 2, 3, 6 and 7 for
     * LEAVES2, or 6 and 7 for the slabs, detector rail and piston extension.
     */
    static Stream<Arguments> metadataBlocks() {
        return Stream.of(
                Arguments.of((Supplier<Block4>) () -> Blocks.SUPPORT, IntStream.range(0, 16).toArray()),
                Arguments.of((Supplier<Block4>) () -> Blocks.LEAVES, IntStream.range(0, 16).toArray()),
                Arguments.of((Supplier<Block4>) () -> Blocks.LEAVES2, new int[]{0, 1, 4, 5, 8, 9, 12, 13}),
                Arguments.of((Supplier<Block4>) () -> Blocks.COCOA, IntStream.range(0, 12).toArray()),
                Arguments.of((Supplier<Block4>) () -> Blocks.WOOL, IntStream.range(0, 16).toArray()),
                Arguments.of((Supplier<Block4>) () -> Blocks.STAINED_GLASS, IntStream.range(0, 16).toArray()),
                Arguments.of((Supplier<Block4>) () -> Blocks.STAINED_GLASS_PANE, IntStream.range(0, 16).toArray()),
                Arguments.of((Supplier<Block4>) () -> Blocks.LADDER, new int[]{2, 3, 4, 5}),
                Arguments.of((Supplier<Block4>) () -> Blocks.WALL_BLOCK, new int[]{2, 3, 4, 5}),
                Arguments.of((Supplier<Block4>) () -> Blocks.ENDER_CHEST, new int[]{2, 3, 4, 5}),
                Arguments.of((Supplier<Block4>) () -> Blocks.WOODEN_SLAB, new int[]{0, 1, 2, 3, 4, 5, 8, 9, 10, 11, 12, 13}),
                Arguments.of((Supplier<Block4>) () -> Blocks.DOUBLE_WOODEN_SLAB, IntStream.range(0, 6).toArray()),
                Arguments.of((Supplier<Block4>) () -> Blocks.RAIL, IntStream.range(0, 10).toArray()),
                Arguments.of((Supplier<Block4>) () -> Blocks.DETECTOR_RAIL, new int[]{0, 1, 2, 3, 4, 5, 8, 9, 10, 11, 12, 13}),
                Arguments.of((Supplier<Block4>) () -> Blocks.wire, IntStream.range(0, 16).toArray()),
                Arguments.of((Supplier<Block4>) () -> Blocks.END_PORTAL_FRAME, IntStream.range(0, 8).toArray()),
                Arguments.of((Supplier<Block4>) () -> Blocks.PISTON_EXTENSION, new int[]{0, 1, 2, 3, 4, 5, 8, 9, 10, 11, 12, 13}));
    }

    // Metadata -> state -> metadata gives the metadata back
    @ParameterizedTest
    @MethodSource("metadataBlocks")
    void metadataAndStateConvertBothWays(Supplier<Block4> blockSupplier, int[] metas) {
        final Block4 block = blockSupplier.get();
        for (int meta : metas) {
            // Converts each number to a state and back; the state must belong to the same block
            // instance, and the message names the block class and number so a failing value is
            // easy to find.
            final BlockState state = block.getStateFromMeta(new Object[]{meta});
            assertSame(block, state.getBlock(new Object[0]));
            assertEquals(meta, block.getMetaFromState(new Object[]{state}), block.getClass().getSimpleName() + " meta " + meta);
        }
    }

    @Test
    void stateRefusesPropertiesItDoesNotHave() {
        final BlockState state = Blocks.wire.getDefaultState(new Object[0]);
        // Asking the wire's state for a property it does not carry must throw
        // IllegalArgumentException rather than add it.
        assertThrows(IllegalArgumentException.class, () -> state.withProperty(new Object[]{AgedBlock.AGE, 1}));
        // SUPPORT accepts metadata 0 to 15 in the round-trip cases, so 16 is just past its range
        // and must be refused.
        assertThrows(IllegalArgumentException.class, () -> Blocks.SUPPORT.getStateFromMeta(new Object[]{16}));
        // Setting a property to the value it already has returns the identical state object, so
        // states can be compared by identity.
        assertSame(state, state.withProperty(new Object[]{RedstoneWire.POWERED, false}));
    }

    @Test
    void predicatesFilterFacings() {
        // Each filter is checked with one value it must accept and one it must reject.
        assertFalse(new NotDownFilter().apply(Direction.DOWN));
        assertTrue(new NotDownFilter().apply(Direction.UP));
        assertFalse(new CardinalFilter().apply(AbstractBlock.Facing.NORTH_EAST));
        assertTrue(new CardinalFilter().apply(AbstractBlock.Facing.ASCENDING_EAST));
        // The facing property offered by Fence holds exactly six values.
        assertEquals(6, Fence.facingProperty.getPossibleValues(new Object[0]).size());
        assertTrue(new FlowerColorPredicate(Plant.FlowerColor.RED).apply(Plant.FlowerType.POPPY));
        assertFalse(new FlowerColorPredicate(Plant.FlowerColor.RED).apply(Plant.FlowerType.DANDELION));
        assertTrue(new SmallWoodFilter().apply(WoodType.JUNGLE));
        assertFalse(new SmallWoodFilter().apply(WoodType.ACACIA));
        assertTrue(new TallWoodFilter().apply(WoodType.DARK_OAK));
        assertFalse(new TallWoodFilter().apply(WoodType.JUNGLE));
    }

    // A pane connects to glass, panes and full blocks beside it, not to air or a pane-less side
    @Test
    void paneConnectsToItsNeighbours() {
        // Neighbours are chosen one per case: glass to the north, another pane to the east, a full
        // block (pumpkin) to the south and a crop (wheat) to the west.
        final BlockState pane = place(pos, Blocks.STAINED_GLASS_PANE);
        place(pos.north(new Object[0]), Blocks.GLASS);
        place(pos.east(new Object[0]), Blocks.STAINED_GLASS_PANE);
        place(pos.south(new Object[0]), Blocks.PUMPKIN);
        place(pos.west(new Object[0]), Blocks.WHEAT);
        // getActualState works out the connections from the world on each call; the placed state
        // itself carries no neighbour information.
        final BlockState actual = Blocks.STAINED_GLASS_PANE.getActualState(new Object[]{pane, world, pos});
        assertEquals(true, actual.getValue(new Object[]{ConnectingPaneBlock.northProperty}));
        assertEquals(true, actual.getValue(new Object[]{ConnectingPaneBlock.eastProperty}));
        assertEquals(true, actual.getValue(new Object[]{ConnectingPaneBlock.southProperty}));
        assertEquals(false, actual.getValue(new Object[]{ConnectingPaneBlock.westProperty}));
        // After the south block is cleared, the same stored pane state is asked again, and the
        // south link must now be false, so nothing is cached between calls.
        world.setBlockToAir(new Object[]{pos.south(new Object[0])});
        assertEquals(false, Blocks.STAINED_GLASS_PANE.getActualState(new Object[]{pane, world, pos}).getValue(new Object[]{ConnectingPaneBlock.southProperty}));
    }

    // The ladder entry's wall-hung block takes the thin box of its own facing only
    @Test
    void aWallHungBlockTakesTheBoxOfItsFacing() {
        // The ladder entry is reached through its FacingBlock2 type so its box fields and
        // updateConnections are visible.
        final FacingBlock2 hung = (FacingBlock2) Blocks.LADDER;
        world.setBlockState(new Object[]{pos, hung.getDefaultState(new Object[0]).withProperty(new Object[]{FacingBlock2.FACING, Direction.SOUTH})});
        // updateConnections reads the facing back from the world and writes the bounds into the
        // block object's own fields, so minX to maxZ reflect only the most recent call.
        hung.updateConnections(new Object[]{world, pos});
        // For a south facing the box covers the full width in x (0 to 1) and only the first eighth
        // in z (0 to 0.125).
        assertArrayEquals(new double[]{0.0D, 0.0D, 1.0D, 0.125D}, new double[]{hung.minX, hung.minZ, hung.maxX, hung.maxZ}, 1.0E-6);
    }

    // A crop on farmland ages on random ticks and stops at 7
    @Test
    void cropGrowsOnRandomTicks() {
        final Block4 crop = Blocks.WHEAT;
        // Farmland goes under the crop first, since the crop's growth reads the block below it.
        place(pos.down(new Object[0]), Blocks.FARMLAND);
        place(pos, crop);
        final Random random = new Random(1);
        for (int tick = 0; tick < 2000; tick++) {
            // The current state is re-read before each tick because randomTick works from the
            // state it is passed, not from the world.
            crop.randomTick(new Object[]{world, pos, world.getBlockState(new Object[]{pos}), random});
        }
        // With seed 1 and 2000 ticks the age must have climbed all the way and then stayed at 7,
        // never going beyond it.
        assertEquals(7, world.getBlockState(new Object[]{pos}).getValue(new Object[]{CropBlock4.ageKey}));
    }

    // A crop's growth score: the farmland under and around it, halved in a row of crops both ways
    @Test
    void aCropGrowsAtHalfRateOnlyInARowBothWays() {
        place(pos.down(new Object[0]), Blocks.FARMLAND);
        place(pos, Blocks.WHEAT);
        place(pos.east(new Object[0]), Blocks.WHEAT);
        // With farmland below and one crop to the east, the score is 1.25; the comparison is exact
        // float equality.
        assertEquals(1.25F, CropBlock4.getDensityScore(new Object[]{Blocks.WHEAT, world, pos}));
        place(pos.north(new Object[0]), Blocks.WHEAT);
        // Adding a crop to the north puts crops on both axes, and the score halves: 1.25 / 2 =
        // 0.625.
        assertEquals(0.625F, CropBlock4.getDensityScore(new Object[]{Blocks.WHEAT, world, pos}));
    }

    // A full-grown stem puts its fruit on a free neighbouring spot and then faces it
    @Test
    void stemGrowsAndPlacesItsFruit() {
        final CropBlock5 stem = (CropBlock5) Blocks.PUMPKIN_STEM;
        for (Direction side : new Direction[]{Direction.NORTH, Direction.SOUTH, Direction.EAST, Direction.WEST}) {
            // Dirt goes under each of the four side spots so the grown stem has ground beside it
            // to put fruit on.
            place(pos.offset(new Object[]{side}).down(new Object[0]), Blocks.DIRT);
        }
        place(pos.down(new Object[0]), Blocks.FARMLAND);
        place(pos, stem);
        final Random random = new Random(2);
        for (int tick = 0; tick < 3000; tick++) {
            stem.randomTick(new Object[]{world, pos, world.getBlockState(new Object[]{pos}), random});
            // On every tick where the stem is still below age 7, none of the four sides may hold a
            // pumpkin yet.
            if ((Integer) world.getBlockState(new Object[]{pos}).getValue(new Object[]{CropBlock5.AGE}) < 7) {
                for (Direction side : new Direction[]{Direction.NORTH, Direction.SOUTH, Direction.EAST, Direction.WEST}) {
                    assertNotSame(Blocks.PUMPKIN, world.getBlockState(new Object[]{pos.offset(new Object[]{side})}).getBlock(new Object[0]), "no fruit before the stem is grown");
                }
            }
        }
        final BlockState grown = world.getBlockState(new Object[]{pos});
        assertEquals(7, grown.getValue(new Object[]{CropBlock5.AGE}));
        Direction fruitSide = null;
        // If fruit had grown on more than one side, fruitSide would end as the last match in
        // north, south, east, west order.
        for (Direction side : new Direction[]{Direction.NORTH, Direction.SOUTH, Direction.EAST, Direction.WEST}) {
            if (world.getBlockState(new Object[]{pos.offset(new Object[]{side})}).getBlock(new Object[0]) == Blocks.PUMPKIN) {
                fruitSide = side;
            }
        }
        assertNotNull(fruitSide);
        // rotateState reads the world around the grown stem and must turn FACING toward the side
        // that holds the fruit.
        assertEquals(fruitSide, stem.rotateState(new Object[]{grown, world, pos}).getValue(new Object[]{CropBlock5.FACING}));
    }

    // A tripwire stays powered while an entity stands in it and lets go when it is empty
    @ParameterizedTest
    @ValueSource(booleans = {true, false})
    void tripwireFollowsTheEntitiesInIt(boolean entityInside) {
        // The wire starts out powered in both cases; only the presence of an entity differs.
        final BlockState powered = Blocks.wire.getDefaultState(new Object[0]).withProperty(new Object[]{RedstoneWire.POWERED, true});
        world.setBlockState(new Object[]{pos, powered});
        if (entityInside) {
            final Entity2 walker = new Entity2(world);
            // Height 64.05 puts the entity just above the block's floor, inside the wire's space.
            walker.setPosition(new Object[]{0.5D, 64.05D, 0.5D});
            world.spawnEntity(new Object[]{walker});
        }
        // The power check reads the entities in the block: with one it keeps POWERED true, with
        // none it clears it.
        Blocks.wire.onPowerChanged(new Object[]{world, pos, powered, new Random()});
        assertEquals(entityInside, world.getBlockState(new Object[]{pos}).getValue(new Object[]{RedstoneWire.POWERED}));
        // In both cases exactly one follow-up update is scheduled, so the check repeats later
        // whether or not the wire turned off.
        assertEquals(1, world.getScheduledUpdates(new Object[0]).size());
    }

    // A detector rail powers up under a cart, gives 15 weak and 15 strong upwards, checks again 20 ticks on,
    // and turns off once the cart left; each time the blocks around the one it strongly powers, below it, hear of it
    @Test
    void detectorRailPowersUnderACart() {
        // The detector rail entry is used through its Fence type for tryUpdate, the power queries
        // and openProperty.
        final Fence rail = (Fence) Blocks.DETECTOR_RAIL;
        final BlockState off = place(pos, rail);
        // A one-slot array lets the anonymous block below count calls, since a lambda or inner
        // class can only capture effectively final locals.
        final int[] heard = new int[1];
        // The listener sits two blocks under the rail, beside the block the rail strongly powers,
        // so it only hears of the rail through updates sent around pos.down().
        place(pos.down(new Object[0]).down(new Object[0]), new Block4() {
            @Override
            protected void neighborChanged(Object... args) {
                heard[0]++;
            }
        });
        // The cart sits at height 64.1, inside the rail's block, so the rail's entity search finds
        // it.
        final BlockEntity2 cart = new BlockEntity2(world, 0.5D, 64.1D, 0.5D);
        world.spawnEntity(new Object[]{cart});
        rail.tryUpdate(new Object[]{world, pos, off, cart});
        final BlockState on = world.getBlockState(new Object[]{pos});
        assertEquals(true, on.getValue(new Object[]{Fence.openProperty}));
        // Weak power is 15 on a side, while strong power is 15 only upwards and 0 on the north
        // side.
        assertEquals(15, rail.getWeakPower(new Object[]{world, pos, on, Direction.NORTH}));
        assertEquals(15, rail.getStrongPower(new Object[]{world, pos, on, Direction.UP}));
        assertEquals(0, rail.getStrongPower(new Object[]{world, pos, on, Direction.NORTH}));
        assertEquals(1, world.getScheduledUpdates(new Object[0]).size());
        // Index 2 of the scheduled-update record holds the delay, which must be 20 ticks.
        assertEquals(20, world.getScheduledUpdates(new Object[0]).get(0)[2]);
        // Moving the cart far away empties the rail's block, so the scheduled tick finds nothing
        // and turns the rail off.
        cart.setPosition(new Object[]{10.0D, 64.0D, 10.0D});
        rail.updateTick(new Object[]{world, pos, on, new Random()});
        assertEquals(false, world.getBlockState(new Object[]{pos}).getValue(new Object[]{Fence.openProperty}));
        // Two notifications reach the listener: one when the rail powers up and one when it powers
        // down.
        assertEquals(2, heard[0]);
    }

    // Breaking the moving piston finishes its movement and removes the extended base behind it
    @Test
    void movingPistonClearsItsBase() {
        final BlockState head = place(pos, Blocks.PISTON_EXTENSION);
        final BlockPos basePos = pos.south(new Object[0]);
        // The extended base goes south of the moving head, behind it given the head's NORTH
        // direction passed below.
        world.setBlockState(new Object[]{basePos, Blocks.piston.getDefaultState(new Object[0]).withProperty(new Object[]{BlockPistonBase.EXTENDED, true})});
        // The moving tile entity carries a pumpkin state; it is set at pos so the block's break
        // logic finds it there.
        final TileEntityPistonHead moving = (TileEntityPistonHead) PistonHeadBlock.createHead(new Object[]{Blocks.PUMPKIN.getDefaultState(new Object[0]), Direction.NORTH, true, false});
        world.setTileEntity(new Object[]{pos, moving});
        // Breaking the block must first mark the movement finished on the tile entity.
        Blocks.PISTON_EXTENSION.breakBlock(new Object[]{world, pos, head});
        assertTrue(moving.finished);
        // onBroken then clears the extended base behind the head, leaving air at basePos.
        Blocks.PISTON_EXTENSION.onBroken(new Object[]{world, pos, head});
        assertTrue(world.isAirBlock(new Object[]{basePos}));
    }

    // Clicking the egg-like teleporting block moves it to a free spot nearby
    @Test
    void teleportingBlockMovesWhenClicked() {
        final Block4 teleporter = Blocks.DRAGON_EGG;
        place(pos, teleporter);
        // The click passes a null player; the move must not need one.
        teleporter.onBlockClicked(new Object[]{world, pos, null});
        assertTrue(world.isAirBlock(new Object[]{pos}));
        int found = 0;
        // Scans a 31 by 15 by 31 box around the old spot; exactly one copy must exist in it, so
        // the block moves within 15 blocks sideways and 7 up or down and is not duplicated.
        for (int x = -15; x <= 15; x++) {
            for (int y = -7; y <= 7; y++) {
                for (int z = -15; z <= 15; z++) {
                    if (world.getBlockState(new Object[]{pos.add(new Object[]{x, y, z})}).getBlock(new Object[0]) == teleporter) {
                        found++;
                    }
                }
            }
        }
        assertEquals(1, found);
    }

    // The furnace-like block swaps between its lit and unlit blocks and keeps facing and tile entity
    @ParameterizedTest
    @ValueSource(booleans = {true, false})
    void litStateSwapKeepsFacingAndTileEntity(boolean lit) {
        // Each case starts from the opposite block, so updateLitState must actually swap it: unlit
        // to lit when lit is true, lit to unlit otherwise.
        final Block4 from = lit ? Blocks.CAMPFIRE : Blocks.LIT_CAMPFIRE;
        world.setBlockState(new Object[]{pos, from.getDefaultState(new Object[0]).withProperty(new Object[]{CampfireBlock.FACING, Direction.EAST})});
        // The block entity set before the swap must be the same instance after it, so the swap
        // keeps the existing tile entity in place.
        final BlockEntity furnace = new CampfireBlockEntity();
        world.setTileEntity(new Object[]{pos, furnace});
        CampfireBlock.updateLitState(new Object[]{lit, world, pos});
        final BlockState now = world.getBlockState(new Object[]{pos});
        assertSame(lit ? Blocks.LIT_CAMPFIRE : Blocks.CAMPFIRE, now.getBlock(new Object[0]));
        assertEquals(Direction.EAST, now.getValue(new Object[]{CampfireBlock.FACING}));
        assertSame(furnace, world.getTileEntity(new Object[]{pos}));
    }

    // The furnace-like block's facing is kept through its number, as it is saved and restored
    @Test
    void furnaceFacingIsRestoredFromItsNumber() {
        final CampfireBlock furnace = (CampfireBlock) Blocks.CAMPFIRE;
        // Only the four horizontal facings are checked; each must come back unchanged from its
        // rotation index.
        for (Direction facing : new Direction[]{Direction.NORTH, Direction.SOUTH, Direction.WEST, Direction.EAST}) {
            final BlockState state = furnace.getDefaultState(new Object[0]).withProperty(new Object[]{CampfireBlock.FACING, facing});
            final int number = furnace.getRotationIndex(new Object[]{state});
            assertEquals(facing, furnace.getStateForRotation(new Object[]{number}).getValue(new Object[]{CampfireBlock.FACING}));
        }
    }

    // The spawner cart reports its type and block, and sends its events to the world
    @Test
    void spawnerCartSendsEventsToTheWorld() {
        // The cart is placed at x 1.5 and z 2.5, so its spawner logic reports the floored block
        // position 1, 64, 2.
        final MobSpawnerEntity cart = new MobSpawnerEntity(world, 1.5D, 64.0D, 2.5D);
        assertEquals(BlockEntity2.EntityType.SPAWNER, cart.getMobType(new Object[0]));
        assertSame(Blocks.SPAWNER_BLOCK, cart.getSpawnerBlock(new Object[0]).getBlock(new Object[0]));
        assertEquals(new BlockPos(1, 64, 2), cart.getSpawnerLogic(new Object[0]).getPos(new Object[0]));
        // Event 1 sent through the spawner logic must arrive in the world's entity-event list as
        // one record whose first element is the cart.
        cart.getSpawnerLogic(new Object[0]).onEvent(new Object[]{1});
        assertEquals(1, world.getEntityEvents(new Object[0]).size());
        assertSame(cart, world.getEntityEvents(new Object[0]).get(0)[0]);
    }

    // The entity registry makes the spawner cart by its name
    @Test
    void entityRegistryMakesTheSpawnerCart() {
        // The name string must map to the MobSpawnerEntity type; the cast fails the test
        // otherwise.
        final MobSpawnerEntity cart = (MobSpawnerEntity) EntityRegistry.createEntityByName(new Object[]{"MinecartSpawner", world});
        assertEquals(BlockEntity2.EntityType.SPAWNER, cart.getMobType(new Object[0]));
        // The registry-made cart is wired to the same world, so its events land there too.
        cart.getSpawnerLogic(new Object[0]).onEvent(new Object[]{1});
        assertSame(cart, world.getEntityEvents(new Object[0]).get(0)[0]);
    }

    // The cauldron-like block puts out a burning entity standing low enough in it and loses one level
    @Test
    void cauldronPutsOutABurningEntity() {
        // The cauldron entry is used through its StemBlock type; tryAttachFruit is the method that
        // handles the entity in it.
        final StemBlock cauldron = (StemBlock) Blocks.CAULDRON;
        // ageProperty holds the fill level here, starting at 3.
        final BlockState full = cauldron.getDefaultState(new Object[0]).withProperty(new Object[]{StemBlock.ageProperty, 3});
        world.setBlockState(new Object[]{pos, full});
        final Entity2 burning = new Entity2(world);
        // Height 64.2 puts the entity low inside the block; fireTicks 100 makes it burning.
        burning.setPosition(new Object[]{0.5D, 64.2D, 0.5D});
        burning.fireTicks = 100;
        cauldron.tryAttachFruit(new Object[]{world, pos, full, burning});
        assertFalse(burning.isBurning(new Object[0]));
        // Putting out the fire costs one level: 3 becomes 2.
        assertEquals(2, world.getBlockState(new Object[]{pos}).getValue(new Object[]{StemBlock.ageProperty}));
        // The entity is no longer burning, so a second call leaves the level at 2.
        cauldron.tryAttachFruit(new Object[]{world, pos, world.getBlockState(new Object[]{pos}), burning});
        assertEquals(2, world.getBlockState(new Object[]{pos}).getValue(new Object[]{StemBlock.ageProperty}));
    }

    // Bone meal on grass walks out over the grass around it and plants on many free spots
    @Test
    void grassGrowsPlantsAroundIt() {
        // A 17 by 17 grass floor at height 64 gives the growth walk room in every direction from
        // pos.
        for (int x = -8; x <= 8; x++) {
            for (int z = -8; z <= 8; z++) {
                place(new BlockPos(x, 64, z), Blocks.GRASS);
            }
        }
        // With seed 5, growth starts at pos and may place plants on the free air above grass
        // anywhere on the floor.
        Blocks.GRASS.grow(new Object[]{world, new Random(5), pos, world.getBlockState(new Object[]{pos})});
        int planted = 0;
        for (int x = -8; x <= 8; x++) {
            for (int z = -8; z <= 8; z++) {
                // Any non-air block at height 65 counts as planted; more than 10 must be found.
                planted += world.isAirBlock(new Object[]{new BlockPos(x, 65, z)}) ? 0 : 1;
            }
        }
        assertTrue(planted > 10, planted + " planted");
    }

    // Grass (and mycelium) turns the plain dirt around it into itself on its ticks, not coarse dirt
    @ParameterizedTest
    @ValueSource(booleans = {true, false})
    void grassSpreadsToDirt(boolean grass) {
        final Block4 spreading = grass ? Blocks.GRASS : Blocks.MYCELIUM;
        place(pos, spreading);
        final BlockPos dirt = pos.east(new Object[0]);
        final BlockPos coarse = pos.west(new Object[0]);
        place(dirt, Blocks.DIRT);
        // The west dirt is the same DIRT block with its variant set to coarse, so only the variant
        // tells it apart from the east dirt.
        world.setBlockState(new Object[]{coarse, Blocks.DIRT.getDefaultState(new Object[0]).withProperty(new Object[]{Items.VARIANT, Items.Tile.COARSE_DIRT})});
        final Random random = new Random(3);
        for (int tick = 0; tick < 200; tick++) {
            // Two hundred seeded ticks give the spreading block many chances to reach both
            // neighbours.
            spreading.randomTick(new Object[]{world, pos, world.getBlockState(new Object[]{pos}), random});
        }
        assertSame(spreading, world.getBlockState(new Object[]{dirt}).getBlock(new Object[0]));
        // The coarse spot keeps the DIRT block, so the spread skips that variant.
        assertSame(Blocks.DIRT, world.getBlockState(new Object[]{coarse}).getBlock(new Object[0]));
    }

    // Liquid levels map to heights and push towards lower water, and lava next to water hardens by its level
    @Test
    void liquidLevelsAndHeights() {
        // Levels 0 and 8 give the same height 1/9, and level 7 gives 8/9, so level 8 maps the same
        // way as 0.
        assertEquals(1.0F / 9.0F, FlowingLiquidBlock.levelToHeight(new Object[]{0}));
        assertEquals(1.0F / 9.0F, FlowingLiquidBlock.levelToHeight(new Object[]{8}));
        assertEquals(8.0F / 9.0F, FlowingLiquidBlock.levelToHeight(new Object[]{7}));
        final FlowingLiquidBlock water = (FlowingLiquidBlock) Blocks.FLOWING_WATER;
        // Metadata 9 stored in the world reads back as effective level 0.
        world.setBlockState(new Object[]{pos, water.getStateFromMeta(new Object[]{9})});
        assertEquals(0, water.getEffectiveLevel(new Object[]{world, pos}));
        // The position above holds no water, so the effective level there is -1.
        assertEquals(-1, water.getEffectiveLevel(new Object[]{world, pos.up(new Object[0])}));
        // it pushes an entity towards its lower neighbour, past the other sides, which hold no water
        world.setBlockState(new Object[]{pos, water.getStateFromMeta(new Object[]{1})});
        world.setBlockState(new Object[]{pos.east(new Object[0]), water.getStateFromMeta(new Object[]{3})});
        final Vec3 push = water.modifyAcceleration(new Object[]{world, pos, null, new Vec3(0.0D, 0.0D, 0.0D)});
        // The push added to the zero vector comes out as exactly one unit along +x, toward the
        // east neighbour, with no y or z part.
        assertArrayEquals(new double[]{1.0D, 0.0D, 0.0D}, new double[]{push.x, push.y, push.z}, 1.0E-9);
    }

    @ParameterizedTest
    @ValueSource(ints = {0, 3, 6})
    void lavaHardensOnlyBesideWater(int level) {
        // Lava levels 0, 3 and 6 cover the source case, a flow level that hardens, and one that is
        // too high to harden.
        final FlowingLiquidBlock lava = (FlowingLiquidBlock) Blocks.FLOWING_LAVA;
        final BlockState state = lava.getStateFromMeta(new Object[]{level});
        world.setBlockState(new Object[]{pos, state});
        // With no water beside it the lava must not convert and returns false.
        assertFalse(lava.tryConvertOnContact(new Object[]{world, pos, state}));
        place(pos.north(new Object[0]), Blocks.FLOWING_WATER);
        // The expected block per level: 0 gives the hardened source block, 1 to 4 the hardened
        // flow block, and higher levels such as 6 stay lava.
        final Block4 expected = level == 0 ? Blocks.hardenedLavaSource : (level <= 4 ? Blocks.hardenedLavaFlow : lava);
        // The return value must say whether a conversion happened: true for 0 and 3, false for 6.
        assertEquals(level <= 4, lava.tryConvertOnContact(new Object[]{world, pos, state}));
        assertSame(expected, world.getBlockState(new Object[]{pos}).getBlock(new Object[0]));
    }

    // The wart-like block grows on its ground block up to 3 and breaks anywhere else
    @Test
    void wartGrowsOnItsGroundOnly() {
        final Block4 wart = Blocks.NETHER_WART;
        // The wart's own ground block goes below it first; growth depends on it.
        place(pos.down(new Object[0]), Blocks.GROUND_BLOCK);
        place(pos, wart);
        final Random random = new Random(4);
        for (int tick = 0; tick < 500; tick++) {
            wart.randomTick(new Object[]{world, pos, world.getBlockState(new Object[]{pos}), random});
        }
        // After 500 seeded ticks the stage read through STACK_SIZE_PROPERTY must be 3 and no
        // higher.
        assertEquals(3, world.getBlockState(new Object[]{pos}).getValue(new Object[]{CountedBlock.STACK_SIZE_PROPERTY}));
        // Replacing the ground with dirt must remove the wart at once, so the world write alone
        // notifies the block above.
        place(pos.down(new Object[0]), Blocks.DIRT);
        assertTrue(world.isAirBlock(new Object[]{pos}));
    }

    // A hungry player eats the cake-like block slice by slice; the last slice removes it
    @Test
    void cakeIsEatenSliceBySlice() {
        final CropBlock cake = (CropBlock) Blocks.CAKE;
        place(pos, cake);
        final Player2 player = new Player2(world);
        // Each click takes one slice and ageProperty counts the slices eaten, 1 through 6.
        for (int bite = 1; bite <= 6; bite++) {
            cake.onBlockClicked(new Object[]{world, pos, player});
            assertEquals(bite, world.getBlockState(new Object[]{pos}).getValue(new Object[]{CropBlock.ageProperty}));
        }
        // The seventh click eats the last slice and removes the block.
        cake.onBlockClicked(new Object[]{world, pos, player});
        assertTrue(world.isAirBlock(new Object[]{pos}));
        // After seven slices the player's food level is 14.
        assertEquals(14, player.getFoodStats(new Object[0]).foodLevel);
        // With food level set to 20, a collision with the fresh cake takes no slice, so its age
        // stays 0.
        player.foodStats.foodLevel = 20;
        place(pos, cake);
        cake.onEntityCollision(new Object[]{world, pos, player});
        assertEquals(0, world.getBlockState(new Object[]{pos}).getValue(new Object[]{CropBlock.ageProperty}));
    }

    // A fence links to the fence, the fence gate and the solid block beside it, not to a barrier
    @Test
    void fencesConnectToFencesGatesAndSolidBlocks() {
        final BlockState fence = place(pos, Blocks.FENCE);
        place(pos.north(new Object[0]), Blocks.FENCE);
        place(pos.east(new Object[0]), Blocks.FENCE_GATE);
        // A barrier to the south must not link even though it is a block.
        place(pos.south(new Object[0]), Blocks.BARRIER);
        final BlockState alone = Blocks.FENCE.getActualState(new Object[]{fence, world, pos});
        assertEquals(true, alone.getValue(new Object[]{FenceBlock.northLink}));
        assertEquals(true, alone.getValue(new Object[]{FenceBlock.eastLink}));
        assertEquals(false, alone.getValue(new Object[]{FenceBlock.southLink}));
        // Dirt added to the west counts as a solid block and links; the state is re-derived from
        // the world after the change.
        place(pos.west(new Object[0]), Blocks.DIRT);
        final BlockState walled = Blocks.FENCE.getActualState(new Object[]{fence, world, pos});
        assertEquals(true, walled.getValue(new Object[]{FenceBlock.westLink}));
    }

    // Leaves due a decay check stay while a log is four steps away through leaves, and fall beyond
    @Test
    void leavesDecayBeyondFourStepsFromALog() {
        final Block4 leaves = Blocks.LEAVES2;
        // The log sits at x 0 and leaves fill x 1 to 5, so the leaf at x 4 is four steps from it
        // through leaves and the one at x 5 is five.
        place(pos, Blocks.OAK_LOG);
        for (int x = 1; x <= 5; x++) {
            place(new BlockPos(x, 64, 0), leaves);
        }
        final BlockPos last = new BlockPos(5, 64, 0);
        final BlockPos held = new BlockPos(4, 64, 0);
        // Both ticks use seed 1, so any random gate in the tick behaves the same for both leaves.
        leaves.randomTick(new Object[]{world, last, world.getBlockState(new Object[]{last}), new Random(1L)});
        // The leaf five steps out is removed.
        assertSame(Blocks.AIR, world.getBlockState(new Object[]{last}).getBlock(new Object[0]));
        leaves.randomTick(new Object[]{world, held, world.getBlockState(new Object[]{held}), new Random(1L)});
        assertSame(leaves, world.getBlockState(new Object[]{held}).getBlock(new Object[0]));
        // The leaf that stays ends with the property read through
        // AbstractDripstoneCave.tipProperty set to false.
        assertEquals(false, world.getBlockState(new Object[]{held}).getValue(new Object[]{AbstractDripstoneCave.tipProperty}));
    }

    // Snow blocks and snow layers melt on a random tick in bright block light (15 on the world stand-in)
    @Test
    void snowMeltsInBrightLight() {
        // Both snow blocks are tried in turn at the same position; placing the second replaces
        // whatever the first left.
        for (Block4 snow : new Block4[]{Blocks.COVER_BLOCK, Blocks.COVER_LAYER}) {
            final BlockState state = place(pos, snow);
            // A single tick with seed 0 must be enough to remove each one.
            snow.randomTick(new Object[]{world, pos, state, new Random(0L)});
            assertSame(Blocks.AIR, world.getBlockState(new Object[]{pos}).getBlock(new Object[0]));
        }
    }

    // Cocoa on a jungle log ripens on random ticks up to its third stage, its pod growing out from the side it hangs
    // on; with the log gone it drops
    @Test
    void cocoaRipensToItsLastStageAndDropsWithoutItsLog() {
        final Block4 cocoa = Blocks.COCOA;
        final BlockPos log = pos.north(new Object[0]);
        // The log goes north of the cocoa with its wood set to jungle; cocoa needs this support.
        world.setBlockState(new Object[]{log, Blocks.LOG.getDefaultState(new Object[0]).withProperty(new Object[]{ForestBiome.woodTypeKey, WoodType.JUNGLE})});
        place(pos, cocoa);
        // updateShape writes the box into the block's fields, so maxZ is read straight after each
        // call.
        cocoa.updateShape(new Object[]{world, pos});
        // At the first stage the pod reaches maxZ 0.3125 out from the north side.
        assertEquals(0.3125D, cocoa.maxZ, 1.0E-6);
        for (int i = 0; i < 200; i++) {
            // Each tick uses a fresh Random seeded with its index, 0 to 199.
            cocoa.randomTick(new Object[]{world, pos, world.getBlockState(new Object[]{pos}), new Random(i)});
        }
        assertEquals(2, world.getBlockState(new Object[]{pos}).getValue(new Object[]{RotatingBlock.AGE}));
        cocoa.updateShape(new Object[]{world, pos});
        // At stage 2 the pod reaches maxZ 0.5625, a quarter block further than at the first stage.
        assertEquals(0.5625D, cocoa.maxZ, 1.0E-6);
        // Clearing the log must drop the cocoa straight away through the neighbour update.
        world.setBlockToAir(new Object[]{log});
        assertSame(Blocks.AIR, world.getBlockState(new Object[]{pos}).getBlock(new Object[0]));
    }

    // the sea lantern drops two or three pieces, at most five with fortune
    @Test
    void seaLanternDropsTwoOrThreeAndAtMostFiveWithFortune() {
        final Block4 lantern = Blocks.SEA_LANTERN;
        for (int seed = 0; seed < 50; seed++) {
            // Fifty seeds check that the plain amount is always 2 or 3.
            final int plain = lantern.quantityDropped(new Object[]{new Random(seed)});
            assertTrue(plain == 2 || plain == 3, "plain " + plain);
            // Even with a bonus of 10 the amount stays between 2 and 5, so the bonus is capped.
            final int fortune = lantern.quantityDroppedWithBonus(new Object[]{10, new Random(seed)});
            assertTrue(fortune >= 2 && fortune <= 5, "fortune " + fortune);
        }
        // The item dropped is the one held in Items.repeaterDrop.
        assertSame(Items.repeaterDrop, lantern.getItemDropped(new Object[]{lantern.getDefaultState(new Object[0]), new Random(0), 0}));
    }

    // the web catches an entity that enters it, has no collision box and drops string
    @Test
    void webCatchesEntitiesAndDropsString() {
        final Block4 web = Blocks.WEB;
        final BlockState state = place(pos, web);
        final Entity3 entity = new Entity3(world);
        // Colliding with an entity marks it as being in the web.
        web.onEntityCollision(new Object[]{world, pos, state, entity});
        assertTrue(entity.isInWeb);
        // A null collision box means entities pass into the block rather than stand on it.
        assertNull(web.getCollisionBoundingBox(new Object[]{world, pos, state}));
        assertSame(Items.STRING, web.getItemDropped(new Object[]{state, new Random(0), 0}));
    }

    // the lily pad stays only on still water: a source below, not a flowing level, not dirt
    @Test
    void lilyPadStaysOnlyOnStillWater() {
        final Block4 lily = Blocks.WATERLILY;
        final BlockPos below = pos.down(new Object[0]);
        final BlockState water = Blocks.FLOWING_WATER.getDefaultState(new Object[0]);
        // Level 0 below counts as still water and supports the pad.
        world.setBlockState(new Object[]{below, water.withProperty(new Object[]{FlowingLiquidBlock.levelKey, 0})});
        assertTrue(((PlantBlock) lily).isSupported(new Object[]{world, pos, lily.getDefaultState(new Object[0])}));
        // Level 3 below is flowing water and no longer supports it.
        world.setBlockState(new Object[]{below, water.withProperty(new Object[]{FlowingLiquidBlock.levelKey, 3})});
        assertFalse(((PlantBlock) lily).isSupported(new Object[]{world, pos, lily.getDefaultState(new Object[0])}));
        // Dirt below does not support it either.
        place(below, Blocks.DIRT);
        assertFalse(((PlantBlock) lily).isSupported(new Object[]{world, pos, lily.getDefaultState(new Object[0])}));
    }

    // the hay bale keeps its axis in metadata both ways, and a placed one lies along the clicked face's axis
    @Test
    void hayBaleKeepsItsAxisInMetadata() {
        final Block4 hay = Blocks.HAY_BLOCK;
        // Metadata 4 (bit 2) stands for the X axis.
        final BlockState x = hay.getStateFromMeta(new Object[]{4});
        assertEquals(Direction.Axis.X, x.getValue(new Object[]{LeafTypeBiome.defaultShape}));
        // Metadata 8 (bit 3) must also survive a round trip.
        assertEquals(8, hay.getMetaFromState(new Object[]{hay.getStateFromMeta(new Object[]{8})}));
        assertEquals(4, hay.getMetaFromState(new Object[]{x}));
        // Placing against the north face gives an axis of Z, the axis that north lies on.
        final BlockState placed = hay.getStateForPlacement(new Object[]{world, pos, Direction.NORTH, 0F, 0F, 0F, 0, null});
        assertEquals(Direction.Axis.Z, placed.getValue(new Object[]{LeafTypeBiome.defaultShape}));
    }

    // the log reads its wood from the low two bits of metadata and its axis from the next two, and writes both back
    @Test
    void logReadsWoodAndAxisFromMetadata() {
        final Block4 log = Blocks.LOG;
        // Metadata 10 is 8 | 2: the low two bits, 2, select birch, and bit 3 selects the Z leaf
        // variant.
        final BlockState state = log.getStateFromMeta(new Object[]{8 | 2});
        assertEquals(WoodType.BIRCH, state.getValue(new Object[]{ForestBiome.woodTypeKey}));
        assertEquals(AbstractLeaves.LeafVariant.Z, state.getValue(new Object[]{AbstractLeaves.leafType}));
        assertEquals(8 | 2, log.getMetaFromState(new Object[]{state}));
        // The drop damage keeps only the wood bits, so 10 drops as 2.
        assertEquals(2, log.getDropDamage(new Object[]{state}));
    }

    // the acacia and dark oak log converts metadata and state both ways: wood in the low bits, axis in the next two
    @ParameterizedTest
    @ValueSource(ints = {0, 1, 4, 5, 8, 12, 13})
    void newLogConvertsMetadataBothWays(int meta) {
        final Block4 log = Blocks.LOG2;
        final BlockState state = log.getStateFromMeta(new Object[]{meta});
        assertEquals(meta, log.getMetaFromState(new Object[]{state}));
        // The low bit picks the wood: 0 for acacia, 1 for dark oak.
        assertEquals((meta & 1) == 0 ? WoodType.ACACIA : WoodType.DARK_OAK, state.getValue(new Object[]{LeavesBlock2.woodProperty}));
        // Drop damage is the low two bits, so metadata 13 (8 | 4 | 1) drops as 1 and 12 as 0.
        assertEquals(meta & 3, log.getDropDamage(new Object[]{state}));
    }

    // redstone ore lights when touched and goes out on a tick; it drops four or five dust, more with fortune
    @Test
    void redstoneOreLightsWhenTouchedAndGoesOut() {
        place(pos, Blocks.REDSTONE_ORE);
        // A collision with a null entity is enough to light the ore.
        Blocks.REDSTONE_ORE.onEntityCollision(new Object[]{world, pos, null});
        final BlockState lit = world.getBlockState(new Object[]{pos});
        assertSame(Blocks.LIT_REDSTONE_ORE, lit.getBlock(new Object[0]));
        // One tick on the lit block turns it back into the unlit block.
        Blocks.LIT_REDSTONE_ORE.updateTick(new Object[]{world, pos, lit, new Random(0)});
        assertSame(Blocks.REDSTONE_ORE, world.getBlockState(new Object[]{pos}).getBlock(new Object[0]));
        assertSame(Items.wireDrop, Blocks.REDSTONE_ORE.getItemDropped(new Object[]{lit, new Random(0), 0}));
        // One Random feeds both the plain and the fortune rolls, so they alternate on the same
        // sequence.
        final Random random = new Random(1);
        for (int i = 0; i < 50; i++) {
            final int plain = Blocks.REDSTONE_ORE.quantityDroppedWithBonus(new Object[]{0, random});
            final int fortune = Blocks.REDSTONE_ORE.quantityDroppedWithBonus(new Object[]{3, random});
            assertTrue(plain >= 4 && plain <= 5, "plain " + plain);
            // The plain range 4 to 5 widens to 4 to 8 with fortune 3.
            assertTrue(fortune >= 4 && fortune <= 8, "fortune " + fortune);
        }
    }

    // the dropper fires one item of a filled slot the way it faces, puts it into an inventory in front instead, and only clicks when empty
    @Test
    void dropperDropsOneItemOrPutsItIntoTheInventoryInFront() {
        // The dropper faces east, so items leave toward pos.east().
        final BlockState state = Blocks.DROPPER.getDefaultState(new Object[0]).withProperty(new Object[]{FacingBlock.facingProperty, Direction.EAST});
        world.setBlockState(new Object[]{pos, state});
        final Scheduler dropper = (Scheduler) Blocks.DROPPER.createTileEntity(new Object[]{world, 0});
        world.setTileEntity(new Object[]{pos, dropper});
        // With an empty inventory the tick records level event 1001 as the first event instead of
        // dropping anything.
        Blocks.DROPPER.updateTick(new Object[]{world, pos, state, new Random(0)});
        assertEquals(1001, world.levelEvents.get(0)[0]);
        // Two strings go into slot 4, the only filled slot, so the dropper has only that slot to
        // take from.
        dropper.setInventorySlotContents(new Object[]{4, new ItemStack(Items.STRING, 2)});
        Blocks.DROPPER.updateTick(new Object[]{world, pos, state, new Random(0)});
        assertEquals(1, dropper.getStackInSlot(new Object[]{4}).count);
        // The last spawned entity is the dropped item: it carries one string and moves east faster
        // than 0.1.
        final ThrownItem thrown = (ThrownItem) world.spawned.get(world.spawned.size() - 1);
        assertEquals(1, thrown.stack.count);
        assertTrue(thrown.motionX > 0.1D, "motionX " + thrown.motionX);
        final Scheduler inFront = new Scheduler();
        // Once an inventory sits in front, the next tick moves the remaining string into its slot
        // 0 instead of throwing it.
        world.setTileEntity(new Object[]{pos.east(new Object[0]), inFront});
        final int spawned = world.spawned.size();
        Blocks.DROPPER.updateTick(new Object[]{world, pos, state, new Random(0)});
        assertNull(dropper.getStackInSlot(new Object[]{4}));
        assertEquals(1, inFront.getStackInSlot(new Object[]{0}).count);
        // The spawned list must not grow, so nothing was thrown on that tick.
        assertEquals(spawned, world.spawned.size());
    }

    // the ender chest opens the player's ender inventory over the chest's block entity, and nothing without one
    @Test
    void enderChestOpensThePlayersEnderInventory() {
        final BlockState state = place(pos, Blocks.ENDER_CHEST);
        // Placing the ender chest creates a tile entity of type ArmedEntity.
        assertTrue(world.getTileEntity(new Object[]{pos}) instanceof ArmedEntity);
        world.removeTileEntity(new Object[]{pos});
        final Player2 player = new Player2(world);
        final Object before = player.openContainer;
        // With the tile entity removed, activation still returns true but leaves the open
        // container unchanged.
        assertTrue(Blocks.ENDER_CHEST.onBlockActivated(new Object[]{world, pos, state, player, Direction.UP, 0F, 0F, 0F}));
        assertSame(before, player.openContainer);
        final BlockEntity chest = Blocks.ENDER_CHEST.createTileEntity(new Object[]{world, 0});
        world.setTileEntity(new Object[]{pos, chest});
        assertTrue(Blocks.ENDER_CHEST.onBlockActivated(new Object[]{world, pos, state, player, Direction.UP, 0F, 0F, 0F}));
        // With a tile entity present, the player ends up with a ChestMenu open.
        assertTrue(player.openContainer instanceof ChestMenu);
        // The player's inventory records the chest tile entity in use.
        assertSame(chest, player.getInventory(new Object[0]).chest);
        // Opening it also adds CONTAINER_OPENED to the player's stats.
        assertTrue(player.stats.contains(Effects.CONTAINER_OPENED));
    }

    // a weighted plate's power is the share of its limit of entities on it, rounded up, at most 15
    @ParameterizedTest
    @CsvSource({"true, 0, 0", "true, 3, 3", "true, 20, 15", "false, 3, 1", "false, 75, 8", "false, 150, 15"})
    void weightedPlatePowerCountsTheEntitiesOnIt(boolean light, int entities, int power) {
        // The rows fit a limit of 15 for the light plate and 150 for the heavy one: heavy with 75
        // gives 75 / 150 × 15 = 7.5, rounded up to 8, and light with 20 is capped at 15.
        final Block4 plate = light ? Blocks.LIGHT_WEIGHTED_PRESSURE_PLATE : Blocks.HEAVY_WEIGHTED_PRESSURE_PLATE;
        place(pos, plate);
        for (int i = 0; i < entities; i++) {
            final Entity3 entity = new Entity3(world);
            entity.posX = 0.5D;
            // Height 64.1 puts every entity inside the plate's block so the plate's entity search
            // counts it.
            entity.posY = 64.1D;
            entity.posZ = 0.5D;
            world.spawnEntity(new Object[]{entity});
        }
        // The colliding entity is passed as null; the plate counts the entities in the world
        // itself.
        plate.onEntityCollision(new Object[]{world, pos, world.getBlockState(new Object[]{pos}), null});
        // The power is read through CountingCropBlock.ageKey on the plate's state.
        assertEquals(power, world.getBlockState(new Object[]{pos}).getValue(new Object[]{CountingCropBlock.ageKey}));
    }

    // the wooden slab lists one item per wood (none for the double slab), and an item's wood is in its low three bits
    @Test
    void woodenSlabListsEveryWoodAndReadsAnItemsWood() {
        final DoublePlantBlock slab = (DoublePlantBlock) Blocks.WOODEN_SLAB;
        final java.util.List<ItemStack> items = new java.util.ArrayList<>();
        // Asking with the single slab's item lists one stack per wood; six come back, and the
        // sixth has metadata 5.
        slab.getSubBlocks(new Object[]{Item3.fromBlock(new Object[]{slab}), Biome.BUILDING_BLOCKS, items});
        assertEquals(6, items.size());
        assertEquals(5, items.get(5).getMetadata(new Object[0]));
        items.clear();
        // The same call with the double slab's item lists nothing.
        slab.getSubBlocks(new Object[]{Item3.fromBlock(new Object[]{Blocks.DOUBLE_WOODEN_SLAB}), Biome.BUILDING_BLOCKS, items});
        assertTrue(items.isEmpty());
        // Item damage 10 is 8 | 2; the low three bits, 2, give birch.
        assertEquals(WoodType.BIRCH, slab.getValueFor(new Object[]{new ItemStack(Item3.fromBlock(new Object[]{slab}), 1, 8 | 2)}));
        // Metadata 11 is 8 | 3; the drop damage keeps only the wood, 3.
        assertEquals(3, slab.getDropDamage(new Object[]{slab.getStateFromMeta(new Object[]{8 | 3})}));
    }
}
