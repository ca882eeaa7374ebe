package unnamed;

import org.junit.jupiter.api.Test;

import java.io.IOException;
import java.util.List;
import java.util.function.Supplier;

import static org.junit.jupiter.api.Assertions.*;

class ScreensListTest {
    // Main with the lines typed into it, each made as Main reaches it (so that it can aim at the screen shown then).
    @SafeVarargs
    private static GameSession startThroughMain(Supplier<String>... lines) throws IOException {
        // The cast hands the suppliers over as the varargs array itself, not wrapped as its single
        // element.
        return ChatAndInventoryKeysTest.startThroughMain((Object[]) lines);
    }

    // A click on a slot of the shown container screen: its left and top, then the slot's place from them.
    private static String click(int slot) {
        // The screen is read when the supplier runs, so the slot's place matches the window shown
        // at that moment. The cast fails if that screen is not a container screen.
        ContainerScreen2 screen = (ContainerScreen2) ChatAndInventoryKeysTest.game().currentScreen;
        return ":click " + ScreensInventoryTest.x(screen, slot) + " " + ScreensInventoryTest.y(screen, slot);
    }

    // In the inventory from Main's lines: with shift held a click shift-moves a stack to the hotbar; a right click
    // outside the window throws one item of the stack on the mouse, and Escape throws the rest; reopened, the mouse is empty.
    @Test
    void aStackOnTheMouseIsThrownByAClickOutsideTheWindowAndAsTheMenuCloses() throws IOException {
        Item stone = new Item();
        Item dirt = new Item();
        GameSession game = startThroughMain(() -> {
            // The stacks are placed from inside the first line, so they go into the player Main
            // has just made.
            ChatAndInventoryKeysTest.game().player.inventory.items[9] = new ItemStack(stone, 10);
            ChatAndInventoryKeysTest.game().player.inventory.items[12] = new ItemStack(dirt, 5);
            return ":key 18";
        }, () -> ":keydown 42", () -> click(12), () -> ":keyup 42", () -> click(9),
                () -> ":click " + (((ContainerScreen2) ChatAndInventoryKeysTest.game().currentScreen).guiLeft - 10) + " 0 1", () -> ":key 1", () -> ":key 18");
        assertNull(game.player.inventory.items[12]);
        assertSame(dirt, game.player.inventory.items[0].getItem(new Object[0]));
        assertInstanceOf(InventoryScreen2.class, game.currentScreen);
        assertNull(game.player.cursor.getItemStack(new Object[0]));
        // The ten stone picked from slot 9 leave as 1 by the outside click, then 10 - 1 = 9 as the
        // menu closes.
        assertEquals(List.of(1, 9), game.world.getLoadedEntities(new Object[0]).stream().filter(entity -> entity instanceof ThrownItem)
                .map(entity -> ((ThrownItem) entity).stack.count).toList());
    }
}
