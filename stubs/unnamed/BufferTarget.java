// Stand-in for the realms library's screen (realmsclient is not served): the calls its game-screen proxy forwards to it, none doing anything.
package unnamed;

public interface BufferTarget {
    default void reset(Object[] args) {
    }

    default void fillRect(Object[] args) {
    }

    default void setOpacity(Object[] args) {
    }

    default void unload(Object[] args) {
    }

    default void pushItem(Object[] args) {
    }

    default void saveState(Object[] args) {
    }

    default void restore(Object[] args) {
    }

    default void commit(Object[] args) {
    }

    default void moveTo(Object[] args) {
    }

    default void setDeadline(Object[] args) {
    }

    default void setPosition(Object[] args) {
    }

    default void setEnabled(Object[] args) {
    }

    default void stop(Object[] args) {
    }
}
