/*
 * Drives a started game session and the client's module registry, checking each module's visible
 * effects. Each test gets a fresh session and the module manager from the shared client context,
 * enables a module through the registry, runs ticks and inspects the player, the world's entities,
 * the connection's sent and received lists or the event bus. The later tests call the movement,
 * rotation and placement helpers directly. The placement checks reach the helper's own static
 * session by reflection, so that their blocks land in the world it reads.
 */
package unnamed;

import best.azura.eventbus.handler.EventHandler;
import best.azura.eventbus.handler.Listener;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.jupiter.api.Assertions.*;

class ModulesTest {
    /**
     * Replaced before every test by startGame, so no state carries over between tests.
     */
    private GameSession game;
    private ModuleManager modules;

    /**
     * A module whose only job is to count its onUpdate calls, so a test can tell whether the
     * registry ticked it.
     */
    @ModuleInfo(name = "Counter", description = "counts updates", category = ModuleCategory.MISC)
    public static final class CountingModule extends Module {
        int updates;

        @Override
        public void onUpdate(Object[] args) {
            updates++;
        }
    }

    @BeforeEach
    void startGame() {
        game = new GameSession();
        game.start();
        // Fetched after start, so this is the registry the ticking game updates.
        modules = ClientContext.getInstance(new Object[0]).getModuleManager(new Object[0]);
    }

    /**
     * Looks up the registered instance by its class rather than making a new one, because only
     * that instance is ticked and posts events.
     */
    private Module enable(Class<? extends Module> type) {
        Module module = modules.getInstance(new Object[]{type});
        module.setEnabled(new Object[]{true});
        return module;
    }

    @Test
    void registryFindsModulesAndUpdatesOnlyEnabledOnes() {
        assertInstanceOf(FreecamModule.class, modules.getInstance(new Object[]{FreecamModule.class}));
        // The lookup is expected to match despite the different case and the space in the name.
        assertInstanceOf(AntiVoidModule.class, modules.findByName(new Object[]{"anti VOID"}));
        assertNull(modules.findByName(new Object[]{"Nothing"}));
        List<Object> render = new ArrayList<>(modules.getByCategory(new Object[]{ModuleCategory.RENDER}));
        assertEquals(5, render.size());
        assertTrue(render.contains(modules.getInstance(new Object[]{TimeChangerModule.class})));

        // Registered after the game started, it is still picked up by the tick loop, but only
        // while enabled: the counts go 0, then 1, and stay at 1 after toggling off.
        modules.register(new Object[]{new CountingModule()});
        CountingModule counter = (CountingModule) modules.getInstance(new Object[]{CountingModule.class});
        game.runTick();
        assertEquals(0, counter.updates);
        counter.setEnabled(new Object[]{true});
        game.runTick();
        assertEquals(1, counter.updates);
        counter.toggle(new Object[0]);
        game.runTick();
        assertEquals(1, counter.updates);
    }

    @Test
    void eachToggleIsPostedAsAModuleEvent() {
        List<ModuleEvent> posted = new ArrayList<>();
        // The bus finds the annotated listener field, and posted::add keeps every ModuleEvent in
        // order.
        Object watcher = new Object() {
            @EventHandler
            private final Listener<ModuleEvent> listener = posted::add;
        };
        ClientContext.getInstance(new Object[0]).getEventBus(new Object[0]).register(watcher);
        Module timeChanger = enable(TimeChangerModule.class);
        // Enabling an already enabled module posts nothing: only the first enable and the toggle
        // give the two events below.
        timeChanger.setEnabled(new Object[]{true});
        timeChanger.toggle(new Object[0]);
        assertEquals(2, posted.size());
        assertEquals(timeChanger.getName(new Object[0]), posted.get(0).getName());
        assertEquals(ModuleCategory.RENDER, posted.get(0).getType());
        assertTrue(posted.get(0).isEnabled());
        assertFalse(posted.get(1).isEnabled());
    }

