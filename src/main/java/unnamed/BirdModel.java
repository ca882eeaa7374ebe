/*
 * Builds a cube-shaped body with twelve spine parts, a small head and a chain of three wing
 * segments, all attached under body so that rendering body draws them all. applyBounds poses the
 * parts through applyOffsets and then renders. Spines are placed from fixed tables and pulled
 * inward by the bird's flap progress. The head slides sideways depending on where the viewer
 * stands, and the wing chain swings from the bird's flap angle. maxHealth and maxEnergy come from
 * decodeInt, which reads static tables filled in the static initializer; class initialization
 * always runs that before the constructor.
 */
package unnamed;

public class BirdModel extends SpawnTable {
	private ModelPart body;
	private ModelPart head;
	/**
	 * The twelve spines match the twelve entries in each table in applyOffsets and the literal 12
	 * in its loop, so all three must change together.
	 */
	private ModelPart[] spines;
	private ModelPart[] wings;

	public BirdModel() {
		this.maxHealth = decodeInt(26206, 8589770380495412961L);
		this.maxEnergy = decodeInt(1586, 6940626028728172172L);
		this.spines = new ModelPart[12];
		this.body = new ModelPart(this);
		this.body.setTextureOffset(new Object[]{0, 0}).addCube(new Object[]{-6.0F, 10.0F, -8.0F, 12, 12, 16});
		this.body.setTextureOffset(new Object[]{0, 28}).addCube(new Object[]{-8.0F, 10.0F, -6.0F, 2, 12, 12});
		this.body.setTextureOffset(new Object[]{0, 28}).addMirroredBox(new Object[]{6.0F, 10.0F, -6.0F, 2, 12, 12, true});
		this.body.setTextureOffset(new Object[]{16, 40}).addCube(new Object[]{-6.0F, 8.0F, -6.0F, 12, 2, 12});
		this.body.setTextureOffset(new Object[]{16, 40}).addCube(new Object[]{-6.0F, 22.0F, -6.0F, 12, 2, 12});

		int i = 0;
		while (i < this.spines.length) {
			this.spines[i] = new ModelPart(this, 0, 0);
			this.spines[i].addCube(new Object[]{-1.0F, -4.5F, -1.0F, 2, 9, 2});
			this.body.addChild(new Object[]{this.spines[i]});
			i++;
		}

		this.head = new ModelPart(this, 8, 0);
		this.head.addCube(new Object[]{-1.0F, 15.0F, 0.0F, 2, 2, 1});
		this.body.addChild(new Object[]{this.head});
		this.wings = new ModelPart[3];
		this.wings[0] = new ModelPart(this, 40, 0);
		this.wings[0].addCube(new Object[]{-2.0F, 14.0F, 7.0F, 4, 4, 8});
		this.wings[1] = new ModelPart(this, 0, 54);
		this.wings[1].addCube(new Object[]{0.0F, 14.0F, 0.0F, 3, 3, 7});
		this.wings[2] = new ModelPart(this);
		this.wings[2].setTextureOffset(new Object[]{41, 32}).addCube(new Object[]{0.0F, 14.0F, 0.0F, 2, 2, 6});
		this.wings[2].setTextureOffset(new Object[]{25, 19}).addCube(new Object[]{1.0F, 10.5F, 3.0F, 1, 9, 9});
		this.body.addChild(new Object[]{this.wings[0]});
		this.wings[0].addChild(new Object[]{this.wings[1]});
		this.wings[1].addChild(new Object[]{this.wings[2]});
	}

	/**
	 * Returns the same constant whatever the arguments are.
	 */
	public int getFrameCount(Object[] args) {
		return 54;
	}

	@Override
	public void applyBounds(Object[] args) {
		Entity3 entity = (Entity3)args[0];
		float limbSwing = (Float)args[1];
		float limbSwingAmount = (Float)args[2];
		float ageInTicks = (Float)args[3];
		float netHeadYaw = (Float)args[4];
		float headPitch = (Float)args[5];
		float scale = (Float)args[6];
		// Arguments arrive with the entity first and are passed on with the entity last, which is
		// the order applyOffsets reads.
		this.applyOffsets(new Object[]{limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity});
		// Only body is rendered; spines, head and the wing chain reach the screen as its children.
		this.body.render(new Object[]{scale});
	}

