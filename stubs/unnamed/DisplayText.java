// Stand-in for the game's chat component as a spectator menu describes itself (not rebuilt here).
package unnamed;

public interface DisplayText extends Slot2 {
}
