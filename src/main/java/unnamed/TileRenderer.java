/*
 * Draws an ExperienceOrb as one textured quad turned to face the viewer. The quad's cell is picked
 * from a texture grid, its color pulses over time, and its lighting follows the orb's brightness.
 * render casts and forwards to renderBlock, which wraps all drawing in a pushed matrix before
 * calling the base renderer. The static initializer fills keyTable and cacheTable, which
 * cachedValue reads to supply two integer divisors.
 */
package unnamed;

/**
 * Orb Renderer
 */
public class TileRenderer extends BaseRenderer
{
	private static final NamespacedId model;
	private static final String storedText;
	private static final long[] keyTable;
	private static final java.lang.Integer[] cacheTable;
	
	public TileRenderer(RenderManager renderManager) // constructor
	{
		super(renderManager); // superclass constructor call <init>
		this.shadowSize = 0.15F;
		this.shadowOpacity = 0.75F;
	}
	
	public void renderBlock(java.lang.Object[] arguments)
	{
		ExperienceOrb orbEntity = (ExperienceOrb) arguments[0];
		double x = (double) arguments[1];
		double y = (double) arguments[2];
		double z = (double) arguments[3];
		float entityYaw = (float) arguments[4];
		float partialTicks = (float) arguments[5];
		
		GlStateManager.pushMatrix(new Object[0]);
		GlStateManager.translate(new Object[] {(float)x, (float)y, (float)z});
		this.bindEntityTexture(new Object[] {orbEntity});

		int i = orbEntity.getTextureIndex(new Object[0]);
		// The texture is read as a 4-wide grid of 16-pixel cells on a 64-pixel sheet: index 5
		// gives column 1 and row 1, so u and v both run 0.25 to 0.5.
		float f = (float)(i % 4 * 16 + 0) / 64.0F;
		float f1 = (float)(i % 4 * 16 + 16) / 64.0F;
		float f2 = (float)(i / 4 * 16 + 0) / 64.0F;
		float f3 = (float)(i / 4 * 16 + 16) / 64.0F;
		float f4 = 1.0F;
		float f5 = 0.5F;
		float f6 = 0.25F;
		int j = orbEntity.getBrightnessForRender(new Object[] {partialTicks});
		// The packed brightness is split into a remainder and a quotient by two cachedValue
		// constants, which become the two lightmap coordinates.
		int k = j % cachedValue(24075, 2313301396311342610L);
		int l = j / cachedValue(19154, 287274626921818826L);
		LightmapHelper.setLightmapCoords(new Object[] {LightmapHelper.lightmapUnit, (float)k / 1.0F, (float)l / 1.0F});
		GlStateManager.color(new Object[] {1.0F, 1.0F, 1.0F, 1.0F});
		// sin+1 lies in 0–2, so red spans 0–255, blue (scaled by 0.1 and phase-shifted) spans
		// 0–51, and green stays 255.
		float f7 = ((float)orbEntity.colorTimer + partialTicks) / 2.0F;
		int r = (int)((MathHelper.sin(new Object[] {f7 + 0.0F}) + 1.0F) * 0.5F * 255.0F);
		int g = 255;
		int b = (int)((MathHelper.sin(new Object[] {f7 + 4.1887903F}) + 1.0F) * 0.1F * 255.0F);
		// Undoing the camera's yaw and pitch keeps the quad facing the viewer; the 0.3 scale then
		// shrinks it.
		GlStateManager.rotate(new Object[] {180.0F - this.renderManager.playerViewY, 0.0F, 1.0F, 0.0F});
		GlStateManager.rotate(new Object[] {-this.renderManager.playerViewX, 1.0F, 0.0F, 0.0F});
		GlStateManager.scale(new Object[] {0.3F, 0.3F, 0.3F});
		Tessellator tessellator = Tessellator.getInstance(new Object[0]);
		VertexBuilder vertexbuffer = tessellator.getBuffer(new Object[0]);
		// Mode 7 is GL_QUADS, so the four vertices below form one quad.
		vertexbuffer.begin(new Object[] {7, VertexFormats.POSITION_TEX_COLOR_NORMAL});
		
		if (Config.isCustomColors(new Object[0]))
		{
			// With custom colors on, the packed color replaces the pulse: 0x80FF40 gives r 128, g
			// 255, b 64.
			int color = ActionDispatcher.getOrbColor(new Object[] {f7});
			// calculate rgb
			r = color >> 16 & 255;
			g = color >> 8 & 255;
			b = color >> 0 & 255;
		}

		// The quad spans x from -0.5 to 0.5 and y from -0.25 to 0.75, all at alpha 128; the bottom
		// edge uses v f3 and the top edge uses f2.
		vertexbuffer.pos(new Object[] {(double)(0.0F - f5), (double)(0.0F - f6), 0.0D}).tex(new Object[] {(double)f, (double)f3}).color(new Object[] {r, g, b, 128}).normal(new Object[] {0.0F, 1.0F, 0.0F}).endVertex(new Object[0]);
		vertexbuffer.pos(new Object[] {(double)(f4 - f5), (double)(0.0F - f6), 0.0D}).tex(new Object[] {(double)f1, (double)f3}).color(new Object[] {r, g, b, 128}).normal(new Object[] {0.0F, 1.0F, 0.0F}).endVertex(new Object[0]);
		vertexbuffer.pos(new Object[] {(double)(f4 - f5), (double)(1.0F - f6), 0.0D}).tex(new Object[] {(double)f1, (double)f2}).color(new Object[] {r, g, b, 128}).normal(new Object[] {0.0F, 1.0F, 0.0F}).endVertex(new Object[0]);
		vertexbuffer.pos(new Object[] {(double)(0.0F - f5), (double)(1.0F - f6), 0.0D}).tex(new Object[] {(double)f, (double)f2}).color(new Object[] {r, g, b, 128}).normal(new Object[] {0.0F, 1.0F, 0.0F}).endVertex(new Object[0]);
		tessellator.draw(new Object[0]);
		GlStateManager.disableBlend(new Object[0]);
		GlStateManager.disableRescaleNormal(new Object[0]);
		GlStateManager.popMatrix(new Object[0]);
		super.render(new Object[] {orbEntity, x, y, z, entityYaw, partialTicks});
	}
	
