// Stand-in for the game's statistics screen (not rebuilt here): the screen to go back to and the player's statistics.
package unnamed;

public class StatsScreen extends GuiScreen {
    public final GuiScreen parent;
    public final StatWriter stats;

    public StatsScreen(GuiScreen parent, StatWriter stats) {
        this.parent = parent;
        this.stats = stats;
    }
}
