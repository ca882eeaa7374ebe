// Stand-in for the game's chat component type (not rebuilt here): a chat component's text.
package unnamed;

public interface Component extends Slot2 {
}
