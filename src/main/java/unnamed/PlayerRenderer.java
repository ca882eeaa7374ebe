/*
 * Draws an entity that can carry a block state: render unboxes its arguments into renderEntity,
 * which jitters the model by a small offset hashed from the entity id, moves and turns it to its
 * interpolated position, pitch and yaw, adds a damage wobble, draws the block under the block
 * atlas through renderItem, then lays out the quadruped model and hands the adjusted offsets and
 * yaw to the base renderer. Its hash constants come from decodeKey, which relies on initKeys
 * having filled xorKeys.
 */
package unnamed;

import java.io.UnsupportedEncodingException;

public class PlayerRenderer extends BaseRenderer {
	private static NamespacedId defaultTexture;
	protected SpawnTable model = new QuadrupedModel();

	/**
	 * xorKeys holds the table initKeys reads; decodeCache keeps each decoded key by index and is
	 * null until first use.
	 */
	private static long[] xorKeys = new long[5];
	private static Long[] decodeCache = new Long[5];

	public PlayerRenderer(final RenderManager renderManager) {
		super(renderManager);
		this.shadowSize = 0.5f;
	}

	public void renderEntity(final Object[] args) {
		final BlockEntity2 entity = (BlockEntity2) args[0];
		final double off_x = (Double) args[1];
		final double off_y = (Double) args[2];
		final double off_z = (Double) args[3];
		float off_yaw = (Float) args[4];
		final float partialTicks = (Float) args[5];
		GlStateManager.pushMatrix(new Object[0]);
		bindEntityTexture(new Object[] { entity });
        // The id times a decoded key is squared, scaled and summed into bright, a per-entity hash,
        // so the jitter is the same each frame for one entity.
        final long posLong = entity.getEntityId(new Object[0]) * decodeKey(1614, 7316590951863605387L);
        final long bright = posLong * posLong * decodeKey(7555, 3070063861743633218L) + posLong * decodeKey(29401, 3641117676289469469L);
		// Each axis takes a masked bit field of bright at shift 16, 20 or 24 and maps it as (field
		// + 0.5) / 8 - 0.5; a field of 3 gives 3.5 / 8 - 0.5 = -0.0625, which the translate then
		// scales by 0.004.
		final float off_bright_x  = ((bright >> 16 & decodeKey(24509, 1080850888332607867L)) + 0.5f) / 8.0f - 0.5f;
		final float off_bright_y  = ((bright >> 20 & decodeKey(29032, 3740137831426109359L)) + 0.5f) / 8.0f - 0.5f;
		final float off_bright_z  = ((bright >> 24 & decodeKey(29032, 3740137831426109359L)) + 0.5f) / 8.0f - 0.5f;
		GlStateManager.translate(new Object[] { 0.004f * off_bright_x, 0.004f * off_bright_y, 0.004f * off_bright_z });
		// Position is interpolated between ticks; prevPosX 10, posX 14 and partialTicks 0.25 give
		// 11.
		final double stop_smash_x = entity.prevPosX + (entity.posX - entity.prevPosX) * partialTicks;
		final double stop_smash_y = entity.prevPosY + (entity.posY - entity.prevPosY) * partialTicks;
		final double stop_smash_z = entity.prevPosZ + (entity.posZ - entity.prevPosZ) * partialTicks;
		final double smash = 0.30000001192092896;
		final Vec3 point_one = entity.getPos(new Object[] { stop_smash_x, stop_smash_y, stop_smash_z });
		float off_smasher = entity.prevPitch + (entity.pitch - entity.prevPitch) * partialTicks;
		entity.getPosOffset(new Object[] { stop_smash_x, stop_smash_y, stop_smash_z, smash });
		entity.getPosOffset(new Object[] { stop_smash_x, stop_smash_y, stop_smash_z, -smash });
		double off_x_smashed = off_x;
		double off_y_smashed = off_y;
		double off_z_smashed = off_z;
		// With no point from getPos the raw offsets, yaw and pitch are kept; otherwise each offset
		// moves by the point's distance from the interpolated position.
		if (point_one != null) {
			off_x_smashed = off_x + (point_one.x - stop_smash_x);
			off_y_smashed = off_y + ((point_one.y + point_one.y) / 2.0 - stop_smash_y);
			off_z_smashed = off_z + (point_one.z - stop_smash_z);
			final double stop_wreck_x = -point_one.x;
			final double stop_wreck_y_3 = -point_one.y;
			final double stop_wreck_z = -point_one.z;
			final Vec3 stop_wreck = point_one.add(new Object[] { stop_wreck_x, stop_wreck_y_3, stop_wreck_z });
			if (stop_wreck.length(new Object[0]) != 0.0) {
				final Vec3 stop_wreck_clean = stop_wreck.normalize(new Object[0]);
				off_yaw = (float)(Math.atan2(stop_wreck_clean.z, stop_wreck_clean.x) * 180.0 / 3.141592653589793);
				off_smasher = (float)(Math.atan(stop_wreck_clean.y) * 73.0);
			}
		}
		// Raises the model by 0.375, then turns it 180 minus yaw about Y and by minus pitch about
		// X.
		GlStateManager.translate(new Object[] { (float)off_x_smashed, (float)off_y_smashed + 0.375f, (float)off_z_smashed });
		GlStateManager.rotate(new Object[] { 180.0f - off_yaw, 0.0f, 1.0f, 0.0f });
		GlStateManager.rotate(new Object[] { -off_smasher, 1.0f, 0.0f, 0.0f });
		final float off_play = entity.getRideTicks(new Object[0]) - partialTicks;
		float off_play_two = entity.getDamage(new Object[0]) - partialTicks;
		// Clamped at zero so a damage value below partialTicks gives no wobble rather than a
		// reversed one.
		if (off_play_two < 0.0f) {
			off_play_two = 0.0f;
		}
		// The wobble is sin(t) * t * damage / 10 * stride degrees; t = 2 and damage 5 give 0.909 *
		// 2 * 5 / 10, about 0.91, times stride.
		if (off_play > 0.0f) {
			final float off_play_xyz = MathHelper.sin(new Object[] { off_play }) * off_play * off_play_two / 10.0f * entity.getStride(new Object[0]);
			GlStateManager.rotate(new Object[] { off_play_xyz, 1.0f, 0.0f, 0.0f });
		}
		final int playB = entity.getDisplayTileOffset(new Object[0]);
		final BlockState stateD = entity.getDefaultState(new Object[0]);
        // A render type of -1 skips the block; otherwise it is scaled to 0.75 and shifted by
        // (offset - 8) / 16, so an offset of 6 lowers it by 0.125.
        if (stateD.getBlock(new Object[0]).getRenderType(new Object[0]) != -1) {
            GlStateManager.pushMatrix(new Object[0]);
            final NamespacedId list_of_items = Textures.blockAtlas;
            bindTexture(new Object[] { list_of_items });
            final float playQ = 0.75f;
            GlStateManager.scale(new Object[] { playQ, playQ, playQ });
            GlStateManager.translate(new Object[] { -0.5f, (playB - 8) / 16.0f, 0.5f });
            this.renderItem(new Object[] { entity, partialTicks, stateD });
            GlStateManager.popMatrix(new Object[0]);
            GlStateManager.color(new Object[] { 1.0f, 1.0f, 1.0f, 1.0f });
            // The atlas replaced the entity texture, so it is bound again before the model is
            // drawn.
            bindEntityTexture(new Object[] { entity });
        }
        GlStateManager.scale(new Object[] { -1.0f, -1.0f, 1.0f });
        this.model.applyBounds(new Object[] { entity, 0.0f, 0.0f, -0.1f, 0.0f, 0.0f, 0.0625f });
        // The matrix is popped before super.render, which gets the adjusted offsets and yaw rather
        // than the raw ones.
        GlStateManager.popMatrix(new Object[0]);
        super.render(new Object[] { entity, off_x_smashed, off_y_smashed, off_z_smashed, off_yaw, partialTicks });
	}
	
