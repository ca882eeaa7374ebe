// Stand-in for the game's inventory interface (not rebuilt here): its size and its name.
package unnamed;

public interface Container {
    default int getSizeInventory(Object[] args) {
        return 0;
    }

    default Slot2 getDisplayName(Object[] args) {
        return new TextComponent("");
    }

    default int getOption(Object[] args) {
        return 0;
    }
}
