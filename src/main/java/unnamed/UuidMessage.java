/*
 * Carries one UUID as a message. readNbt and writeNbt move it through a PacketBuffer, dispatch
 * hands the message to a Visitor, and createPacket looks up an Entity3 by the UUID.
 */
package unnamed;

import java.io.IOException;
import java.util.UUID;

public class UuidMessage implements DataHandler
{
    private UUID uuid;

    public UuidMessage(UUID uuid)
    {
        this.uuid = uuid;
    }

    /**
     * Leaves uuid null until readNbt fills it.
     */
    public UuidMessage()
    {
    }

    @Override
    public void readNbt(Object[] args) throws IOException
    {
        uuid = ((PacketBuffer)args[0]).readUuid(new Object[0]);
    }

    @Override
    public void writeNbt(Object[] args) throws IOException
    {
        PacketBuffer nbt = (PacketBuffer)args[0];

        nbt.writeUuid(new Object[]{uuid});
    }

    public void dispatch(Object[] args)
    {
        ((Visitor)args[0]).visit(new Object[]{this});
    }

    public Entity3 createPacket(Object[] args)
    {
        return ((PacketFactory)args[0]).getByUuid(new Object[]{uuid});
    }

    @Override
    public void reset(Object[] args)
    {
        // Casts through both Element and Visitor, so the argument must implement both or a
        // ClassCastException follows.
        Visitor visitor = (Visitor)(Element)args[0];

        dispatch(new Object[]{visitor});
    }
}
