// Stand-in for the game's path node processor base: the block access and entity size it searches with, and its node cache (not rebuilt here).
package unnamed;

import java.util.HashMap;
import java.util.Map;

public abstract class ActionBase {
    protected IBlockAccess blockAccess;
    protected int sizeX;
    protected int sizeY;
    protected int sizeZ;
    private final Map<Anchor, Anchor> nodes = new HashMap<>();

    public void prepare(Object[] args) {
        this.blockAccess = (IBlockAccess) args[0];
        final Entity3 entity = (Entity3) args[1];
        this.nodes.clear();
        this.sizeX = (int) Math.floor(entity.width + 1.0F);
        this.sizeY = (int) Math.floor(entity.height + 1.0F);
        this.sizeZ = (int) Math.floor(entity.width + 1.0F);
    }

    public void finish(Object[] args) {
    }

    protected Anchor createNode(Object[] args) {
        final Anchor node = new Anchor((Integer) args[0], (Integer) args[1], (Integer) args[2]);
        final Anchor known = this.nodes.putIfAbsent(node, node);
        return known != null ? known : node;
    }

    public abstract Anchor expandNode(Object[] args);

    public abstract Anchor nodeAt(Object[] args);

    public abstract int successors(Object[] args);

    protected static void entityArray() {
    }
}
