// Stand-in for the game's progress callback interface (not rebuilt here).
package unnamed;

public interface GameScreen {
    void setTitleAndStatus(Object[] args);

    void setTitle(Object[] args);

    void setStatus(Object[] args);

    void setProgress(Object[] args);

    void cancel(Object[] args);
}