	@Override
	public void applyOffsets(Object[] args) {
		float limbSwing = (Float)args[0];
		float limbSwingAmount = (Float)args[1];
		float ageInTicks = (Float)args[2];
		float netHeadYaw = (Float)args[3];
		float headPitch = (Float)args[4];
		float partialTick = (Float)args[5];
		// The cast makes this method accept only a BirdEntity in the last slot; any other entity
		// throws ClassCastException.
		BirdEntity bird = (BirdEntity)args[6];
		// Age is measured from the bird's spawnTick and drives both the flap progress and the flap
		// angle.
		float age = ageInTicks - bird.spawnTick;
		String label = this.getLabel();
		// Dividing by 180/π turns degrees into radians, so a yaw of 90 gives π/2.
		this.body.rotateY = netHeadYaw / (180F / (float) Math.PI);
		this.body.rotateX = headPitch / (180F / (float) Math.PI);
		// Rotations are fractions of π. The offset triples (0,-8,8), (8,-8,0) and so on are the
		// midpoints of the twelve edges of a 16-unit cube, so each spine sits on one edge.
		float[] rotX = new float[]{1.75F, 0.25F, 0.0F, 0.0F, 0.5F, 0.5F, 0.5F, 0.5F, 1.25F, 0.75F, 0.0F, 0.0F};
		float[] rotY = new float[]{0.0F, 0.0F, 0.0F, 0.0F, 0.25F, 1.75F, 1.25F, 0.75F, 0.0F, 0.0F, 0.0F, 0.0F};
		float[] rotZ = new float[]{0.0F, 0.0F, 0.25F, 1.75F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.75F, 1.25F};
		float[] offX = new float[]{0.0F, 0.0F, 8.0F, -8.0F, -8.0F, 8.0F, 8.0F, -8.0F, 0.0F, 0.0F, 8.0F, -8.0F};
		float[] offY = new float[]{-8.0F, -8.0F, -8.0F, -8.0F, 0.0F, 0.0F, 0.0F, 0.0F, 8.0F, 8.0F, 8.0F, 8.0F};
		float[] offZ = new float[]{8.0F, -8.0F, 0.0F, 0.0F, -8.0F, -8.0F, 8.0F, 8.0F, 8.0F, -8.0F, 0.0F, 0.0F};
		// A flap progress of 1 gives 0 and a progress of 0 gives 0.55. Larger values pull the
		// spines toward the center.
		float f2 = (1.0F - bird.getFlapProgress(new Object[]{age})) * 0.55F;

		int i = 0;
		while (i < 12) {
			this.spines[i].rotateX = (float) Math.PI * rotX[i];
			this.spines[i].rotateY = (float) Math.PI * rotY[i];
			this.spines[i].rotateZ = (float) Math.PI * rotZ[i];
			// Scale factor = 1 + 0.01·cos - f2. With f2 = 0 a spine sits about 8 from center. With
			// f2 = 0.55 it sits about 8·0.45 = 3.6 from center. The added 16 on Y centers the
			// spines on the body, which spans y 10 to 22.
			this.spines[i].offsetX = offX[i] * (1.0F + MathHelper.cos(new Object[]{ageInTicks * 1.5F + i}) * 0.01F - f2);
			this.spines[i].offsetY = 16.0F + offY[i] * (1.0F + MathHelper.cos(new Object[]{ageInTicks * 1.5F + i}) * 0.01F - f2);
			this.spines[i].offsetZ = offZ[i] * (1.0F + MathHelper.cos(new Object[]{ageInTicks * 1.5F + i}) * 0.01F - f2);
			i++;
		}

		this.head.offsetZ = -8.25F;
		// The viewer is the camera entity, or the bird's vehicle when the bird is riding
		// something.
		Entity3 view = GameClient.getClient(new Object[0]).getCameraEntity(new Object[0]);
		if (bird.isPassenger(new Object[0])) {
			view = bird.getVehicle(new Object[0]);
		}

		Vec3 viewPos = view.getPosition(new Object[]{0.0F});
		Vec3 birdPos = bird.getPosition(new Object[]{0.0F});
		if (viewPos.y - birdPos.y > 0.0) {
			this.head.offsetY = 0.0F;
		}
		this.head.offsetY = 1.0F;

		Vec3 birdLook = bird.getLook(new Object[]{0.0F});
		// Flattening removes the vertical part so that only horizontal facing counts.
		Vec3 lookFrontFlat = new Vec3(birdLook.x, 0.0, birdLook.z);
		// The direction from the viewer to the bird is flattened, normalized and turned a quarter
		// turn about Y, which gives the viewer's sideways axis.
		Vec3 facing = new Vec3(birdPos.x - viewPos.x, 0.0, birdPos.z - viewPos.z)
			.normalize(new Object[0])
			.rotateY(new Object[]{(float) (Math.PI / 2)});
		double dot = lookFrontFlat.dot(new Object[]{facing});
		// The signed square root spreads small dot values: a dot of 0.25 gives an offset of 1.0,
		// and a dot of -1 gives -2.
		this.head.offsetX = MathHelper.sqrt(new Object[]{(float) Math.abs(dot)}) * 2.0F * (float) Math.signum(dot);
		this.head.visible = true;
		float angle = bird.getFlapAngle(new Object[]{age});
		// The three segments share one angle with amplitudes of 0.05π, 0.1π and 0.15π, so the
		// outer segments swing further.
		this.wings[0].rotateY = MathHelper.sin(new Object[]{angle}) * (float) Math.PI * 0.05F;
		this.wings[1].rotateY = MathHelper.sin(new Object[]{angle}) * (float) Math.PI * 0.1F;
		this.wings[1].offsetX = -1.5F;
		this.wings[1].offsetY = 0.5F;
		this.wings[1].offsetZ = 14.0F;
		this.wings[2].rotateY = MathHelper.sin(new Object[]{angle}) * (float) Math.PI * 0.15F;
		this.wings[2].offsetX = 0.5F;
		this.wings[2].offsetY = 0.5F;
		this.wings[2].offsetZ = 6.0F;
	}
	private static final long[] keys;
	private static final Integer[] cache;

