// Stand-in for the game's empty list entry (not rebuilt here).
package unnamed;

public class EmptyCell implements GameList.Cell {
    @Override
    public void layout(Object[] args) {
    }

    @Override
    public void updateState(Object[] args) {
    }

    @Override
    public boolean handleClick(Object[] args) {
        return false;
    }

    @Override
    public void paint(Object[] args) {
    }
}
