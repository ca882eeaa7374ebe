// Stand-in for the game's list source interface (not rebuilt here): a source lists nothing unless it says otherwise.
package unnamed;

public interface ItemSource {
    default int size(Object[] args) {
        return 0;
    }

    default Object getItem(Object[] args) {
        return null;
    }
}
