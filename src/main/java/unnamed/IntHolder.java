/*
 * Holds one int that is read from and written to a PacketBuffer through its readVarInt and
 * writeVarInt calls, and passes itself to a PacketHandler in accept, which reset also reaches.
 */
package unnamed;

import java.io.IOException;

public class IntHolder implements DataHandler
{
	private int value;
	   
	public IntHolder(){}
	public IntHolder(int val)
	{
	    this.value = val;
	}
	public void accept(Object[] args)
	{
	    ((PacketHandler) args[0]).handleIntHolder(new Object[]{this});
	}
	@Override
	public void readNbt(Object[] arg) throws IOException
	{
	    this.value = ((PacketBuffer)arg[0]).readVarInt(new Object[0]);
	}
	@Override
	public void writeNbt(Object[] arg) throws IOException
	{
	    ((PacketBuffer)arg[0]).writeVarInt(new Object[]{this.value});
	}
	public int getValue(Object[] arg){ return this.value; }
	@Override
	public void reset(Object[] arg)
	{
	    // Puts the handler from arg[0] back at index 0, the slot accept reads.
	    this.accept(new Object[]{(PacketHandler)arg[0]});
	}
}
