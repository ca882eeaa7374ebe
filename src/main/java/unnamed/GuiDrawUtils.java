/*
 * Draws 2D GUI shapes: solid and gradient quads, one-pixel lines, centered or plain text, and
 * textured quads. Each shape is four vertices pushed into the shared Tessellator buffer and then
 * drawn. Every method takes its inputs as an Object[] and casts each slot, so a wrong boxed type
 * or a short array throws at the cast. The solid fills unpack a packed 32-bit color into four
 * floats and change blend and texture state only around their own draw. The textured methods set
 * no GL state, so whatever texture and blend state is current applies; the static zLevel gives
 * depth to some of them.
 */
package unnamed;

public class GuiDrawUtils
{
	public static final NamespacedId primaryId;
	public static final NamespacedId secondaryId;
	public static final NamespacedId tertiaryId;
	/**
	 * Depth used by drawGradientRect, drawTexturedQuad, drawTexturedQuadFloat and drawBoundingBox;
	 * drawRectangle, drawRectangleDouble and the scaled-texture methods put every vertex at depth
	 * 0 instead.
	 */
	protected static float zLevel;

	// === Initialization Check ===
	private static boolean initialized;

	/**
	 * Draws a one-pixel-tall horizontal line in color l along row k, covering columns i through j
	 * inclusive. The right edge is j + 1, so i = 2, j = 5 fills x 2..6.
	 */
	protected void drawBorderTopLeft(Object[] args)
	{
		int i = (Integer) args[0], j = (Integer) args[1], k = (Integer) args[2], l = (Integer) args[3], tmp;
		// Orders the endpoints so callers may pass them either way round; i = 5, j = 2 becomes 2,
		// 5 and draws the same line.
		if(j < i){ tmp = i; i = j; j = tmp; }

		GuiDrawUtils.drawRectangle(new Object[]{i, k, j + 1, k + 1, l});
	}
	
	/**
	 * Draws a one-pixel-wide vertical line in color l at column i, spanning y from j + 1 to k
	 * after the swap. The start row is excluded, so j = 3, k = 8 fills rows 4..8.
	 */
	protected void drawBorderBottomRight(Object[] args)
	{
		int i = (Integer) args[0], j = (Integer) args[1], k = (Integer) args[2], l = (Integer) args[3], tmp;
		if(k < j){ tmp = j; j = k; k = tmp; }
		GuiDrawUtils.drawRectangle(new Object[]{i, j + 1, i + 1, k, l});
	}
	
	/**
	 * Fills the rectangle between corners (args[0], args[1]) and (args[2], args[3]) with the
	 * packed color in args[4]. The corners may come in any order.
	 */
	public static void drawRectangle(Object[] args)
	{
		int i = (Integer) args[0], j = (Integer) args[1], k = (Integer) args[2], l = (Integer) args[3], i1 = (Integer) args[4], tmp;
		// After these swaps i >= k and j >= l. The four vertices are therefore always emitted in
		// the same winding, whichever corners the caller passed.
		if(i < k){ tmp = i; i = k; k = tmp; }
		if(j < l){ tmp = j; j = l; l = tmp; }
		
		// The top byte goes into f and is passed last to color, and the lower three bytes fill the
		// first three slots. For 0x80FF0000, f is about 0.502, f1 is 1.0, and f2 and f3 are 0. The
		// & 255 mask discards the sign bits that >> 24 copies down for negative ints.
		float f = (float)((i1 >> 24) & 255) / 255.0F;
		float f1 = (float)((i1 >> 16) & 255) / 255.0F;
		float f2 = (float)((i1 >> 8) & 255) / 255.0F;
		float f3 = (float)(i1 & 255) / 255.0F;
		Tessellator tessellator = Tessellator.getInstance(new Object[0]);
		VertexBuilder worldrenderer = tessellator.getBuffer(new Object[0]);
		
		// Texturing is switched off so the quad takes only the flat color. Both changes are
		// reversed after the draw, leaving texturing on and blending off for whatever draws next.
		GlStateManager.enableBlend(new Object[0]);
		GlStateManager.disableTexture(new Object[0]);
		GlStateManager.blendFuncSeparate(new Object[]{770, 771, 1, 0});
		GlStateManager.color(new Object[]{f1, f2, f3, f});
		worldrenderer.begin(new Object[]{7, Colors.POSITION});
		worldrenderer.pos(new Object[]{(double)i, (double)l, 0.0D}).endVertex(new Object[0]);
		worldrenderer.pos(new Object[]{(double)k, (double)l, 0.0D}).endVertex(new Object[0]);
		worldrenderer.pos(new Object[]{(double)k, (double)j, 0.0D}).endVertex(new Object[0]);
		worldrenderer.pos(new Object[]{(double)i, (double)j, 0.0D}).endVertex(new Object[0]);
		tessellator.draw(new Object[0]);
		GlStateManager.enableTexture(new Object[0]);
		GlStateManager.disableBlend(new Object[0]);
	}
	
