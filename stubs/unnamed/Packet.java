// Stand-in for the game's packet/container-listener interface (not rebuilt here): the listener calls default to doing nothing.
package unnamed;

public interface Packet extends DataHandler {
    default void sendProperties(Object[] args) {
    }

    default void sendProgressBar(Object[] args) {
    }

    default void sendProperty(Object[] args) {
    }

    default void onOpened(Object[] args) {
    }
}
