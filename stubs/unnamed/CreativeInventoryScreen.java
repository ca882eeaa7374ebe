// Stand-in for the game's creative inventory screen (not rebuilt here): the player it shows.
package unnamed;

public class CreativeInventoryScreen extends GuiScreen {
    public final Entity2 player;

    public CreativeInventoryScreen(Entity2 player) {
        this.player = player;
    }
}
