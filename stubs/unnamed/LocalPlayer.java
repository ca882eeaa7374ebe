// Stand-in for the game's own player (not rebuilt here): its connection and camera bob; its swing, sent to the server; the container screens it shows as the server opens them.
package unnamed;

import com.mojang.authlib.GameProfile;

public class LocalPlayer extends Entity {
    public final ClientConnection connection;
    public float cameraYaw;
    public float cameraPitch;
    public int swings;

    public LocalPlayer(World world, GameProfile profile, ClientConnection connection) {
        super(world, profile);
        this.connection = connection;
    }

    // The player swings the held item and tells the server (the animation packet).
    public void swing(Object[] args) {
        this.swings++;
        this.connection.sendPacket(new Object[]{new AnimationPacket()});
    }

    // The player's inventory, which holds the stack on the mouse.
    public final Context2 cursor = this.inventory2;
    public boolean pendingClose;

    /**
     * Always true here; the game's player is not alive at zero health.
     */
    public boolean isAlive(Object[] args) {
        return true;
    }

    /**
     * Sends no close packet here, unlike the game, which tells the server.
     */
    public void closeContainer(Object[] args) {
        this.openContainer = this.inventoryMenu;
        GameSession.getInstance(new Object[0]).displayScreen(new Object[]{null});
    }

    /**
     * The server opens a chest: the game shows the chest screen over the player's inventory and the chest's.
     */
    public void displayGUIChest(Object[] args) {
        GameSession.getInstance(new Object[0]).displayScreen(new Object[]{new InventoryScreen(this.inventory2, (Container) args[0])});
    }

    // The game shows the furnace screen over a furnace the player opens.
    @Override
    public void openBlockEntity(Object... args) {
        super.openBlockEntity(args);
        if (args[0] instanceof CampfireBlockEntity) {
            this.displayGUIFurnace(args);
        }
    }

    public void displayGUIFurnace(Object[] args) {
        GameSession.getInstance(new Object[0]).displayScreen(new Object[]{new StatusScreen(this.inventory2, (Container) args[0])});
    }

    /**
     * The player sends a chat line: the game's chat handles it as typed.
     */
    public void sendChatMessage(Object[] args) {
        GameSession.getInstance(new Object[0]).sendChatMessage((String) args[0]);
    }

    private final StatWriter statWriter = new StatWriter();

    public StatWriter getStatWriter(Object... args) {
        return this.statWriter;
    }

    public void displayBrewingStand(Object[] args) {
        GameSession.getInstance(new Object[0]).displayScreen(new Object[]{new ScoreBarPanel(this.inventory2, (Container) args[0])});
    }

    public void displayHorseInventory(Object[] args) {
        GameSession.getInstance(new Object[0]).displayScreen(new Object[]{new StatusPanel(this.inventory2, (Container) args[1], (Biped) args[0])});
    }

    public void displayInventory(Object[] args) {
        GameSession.getInstance(new Object[0]).displayScreen(new Object[]{new ContainerScreen(this.inventory2, (Container) args[0])});
    }
}
