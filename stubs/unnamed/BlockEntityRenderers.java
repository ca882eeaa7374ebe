// Stand-in for the game's tile-entity renderer dispatcher (not rebuilt here): maps tile-entity classes to the tree's tile renderers and hands a tile entity to the renderer of its nearest mapped class.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class BlockEntityRenderers {
    public final Map<Class, LayerRenderer2> renderers = new HashMap<>();
    // The camera position the tile renderers draw from.
    public static double viewX;
    public static double viewY;
    public static double viewZ;

    public BlockEntityRenderers() {
        this.renderers.put(ModelBlockEntity.class, new OverlayRenderer());
        this.renderers.put(ArmedEntity.class, new HeldItemLayer());
        this.renderers.put(EnchantingTableEntity.class, new SpinRenderer());
        this.renderers.put(TileEntityPistonHead.class, new OutlineRenderer());
        this.renderers.put(LivingEntity2.class, new HeldItemRenderer2());
        this.renderers.put(RenderSource.class, new CloudRenderer());
        this.renderers.put(SkullBlockEntity.class, new PlayerHeadLayer());
    }

    public LayerRenderer2 getRenderer(Object[] args) {
        Class type = args[0].getClass();
        LayerRenderer2 renderer = this.renderers.get(type);
        while (renderer == null && type != BlockEntity.class) {
            type = type.getSuperclass();
            renderer = this.renderers.get(type);
        }
        return renderer;
    }

    // Arguments: tile entity, x, y, z, partial ticks, destroy stage.
    public void renderTileEntityAt(Object[] args) {
        final LayerRenderer2 renderer = this.getRenderer(new Object[]{args[0]});
        // Tile entities are drawn at any distance here. The game's skips those beyond their render
        // distance.
        if (renderer != null) {
            renderer.render(args);
        }
    }
}