	protected NamespacedId getDefaultTexture(final Object[] args) {
		final BlockEntity2 entity = (BlockEntity2)args[0];
		return PlayerRenderer.defaultTexture;
	}
	
	protected void renderItem(final Object[] args) {
		final BlockEntity2 entity = (BlockEntity2)args[0];
		final float partialTicks = (float)args[1];
		final BlockState state = (BlockState)args[2];
		GlStateManager.pushMatrix(new Object[0]);
		// The block is drawn with the entity's brightness at partialTicks through the session's
		// buffer builder.
		final BufferBuilder renderer = GameSession.getInstance(new Object[0]).getBufferBuilder(new Object[0]);
		final float brightness = entity.getBrightness(new Object[] { partialTicks });
		renderer.renderBlock(new Object[] { state, brightness });
        GlStateManager.popMatrix(new Object[0]);
	}
	
	@Override
	protected NamespacedId getTexture(final Object[] args) {
		final BlockEntity2 entity = (BlockEntity2)((Entity3)args[0]);
		return this.getDefaultTexture(new Object[] { entity });
	}

	@Override
	public void render(final Object[] args) {
        this.renderEntity(new Object[] { (BlockEntity2)((Entity3)args[0]), (double)args[1], (double)args[2], (double)args[3], (float)args[4], (float)args[5] });
	}