	/**
	 * Same fill as drawRectangle but with double corners. args[0] and args[2] land in j and k,
	 * which are the x values, and args[1] and args[3] land in i and l, which are the y values.
	 */
	public static void drawRectangleDouble(Object[] args)
	{
		double j = (Double) args[0], i = (Double) args[1], k = (Double) args[2], l = (Double) args[3];
		int i1 = (Integer) args[4];
		double tmp;

		if(j < k){ tmp = j; j = k; k = tmp; }
		if(i < l){ tmp = i; i = l; l = tmp; }
		
		float f = (float)((i1 >> 24) & 255) / 255.0F;
		float f1 = (float)((i1 >> 16) & 255) / 255.0F;
		float f2 = (float)((i1 >> 8) & 255) / 255.0F;
		float f3 = (float)(i1 & 255) / 255.0F;
		Tessellator tessellator = Tessellator.getInstance(new Object[0]);
		VertexBuilder worldrenderer = tessellator.getBuffer(new Object[0]);
		
		GlStateManager.enableBlend(new Object[0]);
		GlStateManager.disableTexture(new Object[0]);
		GlStateManager.blendFuncSeparate(new Object[]{770, 771, 1, 0});
		GlStateManager.color(new Object[]{f1, f2, f3, f});
		worldrenderer.begin(new Object[]{7, Colors.POSITION});
		worldrenderer.pos(new Object[]{j, l, 0.0D}).endVertex(new Object[0]);
		worldrenderer.pos(new Object[]{k, l, 0.0D}).endVertex(new Object[0]);
		worldrenderer.pos(new Object[]{k, i, 0.0D}).endVertex(new Object[0]);
		worldrenderer.pos(new Object[]{j, i, 0.0D}).endVertex(new Object[0]);
		tessellator.draw(new Object[0]);
		GlStateManager.enableTexture(new Object[0]);
		GlStateManager.disableBlend(new Object[0]);
	}
	
	/**
	 * Fills the rectangle with a vertical gradient. The edge at y = j takes color args[4] and the
	 * edge at y = l takes args[5]. The corners are not sorted, unlike in drawRectangle, so the
	 * caller's order decides the winding.
	 */
	public static void drawGradientRect(Object[] args)
	{
		int i = (Integer) args[0], j = (Integer) args[1], k = (Integer) args[2],
			l = (Integer) args[3], i1 = (Integer) args[4], j1 = (Integer) args[5];
		float f = (float)((i1 >> 24) & 255) / 255.0F;
		float f1 = (float)((i1 >> 16) & 255) / 255.0F;
		float f2 = (float)((i1 >> 8) & 255) / 255.0F;
		float f3 = (float)(i1 & 255) / 255.0F;
		float f4 = (float)((j1 >> 24) & 255) / 255.0F;
		float f5 = (float)((j1 >> 16) & 255) / 255.0F;
		float f6 = (float)((j1 >> 8) & 255) / 255.0F;
		float f7 = (float)(j1 & 255) / 255.0F;
		
		GlStateManager.disableTexture(new Object[0]);
		GlStateManager.enableBlend(new Object[0]);
		GlStateManager.disableAlpha(new Object[0]);
		GlStateManager.blendFuncSeparate(new Object[]{770, 771, 1, 0});
		
		// The shade model is switched here and switched back right after the draw, so the
		// per-vertex colors below are blended across the quad. The alpha test is disabled only for
		// this draw and re-enabled at the end.
		GlStateManager.shadeModel(new Object[]{7425});
		Tessellator tessellator = Tessellator.getInstance(new Object[0]);
		VertexBuilder worldrenderer = tessellator.getBuffer(new Object[0]);
		worldrenderer.begin(new Object[]{7, Colors.POSITION_COLOR});
		worldrenderer.pos(new Object[]{(double)k, (double)j, (double)zLevel}).color(new Object[]{f1, f2, f3, f}).endVertex(new Object[0]);
		worldrenderer.pos(new Object[]{(double)i, (double)j, (double)zLevel}).color(new Object[]{f1, f2, f3, f}).endVertex(new Object[0]);
		// The two vertices at y = l carry the second color. The two at y = j carry the first.
		worldrenderer.pos(new Object[]{(double)i, (double)l, (double)zLevel}).color(new Object[]{f5, f6, f7, f4}).endVertex(new Object[0]);
		worldrenderer.pos(new Object[]{(double)k, (double)l, (double)zLevel}).color(new Object[]{f5, f6, f7, f4}).endVertex(new Object[0]);
		tessellator.draw(new Object[0]);
		GlStateManager.shadeModel(new Object[]{7424});
		GlStateManager.disableBlend(new Object[0]);
		GlStateManager.enableAlpha(new Object[0]);
		GlStateManager.enableTexture(new Object[0]);
	}

