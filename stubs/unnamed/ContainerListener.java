// Stand-in for the game's container listener (not rebuilt here).
package unnamed;

public interface ContainerListener {
    default void sendProgressBarUpdate(Object[] args) {
    }
}
