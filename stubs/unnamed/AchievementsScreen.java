// Stand-in for the game's achievements screen (not rebuilt here): the screen to go back to and the player's statistics.
package unnamed;

public class AchievementsScreen extends GuiScreen {
    public final GuiScreen parent;
    public final StatWriter stats;

    public AchievementsScreen(GuiScreen parent, StatWriter stats) {
        this.parent = parent;
        this.stats = stats;
    }
}
