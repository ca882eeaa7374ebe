// Stand-in for the game's customized world-gen settings (not rebuilt here): the values the decorator and layers read, at the game's defaults.
package unnamed;

/**
 * Keeps the ore and clay values as plain public fields at fixed defaults; both builders ignore
 * their arguments and return those defaults.
 */
public class Settings2 {
    public int tile = -1;
    public int graniteSize = 33, graniteCount = 10, graniteMinHeight = 0, graniteMaxHeight = 80;
    public int dioriteSize = 33, dioriteCount = 10, dioriteMinHeight = 0, dioriteMaxHeight = 80;
    public int gravelSize = 33, gravelCount = 8, gravelMinHeight = 0, gravelMaxHeight = 256;
    public int coalSize = 17, coalCount = 20, coalMinHeight = 0, coalMaxHeight = 128;
    public int ironSize = 9, ironCount = 20, ironMinHeight = 0, ironMaxHeight = 64;
    public int goldSize = 9, goldCount = 2, goldMinHeight = 0, goldMaxHeight = 32;
    public int redstoneSize = 8, redstoneCount = 8, redstoneMinHeight = 0, redstoneMaxHeight = 16;
    public int diamondSize = 8, diamondCount = 1, diamondMinHeight = 0, diamondMaxHeight = 16;
    public int lapisSize = 7, lapisCount = 1, lapisMinHeight = 16, lapisMaxHeight = 16;
    public int emeraldSize = 0, emeraldCount = 0, emeraldMinHeight = 0, emeraldMaxHeight = 0;
    public int claySize = 0, clayCount = 0, clayCenterHeight = 0, claySpread = 0;

    public static class Builder {
        public static Builder withName(Object... args) {
            return new Builder();
        }

        public Settings2 build(Object... args) {
            return new Settings2();
        }
    }

    public static class GenSettingsBuilder {
        public static Builder parse(Object... args) {
            return new Builder();
        }
    }
}
