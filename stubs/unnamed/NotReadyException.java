// Stand-in for the game's error that stops a loading screen when the game is not ready (not rebuilt here).
package unnamed;

public class NotReadyException extends RuntimeException {
}
