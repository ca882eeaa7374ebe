// Stand-in for the game's login-packet handler (not rebuilt here).
package unnamed;

public interface DataOutput extends Element {
    void handle(Object... args);
}
