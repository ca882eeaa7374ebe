// Stand-in for the game's chunk tile-entity creation kind (not rebuilt here; the tree names it Listener, apart from the event bus's Listener).
package unnamed;

public enum Listener {
    IMMEDIATE,
    QUEUED,
    CHECK
}
