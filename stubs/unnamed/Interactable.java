// Stand-in for the game's lockable container (not rebuilt here), a block entity whose interface a player opens.
package unnamed;

public interface Interactable extends Container {
}
