// Stand-in for the game's player skull model with its hat overlay (not rebuilt here): draws nothing.
package unnamed;

public class HatModel extends HeadModel {
    public HatModel() {
        super(0, 0, 64, 64);
    }
}
