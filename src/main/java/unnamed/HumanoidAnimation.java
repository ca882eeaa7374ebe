/*
 * Builds a winged humanoid model from textured cube parts and animates it every frame: the
 * constructor sets up the part tree, applyBounds poses and then renders it, and applyOffsets
 * computes the rotations. Head and eyes hang under root, and the arms and forearms hang under
 * chest. Health and energy limits come from decodeValue, which reads the arrays filled by the
 * static initializer.
 */
package unnamed;

public class HumanoidAnimation extends SpawnTable {
	private ModelPart root;
	private ModelPart chest;
	private ModelPart leftArm;
	private ModelPart rightArm;
	private ModelPart leftForearm;
	private ModelPart rightForearm;
	private static final long[] encodedValues;
	private static final Integer[] decodedValues;

	static {
		try {
			long key = 3424848406175806902L;
			long[] values = new long[2];
			int count = 0;
			String data = "";
			int length = "".length();
			int end = 0;
			// Each pass takes the next 8-character slice, and the loop stops once the end offset
			// reaches the string length.
			while (true) {
				int start = end;
				end += 8;
				if (end <= length) {
				byte[] bytes = data.substring(start, end).getBytes("");
				// Packs the 8 bytes big-endian into one long, then XORs it with the key.
				values[count++] = ((bytes[0] & 0xffL) << 56 | (bytes[1] & 0xffL) << 48 | (bytes[2] & 0xffL) << 40
						| (bytes[3] & 0xffL) << 32 | (bytes[4] & 0xffL) << 24 | (bytes[5] & 0xffL) << 16
						| (bytes[6] & 0xffL) << 8 | bytes[7] & 0xffL) ^ key;
				}
				if (end >= length) {
					break;
				}
			}
			encodedValues = values;
			decodedValues = new Integer[2];
		} catch (Throwable thrown) {
			// Rethrows whatever failed in the initializer without wrapping it, so the class fails
			// to load with the original error.
			throw sneakyThrow(thrown);
		}
	}

	public HumanoidAnimation() {
		// Both limits are decoded lazily through the shared cache, so the static initializer must
		// have run first.
		this.maxHealth = decodeValue(20605, 482456458280347612L);
		this.maxEnergy = decodeValue(3350, 5792790200473909942L);
		root = new ModelPart(this, 0, 0);
		root.addCube(new Object[] { -3f, -3f, -3f, 6, 6, 6 });
		ModelPart rightEye = new ModelPart(this, 24, 0);
		rightEye.addCube(new Object[] { -4f, -6f, -2f, 3, 4, 1 });
		root.addChild(new Object[] { rightEye });
		ModelPart leftEye = new ModelPart(this, 24, 0);
		leftEye.mirrored = true;
		leftEye.addCube(new Object[] { 1f, -6f, -2f, 3, 4, 1 });
		root.addChild(new Object[] { leftEye });
		chest = new ModelPart(this, 0, 16);
		chest.addCube(new Object[] { -3f, 4f, -3f, 6, 12, 6 });
		// The second cube on chest takes its texture from the offset (0, 34) instead of (0, 16).
		chest.setTextureOffset(new Object[] { 0, 34 }).addCube(new Object[] { -5f, 16f, 0f, 10, 6, 1 });
		leftArm = new ModelPart(this, 42, 0);
		leftArm.addCube(new Object[] { -12f, 1f, 1.5f, 10, 16, 1 });
		leftForearm = new ModelPart(this, 24, 16);
		// Each forearm pivots at the arm cube's corner, so it swings from the arm's outer edge.
		leftForearm.setPosition(new Object[] { -12f, 1f, 1.5f });
		leftForearm.addCube(new Object[] { -8f, 1f, 0f, 8, 12, 1 });

		rightArm = new ModelPart(this, 42, 0);
		rightArm.mirrored = true;
		rightArm.addCube(new Object[] { 2f, 1f, 1.5f, 10, 16, 1 });
		rightForearm = new ModelPart(this, 24, 16);
		rightForearm.mirrored = true;
		rightForearm.setPosition(new Object[] { 12f, 1f, 1.5f });
		rightForearm.addCube(new Object[] { 0f, 1f, 0f, 8, 12, 1 });

		// Arms are attached as children of chest, so applyBounds renders them only through chest.
		chest.addChild(new Object[] { leftArm });
		chest.addChild(new Object[] { rightArm });
		leftArm.addChild(new Object[] { leftForearm });
		rightArm.addChild(new Object[] { rightForearm });
	}

