/*
 * Draws a number taken from the session state right-aligned at a given point, on a translucent
 * dark backing, with two 16-pixel icons beside it, and pulses their opacity. update moves alpha
 * between 0 and 1 on each call, and render reads it to fade the backing and the icons. Both
 * methods check the state's shown flag, and update resets the pulse while it is hidden. Each draw
 * method unpacks an Object[] whose element order its caller must match.
 */
package unnamed;

public class HudOverlay {
	
	private static final NamespacedId highlight;
	private final GameSession game;
	private float alpha = 1F;
	private int direction = 1;
	
	private static final long textColor;
	
	static {
		// XOR-decodes the embedded string; the result is not used
		String str = "";
		char[] p = str.toCharArray();
		int j = 0;
		while (j < p.length) {
			char key;
			switch(j % 7) {
			case 0: key = 34; break;
			case 1: key = 40; break;
			case 2: key = 42; break;
			case 3: key = 16; break;
			case 4: key = 37; break;
			case 5: key = 23; break;
			default: key = 114; break;
			}
			p[j] = (char) (p[j] ^ (90 ^ key));
			j++;
		}
		new String(p).intern();
		textColor = 0x59bca79c83c8a567L ^ 0x7665681c83375a98L;
		highlight = null;
	}

	public HudOverlay(GameSession game) {
		this.game = game;
	}
	
	public void render(Object[] paramArrayOfObject) {
		int x = ((Integer) paramArrayOfObject[0]).intValue(), y = ((Integer) paramArrayOfObject[1]).intValue();
		
		if (this.game.getState(new Object[0]).isShown(new Object[0])) {
			Zl.z(new Object[0]);
			int k = this.game.getState(new Object[0]).getCount(new Object[0]);
			String str = "" + k;
			int m = this.game.fontRenderer.getStringWidth(new Object[] { str });
			// The backing runs from one pixel left of the text to x, and from one row above the
			// text to its last row, so text drawn at x - m ends exactly at x.
			int n = x - m - 1;
			int i1 = y + 20 - 1;
			int i2 = y + 20 + this.game.fontRenderer.fontHeight - 1;
			Zl.TP(new Object[0]);
			_m localTessellator = _m.h(new Object[0]);
			VertexBuilder localVertexBuilder = localTessellator.C(new Object[0]);
			// This is half the icon opacity: with alpha in 0..1 it stays between 0.325 and 0.5.
			float f = (0.65F + 0.35000002F * this.alpha) / 2.0F;
			Zl.w(new Object[]{ 0F, 0F, 0F, f });
			localVertexBuilder.start(new Object[] { 7, Clock2.PLAIN });
			localVertexBuilder.vertex(new Object[] { (double) n, (double) i2, 0.0 }).finishVertex(new Object[0]);
			localVertexBuilder.vertex(new Object[] { (double) x, (double) i2, 0.0 }).finishVertex(new Object[0]);
			localVertexBuilder.vertex(new Object[] { (double) x, (double) i1, 0.0 }).finishVertex(new Object[0]);
			localVertexBuilder.vertex(new Object[] { (double) n, (double) i1, 0.0 }).finishVertex(new Object[0]);
			localTessellator.w(new Object[0]);
			Zl.d(new Object[0]);
			this.game.fontRenderer.drawString(new Object[] { str, x - m, y + 20, (int) textColor });
			// Each offset selects one quarter of the texture. The second icon is shifted 17 pixels
			// left, which leaves one pixel between the two icons.
			drawBar(new Object[] { x, y, getTopOffset(new Object[0]), 0 });
			drawBar(new Object[] { x, y, getBottomOffset(new Object[0]), 17 });
		}
	}
	
	private void drawBar(Object[] paramArrayOfObject) {
		int i = ((Integer) paramArrayOfObject[0]).intValue(), j = ((Integer) paramArrayOfObject[1]).intValue(),
				k = ((Integer) paramArrayOfObject[2]).intValue(),
				bar = ((Integer) paramArrayOfObject[3]).intValue();
		
		float f1 = 0.65F + 0.35000002F * this.alpha;
		
		Zl.w(new Object[] { 1F, 1F, 1F, f1 });
		this.game.getTextureManager(new Object[0]).bindTexture(new Object[] { highlight });
		float f2 = 150.0F;
		float f3 = 0;
		// V spans 16*16/1024 = 0.25 of the texture, so offsets 0, 16, 32 and 48 select its four
		// quarters. For example, 48 gives 0.75 to 1.0. U always covers the full width.
		float f4 = k * 16 / 1024.0F;
		float f5 = (k + 16) * 16 / 1024.0F;
		float f6 = 1F;
		_m localTessellator = _m.h(new Object[0]);
		VertexBuilder localVertexBuilder = localTessellator.C(new Object[0]);
		localVertexBuilder.start(new Object[] { 7, Clock2.TEXTURED });
		localVertexBuilder.vertex(new Object[] { (double) (i - 16 - bar), (double) (j + 16), (double) f2 })
				.uv(new Object[] { (double) f3, (double) f5 }).finishVertex(new Object[0]);
		localVertexBuilder.vertex(new Object[] { (double) (i - bar), (double) (j + 16), (double) f2 })
				.uv(new Object[] { (double) f6, (double) f5 }).finishVertex(new Object[0]);
		localVertexBuilder.vertex(new Object[] { (double) (i - bar), (double) (j + 0), (double) f2 })
				.uv(new Object[] { (double) f6, (double) f4 }).finishVertex(new Object[0]);
		localVertexBuilder.vertex(new Object[] { (double) (i - 16 - bar), (double) (j + 0), (double) f2 })
				.uv(new Object[] { (double) f3, (double) f4 }).finishVertex(new Object[0]);
		localTessellator.w(new Object[0]);
		// Resets the colour to opaque white so that later drawing is not tinted or faded.
		Zl.w(new Object[] { 1F, 1F, 1F, 1F });
	}
	
	private int getTopOffset(Object[] paramArrayOfObject) {
		
		return this.game.getState(new Object[0]).isTopActive(new Object[0]) ? 16 : 0;
		
	}
	
	private int getBottomOffset(Object[] paramArrayOfObject) {
		
		return this.game.getState(new Object[0]).isBottomActive(new Object[0]) ? 48 : 32;
		
	}
	
	public void update(Object[] paramArrayOfObject) {
		GuiDrawUtils.isInitialized();
		
		if (this.game.getState(new Object[0]).isShown(new Object[0])) {
			// Steps of 0.025 take about 40 calls to cross from 0 to 1. Starting at 1 with
			// direction 1, the first call gives 1.025, which is clamped back to 1 and reverses
			// direction, so the pulse begins by fading out.
			this.alpha += 0.025F * this.direction;
			if (this.alpha < 0F) {
				this.direction *= -1;
				this.alpha = 0F;
			}
			if (!(this.alpha > 1F)) {
				return;
			}
			this.direction *= -1;
			this.alpha = 1F;
			return;
		}
		// While hidden, the pulse restarts from full opacity and moves upward first.
		this.alpha = 1F;
		this.direction = 1;
	}
	
}
