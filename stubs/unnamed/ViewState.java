// Stand-in for the game's render state (not rebuilt here): the entity the frame is drawn from, set as the game draws.
package unnamed;

public class ViewState {
    public static Entity3 SPECTATOR;
}
