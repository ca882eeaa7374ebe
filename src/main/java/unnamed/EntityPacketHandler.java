/*
 * Runs the local player's attack on an entity and the arm swing that goes with it, with the order
 * of the two steps chosen by the selected protocol version. Both methods take their inputs as an
 * Object array and act through one shared GameSession.
 */
package unnamed;

import com.viaversion.viaversion.api.protocol.version.ProtocolVersion;

public class EntityPacketHandler {
    private static final GameSession connection = GameSession.getInstance(new Object[0]);

    /**
     * Swings the arm without attacking only when the hit result in args[0] is not an entity hit,
     * so a swing at air or a block still plays.
     */
    public static void requireEntity(Object[] args) {
        if (((Entity4) args[0]).hitType != Entity4.HitType.ENTITY) {
            connection.player.swing(new Object[0]);
        }
    }

    public static void sendUpdate(Object[] args) {
        Entity mc = (Entity) args[0];
        Entity3 entity = (Entity3) args[1];
        Block4.validate();
        // For 1.8 the swing is sent before the attack, and for other versions after it.
        if (ProtocolRegistry.getInstance(new Object[0]).getSelectedVersion(new Object[0]).matches(new Object[]{ProtocolVersion.v1_8})) {
            connection.player.swing(new Object[0]);
            connection.controller.attack(new Object[]{mc, entity});
        } else {
            connection.controller.attack(new Object[]{mc, entity});
            connection.player.swing(new Object[0]);
        }
    }
}
