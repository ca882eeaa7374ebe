// Stand-in for the game's player controller (not rebuilt here): a window click is handed to the player's open menu, and the
// clicks sent are kept in order; an enchanting table row clicked and a name typed in the anvil go to the open menu.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class WindowClicks {
    public final List<Object[]> sent = new ArrayList<>();

    // Arguments: window id, slot id, button, mode, player.
    public void sendClickWindow(Object[] args) {
        ((Player2) args[4]).openContainer.slotClick(new Object[]{args[1], args[2], args[3], args[4]});
        this.sent.add(args);
    }

    // Arguments: window id, row: the enchanting table's row the player clicks, which the open menu enchants with.
    public void sendEnchantPacket(Object[] args) {
        final Player2 player = GameSession.getInstance(new Object[0]).player;
        player.openContainer.enchantItem(new Object[]{player, args[1]});
    }

    // The name the player types in the anvil's field, which the open anvil menu takes.
    public void sendItemName(Object[] args) {
        ((SlotContainer) GameSession.getInstance(new Object[0]).player.openContainer).updateItemName(args);
    }
}
