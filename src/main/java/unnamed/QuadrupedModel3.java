/*
 * Builds two sets of three parts, each box inflated by scale. applyBounds poses them through
 * applyOffsets and then renders every leg part and then every arm part one by one, since none of
 * them are children of another part. applyOffsets animates armParts 1 and 2 over time and turns
 * legParts[0] by head yaw and pitch. applyBlockTint turns legParts 1 and 2 from per-leg angles and
 * needs the entity to be a WalkingMob. As with the other model, decodeInt supplies maxHealth and
 * maxEnergy from tables filled at class initialization.
 */
package unnamed;

public class QuadrupedModel3 extends SpawnTable {
	private ModelPart[] armParts;
	private ModelPart[] legParts;

	public QuadrupedModel3(float scale) {
		this.maxHealth = decodeInt(1504, 3249188024280175044L);
		this.maxEnergy = decodeInt(1895, 5611133579998024514L);
		this.armParts = new ModelPart[3];
		this.armParts[0] = new ModelPart(this, 0, 16);
		this.armParts[0].addInflatedBox(new Object[]{-10.0F, 3.9F, -0.5F, 20, 3, 3, scale});
		// The texture size uses the two values decoded above, so those assignments must run before
		// this line.
		this.armParts[1] = new ModelPart(this).setTextureSize(new Object[]{this.maxHealth, this.maxEnergy});
		// This pivot, (-2, 6.9, -0.5), is reused in applyOffsets as the base point for placing
		// armParts[2].
		this.armParts[1].setPosition(new Object[]{-2.0F, 6.9F, -0.5F});
		this.armParts[1].setTextureOffset(new Object[]{0, 22}).addInflatedBox(new Object[]{0.0F, 0.0F, 0.0F, 3, 10, 3, scale});
		this.armParts[1].setTextureOffset(new Object[]{24, 22}).addInflatedBox(new Object[]{-4.0F, 1.5F, 0.5F, 11, 2, 2, scale});
		this.armParts[1].setTextureOffset(new Object[]{24, 22}).addInflatedBox(new Object[]{-4.0F, 4.0F, 0.5F, 11, 2, 2, scale});
		this.armParts[1].setTextureOffset(new Object[]{24, 22}).addInflatedBox(new Object[]{-4.0F, 6.5F, 0.5F, 11, 2, 2, scale});
		this.armParts[2] = new ModelPart(this, 12, 22);
		this.armParts[2].addInflatedBox(new Object[]{0.0F, 0.0F, 0.0F, 3, 6, 3, scale});
		this.legParts = new ModelPart[3];
		this.legParts[0] = new ModelPart(this, 0, 0);
		this.legParts[0].addInflatedBox(new Object[]{-4.0F, -4.0F, -4.0F, 8, 8, 8, scale});
		this.legParts[1] = new ModelPart(this, 32, 0);
		this.legParts[1].addInflatedBox(new Object[]{-4.0F, -4.0F, -4.0F, 6, 6, 6, scale});
		// The two smaller leg parts sit at x -8 and x +10 at height 4.
		this.legParts[1].offsetX = -8.0F;
		this.legParts[1].offsetY = 4.0F;
		this.legParts[2] = new ModelPart(this, 32, 0);
		this.legParts[2].addInflatedBox(new Object[]{-4.0F, -4.0F, -4.0F, 6, 6, 6, scale});
		this.legParts[2].offsetX = 10.0F;
		this.legParts[2].offsetY = 4.0F;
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
		// The entity moves from the first slot to the last, to match the order applyOffsets reads.
		this.applyOffsets(new Object[]{limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity});
		String label = this.getLabel();
		int i = 0;
		while (i < this.legParts.length) {
			this.legParts[i].render(new Object[]{scale});
			i++;
		}

		int j = 0;
		while (j < this.armParts.length) {
			this.armParts[j].render(new Object[]{scale});
			j++;
		}
	}

