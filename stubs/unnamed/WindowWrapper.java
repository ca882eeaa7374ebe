// Stand-in for the game's slot list model behind a list widget (not rebuilt here).
package unnamed;

public interface WindowWrapper {
    int getOffset(Object[] args);

    void tick(Object[] args);

    boolean isActive(Object[] args);

    void reset(Object[] args);

    void drawFrame(Object[] args);

    int getCount(Object[] args);

    int getCenter(Object[] args);

    void setParams(Object[] args);

    void setTarget(Object[] args);
}
