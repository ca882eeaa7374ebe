/*
 * Enumerates the sixteen block orientations made of quarter turns about X and then Y, and maps
 * facings and face indices through them. Each constant's constructor derives a lookup key, a fixed
 * transform matrix and its X and Y turn counts. A static map from key to constant, filled once all
 * constants exist, lets fromAngles resolve arbitrary angle pairs. The Rotatable methods delegate
 * to rotateFacing and mapFacing, while getMatrix and transformOptional route through
 * ProjectedObject channels.
 */
package unnamed;

import com.google.common.base.Optional;
import com.google.common.collect.Maps;

import java.util.Map;

import org.lwjgl.util.vector.Matrix4f;
import org.lwjgl.util.vector.Vector3f;

import unnamed.Direction.Axis;

public enum BlockRotation implements Rotatable, FaceSource
{
	X0_Y0(0, 0),
	X0_Y90(0, 90),
	X0_Y180(0, 180),
	X0_Y270(0, 270),
	X90_Y0(90, 0),
	X90_Y90(90, 90),
	X90_Y180(90, 180),
	X90_Y270(90, 270),
	X180_Y0(180, 0),
	X180_Y90(180, 90),
	X180_Y180(180, 180),
	X180_Y270(180, 270),
	X270_Y0(270, 0),
	X270_Y90(270, 90),
	X270_Y180(270, 180),
	X270_Y270(270, 270);

	/**
	 * Filled by the static block at the end, which must stay below this initializer so the map
	 * exists before it is populated.
	 */
	private static Map lookup = Maps.newHashMap();
	private final int key;
	private final Matrix4f transform;
	private final int xTurns;
	private final int yTurns;

	private BlockRotation(int x, int y)
	{
		// For (90, 180) the key is 90 * 360 + 180 = 32580; keys stay distinct because y is below
		// 360.
		this.key = encodeKey(new Object[]{ x, y });
		this.transform = new Matrix4f();
		Matrix4f rotX = new Matrix4f();
		rotX.setIdentity();
		// The factor converts degrees to radians, and the angle is negated before rotating.
		Matrix4f.rotate(-x * 0.017453292F, new Vector3f(1.0F, 0.0F, 0.0F), rotX, rotX);
		this.xTurns = MathHelper.normalizeTurns(new Object[]{ x / 90 });
		Matrix4f rotY = new Matrix4f();
		rotY.setIdentity();
		Matrix4f.rotate(-y * 0.017453292F, new Vector3f(0.0F, 1.0F, 0.0F), rotY, rotY);
		this.yTurns = MathHelper.normalizeTurns(new Object[]{ y / 90 });
		// Stores rotY times rotX, so for a column vector the X rotation takes effect first,
		// matching the turn order in rotateFacing.
		Matrix4f.mul(rotY, rotX, this.transform);
	}

	// Packs both angles into a single lookup key
	private static int encodeKey(Object[] args) {
		int x = ((Integer)args[0]).intValue();
		int y = ((Integer)args[1]).intValue();
		return x * 360 + y;
	}

	public Matrix4f getTransform(Object[] args) {
		return this.transform;
	}

	public Direction rotateFacing(Object[] args)
	{
		Direction facing = (Direction)args[0];
		// X turns are applied first so the Y step below sees the already tilted facing.
		for (int i = 0; i < this.xTurns; ++i) {
			facing = facing.rotateAround(new Object[]{ Axis.X });
		}
		// Up and down facings are unchanged by spinning about Y, so the Y turns are skipped for
		// them.
		if (facing.getAxis(new Object[0]) != Axis.Y) {
			for (int i = 0; i < this.yTurns; ++i) {
				facing = facing.rotateAround(new Object[]{ Axis.Y });
			}
		}
		return facing;
	}

	public int mapFacing(Object[] args) {
		Direction facing = (Direction)args[0];
		int index = ((Integer)args[1]).intValue();
		if (facing.getAxis(new Object[0]) == Axis.X) {
			// For index 3 and two X turns, the result is (3 + 2) % 4 = 1.
			index = (index + this.xTurns) % 4;
		}
		Direction rotated = facing;
		for (int i = 0; i < this.xTurns; ++i) {
			rotated = rotated.rotateAround(new Object[]{ Axis.X });
		}
		// The Y shift is chosen by where the facing ends up after the X turns, not by where it
		// started.
		if (rotated.getAxis(new Object[0]) == Axis.Y) {
			index = (index + this.yTurns) % 4;
		}
		return index;
	}

	public static BlockRotation fromAngles(Object[] args) {
		int x = ((Integer)args[0]).intValue();
		int y = ((Integer)args[1]).intValue();
		// Both angles are normalized before encoding; a pair with no matching constant finds no
		// key and yields null.
		return (BlockRotation)lookup.get(encodeKey(new Object[]{ Integer.valueOf(MathHelper.normalizeAngle(new Object[]{ x, 360 })), Integer.valueOf(MathHelper.normalizeAngle(new Object[]{ y, 360 })) }));
	}

	@Override
	public Optional transformOptional(Object[] args)
	{
		Optional pos = (Optional)args[0];
		Object newInstructions[] = {getMatrix(new Object[0]), pos};
		ArrayFactory channel = ProjectedObject.optionalChannel;
		return (Optional)ProjectedObject.select(new Object[]{ channel, newInstructions });
	}

	@Override
	public javax.vecmath.Matrix4f getMatrix(Object[] args)
		{
		Object newInstructions[] = {this};
		ArrayFactory channel = ProjectedObject.matrixChannel;
		// When the matrix channel is disabled, a newly constructed matrix is returned instead of
		// asking the channel.
		return ProjectedObject.matrixChannel.isEnabled(new Object[0]) ? (javax.vecmath.Matrix4f)ProjectedObject.select(new Object[]{ channel, newInstructions }) : new javax.vecmath.Matrix4f();
	}

	@Override
	public Direction rotate(Object[] args)
	{
		Direction facing = (Direction)args[0];
		return rotateFacing(new Object[]{ facing });
	}

	@Override
	public int rotateAngle(Object[] args)
	{
		Direction facing = (Direction)args[0];
		int index = ((Integer)args[1]).intValue();
		return mapFacing(new Object[]{ facing, Integer.valueOf(index) });
	}

	static {
		// Registers every constant under the key built in its constructor.
		for (final BlockRotation rotation : values()) {
			lookup.put(rotation.key, rotation);
		}
	}

}
