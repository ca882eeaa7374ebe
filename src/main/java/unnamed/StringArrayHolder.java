/*
 * Moves a String array to and from a PacketBuffer as a VarInt count followed by that many strings,
 * each read with a limit argument of Short.MAX_VALUE. acceptVisitor and reset hand this object to
 * a PacketHandler's handleStringArray; reset expects an Element that is also a PacketHandler.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class StringArrayHolder implements DataHandler {

	private String[] values;

	public StringArrayHolder() {

	}

	public StringArrayHolder(final String[] string) {
		this.values = string;
	}

	@Override
	public void readNbt(final Object[] array) throws IOException {
		final PacketBuffer PacketBuffer = (PacketBuffer)array[0];
		ClientState.getTag();
		final int count = PacketBuffer.readVarInt(new Object[0]);
		// A negative count is rejected before any string is read; a count of 0 yields an empty
		// array, not null.
		if(count < 0) {
			throw new IOException("Negative array length: " + count);
		}
		final List<String> read = new ArrayList<>();

		for(int i = 0; i < count; ++i) {
			final int n = Short.MAX_VALUE;
			final Object[] array2 = new Object[1];
			array2[0] = n;
			read.add(PacketBuffer.readString(array2));
		}
		// values is replaced only after every string has been read, so a failing readString leaves
		// the previous array in place.
		this.values = read.toArray(new String[0]);
	}

	@Override
	public void writeNbt(final Object[] array) throws IOException {
		final PacketBuffer PacketBuffer = (PacketBuffer)array[0];
		// Needs values to be set, by the array constructor or a prior readNbt; after the no-arg
		// constructor it is null and this line throws NullPointerException.
		final int n = this.values.length;
		final PacketBuffer PacketBuffer2 = PacketBuffer;
		final int n2 = n;
		final Object[] array2 = new Object[1];
		array2[0] = n2;
		PacketBuffer2.writeVarInt(array2);
		ClientState.getTag();

		for(final String str : this.values) {
			PacketBuffer.writeString(new Object[] { str });
		}
	}

	public void acceptVisitor(final Object[] array) {
		final PacketHandler PacketHandler = (PacketHandler)array[0];
		final PacketHandler PacketHandler2 = PacketHandler;
		final Object[] array2 = new Object[1];
		array2[0] = this;
		PacketHandler2.handleStringArray(array2);
	}

	public String[] getValues(final Object[] array) {
		// Returns the internal array itself, so changes made by callers show through in later
		// writes.
		return this.values;
	}

	@Override
	public void reset(final Object[] array) {
		final Element Element = (Element)array[0];
		// Throws ClassCastException if the Element is not a PacketHandler.
		this.acceptVisitor(new Object[] { (PacketHandler)Element });
	}

}
