/*
 * Holds a tint made of a block position, an alpha value, an item stack and three color components,
 * and writes it to or reads it from a packet buffer in one fixed field order. Colors travel as
 * sixteenths packed into single bytes. Visitors reach the tint through accept, and reset forwards
 * to it.
 */
package unnamed;

import java.io.IOException;

public class ColorTint implements DataHandler {
	private static final BlockPos defaultMaterial = null;
	private BlockPos material;
	private int alpha;
	private ItemStack target;
	private float red, green, blue;

	@SuppressWarnings("unused")
	public ColorTint() {}
	/**
	 * Uses the class-wide default material, which is null.
	 */
	public ColorTint(ItemStack item) {
		// alpha starts at its maximum 0xFF and all three colors at zero.
		this(defaultMaterial, 0xFF, item, 0, 0, 0);
	}
	public ColorTint(BlockPos mat, int alpha, ItemStack target, float red, float green, float blue) {
		this.material = mat;
		this.alpha = alpha;
		// Keeps the result of copy() rather than the caller's stack; a null target stays null.
		this.target = target == null ? null : target.copy();
		this.red = red;
		this.green = green;
		this.blue = blue;
	}
	@Override
	public void readNbt(Object... args) throws IOException {
		final PacketBuffer buffer = (PacketBuffer) args[0];
		this.material = buffer.readBlockPos();
		// Alpha comes back as an unsigned byte, so it lies in 0 to 255.
		this.alpha = buffer.readUnsignedByte();
		this.target = buffer.readItemStack();
		// Each color arrives as an unsigned byte 0 to 255 and is divided by 16, so read values lie
		// between 0 and 15.9375; a byte of 24 gives 1.5.
		this.red = (float) buffer.readUnsignedByte() / 16;
		this.green = (float) buffer.readUnsignedByte() / 16;
		this.blue = (float) buffer.readUnsignedByte() / 16;
	}

	@Override
	public void writeNbt(Object... args) throws IOException {
		final PacketBuffer buffer = (PacketBuffer) args[0];
		buffer.writeBlockPos(this.material);
		FlowState.isActive();
		buffer.writeByte(this.alpha);
		buffer.writeItemStack(this.target);
		// Multiplying by 16 and truncating keeps only one-sixteenth steps: a red of 0.1 is written
		// as 1 and reads back as 0.0625. This order must match readNbt field for field.
		buffer.writeByte((int) (this.red * 16));
		buffer.writeByte((int) (this.green * 16));
		buffer.writeByte((int) (this.blue * 16));
		// This flag is the one each new TextEntry toggles, so whether FlowState is switched off
		// depends on how many entries have been built.
		if (PositionState2.isInitialized()) {
			FlowState.setActive(false);
		}
	}
	public void accept(Object... args) {
		((Visitor) args[0]).visit(this);
	}

	public BlockPos getMaterial(Object... args) {
		return this.material;
	}
	public int getAlpha(Object... args) {
		return this.alpha;
	}

	public ItemStack getTarget(Object... args) {
		return this.target;
	}
	public float getRed(Object... args) {
		return this.red;
	}
	public float getGreen(Object... args) {
		return this.green;
	}
	public float getBlue(Object... args) {
		return this.blue;
	}
	@Override
	public void reset(Object... args) {
		// Hands the given visitor to accept, which visits this tint
		accept((Visitor) args[0]);
	}
}
