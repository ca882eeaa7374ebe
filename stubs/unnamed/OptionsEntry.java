// Stand-in for a spectator menu entry of the game's (not rebuilt here).
package unnamed;

public class OptionsEntry {
}
