/*
 * Holds one BlockPos that readNbt and writeNbt move through a PacketBuffer. acceptVisitor and
 * reset pass this object to a PacketHandler's handleBlockPos, and reset casts its Element argument
 * to PacketHandler first.
 */
package unnamed;

import java.io.IOException;

public class ValueHolder2 implements DataHandler {

	private BlockPos value;

	public ValueHolder2() {

	}

	public ValueHolder2(final BlockPos chunkpos) {
		this.value = chunkpos;
	}

	public void acceptVisitor(final Object[] array) {
		final PacketHandler PacketHandler = (PacketHandler)array[0];
		final PacketHandler PacketHandler2 = PacketHandler;
		final Object[] array2 = new Object[1];
		array2[0] = this;
		PacketHandler2.handleBlockPos(array2);
	}

	@Override
	public void readNbt(final Object[] array) throws IOException {
		final PacketBuffer PacketBuffer = (PacketBuffer)array[0];
		// Overwrites any earlier value, including one given to the constructor.
		this.value = PacketBuffer.readBlockPos(new Object[0]);
	}

	@Override
	public void writeNbt(final Object[] array) throws IOException {
		final PacketBuffer PacketBuffer = (PacketBuffer)array[0];
		// After the no-arg constructor, value stays null until readNbt runs, and that null is what
		// gets passed to writeBlockPos.
		final BlockPos pos = this.value;
		PacketBuffer.writeBlockPos(new Object[] { pos });
	}

	public BlockPos getValue(final Object[] array) {
		return this.value;
	}

	@Override
	public void reset(final Object[] array) {
		final Element Element = (Element)array[0];
		// Throws ClassCastException if the Element is not a PacketHandler.
		this.acceptVisitor(new Object[] { (PacketHandler)Element });
	}

}
