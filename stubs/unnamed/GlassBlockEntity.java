// Stand-in for the game's beacon tile entity (not rebuilt here): keeps its custom name.
package unnamed;

public class GlassBlockEntity extends BlockEntity {
    public String customName;

    public void setCustomName(Object... args) {
        this.customName = (String) args[0];
    }
}