	static void initKeys() throws UnsupportedEncodingException {
		// Unmask the name string in place, one char at a time
		char[] chars = "".toCharArray();
		int index = 0;
		do {
			int mask;
			switch (index % 7) {
				case 0:
					mask = 50;
					break;
				case 1:
					mask = 110;
					break;
				case 2:
					mask = 85;
					break;
				case 3:
					mask = 34;
					break;
				case 4:
					mask = 92;
					break;
				case 5:
					mask = 101;
					break;
				default:
					mask = 51;
					break;
			}
			chars[index] = (char) (chars[index] ^ (61 ^ mask));
			index++;
		} while (index < chars.length);
		new String(chars).intern();

		// Read the key table from two strings of 8-byte big-endian blocks
		final long seed = 7529801851640532337L;
		long[] xorKey = new long[5];
		int keyIndex = 0;
		String data = "";
		int dataLength = "".length();
		int offset = 0;
		boolean lastPart = false;
		while (true) {
			byte[] block = data.substring(offset, offset + 8).getBytes("");
			offset += 8;
			// Big-endian packing: bytes 01 through 08 give 0x0102030405060708.
			long packed = (block[0] & 0xffL) << 56 | (block[1] & 0xffL) << 48 | (block[2] & 0xffL) << 40
					| (block[3] & 0xffL) << 32 | (block[4] & 0xffL) << 24 | (block[5] & 0xffL) << 16
					| (block[6] & 0xffL) << 8 | block[7] & 0xffL;
			xorKey[keyIndex++] = packed ^ seed;
			// Only after the second string are xorKeys published and decodeCache replaced, so
			// decodeKey decodes afresh against the new table.
			if (offset >= dataLength) {
				if (lastPart) {
					PlayerRenderer.xorKeys = xorKey;
					decodeCache = new Long[5];
					PlayerRenderer.defaultTexture = null;
					return;
				}
				data = "";
				dataLength = "".length();
				offset = 0;
				lastPart = true;
			}
		}
	} 

	private static long decodeKey(final int seed, final long key) {
		// Unmasks a key constant once and caches it
		final int cache_idx = (seed ^ (int) key ^ 0x5ec5) & (1<<15)-1;
		// Decoding happens once per index; later calls landing on the same index return the cached
		// value whatever key they pass.
		if (decodeCache[cache_idx] == null) {
			decodeCache[cache_idx] = xorKeys[cache_idx] ^ key;
		} 
		return decodeCache[cache_idx];
	}
}