	@Override
	public void applyOffsets(Object[] args) {
		float limbSwing = (Float)args[0];
		float limbSwingAmount = (Float)args[1];
		float ageInTicks = (Float)args[2];
		float netHeadYaw = (Float)args[3];
		float headPitch = (Float)args[4];
		float scale = (Float)args[5];
		Entity3 entity = (Entity3)args[6];
		float cos = MathHelper.cos(new Object[]{ageInTicks * 0.1F});
		// cos(age·0.1) keeps rotateX between 0.015π and 0.115π, repeating about every 63 ticks.
		this.armParts[1].rotateX = (0.065F + 0.05F * cos) * (float) Math.PI;
		// armParts[2] is not a child, so its position is worked out here: 10 units along
		// armParts[1]'s rotated direction, which is the height of its 10-unit box. At an angle of
		// 0 this gives (-2, 16.9, -0.5). This line must follow the rotateX assignment above, or it
		// would use last frame's angle.
		this.armParts[2].setPosition(new Object[]{-2.0F, 6.9F + MathHelper.cos(new Object[]{this.armParts[1].rotateX}) * 10.0F, -0.5F + MathHelper.sin(new Object[]{this.armParts[1].rotateX}) * 10.0F});
		// Shares the phase of armParts[1] and ranges from 0.165π to 0.365π.
		this.armParts[2].rotateX = (0.265F + 0.1F * cos) * (float) Math.PI;
		this.legParts[0].rotateY = netHeadYaw / (180F / (float) Math.PI);
		this.legParts[0].rotateX = headPitch / (180F / (float) Math.PI);
	}

	@Override
	public void applyBlockTint(Object[] args) {
		Entity2 entity = (Entity2)args[0];
		float limbSwing = (Float)args[1];
		float limbSwingAmount = (Float)args[2];
		float netHeadYaw = (Float)args[3];
		String label = this.getLabel();
		// The cast throws ClassCastException unless the entity is a WalkingMob.
		WalkingMob walkingMob = (WalkingMob)entity;

		// legParts[i] takes leg index i-1, so parts 1 and 2 read legs 0 and 1. Yaw is taken
		// relative to bodyYaw, and both angles are converted from degrees.
		int i = 1;
		while (i < 3) {
			this.legParts[i].rotateY = (walkingMob.getLegYaw(new Object[]{i - 1}) - entity.bodyYaw) / (180F / (float) Math.PI);
			this.legParts[i].rotateX = walkingMob.getLegPitch(new Object[]{i - 1}) / (180F / (float) Math.PI);
			i++;
		}
	}
	private static final long[] keys;
	private static final Integer[] cache;

	// Lazily decodes an obfuscated int constant from the key table
	private static int decodeInt(int id, long key) {
		int mask = 21540;
		int index;
		// The same rule as the other model applies: the result must be 0 or 1 to fit the two-slot
		// tables.
		index = id ^ (int)(key & 32767L) ^ mask;
		if (cache[index] == null) {
			cache[index] = (int)(keys[index] ^ key);
		}

		return cache[index];
	}
	static {
		try {
			long keycode = 487147823466892724L;
			long[] key = new long[2];
			int index = 0;
			String encoded = "";
			int length = "".length();
			int offset = 0;
			// Each 8-byte block is packed big-endian into a long and xored with the key
			while (offset < length) {
				int start = offset;
				offset += 8;
				byte[] bytes = encoded.substring(start, offset).getBytes("");
				key[index++] = ((bytes[0] & 0xffL) << 56 | (bytes[1] & 0xffL) << 48 | (bytes[2] & 0xffL) << 40
						| (bytes[3] & 0xffL) << 32 | (bytes[4] & 0xffL) << 24 | (bytes[5] & 0xffL) << 16
						| (bytes[6] & 0xffL) << 8 | bytes[7] & 0xffL) ^ keycode;
			}
			keys = key;
			cache = new Integer[2];
		} catch (Throwable thrown) {
			// The throw lets the compiler treat the final fields as definitely assigned after the
			// try.
			throw rethrow(thrown);
		}
	}

	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
