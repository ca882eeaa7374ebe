/*
 * Builds and holds the whole client as one static instance: the event bus, a module manager over
 * nine module types, a dot-command handler with one command, the HUD widget list, toasts, the
 * click GUI, the module list and the file loader. The constructor wires these in a fixed order and
 * registers each listener object with the bus. It registers itself last, which adds its tick
 * listener. On each PreTickEvent that listener checks the key binding and opens a new
 * ClickGuiScreen over the same click GUI and module list.
 */
package unnamed;

import best.azura.eventbus.core.EventBus;
import best.azura.eventbus.handler.EventHandler;
import best.azura.eventbus.handler.Listener;
import com.mojang.realmsclient.gui.ChatFormatting;

import java.io.File;

/**
 * The client: its event bus, modules, dot-commands, display name, HUD widgets, toasts and click GUI, shown
 * on its key binding (right shift). The game calls start once as it starts.
 */
public final class ClientContext {
    /**
     * Assigned at the top of the constructor, so code run while the client is being built gets a
     * partly built object, and null is returned before start.
     */
    private static ClientContext instance;

    private final EventBus eventBus = new EventBus();
    /**
     * Its key names the client's folder inside the game directory.
     */
    private final VersionedKey info = new VersionedKey("unnamed", "unnamed", new ComponentType());
    private final ModuleManager moduleManager;
    private final CommandModule commandModule;
    private final ModuleManager2 widgets;
    private final Notifications notifications;
    private final Viewport clickGui;
    private final HudContext moduleList;
    /**
     * The username is read once, when the client is built, and kept as it was then.
     */
    private final ChatTheme chatTheme = new ChatTheme(GameSession.getInstance(new Object[0]).session.getUsername(new Object[0]), ChatFormatting.YELLOW);
    private final FileScanner files;
    // The client's key binding among the game's: its key shows the client's screen on the next tick.
    private final KeyBinding clickGuiKey = new KeyBinding("Click GUI", 54, "unnamed");

    /**
     * Picked up through the annotation when the constructor's last step registers this object with
     * the bus.
     */
    @EventHandler
    private final Listener<PreTickEvent> keyListener = event -> {
        if (this.clickGuiKey.tryConsume(new Object[0])) {
            final ClickGuiScreen screen = new ClickGuiScreen(this.getClickGui(new Object[0]), this.getModuleList(new Object[0]));
            GameSession.getInstance(new Object[0]).displayScreen(new Object[]{screen});
        }
    };

    private ClientContext() {
        instance = this;
        // HudModule has to stay in this list, because the widget setup below fetches its instance
        // and casts it.
        this.moduleManager = ModuleManager.createBuilder(new Object[0])
                .addType(new Object[]{AntiVoidModule.class})
                .addType(new Object[]{FreecamModule.class})
                .addType(new Object[]{TimeChangerModule.class})
                .addType(new Object[]{FakePlayer.class})
                .addType(new Object[]{HudModule.class})
                .addType(new Object[]{ChatConfig.class})
                .addType(new Object[]{ChatOptions.class})
                .addType(new Object[]{ColoredOverlay.class})
                .addType(new Object[]{ModelTracker.class})
                .build(new Object[0]);
        // Modules are initialized before the manager goes on the bus.
        this.moduleManager.initializeAll(new Object[0]);
        this.eventBus.register(this.moduleManager);
        this.commandModule = CommandModule.create(new Object[0])
                .register(new Object[]{SetNameCommand.class})
                .createHandler(new Object[0]);
        this.eventBus.register(this.commandModule);
        WorldManager.initialize(new Object[0]);
        WorldManager.instance.configureDefaults(new Object[0]);
        // Built only for what its constructor does; the object is not kept.
        new ViaRewindLoader(this.getFolder(new Object[0]));
        this.widgets = new ModuleManager2(this.eventBus);
        // The radar widget of the HudModule instance is the one HUD widget added here.
        this.widgets.addModule(new Object[]{((HudModule) this.moduleManager.getInstance(new Object[]{HudModule.class})).widget});
        this.notifications = new Notifications(new ExpiringEntries(this.eventBus));
        this.eventBus.register(this.notifications);
        this.clickGui = new Viewport(40, 40, 320, 240);
        // The module list sits at x 380, y 40 and is 110 wide, with a row for each module the
        // manager holds at this point.
        this.moduleList = new HudContext(380, 40, 110, this.moduleManager.getAll(new Object[0]));
        this.files = new FileScanner(this.getFolder(new Object[0]));
        // Files are loaded after the modules, widgets and GUI exist.
        this.files.loadFiles(new Object[0]);
        // This same binding object is the one the tick listener checks.
        GameSession.getInstance(new Object[0]).settings.keyBindings.add(this.clickGuiKey);
        // Registered last, so the key listener cannot open the screen before the click GUI and
        // module list exist.
        this.eventBus.register(this);
    }

    /**
     * Each call builds another client and replaces the static instance.
     */
    public static ClientContext start(Object[] args) {
        return new ClientContext();
    }

    public static ClientContext getInstance(Object[] args) {
        return instance;
    }

    public EventBus getEventBus(Object[] args) {
        return this.eventBus;
    }

    public ModuleManager getModuleManager(Object[] args) {
        return this.moduleManager;
    }

    /**
     * Same as getInstance, without the argument array.
     */
    public static ClientContext getClient() {
        return instance;
    }

    public ModuleManager getModuleManager() {
        return this.moduleManager;
    }

    public ModuleManager2 getWidgets(Object[] args) {
        return this.widgets;
    }

    public Notifications getNotifications(Object[] args) {
        return this.notifications;
    }

    /**
     * The click GUI: a frame of module cards per category.
     */
    public Viewport getClickGui(Object[] args) {
        return this.clickGui;
    }

    /**
     * The drop-down module list: a row per module with its setting editors.
     */
    public HudContext getModuleList(Object[] args) {
        return this.moduleList;
    }

    public VersionedKey getInfo(Object[] args) {
        return this.info;
    }

    /**
     * A new File on each call, joining gameDir and the info key; nothing is created on disk.
     */
    public File getFolder(Object[] args) {
        return new File(GameSession.getInstance(new Object[0]).gameDir, this.info.getKey(new Object[0]));
    }

    public ChatTheme getChatTheme(Object[] args) {
        return this.chatTheme;
    }
}
