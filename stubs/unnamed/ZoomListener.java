// Stand-in for the game's world border listener (not rebuilt here): told of each change.
package unnamed;

public interface ZoomListener {
    void onCenterSet(Object[] args);

    void onScaleSnapped(Object[] args);

    void onAnimateTo(Object[] args);

    void onMaxSpeedChanged(Object[] args);

    void onFrictionChanged(Object[] args);

    void onMinDelayChanged(Object[] args);

    void onFrameSizeChanged(Object[] args);
}
