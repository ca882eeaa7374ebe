// Stand-in for the game's slot list model behind a scroll bar (not rebuilt here).
package unnamed;

public interface ScrollBarPeer {
    int getLength(Object[] args);

    void applyState(Object[] args);

    boolean isHit(Object[] args);

    void reset(Object[] args);

    void setLayout(Object[] args);

    int getThickness(Object[] args);

    int getTopOffset(Object[] args);
}