	protected NamespacedId getModel(java.lang.Object[] arguments)
	{
		ExperienceOrb entity = (ExperienceOrb) arguments[0];

		return model;
	}
	
	@Override
	protected  NamespacedId getTexture(java.lang.Object[] arguments)
	{
		ExperienceOrb entity = (ExperienceOrb) arguments[0];
		
		return this.getModel(new Object[] {entity});
	}
	
	@Override
	public void render(java.lang.Object[] arguments)
	{
		Entity3 entityIn = (Entity3) arguments[0];
		double x = (double) arguments[1];
		double y = (double) arguments[2];
		double z = (double) arguments[3];
		float entityYaw = (float) arguments[4];
		float partialTicks = (float) arguments[5];
		
		this.renderBlock(new Object[] {(ExperienceOrb) entityIn, x, y, z, entityYaw, partialTicks});
	}

	// Lazily decodes and caches an integer constant.
	private static int cachedValue(int i, long key) {
	    // The slot is i XORed with the key's low 15 bits and a fixed mask. Each slot is computed
	    // once, keeping the low 32 bits of keyTable XOR key, and an index outside the two slots
	    // throws ArrayIndexOutOfBoundsException.
	    i ^= (int) (key & 32767L) ^ 8216;
	    if (cacheTable[i] == null) cacheTable[i] = (int) (keyTable[i] ^ key);
	    return cacheTable[i];
	}

	/**
	 * The cast to T is erased at runtime, so any Throwable, checked ones included, leaves here
	 * undeclared; the return type only lets callers write throw rethrow(e).
	 */
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
	    throw (T) thrown;
	}

	// Decodes the class's string and key constants.
	static {
	    try {
	        String[] strings = new String[2];
	        int count = 0;

	        String str = "";
	        int strLength = str.length();
	        // The first chunk is 34 chars; after each chunk, the next char gives the following
	        // chunk's length.
	        int chunkLength = 34;
	        int pos = -1;
	        while (pos + 1 < strLength) {
	            pos++;
	            char[] chunk = str.substring(pos, pos + chunkLength).toCharArray();
	            int i = 0;
	            do {
	                switch (i % 7) {
	                    case 0:
	                        chunk[i] ^= 55 ^ 56;
	                        break;
	                    case 1:
	                        chunk[i] ^= 55 ^ 116;
	                        break;
	                    case 2:
	                        chunk[i] ^= 55 ^ 41;
	                        break;
	                    case 3:
	                        chunk[i] ^= 55 ^ 10;
	                        break;
	                    case 4:
	                        chunk[i] ^= 55 ^ 123;
	                        break;
	                    case 5:
	                        chunk[i] ^= 55 ^ 22;
	                        break;
	                    default:
	                        chunk[i] ^= 55 ^ 24;
	                        break;
	                }
	                i++;
	            } while (i < chunk.length);
	            // strings has two slots, and only the second chunk is kept, as storedText.
	            strings[count++] = new String(chunk).intern();
	            if ((pos += chunkLength) >= strLength)
	                break;
	            chunkLength = str.charAt(pos);
	        }

	        String s = strings[1];

	        long seed = 7471040702695392489L;
	        long[] keys = new long[2];
	        int longsNum = 0;
	        str = "";
	        strLength = str.length();
	        pos = 0;
	        while (pos < strLength) {
	            // Each eight-char piece becomes bytes, is packed big-endian into a long and XORed
	            // with the seed, filling the two keys that match the two cache slots.
	            byte[] bytes = str.substring(pos, pos += 8).getBytes("");
	            keys[longsNum++] = ((bytes[0] & 255L) << 56 | (bytes[1] & 255L) << 48 | (bytes[2] & 255L) << 40
	                    | (bytes[3] & 255L) << 32 | (bytes[4] & 255L) << 24 | (bytes[5] & 255L) << 16
	                    | (bytes[6] & 255L) << 8 | bytes[7] & 255L) ^ seed;
	        }

	        storedText = s;

	        keyTable = keys;

	        // All slots start null, so cachedValue decodes each one on first request.
	        cacheTable = new java.lang.Integer[2];

	        model = null;

	    } catch (Throwable e) {
	        // An exception that is not an Error surfaces wrapped in ExceptionInInitializerError
	        // when the class initializes.
	        throw rethrow(e);
	    }
	}
}
