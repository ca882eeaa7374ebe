// Stand-in for the game's main instance (not rebuilt here): a world with one player, the chat shown to the
// player, and a tick that posts the events the client listens for. No game logic runs.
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

    public final GameSettings settings = new GameSettings();
    public final Audio world = new Audio();
    public final LocalPlayer player;
    public final List<String> chat = new ArrayList<>();
    public final PlayerController controller = new PlayerController();
    public File gameDir = new File(".");
    private final TextureManager textureManager = new TextureManager();
    private Proxy proxy = Proxy.NO_PROXY;
    public final TextRenderer2 textRenderer = new TextRenderer2();
    private final TextureBinder renderTarget = new TextureBinder();
    public int displayWidth = 854;
    public int displayHeight = 480;
    public int guiScale = 2;

    public GameSession() {
        instance = this;
        this.player = new LocalPlayer(this.world, new GameProfile(UUID.randomUUID(), "Player"), new ClientConnection());
        GameClient.player = Game.player = this.player;
        GameClient.world = Game.world = this.world;
        GameClient.settings = this.settings;
    }

    public GameSession(Proxy proxy) {
        this();
        this.proxy = proxy;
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
        ClientContext.start(new Object[0]);
    }

    public void printChatMessage(Object[] args) {
        this.chat.add((String) args[0]);
        System.out.println("[CHAT] " + args[0]);
    }

    /**
     * The player types a chat line: the client may take it; otherwise it is sent as chat.
     */
    public void sendChatMessage(String message) {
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
        final EventBus bus = bus();
        bus.call(new PreTickEvent());
        bus.call(new UpdateEvent(EventPhase.PRE));
        bus.call(new MotionEvent(EventPhase.PRE));
        final ValueHolder send = bus.call(new ValueHolder(new SideChecker(this.player.posX, this.player.posY, this.player.posZ, this.player.onGround)));
        if (!send.isCancelled()) {
            this.player.connection.sendPacket(new Object[]{send.getValue(new Object[0])});
        }
        this.player.tickEntity(new Object[0]);
        bus.call(new MotionEvent(EventPhase.POST));
        bus.call(new UpdateEvent(EventPhase.POST));
        bus.call(new WorldTimeEvent(this.world.getWorldTime(new Object[0])));
        bus.call(new Render3DEvent());
        bus.call(new FrameEvent());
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
    }
}
