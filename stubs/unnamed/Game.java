// Stand-in for the game's static accessor as FakePlayer uses it (not rebuilt here): the live player and
// world, set by GameSession.
package unnamed;

public final class Game {
    public static LocalPlayer player;
    public static Audio world;

    public static final Game instance = new Game();

    private Game() {
    }

    public Entity3[] getEntities() {
        return null;
    }
}