	/**
	 * Only casts the six slots; it returns nothing. Its sole effect is to throw if args has fewer
	 * than six entries or a slot is not an Integer.
	 */
	public static void validateArgs(Object[] args)
	{
		int x1 = (Integer) args[0];
		int y1 = (Integer) args[1];
		int x2 = (Integer) args[2];
		int y2 = (Integer) args[3];
		int color = (Integer) args[4];
		int borderSize = (Integer) args[5];
	}
	
	/**
	 * Centers by subtracting half the string width with integer division. A width of 15 halves to
	 * 7, so x = 100 draws at 93.
	 */
	public void drawCenteredString(Object[] args)
	{
		TextRenderer2 fontrenderer = (TextRenderer2) args[0];
		String s = (String) args[1];
		int x = (Integer) args[2];
		int y = (Integer) args[3];
		int color = (Integer) args[4];
		fontrenderer.drawString(new Object[]{s, (float)(x - fontrenderer.getStringWidth(new Object[]{s}) / 2), (float)y, color});
	}
	
	public void drawCenteredStringFloat(Object[] args)
	{
		TextRenderer2 fontrenderer = (TextRenderer2) args[0];
		String s = (String) args[1];
		float x = (Float) args[2];
		float y = (Float) args[3];
		int color = (Integer) args[4];
		// Float division keeps the half pixel, so the same width 15 at x = 100 draws at 92.5.
		fontrenderer.drawString(new Object[]{s, x - (float)fontrenderer.getStringWidth(new Object[]{s}) / 2F, y, color});
	}
	
	public void drawStringAt(Object[] args)
	{
		TextRenderer2 fontrenderer = (TextRenderer2) args[0];
		String s = (String) args[1];
		int x = (Integer) args[2];
		int y = (Integer) args[3];
		int color = (Integer) args[4];
		fontrenderer.drawString(new Object[]{s, (float)x, (float)y, color});
	}
	
	/**
	 * Maps a width-by-height block starting at texture pixel (u, v) onto the screen at (x, y), one
	 * screen unit per texture pixel.
	 */
	public void drawTexturedQuad(Object[] args)
	{
		int x = (Integer) args[0];
		int y = (Integer) args[1];
		int u = (Integer) args[2];
		int v = (Integer) args[3];
		int width = (Integer) args[4];
		int height = (Integer) args[5];
		
		// 0.00390625 is 1/256, so pixel coordinates map onto the 0..1 texture range over 256
		// units. For u = 128 and width = 32, the quad spans U 0.5 to 0.625.
		float f = 0.00390625F;
		float f1 = 0.00390625F;
		Tessellator tessellator = Tessellator.getInstance(new Object[0]);
		VertexBuilder worldrenderer = tessellator.getBuffer(new Object[0]);
		worldrenderer.begin(new Object[]{7, Colors.POSITION_TEX});
		// The vertex at y + height is paired with v + height, so the texture is not flipped
		// vertically.
		worldrenderer.pos(new Object[]{(double)(x + 0), (double)(y + height), (double)zLevel}).tex(new Object[]{(double)((float)(u + 0) * f), (double)((float)(v + height) * f1)}).endVertex(new Object[0]);
		worldrenderer.pos(new Object[]{(double)(x + width), (double)(y + height), (double)zLevel}).tex(new Object[]{(double)((float)(u + width) * f), (double)((float)(v + height) * f1)}).endVertex(new Object[0]);
		worldrenderer.pos(new Object[]{(double)(x + width), (double)(y + 0), (double)zLevel}).tex(new Object[]{(double)((float)(u + width) * f), (double)((float)(v + 0) * f1)}).endVertex(new Object[0]);
		worldrenderer.pos(new Object[]{(double)(x + 0), (double)(y + 0), (double)zLevel}).tex(new Object[]{(double)((float)(u + 0) * f), (double)((float)(v + 0) * f1)}).endVertex(new Object[0]);
		tessellator.draw(new Object[0]);
	}
	
