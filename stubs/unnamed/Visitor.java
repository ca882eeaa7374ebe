// Stand-in for the game's server-side play-packet handler type (not rebuilt here): every visit hands the
// packet to handle.
package unnamed;

public interface Visitor extends Element {
    void handle(Object... args);

    default void visit(Object... args) {
        this.handle(args);
    }

    default void visitLabeled(Object... args) {
        this.handle(args);
    }

    default void visitPosition(Object... args) {
        this.handle(args);
    }

    default void handleIntData(Object... args) {
        this.handle(args);
    }

    default void visitSavedEntry(Object... args) {
        this.handle(args);
    }
}
