// Stand-in for the game's world provider (not rebuilt here): the dimension's plain flags.
package unnamed;

public class WorldProvider {
    public boolean hasFastLava(Object... args) {
        return false;
    }

    public boolean surfaceWorld = true;

    public boolean isPaused(Object[] args) {
        return this.surfaceWorld;
    }

    public boolean hasCeiling(Object... args) {
        return false;
    }

    /**
     * Fixed false, unlike skyless dimensions.
     */
    public boolean hasNoSky(Object... args) {
        return false;
    }
}
