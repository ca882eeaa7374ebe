// Stand-in for the game's own living-entity renderers (not rebuilt here; chicken, golem, magma cube, wolf, squid, horse, ghast, pig, cow): holds the tree's model it is given; draws nothing.
package unnamed;

public class LivingRenderer extends BaseRenderer2 {
    public LivingRenderer(RenderManager renderManager, SpawnTable mainModel, float shadowSize) {
        super(renderManager, mainModel, shadowSize);
    }
}