	/**
	 * Same as drawTexturedQuad but with a float screen position. x2 and y2 are the texture pixel
	 * origin, still scaled by 1/256.
	 */
	public void drawTexturedQuadFloat(Object[] args)
	{
		float x = (Float) args[0];
		float y = (Float) args[1];
		int x2 = (Integer) args[2];
		int y2 = (Integer) args[3];
		int width = (Integer) args[4];
		int height = (Integer) args[5];
		
		float f = 0.00390625F;
		float f1 = 0.00390625F;
		Tessellator tessellator = Tessellator.getInstance(new Object[0]);
		VertexBuilder worldrenderer = tessellator.getBuffer(new Object[0]);
		worldrenderer.begin(new Object[]{7, Colors.POSITION_TEX});
		worldrenderer.pos(new Object[]{(double)(x + 0.0F), (double)(y + (float)height), (double)zLevel}).tex(new Object[]{(double)((float)(x2 + 0) * f), (double)((float)(y2 + height) * f1)}).endVertex(new Object[0]);
		worldrenderer.pos(new Object[]{(double)(x + (float)width), (double)(y + (float)height), (double)zLevel}).tex(new Object[]{(double)((float)(x2 + width) * f), (double)((float)(y2 + height) * f1)}).endVertex(new Object[0]);
		worldrenderer.pos(new Object[]{(double)(x + (float)width), (double)(y + 0.0F), (double)zLevel}).tex(new Object[]{(double)((float)(x2 + width) * f), (double)((float)(y2 + 0) * f1)}).endVertex(new Object[0]);
		worldrenderer.pos(new Object[]{(double)(x + 0.0F), (double)(y + 0.0F), (double)zLevel}).tex(new Object[]{(double)((float)(x2 + 0) * f), (double)((float)(y2 + 0) * f1)}).endVertex(new Object[0]);
		tessellator.draw(new Object[0]);
	}
	
	/**
	 * Stretches the UV bounds read from the BiomeState across a width-by-height quad at (x, y).
	 * Min U goes on the left edge, and max V goes on the edge at y + height.
	 */
	public void drawBoundingBox(Object[] args)
	{
		int x = (Integer) args[0];
		int y = (Integer) args[1];
		BiomeState jattexturedquad = (BiomeState) args[2];
		int width = (Integer) args[3];
		int height = (Integer) args[4];
		Tessellator tessellator = Tessellator.getInstance(new Object[0]);
		VertexBuilder worldrenderer = tessellator.getBuffer(new Object[0]);
		worldrenderer.begin(new Object[]{7, Colors.POSITION_TEX});
		worldrenderer.pos(new Object[]{(double)(x + 0), (double)(y + height), (double)zLevel}).tex(new Object[]{(double)jattexturedquad.getMinU(new Object[0]), (double)jattexturedquad.getMaxV(new Object[0])}).endVertex(new Object[0]);
		worldrenderer.pos(new Object[]{(double)(x + width), (double)(y + height), (double)zLevel}).tex(new Object[]{(double)jattexturedquad.getMaxU(new Object[0]), (double)jattexturedquad.getMaxV(new Object[0])}).endVertex(new Object[0]);
		worldrenderer.pos(new Object[]{(double)(x + width), (double)(y + 0), (double)zLevel}).tex(new Object[]{(double)jattexturedquad.getMaxU(new Object[0]), (double)jattexturedquad.getMinV(new Object[0])}).endVertex(new Object[0]);
		worldrenderer.pos(new Object[]{(double)(x + 0), (double)(y + 0), (double)zLevel}).tex(new Object[]{(double)jattexturedquad.getMinU(new Object[0]), (double)jattexturedquad.getMinV(new Object[0])}).endVertex(new Object[0]);
		tessellator.draw(new Object[0]);
	}
	
