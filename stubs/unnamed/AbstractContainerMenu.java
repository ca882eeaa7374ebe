// Stand-in for the game's container menu base as other menus name it (not rebuilt here): the same menu base, Container3.
package unnamed;

public abstract class AbstractContainerMenu extends Container3 {
}