	// Lazily decodes an obfuscated int constant from the key table
	private static int decodeInt(int id, long key) {
		int mask = 14527;
		int index;
		// The index is id xor the low 15 bits of key xor mask. It must come out as 0 or 1, since
		// cache and keys hold two slots; any other value throws.
		index = id ^ (int)(key & 32767L) ^ mask;
		// Each slot is worked out once and then read from cache.
		if (cache[index] == null) {
			cache[index] = (int)(keys[index] ^ key);
		}

		return cache[index];
	}
	static {
		try {
			long keycode = 9135087104028884725L;
			long[] key = new long[2];
			int index = 0;
			String encoded = "";
			int length = "".length();
			int offset = 0;
			// Each 8-byte block is packed big-endian into a long and xored with the key
			while (offset < length) {
				int start = offset;
				offset += 8;
				// The loop takes the encoded text 8 characters at a time, so its length must be a
				// multiple of 8, and at most 16 to fit the two-slot array.
				byte[] bytes = encoded.substring(start, offset).getBytes("");
				key[index++] = ((bytes[0] & 0xffL) << 56 | (bytes[1] & 0xffL) << 48 | (bytes[2] & 0xffL) << 40
						| (bytes[3] & 0xffL) << 32 | (bytes[4] & 0xffL) << 24 | (bytes[5] & 0xffL) << 16
						| (bytes[6] & 0xffL) << 8 | bytes[7] & 0xffL) ^ keycode;
			}
			keys = key;
			cache = new Integer[2];
		} catch (Throwable thrown) {
			// Writing throw here tells the compiler that the catch block ends abruptly, so the
			// final fields count as definitely assigned.
			throw rethrow(thrown);
		}
	}

	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// The cast to T is erased, so any Throwable, checked or not, propagates unwrapped; the
		// method never returns normally.
		throw (T) thrown;
	}
}