    @Test
    void antiVoidHoldsPacketsWhileFallingAndPullsThePlayerBack() {
        enable(AntiVoidModule.class);
        LocalPlayer player = game.player;
        // The connection keeps each packet sent, so the count shows when AntiVoid holds or
        // releases them.
        List<DataHandler> sent = player.connection.sent;
        player.posY = 64;
        player.onGround = true;
        game.runTick();
        assertEquals(1, sent.size());

        player.onGround = false;
        player.posY = 63;
        game.runTick();
        player.posY = 62;
        game.runTick();
        // Still one while airborne: the two falling ticks' packets are held back.
        assertEquals(1, sent.size());

        player.onGround = true;
        game.runTick();
        // Landing releases both held packets plus this tick's, giving 4, with the held ones first
        // in their original order (63, then 62).
        assertEquals(4, sent.size());
        assertEquals(63, ((SideChecker) sent.get(1)).getPosY(new Object[0]));
        assertEquals(62, ((SideChecker) sent.get(2)).getPosY(new Object[0]));

        player.onGround = false;
        player.posY = 20;
        player.fallDistance = 6;
        // Falling with fallDistance 6 puts the player back at the last ground height, 64, and
        // clears the fall distance.
        game.runTick();
        assertEquals(64, player.posY);
        assertEquals(0, player.fallDistance);
    }

    @Test
    void antiVoidPullsNoPlayerBackBeforeItHasAGroundPosition() {
        enable(AntiVoidModule.class);
        LocalPlayer player = game.player;
        player.onGround = false;
        player.posY = 20;
        player.fallDistance = 6;
        game.runTick();
        assertEquals(20, player.posY);
        assertEquals(6, player.fallDistance);
    }

    @Test
    void freecamLeavesABodyAndLocksTheView() {
        LocalPlayer player = game.player;
        player.posX = 5;
        player.yaw = 30;
        Module freecam = enable(FreecamModule.class);
        // The second entity is the body left behind, given a non-positive id and the player's x of
        // 5.
        assertEquals(2, game.world.entities.size());
        int id = game.world.entities.keySet().stream().filter(key -> game.world.entities.get(key) != player).findFirst().get();
        assertTrue(id <= 0);
        assertEquals(5, game.world.entities.get(id).posX);

        // Each tick puts the yaw back to its value at enable, 30.
        player.yaw = 90;
        game.runTick();
        assertEquals(30, player.yaw);

        freecam.setEnabled(new Object[]{false});
        assertEquals(List.of(player), new ArrayList<>(game.world.entities.values()));
    }

    @Test
    void timeChangerSetsTheTimeAndDropsTimePackets() {
        Module timeChanger = enable(TimeChangerModule.class);
        // The first setting holds the chosen time as a Long.
        long time = (Long) ((StepNumber) timeChanger.getSettings().get(0)).getValue(new Object[0]);
        game.runTick();
        // set before the world's tick, which moves it on by one
        assertEquals(time + 1, game.world.getWorldTime(new Object[0]));
        // Sent through the bus, a time event comes back carrying the setting's time instead of the
        // 1 it was created with.
        WorldTimeEvent event = ClientContext.getInstance(new Object[0]).getEventBus(new Object[0]).call(new WorldTimeEvent(1L));
        assertEquals(time, event.getTime(new Object[0]));

        game.receivePacket(new RandomState(1L, 2L, false));
        // This packet type never reaches the connection's received list.
        assertTrue(game.player.connection.received.isEmpty());
    }

    @Test
    void fakePlayerAddsACopyOfThePlayer() {
        game.player.posZ = -7;
        game.player.headYaw = 45;
        enable(FakePlayer.class);
        InterpolatedPlayer copy = (InterpolatedPlayer) game.world.entities.values().stream().filter(entity -> entity != game.player).findFirst().get();
        assertEquals(-7, copy.posZ);
        assertEquals(45, copy.headYaw);
        // The copy holds the same profile object as the player, not an equal one.
        assertSame(game.player.getProfile(new Object[0]), copy.getProfile(new Object[0]));
    }

