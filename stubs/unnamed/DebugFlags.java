// Stand-in for the game's render chunk (not rebuilt here): static flags; the position and dirty flag each chunk is given, and the compiled chunk its last rebuild made (before the first, the tree's empty one, which sees through no face), with the face visibility the tree's section visibility computed; each layer's vertex buffer (binding, drawing and transforms touch no GL); its region cache is the tree's.
package unnamed;

import java.util.Collection;

public class DebugFlags {
    private static boolean flag;
    private BlockPos position;
    public boolean dirty = true;
    public EventGate compiledChunk = EventGate.EMPTY;

    public DebugFlags(Object[] args) {
        this.world = (World) args[0];
        this.position = (BlockPos) args[2];
    }

    public static boolean isActive() {
        return flag;
    }

    public static boolean isEnabled() {
        return flag;
    }

    public BlockPos getPosition(Object[] args) {
        return this.position;
    }

    public void setPosition(Object[] args) {
        this.position = (BlockPos) args[0];
        this.dirty = true;
    }

    public void setDirty(Object[] args) {
        this.dirty = (Boolean) args[0];
    }

    public void tick(Object[] args) {
    }

    // The game's chunk rebuild: marks the opaque blocks given and keeps the visibility computed from them.
    public void rebuild(Object[] args) {
        final SectionVisibility graph = new SectionVisibility();
        for (Object pos : (Collection) args[0]) {
            graph.markVisited(new Object[]{pos});
        }
        this.compiledChunk = new EventGate();
        this.compiledChunk.setHandler(new Object[]{graph.computeVisibility(new Object[0])});
        this.dirty = false;
    }

    // Each layer's vertex buffer; its model-view transform touches no GL here.
    private final RenderPass[] vertexBuffers = new RenderPass[BlockRenderLayer.values().length];

    public RenderPass prepare(Object[] args) {
        final int layer = (Integer) args[0];
        if (this.vertexBuffers[layer] == null) {
            this.vertexBuffers[layer] = new RenderPass();
        }
        return this.vertexBuffers[layer];
    }

    public void renderContents(Object[] args) {
    }

    private World world;

    // The game's region cache for a rebuild: the tree's cache over the chunk and the block around it.
    public RegionCache createRegionRenderCache(Object[] args) {
        return new RegionCache(this.world, this.position.add(-1, -1, -1), this.position.add(16, 16, 16), 1);
    }
}
