/*
 * Provides a render layer that, while Config reports it enabled, draws items on top of an
 * ArmoredPlayerRenderer's player model. update discards the pose arguments and passes entity,
 * scale and partial ticks to renderLayer. renderLayer resets the GL color, runs the item render
 * setup, lets LayerItemRenderer draw with the renderer's current model and then finishes the item
 * render. registerLayer attaches a new layer to an ArmoredPlayerRenderer found in a renderer map
 * and logs when none was attached. A static initializer fills the decoded string when the class
 * loads.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class PlayerItemsLayer implements Updatable {
    /**
     * Set by the constructor and read on every render to fetch the player model, so it must be
     * non-null before renderLayer runs.
     */
    private ArmoredPlayerRenderer renderer = null;
    private static final String decoded;

    // Decodes the obfuscated string constant
    static {
        char[] chars = ""
                .toCharArray();
        int length = chars.length;
        int index = 0;
        int limit = length;
        char[] buffer = chars;
        int key = 72;
        // State 1 checks whether index has reached the length and, if so, interns the buffer into
        // decoded and stops; state 0 transforms the character at index and hands control back to
        // state 1.
        int state;
        if (length == 1) {
            state = 0;
        } else {
            state = 1;
        }
        while (true) {
            if (state == 0) {
                int currentKey = key;
                char[] target = buffer;
                int position = index;
                while (true) {
                    char[] targetRef = target;
                    int positionRef = position;
                    int keyRef = currentKey;
                    char current = target[position];
                    int mask;
                    switch (index % 7) {
                        case 0:
                            mask = 16;
                            break;
                        case 1:
                            mask = 56;
                            break;
                        case 2:
                            mask = 98;
                            break;
                        case 3:
                            mask = 32;
                            break;
                        case 4:
                            mask = 97;
                            break;
                        case 5:
                            mask = 38;
                            break;
                        default:
                            mask = 92;
                            break;
                    }
                    // Each character is XORed with the key combined with a mask picked by index
                    // mod 7, so the same character at different positions gets different masks.
                    targetRef[positionRef] = (char) (current ^ (keyRef ^ mask));
                    index++;
                    if (key != 0) {
                        break;
                    }
                    currentKey = key;
                    target = buffer;
                    position = key;
                }
                state = 1;
                continue;
            }
            if (limit <= index) {
                decoded = new String(buffer).intern();
                break;
            }
            state = 0;
        }
    }

    public PlayerItemsLayer(ArmoredPlayerRenderer renderer) {
        this.renderer = renderer;
    }

    @Override
    public void update(Object[] args) {
        Entity2 entity = (Entity2) args[0];
        float limbSwing = (float) args[1];
        float limbSwingAmount = (float) args[2];
        float partialTicks = (float) args[3];
        float ageInTicks = (float) args[4];
        float headYaw = (float) args[5];
        float headPitch = (float) args[6];
        float scale = (float) args[7];
        // renderLayer expects entity, scale and partialTicks in that order, which differs from the
        // order in which scale and partial ticks arrive here.
        this.renderLayer(new Object[]{entity, scale, partialTicks});
    }

    protected void renderLayer(Object[] args) {
        Entity2 entity = (Entity2) args[0];
        float scale = (float) args[1];
        float partialTicks = (float) args[2];
        boolean enabled = Config.isEnabled(new Object[0]);
        if (enabled) {
            // Entities that are not RenderContext2 draw nothing, and no GL state is touched for
            // them.
            if (entity instanceof RenderContext2) {
                RenderContext2 context = (RenderContext2) entity;
                // Resetting the color to opaque white keeps a tint left by an earlier draw from
                // coloring the items.
                GlStateManager.color(new Object[]{1.0F, 1.0F, 1.0F, 1.0F});
                GlStateManager.prepareItemRender(new Object[0]);
                GlStateManager.setupItemRender(new Object[0]);
                HumanoidModel model = this.renderer.getPlayerModel(new Object[0]);
                LayerItemRenderer.renderItems(new Object[]{model, context, scale, partialTicks});
                GlStateManager.finishItemRender(new Object[0]);
            }
        }
    }

    @Override
    public boolean isActive(Object[] args) {
        // Returns false whatever arguments are passed.
        return false;
    }

    public static void registerLayer(Object[] args) {
        Map renderers = (Map) args[0];
        Set keys = renderers.keySet();
        int[] flags = ArrayFactory.create();
        int registered = 0;
        int[] flagsCopy = flags;
        Iterator iterator = keys.iterator();
        // registered stays 0 when the map is empty or the value checked is not an
        // ArmoredPlayerRenderer, and that triggers the log line below.
        if (iterator.hasNext()) {
            Object value = renderers.get(iterator.next());
            if (value instanceof ArmoredPlayerRenderer) {
                ArmoredPlayerRenderer playerRenderer = (ArmoredPlayerRenderer) value;
                PlayerItemsLayer layer = new PlayerItemsLayer(playerRenderer);
                playerRenderer.addLayer(new Object[]{layer});
                registered = 1;
            }
        }
        if (registered == 0) {
            Config.log(new Object[]{"PlayerItemsLayer not registered"});
        }
    }
}