    @Test
    void movementHelpersReadTheWorldThePlayerAndTheKeys() {
        game.world.setBlockState(new Object[]{new BlockPos(0, 63, 0), Blocks.STONE.getDefaultState(new Object[0])});
        assertFalse(Physics.isClearBelow(new Object[]{0.5, 64.0, 0.5}));
        assertTrue(Physics.isClearBelow(new Object[]{0.5, 80.0, 0.5}));
        game.player.prevPosY = 10;
        game.player.posY = 9.5;
        // The fall speed is the y change plus gravity, times drag: (9.5 - 10 - 0.08) = -0.58, then
        // multiplied by AIR_DRAG.
        assertEquals((-0.5 - 0.08) * Physics.AIR_DRAG, Physics.getFallSpeed(new Object[]{game.player}), 1e-9);

        assertEquals(190f, RotationHelper.computeRotation(new Object[]{10f, -1f, 0f}));
        assertEquals(55f, RotationHelper.computeRotation(new Object[]{10f, 1f, -1f}));
        // With camera yaw -1, getYaw(10) gives the same 190 as computeRotation(10, -1, 0).
        game.camera.yaw = -1f;
        assertEquals(190f, RotationHelper.getYaw(new Object[]{10f}));
    }

    @Test
    void rotationSmootherKeepsTheBodyWithin75DegreesOfTheHead() {
        RotationSmoother smoother = new RotationSmoother(game.player);
        game.player.posX = 1;
        game.player.yaw = 0;
        game.player.headYaw = 120;
        smoother.update(new Object[0]);
        // The head at 120 is pulled back to 75 from a body at 0, while the body stays at 0 because
        // the player moved (prevPosX differs from posX).
        assertEquals(75f, game.player.headYaw);
        assertEquals(0f, game.player.bodyYaw);
        // Standing still, the body follows the head instead: with the head at 100 it ends at 100 -
        // 75 = 25.
        game.player.prevPosX = game.player.posX;
        game.player.headYaw = 100;
        smoother.update(new Object[0]);
        assertEquals(25f, game.player.bodyYaw);
    }

    private static World placementWorld() throws ReflectiveOperationException {
        // PlacementUtil reads blocks through its own private static session field, which may not
        // be this test's session.
        java.lang.reflect.Field field = PlacementUtil.class.getDeclaredField("game");
        field.setAccessible(true);
        return ((GameSession) field.get(null)).world;
    }

    @org.junit.jupiter.params.ParameterizedTest
    @org.junit.jupiter.params.provider.CsvSource({"hazard, false", "dye, false", "dirt, true"})
    void placementTellsSafeBlocksFromHazards(String kind, boolean safe) throws ReflectiveOperationException {
        // The CsvSource yields one unsafe block type, one unsafe item type and dirt, which counts
        // as both passable and safe.
        Block4 block = kind.equals("hazard") ? new HazardBlock() : kind.equals("dye") ? new DyeItem() : Blocks.DIRT;
        BlockPos pos = new BlockPos(3, 64, 3);
        placementWorld().setBlockState(pos, block.getDefaultState(new Object[0]));
        assertEquals(safe, PlacementUtil.isPassable(new Object[]{block}));
        assertEquals(safe, PlacementUtil.isSafe(new Object[]{pos}));
    }

    @Test
    void freeRouteSkipsHazardsAndPlacesAgainstTheSolidBlock() throws ReflectiveOperationException {
        World world = placementWorld();
        BlockPos pos = new BlockPos(0, 64, 0);
        // A hazard sits above and dirt below, so the route must skip the hazard and place on top
        // of the dirt, facing UP.
        world.setBlockState(new BlockPos(0, 65, 0), new HazardBlock().getDefaultState(new Object[0]));
        world.setBlockState(new BlockPos(0, 63, 0), Blocks.DIRT.getDefaultState(new Object[0]));
        Placement.Target target = PlacementUtil.findFreeRoute(new Object[]{pos});
        assertEquals(new BlockPos(0, 63, 0), target.pos);
        assertEquals(Direction.UP, target.direction);
    }

    @Test
    void inventorySlotSkipsEmptyHotbarSlotsToTheBlockItem() {
        // Slots 0 and 1 are empty, so the search must pass over them; once slot 2 is cleared, no
        // block item is left and it returns -1.
        game.player.inventory.items[2] = new ItemStack(new ItemUsage(Blocks.DIRT));
        assertEquals(2, PlacementUtil.findInventorySlot(new Object[0]));
        game.player.inventory.items[2] = null;
        assertEquals(-1, PlacementUtil.findInventorySlot(new Object[0]));
    }
}
