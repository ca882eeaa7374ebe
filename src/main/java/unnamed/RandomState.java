/*
 * Holds two long seeds that are written to and read from a PacketBuffer, high first, and hands
 * itself to a PacketHandler through applyTo or reset.
 */
package unnamed;

import java.io.IOException;

public class RandomState implements DataHandler
{
	private long seedHigh;
	private long seedLow;
	private static final long fallbackSeed = 0x9c107d5583dbe66dL ^ 0x63ef82aa7c241992L;
	
	public RandomState()
	{

	}

	public RandomState(long high, long low, boolean flag)
	{
		this.seedHigh = high;
		this.seedLow = low;
		// The low seed is stored negated; a zero result, which only a low of 0 gives, is replaced
		// by fallbackSeed.
		this.seedLow = -this.seedLow;
		if (this.seedLow == 0L)
		{
			this.seedLow = fallbackSeed;
		}

	}

	@Override
	public void readNbt(Object[] args) throws IOException
	{
		PacketBuffer buffer = (PacketBuffer) args[0];
		this.seedHigh = buffer.readLong();
		// Reads in write order and stores the values as read, without the negation or zero
		// replacement the constructor applies.
		this.seedLow = buffer.readLong();
	}

	@Override
	public void writeNbt(Object[] args) throws IOException
	{
		PacketBuffer buffer = (PacketBuffer) args[0];
		buffer.writeLong(this.seedHigh);
		buffer.writeLong(this.seedLow);
	}

	public void applyTo(Object[] args)
	{
		PacketHandler handler = (PacketHandler) args[0];
		handler.process(new Object[]
		{ this });
	}

	public long getSeedHigh(Object[] args)
	{
		return this.seedHigh;
	}

	public long getSeedLow(Object[] args)
	{
		return this.seedLow;
	}
	
	@Override
	public void reset(Object[] args) {
	      PacketHandler handler = (PacketHandler)((Element)args[0]);
	      this.applyTo(new Object[] {handler});
	   }
}
