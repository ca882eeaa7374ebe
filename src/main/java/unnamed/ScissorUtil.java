/*
 * Turns a rectangle given in scaled GUI units into an OpenGL scissor box in window pixels.
 * applyScissorRect narrows its double arguments to the float/double layout applyScissor expects
 * and forwards them.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public final class ScissorUtil {

	private ScissorUtil() {

	}

	public static void applyScissor(final Object[] array) {
		final GuiScale GuiScale = (GuiScale)array[0];
		final float left = (float)array[1];
		final double minY = (double)array[2];
		final float width = (float)array[3];
		final float height = (float)array[4];
		final float n = left + width;
		final float maxY = (float)(minY + height);
		final int z = GuiScale.getScaleFactor(new Object[0]);
		RenderFlags.getFlags();
		// glScissor counts y from the bottom, so the box's bottom edge is scaledHeight minus maxY.
		// For example, scale 2, scaled height 240, minY 10 and height 20 give y = (240 - 30) * 2 =
		// 420 and height = 40.
		GL11.glScissor((int)(left * z), (int)((GuiScale.getScaledHeight(new Object[0]) - maxY) * z), (int)((n - left) * z), (int)((maxY - minY) * z));
		// Each call flips the shared Entity3 flag, so two calls restore it.
		Entity3.setFlag(!Entity3.getFlag());
	}

	public static void applyScissorRect(final Object[] array) {
		final GuiScale GuiScale = (GuiScale)array[0];
		final double n = (double)array[1];
		final double n2 = (double)array[2];
		final double n3 = (double)array[3];
		final double n4 = (double)array[4];
		final GuiScale GuiScale2 = GuiScale;
		final float left = (float)n;
		final double minY = n2;
		final float width = (float)n3;
		final float height = (float)n4;
		final Object[] array2 = new Object[5];
		array2[0] = GuiScale2;
		array2[1] = left;
		array2[2] = minY;
		array2[3] = width;
		array2[4] = height;
		applyScissor(array2);
	}

}
