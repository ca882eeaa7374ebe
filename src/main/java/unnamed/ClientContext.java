package unnamed;

import best.azura.eventbus.core.EventBus;

import java.io.File;

/**
 * The client: its event bus, modules, dot-commands and display name. The game calls start once as
 * it starts.
 */
public final class ClientContext {
    private static ClientContext instance;

    private final EventBus eventBus = new EventBus();
    private final VersionedKey info = new VersionedKey("unnamed", "unnamed", new ComponentType());
    private final ModuleManager moduleManager;
    private final CommandModule commandModule;

    private ClientContext() {
        instance = this;
        this.moduleManager = ModuleManager.createBuilder(new Object[0])
                .addType(new Object[]{AntiVoidModule.class})
                .addType(new Object[]{FreecamModule.class})
                .addType(new Object[]{TimeChangerModule.class})
                .addType(new Object[]{FakePlayer.class})
                .build(new Object[0]);
        this.moduleManager.initializeAll(new Object[0]);
        this.eventBus.register(this.moduleManager);
        this.commandModule = CommandModule.create(new Object[0])
                .register(new Object[]{SetNameCommand.class})
                .createHandler(new Object[0]);
        this.eventBus.register(this.commandModule);
        WorldManager.initialize(new Object[0]);
        WorldManager.instance.configureDefaults(new Object[0]);
        new ViaRewindLoader(this.getFolder(new Object[0]));
    }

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

    public VersionedKey getInfo(Object[] args) {
        return this.info;
    }

    public File getFolder(Object[] args) {
        return new File(GameSession.getInstance(new Object[0]).gameDir, this.info.getKey(new Object[0]));
    }
}
