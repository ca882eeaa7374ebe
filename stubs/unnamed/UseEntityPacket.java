// Stand-in for the game's use-entity packet (not rebuilt here): the entity's id and the action (the game's three), written as two VarInts.
package unnamed;

public class UseEntityPacket implements DataHandler {
    public final int entityId;
    public final Action action;

    public UseEntityPacket(Entity3 entity, Action action) {
        this.entityId = entity.getEntityId(new Object[0]);
        this.action = action;
    }

    /**
     * Reads nothing, unlike the game's packet.
     */
    @Override
    public void readNbt(Object[] args) {
    }

    @Override
    public void writeNbt(Object[] args) {
        final PacketBuffer buffer = (PacketBuffer) args[0];
        buffer.writeVarInt(new Object[]{this.entityId});
        buffer.writeVarInt(new Object[]{this.action.ordinal()});
    }

    @Override
    public void reset(Object[] args) {
        ((Visitor) args[0]).handle(new Object[]{this});
    }

    public enum Action {
        INTERACT, ATTACK, INTERACT_AT
    }
}
