// Stand-in for the game's display-list render chunk (not rebuilt here): a render chunk giving its compiled chunk and a display list id (a plain default; no GL list is made).
package unnamed;

public class Model extends DebugFlags {
    public Model(Object[] args) {
        super(args);
    }

    public EventGate getEventGate(Object... args) {
        return this.compiledChunk;
    }

    public int getDisplayList(Object... args) {
        return 0;
    }
}
