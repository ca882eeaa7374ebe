package unnamed;

import com.viaversion.viaversion.api.protocol.version.ProtocolVersion;

public class EntityPacketHandler {
    private static final Clock3 connection = (Clock3) null;

    public static void requireEntity(Object[] args) {
        if (((Entity4) args[0]).hitType != Entity4.HitType.ENTITY) {
            connection.player.swing(new Object[0]);
        }
    }

    public static void sendUpdate(Object[] args) {
        Player2 mc = (Player2) args[0];
        Entity3 entity = (Entity3) args[1];
        Block4.validate();
        if (Game.getInstance(new Object[0]).getVersion(new Object[0]).matches(new Object[]{ProtocolVersion.v1_8})) {
            connection.player.swing(new Object[0]);
            connection.controller.attack(new Object[]{mc, entity});
        }
        connection.controller.attack(new Object[]{mc, entity});
        connection.player.swing(new Object[0]);
    }
}
