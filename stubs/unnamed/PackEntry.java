// Stand-in for the game's resource pack list entry (not rebuilt here): the pack screen it is listed on and the game.
package unnamed;

public class PackEntry extends EmptyCell {
    public final PackScreen container;
    public final GameSession session;

    public PackEntry(PackScreen container, GameSession session) {
        this.container = container;
        this.session = session;
    }
}
