// Stand-in for the game's play-packet handler as the flag packet reaches it (not rebuilt here).
package unnamed;

public interface FlagHandler {
    void handleFlagState(Object[] args);
}
