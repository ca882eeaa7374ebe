// Stand-in for the game's main instance (not rebuilt here): a world with one player, its in-game overlay with the chat, a tick that posts the client's events and ticks the world, and the frame after it (GL calls draw nothing).
package unnamed;

import best.azura.eventbus.core.EventBus;
import com.mojang.authlib.GameProfile;

import org.lwjgl.util.vector.Matrix4f;
import org.lwjgl.util.vector.Vector3f;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.Proxy;
import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class GameSession {
    private static GameSession instance;

    // The game being made is the instance its parts read while they are made.
    {
        instance = this;
    }

    public final GameSettings settings = new GameSettings();
    public final Audio world = new Audio();
    public final LocalPlayer player;
    public final MovementInput camera = new MovementInput();
    public final PlayerController controller = new PlayerController();
    public File gameDir = new File(".");
    private final TextureManager textureManager = new TextureManager();
    private Proxy proxy = Proxy.NO_PROXY;
    public final TextRenderer2 textRenderer = new TextRenderer2();
    private final TextureBinder renderTarget = new TextureBinder();
    public int displayWidth = 854;
    public int displayHeight = 480;
    public int guiScale = 2;
    public final RenderProvider renderGlobal = new RenderProvider(this.world, this.settings.renderDistanceChunks);
    public final RenderHandler itemRenderer = new RenderHandler();

    public GameSession() {
        instance = this;
        this.player = new LocalPlayer(this.world, new GameProfile(UUID.randomUUID(), "Player"), new ClientConnection());
        GameClient.player = Game.player = this.player;
        GameClient.world = Game.world = this.world;
        this.world.spawnEntity(this.player);
        GameClient.settings = this.settings;
    }

    public GameSession(Proxy proxy) {
        this();
        this.proxy = proxy;
    }

    public static boolean isFancy(Object[] args) {
        return false;
    }

    public static GameSession getInstance(Object[] args) {
        return instance;
    }

    public static GameSession current(Object[] args) {
        return instance;
    }

    /**
     * The game whose display size the GUI scale is taken from.
     */
    public static GameSession getScale() {
        return instance;
    }

    public TextureBinder getRenderTarget(Object[] args) {
        return this.renderTarget;
    }

    /**
     * Starts the client.
     */
    public void start() {
        this.resourceManager.packs.addAll(this.getResourcePacks(new Object[]{new File(this.gameDir, "resourcepacks")}));
        this.resourceManager.registerReloadListener(new Object[]{new HandlerDispatch()});
        this.resourceManager.registerReloadListener(new Object[]{this.modelManager});
        ClientContext.start(new Object[0]);
        // The singleplayer world loads behind the progress screen, drawn once the server has it, then closed.
        final ProgressScreen progress = new ProgressScreen();
        this.displayScreen(new Object[]{progress});
        progress.setTitle(new Object[]{Translator.format(new Object[]{"menu.loadingLevel"})});
        this.server.getQueue(new Object[0]).connections.add(new Connection(this.server.loadWorld(new Object[0])));
        this.server.profileCache.addEntry(new Object[]{new ProfileEntry(this.player.getProfile(new Object[0]))});
        progress.setProgress(new Object[]{100});
        progress.drawScreen(new Object[]{this.mouseX, this.mouseY, this.timer.partialTicks});
        this.displayScreen(new Object[]{null});
    }

    public void printChatMessage(Object[] args) {
        this.ingameGui.getChatGUI(new Object[0]).addMessage(new Object[]{new TextComponent((String) args[0])});
    }

    /**
     * The player types a chat line: the client may take it; otherwise it is sent as the chat packet and shown.
     */
    public void sendChatMessage(String message) {
        this.ingameGui.getChatGUI(new Object[0]).addToHistory(new Object[]{message});
        if (!bus().call(new ChatEvent(message)).isCancelled()) {
            this.player.connection.sendPacket(new Object[]{new BoundedString(message)});
            // The line is shown at once here, while the game shows a chat line only when the
            // server sends it back.
            this.printChatMessage(new Object[]{"<" + this.player.getProfile(new Object[0]).getName() + "> " + message});
        }
    }

    /**
     * A packet arrives from the server: the client may drop it; otherwise it is handed to the connection's
     * handler.
     */
    public void receivePacket(DataHandler packet) {
        if (!bus().call(new PacketEvent(packet)).isCancelled()) {
            packet.reset(new Object[]{this.player.connection});
        }
    }

    // The player's position and look as the last movement packet sent them.
    private double lastReportedPosX;
    private double lastReportedPosY;
    private double lastReportedPosZ;
    private float lastReportedYaw;
    private float lastReportedPitch;

    public void runTick() {
        this.timer.update(new Object[0]);
        if (this.networkManager != null) {
            this.networkManager.processReceivedPackets(new Object[0]);
        }
        if (this.currentScreen != null) {
            this.currentScreen.updateScreen(new Object[0]);
        }
        // The inventory shown over a menu open without a screen (an anvil's, ...) closes that menu first.
        while (this.settings.inventoryKey.tryConsume(new Object[0])) {
            this.player.closeScreen(new Object[0]);
            this.displayScreen(new Object[]{new InventoryScreen2(this.player)});
        }
        // The player sneaks while the sneak key is held and no screen is shown.
        this.player.sneaking = this.currentScreen == null && this.settings.keySneak.isKeyDown(new Object[0]);
        final EventBus bus = bus();
        bus.call(new PreTickEvent());
        bus.call(new UpdateEvent(EventPhase.PRE));
        bus.call(new MotionEvent(EventPhase.PRE));
        // Once the player has turned since the last packet sent, the look goes with the position, or alone if the player did not move.
        final boolean moved = this.player.posX != this.lastReportedPosX || this.player.posY != this.lastReportedPosY || this.player.posZ != this.lastReportedPosZ;
        final boolean turned = this.player.yaw != this.lastReportedYaw || this.player.pitch != this.lastReportedPitch;
        final ValueHolder send = bus.call(new ValueHolder(!turned ? new SideChecker(this.player.posX, this.player.posY, this.player.posZ, this.player.onGround)
                : moved ? new PositionState2.FullPositionState(this.player.posX, this.player.posY, this.player.posZ, this.player.yaw, this.player.pitch, this.player.onGround)
                : new PositionState2.RotationState(this.player.yaw, this.player.pitch, this.player.onGround)));
        if (!send.isCancelled()) {
            this.player.connection.sendPacket(new Object[]{send.getValue(new Object[0])});
            this.lastReportedPosX = this.player.posX;
            this.lastReportedPosY = this.player.posY;
            this.lastReportedPosZ = this.player.posZ;
            this.lastReportedYaw = this.player.yaw;
            this.lastReportedPitch = this.player.pitch;
        }
        this.player.tickEntity(new Object[0]);
        for (Entity3 entity : new ArrayList<>(this.world.entities.values())) {
            if (entity != this.player) {
                entity.tickEntity(new Object[0]);
            }
        }
        this.sendClickBlockToController(new Object[0]);
        this.tickWorld(new Object[0]);
        this.server.tick(new Object[0]);
        bus.call(new MotionEvent(EventPhase.POST));
        bus.call(new UpdateEvent(EventPhase.POST));
        this.ingameGui.updateTick(new Object[0]);
        this.soundPlayer.update(new Object[0]);
        this.atlas.updateAnimations(new Object[0]);
        if (this.networkManager != null) {
            this.networkManager.checkDisconnected(new Object[0]);
        }
        if (this.player.sleeping && this.currentScreen == null) {
            this.displayScreen(new Object[]{new InBedScreen()});
        } else if (!this.player.sleeping && this.currentScreen instanceof InBedScreen) {
            this.displayScreen(new Object[]{null});
        }
        this.runFrame();
    }

    /**
     * The game's frame after each tick (GL calls draw nothing): the sky's time is read through the client's
     * WorldTimeEvent and gives the world's celestial angle; the camera's projection and model-view (its eyes'
     * turn and height) are set where the GL queries read them back, so the world renderer sets up its terrain with
     * the frustum built from them, and the tree's camera info is updated for the player; each world entity goes through
     * the render manager and each tile entity through the tile dispatcher, placed relative to the camera entity, then the
     * client's Render3DEvent is posted; the particles are ticked and drawn with the camera info's look values; then the
     * overlay (the chat), the client's FrameEvent (its HUD and toasts) and the shown screen at the game's mouse.
     */
    public void runFrame() {
        this.textRenderer.drawn.clear();
        this.handRenderer.drawn.clear();
        this.blockRendererDispatcher.rendered.clear();
        this.blockRendererDispatcher.modelRenderer.rendered.clear();
        this.blockRendererDispatcher.modelRenderer.places.clear();
        this.blockRendererDispatcher.modelRenderer.colours.clear();
        final float partialTicks = this.timer.partialTicks;
        final long time = bus().call(new WorldTimeEvent(this.world.getWorldTime(new Object[0]))).getTime(new Object[0]);
        this.world.celestialAngle = this.dimension.getSunBrightness(new Object[]{time, partialTicks});
        final Entity3 camera = this.getCameraEntity(new Object[0]);
        final double x = camera.prevPosX + (camera.posX - camera.prevPosX) * partialTicks;
        final double y = camera.prevPosY + (camera.posY - camera.prevPosY) * partialTicks;
        final double z = camera.prevPosZ + (camera.posZ - camera.prevPosZ) * partialTicks;
        final float[] view = GlState.modelview;
        final Matrix4f projection = new Matrix4f();
        final float focal = (float) (1.0D / Math.tan(Math.toRadians(this.settings.fovSetting) / 2.0D));
        final float near = 0.05F;
        final float far = this.settings.renderDistanceChunks * 32.0F;
        projection.m00 = focal * this.displayHeight / this.displayWidth;
        projection.m11 = focal;
        projection.m22 = (far + near) / (near - far);
        projection.m23 = -1.0F;
        projection.m32 = 2.0F * far * near / (near - far);
        projection.m33 = 0.0F;
        projection.store(FloatBuffer.wrap(GlState.projection));
        new Matrix4f().rotate((float) Math.toRadians(camera.pitch), new Vector3f(1.0F, 0.0F, 0.0F))
                .rotate((float) Math.toRadians(camera.yaw + 180.0F), new Vector3f(0.0F, 1.0F, 0.0F))
                .translate(new Vector3f(0.0F, -camera.getEyeHeight(new Object[0]), 0.0F)).store(FloatBuffer.wrap(view));
        CameraUtil.updateCamera(new Object[]{this.player, this.settings.thirdPersonView == 2});
        this.renderGlobal.setupTerrain(new Object[]{FrustumUpdater.getInstance(new Object[0]), x, y, z});
        for (Entity3 entity : new ArrayList<>(this.world.getLoadedEntities(new Object[0]))) {
            this.renderManager.renderEntityAt(new Object[]{entity, entity.prevPosX + (entity.posX - entity.prevPosX) * partialTicks - x,
                    entity.prevPosY + (entity.posY - entity.prevPosY) * partialTicks - y, entity.prevPosZ + (entity.posZ - entity.prevPosZ) * partialTicks - z, entity.yaw, partialTicks});
        }
        for (Map.Entry<BlockPos, BlockEntity> tile : new ArrayList<>(this.world.getLoadedTileEntities().entrySet())) {
            final BlockPos pos = tile.getKey();
            this.blockEntityRenderers.renderTileEntityAt(new Object[]{tile.getValue(), pos.getX(new Object[0]) - x, pos.getY(new Object[0]) - y, pos.getZ(new Object[0]) - z, partialTicks, -1});
        }
        bus().call(new Render3DEvent());
        this.renderGlobal.updateEffects(new Object[0]);
        this.renderGlobal.renderParticles(new Object[]{camera, partialTicks, CameraUtil.getLookX(new Object[0]), CameraUtil.getPitchSin(new Object[0]),
                CameraUtil.getLookZ(new Object[0]), CameraUtil.getLookY(new Object[0]), CameraUtil.getLookHorizX(new Object[0])});
        this.ingameGui.renderGameOverlay(new Object[]{partialTicks});
        bus().call(new FrameEvent());
        if (this.currentScreen != null) {
            this.currentScreen.drawScreen(new Object[]{this.mouseX, this.mouseY, partialTicks});
        }
    }

    public final Session session = new Session("Player");
    public final TextRenderer2 fontRenderer = this.textRenderer;
    public final GameGui ingameGui = new GameGui(this);
    public GuiScreen currentScreen;

    /**
     * A key goes down: its key binding, if the game has one for the key, is held; the shown screen gets the
     * typed key, otherwise the binding counts one press, and Escape closes a menu open without a screen (an anvil's,
     * an enchanting table's, a trader's), which hands back what was in its inputs, as the game's screen for it does.
     */
    public void pressKey(int code) throws IOException {
        this.pressKey(code, 0);
    }

    public void pressKey(int code, int character) throws IOException {
        this.heldKeys.add(code);
        if (this.isBound(code)) {
            NamedEntry.setActive(new Object[]{code, true});
            if (this.currentScreen == null) {
                NamedEntry.increment(new Object[]{code});
            }
        }
        if (this.currentScreen != null) {
            this.currentScreen.keyTyped(new Object[]{character, code});
        } else if (code == 1) {
            this.player.closeScreen(new Object[0]);
        }
    }

    public void releaseKey(int code) {
        this.heldKeys.remove(code);
        if (this.isBound(code)) {
            NamedEntry.setActive(new Object[]{code, false});
        }
    }

    private boolean isBound(int code) {
        for (KeyBinding binding : this.settings.keyBindings) {
            if (binding.getKeyCode(new Object[0]) == code) {
                return true;
            }
        }
        return false;
    }

    /**
     * A mouse button goes down, moves held or goes up at a point of the shown screen (in its scaled coordinates).
     */
    public void pressMouse(int x, int y, int button) throws IOException {
        this.moveMouse(x, y);
        this.heldButtons.add(button);
        this.mouseEventPressed = true;
        if (this.currentScreen != null) {
            this.currentScreen.mouseClicked(new Object[]{x, y, button});
        }
    }

    // The mouse moves with a button held (its time held, in milliseconds).
    public void dragMouse(int x, int y, int button, long held) {
        this.moveMouse(x, y);
        if (this.currentScreen != null) {
            this.currentScreen.mouseClickMove(new Object[]{x, y, button, held});
        }
    }

    public void releaseMouse(int x, int y, int button) {
        this.moveMouse(x, y);
        this.heldButtons.remove(button);
        this.mouseEventPressed = false;
        if (this.currentScreen != null) {
            this.currentScreen.mouseReleased(new Object[]{x, y, button});
        }
    }

    // The game's mouse: its place on the shown screen (scaled), the buttons held, whether its last button event was a
    // press, and the wheel's turn not yet read (no input step turns it here).
    public int mouseX;
    public int mouseY;
    public final java.util.Set<Integer> heldButtons = new java.util.HashSet<>();
    public boolean mouseEventPressed;
    public int mouseWheel;

    // The mouse moves to a point of the shown screen.
    public void moveMouse(int x, int y) {
        this.mouseX = x;
        this.mouseY = y;
    }

    // The keys held down, as the game's keyboard tells them (the screens ask it whether shift is held).
    public final java.util.Set<Integer> heldKeys = new java.util.HashSet<>();

    public final WindowClicks packets = new WindowClicks();
    private final TextureAtlas atlas = new TextureAtlas();

    public static long getTimeMillis(Object[] args) {
        return System.currentTimeMillis();
    }

    public TextureAtlas getAtlas(Object[] args) {
        return this.atlas;
    }

    /**
     * Shows a screen (null closes the current one): the screen is laid out at the window's size.
     */
    public void displayScreen(Object[] args) {
        GuiScreen screen = (GuiScreen) args[0];
        if (this.currentScreen != null) {
            this.currentScreen.onGuiClosed(new Object[0]);
        }
        // Null always closes here, while the game shows its main menu instead when there is no
        // world and its death screen when the player is dead.
        this.currentScreen = screen;
        if (screen != null) {
            final GuiScale scale = new GuiScale(this);
            screen.setWorldAndResolution(new Object[]{this, scale.getScaledWidth(new Object[0]), scale.getScaledHeight(new Object[0])});
        }
    }

    public void setScreen(Object[] args) {
        this.displayScreen(args);
    }

    public boolean isDone(Object[] args) {
        return false;
    }

    private final ScreenHandler handler = new ScreenHandler();

    public ScreenHandler getHandler(Object[] args) {
        return this.handler;
    }

    public ClientConnection getConnection(Object[] args) {
        return this.player.connection;
    }

    private final StreamState streamState = new StreamState();

    public StreamState getState(Object[] args) {
        return this.streamState;
    }

    public final Object assets = new Object();
    public final Object loader = new Object();
    public boolean worldReady;
    public int frames;
    public final HudRenderer loadingScreen = new HudRenderer(this);

    public static long nanoTime(Object[] args) {
        return System.nanoTime();
    }

    public static void tickCount() {
    }

    public void flushFrame(Object[] args) {
        this.frames++;
    }

    private final Constants soundHandler = new Constants();

    public Constants getSoundHandler(Object[] args) {
        return this.soundHandler;
    }

    private final RenderManager renderManager = new RenderManager();
    // The game's block renderer dispatcher.
    public final BufferBuilder blockRendererDispatcher = new BufferBuilder();
    public final BlockEntityRenderers blockEntityRenderers = new BlockEntityRenderers();

    public RenderManager getRenderManager(Object... args) {
        return this.renderManager;
    }

    private final HandRenderer handRenderer = new HandRenderer();

    public HandRenderer getHandRenderer(Object[] args) {
        return this.handRenderer;
    }

    private final SkinTextureLoader skinLoader = new SkinTextureLoader();

    public SkinTextureLoader getSkinLoader(Object[] args) {
        return this.skinLoader;
    }

    private static EventBus bus() {
        return ClientContext.getInstance(new Object[0]).getEventBus(new Object[0]);
    }

    public Proxy getProxy(Object[] args) {
        return this.proxy;
    }

    public TextureManager getTextureManager(Object[] args) {
        return this.textureManager;
    }

    /**
     * The player clicks to attack what the cross-hair is on.
     */
    public void clickMouse(Object[] args) {
        // The arm never swings here, unlike the game's attack click, which swings it first.
        final Entity4 hit = (Entity4) args[0];
        EntityPacketHandler.requireEntity(new Object[]{hit});
        if (hit.hitType == Entity4.HitType.ENTITY) {
            EntityPacketHandler.sendUpdate(new Object[]{this.player, hit.hitEntity});
        }
        this.objectMouseOver = hit;
        if (hit.hitType == Entity4.HitType.BLOCK) {
            this.controller.clickBlock(new Object[]{hit.blockPos, hit.sideHit});
        }
    }

    // The entity the game's camera follows: the player, unless the server's camera packet gave another.
    public Entity3 renderViewEntity;

    public Entity3 getCameraEntity(Object[] args) {
        return this.renderViewEntity != null ? this.renderViewEntity : this.player;
    }

    public final SoundPlayer soundPlayer = new SoundPlayer();

    /**
     * The game's sound handler: keeps the sounds it is asked to play.
     */
    public static final class SoundPlayer {
        public final List<Object[]> played = new ArrayList<>();

        public void playSound(Object[] args) {
            // Nothing is heard here, and no sound is ever dropped from the list, while the game's
            // sound handler plays each sound and stops tracking it once done.
            this.played.add(args);
        }

        // The game's tick updates each moving sound until it is done.
        public void update(Object[] args) {
            for (Object[] sound : this.played) {
                if (sound[0] instanceof AnimatedEffect && !((AnimatedEffect) sound[0]).isDonePlaying(new Object[0])) {
                    ((AnimatedEffect) sound[0]).updateAnimation(new Object[0]);
                }
            }
        }
    }

    public final Context resourceManager = new Context();
    public final SceneController modelManager = new SceneController(null);

    /**
     * The game's clock in milliseconds.
     */
    public static long getTime(Object[] args) {
        return System.currentTimeMillis();
    }

    public final TickTimer timer = new TickTimer(20.0F);

    /**
     * The resource packs found in a folder: each zip file there is read through the client's zip pack reader; one that
     * is no zip is left out, with a line in the log.
     */
    public List<FileResourcePack> getResourcePacks(Object[] args) {
        final List<FileResourcePack> packs = new ArrayList<>();
        final File[] files = ((File) args[0]).listFiles();
        for (File file : files == null ? new File[0] : files) {
            // Only zip files count here, while the game also takes a folder holding a pack.mcmeta
            // as a pack.
            if (file.getName().endsWith(".zip")) {
                final ZipAssetReader pack = new ZipAssetReader(file);
                try {
                    pack.hasEntry(new Object[]{"pack.mcmeta"});
                    packs.add(pack);
                } catch (Exception e) {
                    org.apache.logging.log4j.LogManager.getLogger().warn("Resource pack " + file.getName() + " left out: " + e);
                }
            }
        }
        return packs;
    }

    // The game's item renderer, as the fireball renderer reads it.
    public RenderHandler snapshot(Object[] args) {
        return this.itemRenderer;
    }

    // The game's map renderer, made with its texture manager.
    public final ChunkRenderCache mapRenderer = new ChunkRenderCache(this.textureManager);

    public BufferBuilder getBufferBuilder(Object[] args) {
        return this.blockRendererDispatcher;
    }

    // The world's dimension, made by its id (0, the overworld) as the game makes it, and set up over the world.
    public Dimension dimension = Dimension.create(new Object[]{0});

    {
        this.dimension.setup(new Object[]{this.world});
    }

    // The game's connection to a server, once connectToServer has made it.
    public NetworkManager networkManager;

    /**
     * The game connects to a server (host, port) through the network manager, on the native transport where there
     * is one (the game's default), and sends the handshake with the picked version's protocol (next state: login, 2),
     * then the login start with the player's name. A connection that cannot be made (refused, an unknown host, a
     * proxy that refuses) shows the failure on the message screen, as the game's connecting screen does.
     */
    public void connectToServer(Object[] args) {
        final String host = (String) args[0];
        final int port = (Integer) args[1];
        try {
            // The connection is made on this thread here, while the game's connecting screen makes
            // it on a thread of its own.
            this.networkManager = NetworkManager.createNetworkManagerAndConnect(new Object[]{InetAddress.getByName(host), port, true});
        } catch (Exception exception) {
            this.displayScreen(new Object[]{new MessageScreen(Translator.format(new Object[]{"connect.failed"}), exception.toString())});
            return;
        }
        final int protocol = ProtocolRegistry.getInstance(new Object[0]).getSelectedVersion(new Object[0]).getVersion();
        this.networkManager.sendPacket(new Object[]{new SerializedEntry(protocol, host, port, PayloadType.fromId(new Object[]{2}))});
        this.networkManager.sendPacket(new Object[]{new LoginStart(this.session.getUsername(new Object[0]))});
    }

    // The world's border, made by its dimension as the game makes a world.
    {
        this.world.border = this.dimension.createBorder(new Object[0]);
    }

    // The singleplayer server: at start it loads its world, which a server player joins (the player's dig reaches it),
    // and keeps the player's profile; each tick ticks it.
    public final Clock2 server = new Clock2();

    // What the cross-hair is on, as the last click found it.
    public Entity4 objectMouseOver;
    // The chunk generator of the world's dimension, made as the first chunks are loaded.
    private Chunk chunkGenerator;

    /**
     * The player right-clicks what the cross-hair is on: an entity may take the click; on a block the controller activates the block or uses the
     * held item on it; where that does nothing, the held item is used.
     */
    public void rightClickMouse(Object[] args) {
        final Entity4 hit = (Entity4) args[0];
        final ItemStack held = this.player.getHeldItem(new Object[0]);
        this.objectMouseOver = hit;
        if (hit.hitType == Entity4.HitType.ENTITY && this.controller.interactWithEntity(new Object[]{this.player, hit.hitEntity})) {
            this.player.swing(new Object[0]);
        } else if (hit.hitType == Entity4.HitType.BLOCK && this.controller.onPlayerRightClick(new Object[]{this.player, this.world, held, hit.blockPos, hit.sideHit, hit.hitVec})) {
            this.player.swing(new Object[0]);
        } else if (held != null) {
            this.controller.sendUseItem(new Object[]{this.player, this.world, held});
        }
    }

    // While the attack is held on a block, the controller goes on breaking it; otherwise it stops.
    private void sendClickBlockToController(Object[] args) {
        if (this.currentScreen == null && this.settings.keyAttack.isKeyDown(new Object[0]) && this.objectMouseOver != null && this.objectMouseOver.hitType == Entity4.HitType.BLOCK) {
            this.controller.onPlayerDamageBlock(new Object[]{this.objectMouseOver.blockPos, this.objectMouseOver.sideHit});
        } else {
            this.controller.resetBlockRemoving(new Object[0]);
        }
    }

    /**
     * The world's part of the tick: of the chunks around the player (one each way), the nearest not yet loaded is
     * loaded from the dimension's generator, one a tick, then the world ticks its blocks.
     */
    private void tickWorld(Object[] args) {
        if (this.chunkGenerator == null) {
            this.chunkGenerator = this.dimension.createRenderer(new Object[0]);
        }
        final int chunkX = MathHelper.floor(this.player.posX) >> 4;
        final int chunkZ = MathHelper.floor(this.player.posZ) >> 4;
        int nearest = -1;
        // Only the three by three chunks around the player are loaded here, far fewer than the
        // game's render distance brings in.
        for (int i = 0; i < 9; i++) {
            final int x = chunkX + i % 3 - 1;
            final int z = chunkZ + i / 3 - 1;
            if (!this.world.isChunkLoaded(x, z) && (nearest < 0 || Math.abs(i % 3 - 1) + Math.abs(i / 3 - 1) < Math.abs(nearest % 3 - 1) + Math.abs(nearest / 3 - 1))) {
                nearest = i;
            }
        }
        if (nearest >= 0) {
            this.world.loadChunk(this.chunkGenerator, chunkX + nearest % 3 - 1, chunkZ + nearest / 3 - 1);
        }
        this.world.tick(new Object[0]);
        // The blocks' display ticks (their particles) at a thousand places within 16 of the player, as the game's (by a random of
        // their own: the world's, which its decoration reads, is left as it is).
        for (int i = 0; i < 1000; i++) {
            final BlockPos pos = new BlockPos(MathHelper.floor(this.player.posX) + this.displayRandom.nextInt(16) - this.displayRandom.nextInt(16),
                    MathHelper.floor(this.player.posY) + this.displayRandom.nextInt(16) - this.displayRandom.nextInt(16),
                    MathHelper.floor(this.player.posZ) + this.displayRandom.nextInt(16) - this.displayRandom.nextInt(16));
            final BlockState state = this.world.getBlockState(new Object[]{pos});
            state.getBlock(new Object[0]).randomDisplayTick(new Object[]{this.world, pos, state, this.displayRandom});
        }
    }

    private final java.util.Random displayRandom = new java.util.Random();

    /**
     * The player goes to the dimension of an id: the world is made anew for it (its chunks and one biome dropped before
     * the dimension is set up over it), with the player in it, so the next tick loads that dimension's chunks around the player.
     */
    public void setDimensionAndSpawnPlayer(Object[] args) {
        this.player.dimension = (Integer) args[0];
        this.world.unloadChunks(new Object[0]);
        this.dimension = Dimension.create(args);
        this.dimension.setup(new Object[]{this.world});
        this.chunkGenerator = null;
        this.world.spawnEntity(this.player);
    }
}
