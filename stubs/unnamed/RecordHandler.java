// Stand-in for the game's handler of tile-editor packets (not rebuilt here).
package unnamed;

public interface RecordHandler extends Element {
    void handleSaveRecord(Object... args);
}
