// Stand-in for the game's mob spawner tile entity (not rebuilt here): its spawner logic as set.
package unnamed;

public class ModelBlockEntity extends BaseBlockEntity {
    public final RenderData renderData = new RenderData();

    public RenderData getRenderData(Object[] args) {
        return this.renderData;
    }
}
