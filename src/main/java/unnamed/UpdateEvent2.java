package unnamed;

import com.viaversion.viaversion.api.protocol.version.ProtocolVersion;

/**
 * A protocol version the player can pick, with its place in the list (0 = newest). The Via bootstrap hands
 * the picked one to its update callback.
 */
public class UpdateEvent2 extends ProtocolVersion {
    private final int index;

    public UpdateEvent2(int version, String name, int index) {
        super(version, name);
        // Given by ProtocolRegistry from its newest-first order, so 0 is the newest.
        this.index = index;
    }

    public int getIndex(Object[] args) {
        return this.index;
    }

    // Whether this version is the other or older (a 1.7 pick matches 1.8).
    public boolean matches(Object[] args) {
        ProtocolVersion other = (ProtocolVersion) args[0];
        // Compares protocol ids, not names; equal ids match.
        return this.getVersion() <= other.getVersion();
    }
}
