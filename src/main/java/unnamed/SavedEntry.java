/*
 * Holds one entry of name, variant, kind, enabled flag and level, and moves it to and from a
 * PacketBuffer. readNbt consumes fields in exactly the order writeNbt emits them, so a change to
 * one needs the same change to the other. reset and visit hand the entry to a Visitor through
 * visitSavedEntry.
 */
package unnamed;

import java.io.IOException;

public class SavedEntry implements DataHandler {
	private String name;
	private int variant;
	private Player2.Kind kind;
	private boolean enabled;
	private int level;

	/**
	 * Left empty for readNbt to fill; until then the getters return null, zero or false.
	 */
	public SavedEntry() {
	}

	public SavedEntry(String name, int variant, Player2.Kind kind, boolean enabled, int level) {
		this.name = name;
		this.variant = variant;
		this.kind = kind;
		this.enabled = enabled;
		this.level = level;
	}

	@Override
	public void readNbt(Object[] arguments) throws IOException {
		PacketBuffer buffer = (PacketBuffer) arguments[0];
		this.name = buffer.readString(new Object[] { 7 });
		this.variant = buffer.readByte();
		// The kind travels as its byte id and is mapped back with fromId; since the byte is
		// signed, an id written above 127 arrives negative.
		byte kind = buffer.readByte();
		this.kind = unnamed.Player2.Kind.fromId(new Object[] { (int) kind });
		this.enabled = buffer.readBoolean();
		this.level = buffer.readUnsignedByte();
	}

	@Override
	public void writeNbt(Object[] arguments) throws IOException {
		PacketBuffer buffer = (PacketBuffer) arguments[0];
		buffer.writeString(new Object[] { this.name });
		buffer.writeByte(this.variant);
		buffer.writeByte(this.kind.getId(new Object[0]));
		buffer.writeBoolean(this.enabled);
		buffer.writeByte(this.level);
	}

	public void visit(Object[] arguments) {
		Visitor visitor = (Visitor) arguments[0];
		visitor.visitSavedEntry(new Object[] { this });
	}

	public String getName(Object[] arguments) {
		return this.name;
	}

	public Player2.Kind getKind(Object[] arguments) {
		return this.kind;
	}

	public boolean isEnabled(Object[] arguments) {
		return this.enabled;
	}

	public int getLevel(Object[] arguments) {
		return this.level;
	}

	@Override
	public void reset(Object[] arguments) {
	      // The Element must also be a Visitor, or this cast throws ClassCastException.
	      Visitor visitor = (Visitor) ((Element) arguments[0]);
	      this.visit(new Object[] { visitor });
	   }
}
