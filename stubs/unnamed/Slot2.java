// Stand-in for the game's chat component (not rebuilt here).
package unnamed;

public interface Slot2 {
    String getUnformattedText(Object[] args);
}
