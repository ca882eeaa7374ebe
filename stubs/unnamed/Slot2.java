// Stand-in for the game's chat component (not rebuilt here): its text and its parts.
package unnamed;

public interface Slot2 extends Iterable<Slot2> {
    String getUnformattedText(Object[] args);

    String getFormattedText(Object[] args);
}
