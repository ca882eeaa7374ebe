// Stand-in for the game's handler of entry packets (not rebuilt here).
package unnamed;

public interface EntryHandler extends Element {
    void handle(Object... args);
}
