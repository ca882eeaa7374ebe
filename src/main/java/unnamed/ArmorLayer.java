/*
 * Supplies this BaseRenderer2's texture: getTexture narrows its argument to Mob2 and defers to
 * getFallbackTexture, which returns the shared static field for every entity. initKeys XORs
 * characters by position, then sets that field to null.
 */
package unnamed;

public class ArmorLayer extends BaseRenderer2 {
	private static NamespacedId texture;

	public ArmorLayer(final RenderManager renderManager) {
		super(renderManager, new SpinePart(), 0.5f);
	}
	
	protected NamespacedId getFallbackTexture(final Object[] args) {
		final Mob2 entity = (Mob2)args[0];
		return ArmorLayer.texture;
	}

	@Override
	protected NamespacedId getTexture(final Object[] args) {
		final Mob2 entity = (Mob2)((Entity3)args[0]);
		return this.getFallbackTexture(new Object[] { entity });
	}
	
	static void initKeys() {
		// Unmask the name string in place, one char at a time
		char[] chars = "".toCharArray();
		int index = 0;
		do {
			int mask;
			switch (index % 7) {
				case 0:
					mask = 34;
					break;
				case 1:
					mask = 43;
					break;
				case 2:
					mask = 62;
					break;
				case 3:
					mask = 71;
					break;
				case 4:
					mask = 92;
					break;
				case 5:
					mask = 49;
					break;
				default:
					mask = 21;
					break;
			}
			// The effective key is 35 XOR mask; at index 8, 8 % 7 is 1, so the mask is 43 and the
			// key is 35 ^ 43 = 8.
			chars[index] = (char) (chars[index] ^ (35 ^ mask));
			index++;
		} while (index < chars.length);
		new String(chars).intern();
		ArmorLayer.texture = null;
	}
}
