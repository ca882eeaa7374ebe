// Stand-in for the game's static accessor as the modules use it (not rebuilt here): the live player,
// world and options, set by GameSession.
package unnamed;

public final class GameClient {
    public static LocalPlayer player;
    public static Audio world;
    public static GameSettings settings;

    private GameClient() {
    }

    /**
     * The entity whose motion the movement keys drive: the player.
     */
    public static Entity3 getMotion(Object[] args) {
        return player;
    }

    public static GameSession getClient(Object[] args) {
        return GameSession.getInstance(new Object[0]);
    }
}
