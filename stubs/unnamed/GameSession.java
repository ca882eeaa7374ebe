// Stand-in for the game's main instance (not rebuilt here): a world with one player, its in-game overlay with the chat, and a tick that posts the client's events and ticks the world.
package unnamed;

import best.azura.eventbus.core.EventBus;
import com.mojang.authlib.GameProfile;

import java.io.File;
import java.net.Proxy;
import java.util.ArrayList;
import java.util.List;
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
    public final RenderProvider renderGlobal = new RenderProvider(this.world, 2);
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
        this.resourceManager.registerReloadListener(new Object[]{new HandlerDispatch()});
        this.resourceManager.registerReloadListener(new Object[]{this.modelManager});
        ClientContext.start(new Object[0]);
    }

    public void printChatMessage(Object[] args) {
        this.ingameGui.getChatGUI(new Object[0]).addMessage(new Object[]{new TextComponent((String) args[0])});
    }

    /**
     * The player types a chat line: the client may take it; otherwise it is sent as chat.
     */
    public void sendChatMessage(String message) {
        this.ingameGui.getChatGUI(new Object[0]).addToHistory(new Object[]{message});
        if (!bus().call(new ChatEvent(message)).isCancelled()) {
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

    public void runTick() {
        this.timer.update(new Object[0]);
        final EventBus bus = bus();
        bus.call(new PreTickEvent());
        bus.call(new UpdateEvent(EventPhase.PRE));
        bus.call(new MotionEvent(EventPhase.PRE));
        final ValueHolder send = bus.call(new ValueHolder(new SideChecker(this.player.posX, this.player.posY, this.player.posZ, this.player.onGround)));
        if (!send.isCancelled()) {
            this.player.connection.sendPacket(new Object[]{send.getValue(new Object[0])});
        }
        this.player.tickEntity(new Object[0]);
        for (Entity3 entity : new ArrayList<>(this.world.entities.values())) {
            if (entity != this.player) {
                entity.tickEntity(new Object[0]);
            }
        }
        this.sendClickBlockToController(new Object[0]);
        this.tickWorld(new Object[0]);
        bus.call(new MotionEvent(EventPhase.POST));
        bus.call(new UpdateEvent(EventPhase.POST));
        bus.call(new WorldTimeEvent(this.world.getWorldTime(new Object[0])));
        bus.call(new Render3DEvent());
        bus.call(new FrameEvent());
        this.ingameGui.updateTick(new Object[0]);
        this.soundPlayer.update(new Object[0]);
        this.atlas.updateAnimations(new Object[0]);
        if (this.player.sleeping && this.currentScreen == null) {
            this.displayScreen(new Object[]{new InBedScreen()});
        }
    }

    public final Session session = new Session("Player");
    public final TextRenderer2 fontRenderer = this.textRenderer;
    public final GameGui ingameGui = new GameGui(this);
    public GuiScreen currentScreen;

    /**
     * A key goes down: its key binding is held and counts one press.
     */
    public void pressKey(int code) {
        NamedEntry.setActive(new Object[]{code, true});
        NamedEntry.increment(new Object[]{code});
    }

    public void releaseKey(int code) {
        NamedEntry.setActive(new Object[]{code, false});
    }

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

    public Entity3 getCameraEntity(Object[] args) {
        return this.player;
    }

    public final SoundPlayer soundPlayer = new SoundPlayer();

    /**
     * The game's sound handler: keeps the sounds it is asked to play.
     */
    public static final class SoundPlayer {
        public final List<Object[]> played = new ArrayList<>();

        public void playSound(Object[] args) {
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
     * The resource packs found in a folder: each zip file there is read through the client's zip pack reader.
     */
    public List<FileResourcePack> getResourcePacks(Object[] args) {
        final List<FileResourcePack> packs = new ArrayList<>();
        final File[] files = ((File) args[0]).listFiles();
        for (File file : files == null ? new File[0] : files) {
            if (file.getName().endsWith(".zip")) {
                packs.add(new ZipAssetReader(file));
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

    // What the cross-hair is on, as the last click found it.
    public Entity4 objectMouseOver;
    // The chunk generator of the world's dimension, made as the first chunks are loaded.
    private Chunk chunkGenerator;

    /**
     * The player right-clicks what the cross-hair is on: on a block the controller activates the block or uses the
     * held item on it; where that does nothing, the held item is used.
     */
    public void rightClickMouse(Object[] args) {
        final Entity4 hit = (Entity4) args[0];
        final ItemStack held = this.player.getHeldItem(new Object[0]);
        this.objectMouseOver = hit;
        if (hit.hitType == Entity4.HitType.BLOCK && this.controller.onPlayerRightClick(new Object[]{this.player, this.world, held, hit.blockPos, hit.sideHit, hit.hitVec})) {
            this.player.swing(new Object[0]);
        } else if (held != null) {
            this.controller.sendUseItem(new Object[]{this.player, this.world, held});
        }
    }

    // While the attack is held on a block, the controller goes on breaking it.
    private void sendClickBlockToController(Object[] args) {
        if (this.currentScreen == null && this.settings.keyAttack.isKeyDown(new Object[0]) && this.objectMouseOver != null && this.objectMouseOver.hitType == Entity4.HitType.BLOCK) {
            this.controller.onPlayerDamageBlock(new Object[]{this.objectMouseOver.blockPos, this.objectMouseOver.sideHit});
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
    }

    /**
     * The player goes to the dimension of an id: the world is made anew for it, so the next tick loads that
     * dimension's chunks around the player.
     */
    public void setDimensionAndSpawnPlayer(Object[] args) {
        this.player.dimension = (Integer) args[0];
        this.dimension = Dimension.create(args);
        this.dimension.setup(new Object[]{this.world});
        this.chunkGenerator = null;
        this.world.unloadChunks(new Object[0]);
    }
}
