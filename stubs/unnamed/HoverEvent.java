// Stand-in for the game's chat HoverEvent (not rebuilt here).
package unnamed;

public class HoverEvent {
}
