// Stand-in for the game's chest model (not rebuilt here): its lid part, which drawing the model draws.
package unnamed;

public class ArmModel extends SpawnTable {
    public final ModelPart lid = new ModelPart(this, 0, 0);

    public void renderAll(Object[] args) {
        this.lid.render(new Object[]{0.0625F});
    }
}
