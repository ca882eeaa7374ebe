// Stand-in for the game's scoreboard team (not rebuilt here): its name.
package unnamed;

public class TileRef {
    public final String name;

    public TileRef(String name) {
        this.name = name;
    }
}
