/*
 * Renderer for Animal3 entities whose texture is always the single static fallbackTexture.
 * getTexture casts its argument and passes it to createFallback, which returns the field without
 * using the entity. The constructor passes the manager, spawn table and scale straight to
 * BaseRenderer2. The field is assigned only inside clinitProxy.
 */
package unnamed;

public class ProxyShapeRenderer extends BaseRenderer2 {
    private static NamespacedId fallbackTexture;

    // Decodes the class's string constant and initialises the static texture.
    static void clinitProxy() {
        char[] chars = "".toCharArray();
        int length = chars.length;
        int index = 0;
        int key = 13;
        // Only a string longer than one character starts in the bound check; otherwise the first
        // pass goes straight to the character transform.
        boolean checkBound = length > 1;
        while (true) {
            if (checkBound) {
                if (length <= index) {
                    new String(chars).intern();
                    fallbackTexture = null;
                    return;
                }
                checkBound = false;
                continue;
            }
            int offset = index;
            while (true) {
                int mask;
                // The mask depends on the position modulo 7, so the pattern of masks repeats every
                // seven characters.
                switch (index % 7) {
                    case 0:
                        mask = 110;
                        break;
                    case 1:
                        mask = 56;
                        break;
                    case 2:
                        mask = 70;
                        break;
                    case 3:
                        mask = 82;
                        break;
                    case 4:
                        mask = 85;
                        break;
                    case 5:
                        mask = 109;
                        break;
                    default:
                        mask = 14;
                        break;
                }
                // Each character is XORed with the key combined with that position's mask.
                chars[offset] = (char) (chars[offset] ^ (key ^ mask));
                index++;
                // Because the key is nonzero, the inner loop handles one character and then
                // returns control to the bound check.
                if (key != 0) {
                    checkBound = true;
                    break;
                }
                offset = key;
            }
        }
    }

    public ProxyShapeRenderer(RenderManager manager, SpawnTable table, float scale) {
        super(manager, table, scale);
    }

    protected NamespacedId createFallback(Object[] parameters) {
        // The cast still runs, so an argument that is not an Animal3 throws ClassCastException
        // even though the value is unused.
        Animal3 mob = (Animal3) parameters[0];
        return fallbackTexture;
    }

    @Override
    protected NamespacedId getTexture(Object[] parameters) {
        Animal3 mob = (Animal3) (Entity3) parameters[0];
        return this.createFallback(new Object[]{mob});
    }
}
