package unnamed;

import com.viaversion.viaversion.ViaAPIBase;
import com.viaversion.viaversion.api.Via;
import com.viaversion.viaversion.api.ViaManager;
import com.viaversion.viaversion.api.command.ViaCommandSender;
import com.viaversion.viaversion.api.connection.UserConnection;
import com.viaversion.viaversion.api.platform.ViaPlatform;
import com.viaversion.viaversion.api.protocol.version.ProtocolVersion;

import java.io.File;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;
import java.util.function.Consumer;
import java.util.logging.Logger;

/**
 * The client's Via bootstrap: starts ViaVersion on the client's own protocol, keeps the protocol versions the
 * player can pick (newest first) and the one picked, and tells its update callback when the pick changes.
 */
public class ProtocolRegistry {
    public static final Logger logger = Logger.getLogger("Via");
    /**
     * Static and shared by every registry: each start rebuilds it.
     */
    private static final List<UpdateEvent2> versions = new ArrayList<>();
    /**
     * Set by PipelineBuilder.start; null before the first start and replaced by each later one.
     */
    private static ProtocolRegistry instance;

    private final File directory;
    private final Consumer<UpdateEvent2> onUpdate;
    private UpdateEvent2 selectedVersion;

    private ProtocolRegistry(File directory, int nativeVersion, Consumer<UpdateEvent2> onUpdate) {
        this.directory = directory;
        this.onUpdate = onUpdate;
        List<ProtocolVersion> known = ProtocolVersion.getProtocols();
        // Newest first, so index 0 holds the highest protocol id.
        known.sort(Comparator.comparingInt(ProtocolVersion::getVersion).reversed());
        // Cleared before refilling, so a second start does not append duplicates.
        versions.clear();
        for (ProtocolVersion version : known) {
            // The list size before the add is this entry's index: 0, 1, 2, ... in sorted order.
            versions.add(new UpdateEvent2(version.getVersion(), version.getName(), versions.size()));
        }
        // Looked up only after the list is built; null when the native id is not among the known
        // protocols.
        this.selectedVersion = byId(new Object[]{nativeVersion});
        // Via starts only once the version list exists.
        Via.init(new ViaManager(new Platform()));
    }

    public static List getVersions(Object[] args) {
        // A copy, so callers may change it without touching the registry's list.
        return new ArrayList<>(versions);
    }

    public static ProtocolRegistry getInstance(Object[] args) {
        return instance;
    }

    public static UpdateEvent2 byId(Object[] args) {
        int id = (Integer) args[0];
        // First match in newest-first order; an unknown id gives null.
        for (UpdateEvent2 version : versions) {
            if (version.getVersion() == id) {
                return version;
            }
        }
        return null;
    }

    public UpdateEvent2 getSelectedVersion(Object[] args) {
        return this.selectedVersion;
    }

    public void setVersion(Object[] args) {
        ProtocolVersion version = (ProtocolVersion) args[0];
        // Only the id is used: a listed id maps to its entry, and an unlisted one gives null,
        // which the callback then receives.
        this.selectedVersion = byId(new Object[]{version.getVersion()});
        // The callback is optional; without one the pick changes silently.
        if (this.onUpdate != null) {
            this.onUpdate.accept(this.selectedVersion);
        }
    }

    public static final class PipelineBuilder {
        private File directory;
        private int nativeVersion;
        private Consumer<UpdateEvent2> onUpdate;

        public static PipelineBuilder create(Object[] args) {
            return new PipelineBuilder();
        }

        public PipelineBuilder withDirectory(Object[] args) {
            this.directory = (File) args[0];
            return this;
        }

        public PipelineBuilder withVersion(Object[] args) {
            // args[0] must be an Integer; if this is never called the version stays 0.
            this.nativeVersion = (Integer) args[0];
            return this;
        }

        public PipelineBuilder onUpdate(Object[] args) {
            this.onUpdate = (Consumer<UpdateEvent2>) args[0];
            return this;
        }

        public ProtocolRegistry start(Object[] args) {
            // Each start builds a new registry and makes it the shared instance.
            instance = new ProtocolRegistry(this.directory, this.nativeVersion, this.onUpdate);
            return instance;
        }
    }

    /**
     * What the client offers Via: its API, the players on its connections, and chat for Via's messages.
     */
    private static final class Platform implements ViaPlatform {
        private final ViaAPIBase api = new ViaApiUuidAdapter();

        @Override
        public void sendMessage(UUID uuid, String message) {
            // The UUID is ignored, so every Via message goes to the local chat.
            GameSession.getInstance(new Object[0]).printChatMessage(new Object[]{message});
        }

        @Override
        public ViaCommandSender[] getOnlinePlayers() {
            List<ViaCommandSender> players = new ArrayList<>();
            // One sender for each connection Via is tracking at the moment of the call.
            for (UserConnection connection : Via.getManager().getConnectionManager().getConnectedClients()) {
                players.add(new ConnectionCommandSender(connection));
            }
            return players.toArray(new ViaCommandSender[0]);
        }

        @Override
        public ViaAPIBase getApi() {
            return this.api;
        }
    }
}