	/**
	 * Like drawTexturedQuad, but texture coordinates are divided by the caller's texWidth and
	 * texHeight instead of 256. For u = 16, width = 32 and texWidth = 64, the quad spans U 0.25 to
	 * 0.75. A zero size yields infinite coordinates, not an exception.
	 */
	public static void drawScaledTexture(Object[] args)
	{
		int x = (Integer) args[0], y = (Integer) args[1];
		float u = (Float) args[2], v = (Float) args[3];
		int width = (Integer) args[4], height = (Integer) args[5];
		float texWidth = (Float) args[6], texHeight = (Float) args[7];

		float f = 1.0F / texWidth;
		float f1 = 1.0F / texHeight;
		Tessellator tessellator = Tessellator.getInstance(new Object[0]);
		VertexBuilder worldrenderer = tessellator.getBuffer(new Object[0]);
		worldrenderer.begin(new Object[]{7, Colors.POSITION_TEX});
		worldrenderer.pos(new Object[]{(double)x, (double)(y + height), 0.0D}).tex(new Object[]{(double)(u * f), (double)((v + (float)height) * f1)}).endVertex(new Object[0]);
		worldrenderer.pos(new Object[]{(double)(x + width), (double)(y + height), 0.0D}).tex(new Object[]{(double)((u + (float)width) * f), (double)((v + (float)height) * f1)}).endVertex(new Object[0]);
		worldrenderer.pos(new Object[]{(double)(x + width), (double)y, 0.0D}).tex(new Object[]{(double)((u + (float)width) * f), (double)(v * f1)}).endVertex(new Object[0]);
		worldrenderer.pos(new Object[]{(double)x, (double)y, 0.0D}).tex(new Object[]{(double)(u * f), (double)(v * f1)}).endVertex(new Object[0]);
		tessellator.draw(new Object[0]);
	}
	
	/**
	 * Separates the screen size (width, height) from the texture span (uLength, vLength), so the
	 * region is scaled to fit. uLength 16 drawn at width 32 stretches it twofold.
	 */
	public static void drawScaledTextureRegion(Object[] args)
	{
		int x = (Integer) args[0], y = (Integer) args[1];
		float u = (Float) args[2], v = (Float) args[3];
		int uLength = (Integer) args[4], vLength = (Integer) args[5];
		int width = (Integer) args[6], height = (Integer) args[7];
		float texWidth = (Float) args[8], texHeight = (Float) args[9];

		float f = 1.0F / texWidth;
		float f1 = 1.0F / texHeight;
		Tessellator tessellator = Tessellator.getInstance(new Object[0]);
		VertexBuilder worldrenderer = tessellator.getBuffer(new Object[0]);
		worldrenderer.begin(new Object[]{7, Colors.POSITION_TEX});
		worldrenderer.pos(new Object[]{(double)x, (double)(y + height), 0.0D}).tex(new Object[]{(double)(u * f), (double)((v + (float)vLength) * f1)}).endVertex(new Object[0]);
		worldrenderer.pos(new Object[]{(double)(x + width), (double)(y + height), 0.0D}).tex(new Object[]{(double)((u + (float)uLength) * f), (double)((v + (float)vLength) * f1)}).endVertex(new Object[0]);
		worldrenderer.pos(new Object[]{(double)(x + width), (double)y, 0.0D}).tex(new Object[]{(double)((u + (float)uLength) * f), (double)(v * f1)}).endVertex(new Object[0]);
		worldrenderer.pos(new Object[]{(double)x, (double)y, 0.0D}).tex(new Object[]{(double)(u * f), (double)(v * f1)}).endVertex(new Object[0]);
		tessellator.draw(new Object[0]);
	}

	// Marks the class initialized; the ids are left unset
	static
	{
		// Runs when the class loads, before any of its static methods can be called, so
		// isInitialized returns true from the first call on.
		setInitialized(true);
		tertiaryId = null;
		secondaryId = null;
		primaryId = null;
	}

	public static void setInitialized(boolean b)
	{
		initialized = true;
	}

	/**
	 * Reports the flag set by the static block. Nothing in this class clears it.
	 */
	public static boolean isInitialized()
	{
		return initialized;
	}

	/**
	 * Calls isInitialized but ignores its result, and returns true in every case.
	 */
	public static boolean ensureInitialized()
	{
		isInitialized();
		return true;
	}
}
