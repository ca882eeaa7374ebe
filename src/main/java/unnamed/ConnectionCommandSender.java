/*
 * Adapts a protocol UserConnection into a ViaCommandSender, taking the name and UUID from the
 * connection's protocol info and sending messages through the Via platform by that UUID. It also
 * keeps a static int array, which clinitProxy creates lazily. Each construction toggles a shared
 * flag on Entity3.
 */
package unnamed;

import com.viaversion.viaversion.api.Via;
import com.viaversion.viaversion.api.command.ViaCommandSender;
import com.viaversion.viaversion.api.connection.UserConnection;

import java.util.UUID;

public class ConnectionCommandSender implements ViaCommandSender {
    private final UserConnection connection;

    public ConnectionCommandSender(final UserConnection connection) {
        getState();
        this.connection = connection;
        // Each construction flips the shared toggle, so two constructions in a row restore its
        // earlier value.
        Entity3.setToggled(!Entity3.isToggled());
    }

    @Override
    public boolean hasPermission(final String permission) {
        // Every permission check is denied, whatever permission string is passed.
        return false;
    }

    @Override
    public void sendMessage(final String message) {
        Via.getPlatform().sendMessage(this.getUUID(), message);
    }

    @Override
    public UUID getUUID() {
        return this.connection.getProtocolInfo().getUuid();
    }

    @Override
    public String getName() {
        return this.connection.getProtocolInfo().getUsername();
    }

    private static int[] state;

    public static void setState(int[] x) {
        state = x;
    }

    public static int[] getState() {
        return state;
    }

    static void clinitProxy() {
        // Allocates a four-element array only when none is set, so an array stored earlier through
        // setState is kept.
        if (ConnectionCommandSender.getState() == null)
        {
            ConnectionCommandSender.setState(new int[4]);
        }
    }
}
