// Stand-in for the game's chat ClickEvent (not rebuilt here).
package unnamed;

public class ClickEvent {
}
