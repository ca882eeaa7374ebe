// Stand-in for the game's login session (not rebuilt here): the player's name.
package unnamed;

public class Session {
    private final String username;

    public Session(String username) {
        this.username = username;
    }

    public String getUsername(Object[] args) {
        return this.username;
    }
}