	@Override
	public void applyBounds(Object[] args) {
		Entity3 entity = (Entity3) args[0];
		float skewedZ = (Float) args[1];
		float animationTick = (Float) args[2];
		float direction = (Float) args[3];
		float direction1 = (Float) args[4];
		float skewedY = (Float) args[5];
		float scale = (Float) args[6];
		
		// applyOffsets expects the six floats at indices 0–5 and the entity last, so the entity
		// moves from index 0 to index 6.
		Object[] args1 = new Object[7];
		args1[6] = entity;
		args1[5] = scale;
		args1[4] = skewedY;
		args1[3] = direction1;
		args1[2] = direction;
		args1[1] = animationTick;
		args1[0] = skewedZ;
		
		applyOffsets(args1);
		root.render(new Object[] { scale });
		chest.render(new Object[] { scale });
	}

	@Override
	public void applyOffsets(Object[] p) {
		float limbSwing = (Float) p[0];
		float limbSwingAmount = (Float) p[1];
		float ticks = (Float) p[2];
		float modelYaw = (Float) p[3];
		float modelPitch = (Float) p[4];
		float scale = (Float) p[5];

		// The entity must be a PoseEntity, or the cast below throws ClassCastException.
		Entity3 entity = (Entity3) p[6];
		SpawnTable.getLabel();
		
		/*
		 * Alternate pose (the values below are then overwritten, except the arms' X rotation)
		 */
		if (((PoseEntity) entity).isPosed(new Object[0])) {

		 	root.rotateX = modelPitch / (180f / (float) Math.PI);
		 	root.rotateY = (float) Math.PI - modelYaw / (180f / (float) Math.PI);
			root.rotateZ = (float) Math.PI;

			root.setPosition(new Object[] { 0f, -2f, 0f });

			leftArm.setPosition(new Object[] { -3f, 0f, 3f });
			rightArm.setPosition(new Object[] { 3f, 0f, 3f });

			chest.rotateX = (float) Math.PI;

			leftArm.rotateX = -(float) Math.PI / 20f;
			leftArm.rotateY = -4f / 10f * (float) Math.PI;

			leftForearm.rotateY = -1.7278761f;

			rightArm.rotateX = leftArm.rotateX;
			rightArm.rotateY = -leftArm.rotateY;

			rightForearm.rotateY = -leftForearm.rotateY;
		}
		
		/*
		 * Rotations
		 */
		root.rotateX = modelPitch / (180f / (float) Math.PI);
		// Degrees become radians: a yaw of 90 gives 90 / 57.2958 ≈ 1.571, or π/2.
		root.rotateY = modelYaw / (180f / (float) Math.PI);
		root.rotateZ = 0;
		root.setPosition(new Object[] { 0f, 0f, 0f });
		leftArm.setPosition(new Object[] { 0f, 0f, 0f });
		rightArm.setPosition(new Object[] { 0f, 0f, 0f });

		// Chest tilts forward π/4 and sways by ±0.15 rad on a slow sine of the tick count.
		chest.rotateX = 45f / 180f * (float) Math.PI
				+ 0.15f * MathHelper.sin(new Object[] { ticks * 0.1f });
		chest.rotateY = 0f;

		// Wings flap up to ±π/4, mirrored on the right. Forearms follow at half that angle, so at
		// most ±π/8.
		leftArm.rotateY = 0.25f * (float) Math.PI * MathHelper.sin(new Object[] { ticks * 1.3f });

		rightArm.rotateY = -leftArm.rotateY;

		leftForearm.rotateY = 0.5f * leftArm.rotateY;
		rightForearm.rotateY = -0.5f * leftArm.rotateY;

	}

	private static int decodeValue(int key, long mask) {
		// The result indexes a two-slot cache, so only 0 or 1 avoids an
		// ArrayIndexOutOfBoundsException.
		int index = key ^ (int) (mask & 0x7fffL) ^ 0x77a1;
		if (decodedValues[index] == null) {
			decodedValues[index] = (int) (encodedValues[index] ^ mask);
		}
		return decodedValues[index];
	}

	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
