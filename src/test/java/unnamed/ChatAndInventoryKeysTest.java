package unnamed;

import com.mojang.authlib.GameProfile;
import org.junit.jupiter.api.Test;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;
import java.util.function.Supplier;

import static org.junit.jupiter.api.Assertions.*;

class ChatAndInventoryKeysTest {
    // Main with the lines typed into it; a Runnable among them runs as Main reaches it (on Main's thread, between lines),
    // and a Supplier's line is made then (so that it can aim at the screen shown then).
    static GameSession startThroughMain(Object... steps) throws IOException {
        Iterator<Object> next = Arrays.asList(steps).iterator();
        InputStream stdin = System.in;
        // System.in is swapped for a stream that hands Main the steps one line per read, so Main
        // reads them as if typed.
        System.setIn(new InputStream() {
            @Override
            public int read() {
                // Only the array read serves lines; a reader asking for single bytes fails here
                // instead of getting input.
                throw new UnsupportedOperationException();
            }

            @Override
            public int read(byte[] buffer, int offset, int length) {
                // A Runnable is run and the loop goes on without returning, so it never counts as
                // a line; the next line step is returned on the same read.
                while (next.hasNext()) {
                    Object step = next.next();
                    if (step instanceof Runnable) {
                        ((Runnable) step).run();
                    } else {
                        // A Supplier is asked only when reached, so its text can depend on what
                        // earlier steps did. Each line ends with a newline.
                        byte[] line = ((step instanceof Supplier ? ((Supplier<?>) step).get() : step) + "\n").getBytes(StandardCharsets.UTF_8);
                        // The whole line is copied at once: it must fit in the length the reader
                        // asks for, or arraycopy throws.
                        System.arraycopy(line, 0, buffer, offset, line.length);
                        return line.length;
                    }
                }
                // Once every step is used, -1 is end of stream.
                return -1;
            }
        });
        try {
            Main.main(new String[0]);
        } finally {
            // System.in is restored even if Main throws, so later tests read the real one.
            System.setIn(stdin);
        }
        return game();
    }

    static GameSession game() {
        return GameSession.getInstance(new Object[0]);
    }

    static Module module(Class type) {
        return ClientContext.getInstance(new Object[0]).getModuleManager(new Object[0]).getInstance(new Object[]{type});
    }

    // A frame with another player and the fake player in the world: each is drawn by the player renderer, whose posed
    // model Model Tracker keeps for it; a falling block still goes to its own renderer.
    @Test
    void modelTrackerKeepsThePosedModelOfEachPlayerTheFrameDraws() throws IOException {
        GameSession game = startThroughMain();
        OtherPlayer other = new OtherPlayer(game.world, new GameProfile(UUID.randomUUID(), "Other"));
        game.world.spawnEntity(other);
        module(ModelTracker.class).setEnabled(new Object[]{true});
        module(FakePlayer.class).setEnabled(new Object[]{true});
        game.runTick();
        // findFirst takes the fake player to be the only InterpolatedPlayer in the world.
        InterpolatedPlayer fake = (InterpolatedPlayer) game.world.entities.values().stream().filter(entity -> entity instanceof InterpolatedPlayer).findFirst().get();
        ArmoredPlayerRenderer renderer = (ArmoredPlayerRenderer) game.getRenderManager().getEntityRenderObject(new Object[]{other});
        // Both players share one renderer instance, so one posed model serves both.
        assertSame(renderer, game.getRenderManager().getEntityRenderObject(new Object[]{fake}));
        assertSame(renderer, game.getRenderManager().getEntityRenderObject(new Object[]{game.player}));
        java.util.Map<Player3, HumanoidModel> trackers = ((ModelTracker) module(ModelTracker.class)).getTrackers(new Object[0]);
        assertSame(renderer.getPlayerModel(new Object[0]), trackers.get(other));
        assertSame(renderer.getPlayerModel(new Object[0]), trackers.get(fake));
        // The falling block is built but never spawned; only the render manager's choice for it is
        // checked.
        Player3 falling = new Player3(game.world, 0.5, 70.0, 0.5, Blocks.DIRT.getDefaultState(new Object[0]));
        assertInstanceOf(TargetingController.class, game.getRenderManager().getEntityRenderObject(new Object[]{falling}));
    }

    // A chat line wider than the chat is split into lines no wider than it; a chat option set from Main lays the
    // lines out again at the new width (40 pixels: six characters of the font), newest at the bottom.
    @Test
    void theChatWrapsItsLinesAndLaysThemOutAgainAtTheWidthAChatOptionSets() throws IOException {
        GameSession game = startThroughMain("one two three four five six seven eight nine ten eleven twelve", ":chatoption width 0");
        List<String> drawn = game.textRenderer.drawn;
        // Drawn from the bottom up, so the newest piece comes first; only ten pieces are drawn,
        // and "one" and "two" are not among them.
        assertEquals(List.of("twelve", "eleven", "ten", "nine", "eight", "seven", "six", "five", "four", "three"), drawn);
    }

    // In the inventory, with the mouse on a slot: a hotbar key swaps its stack with the hotbar's, the drop key drops
    // one item of it (with control, the stack) into the world, and a double click gathers the kind onto the mouse,
    // where it stays (the release sends nothing after the collect).
    @Test
    void theHotbarKeysTheDropKeyAndADoubleClickMoveTheStacksOfTheSlotUnderTheMouse() throws Exception {
        GameSession game = startThroughMain(":key 18");
        Entity.Inventory inventory = game.player.inventory;
        Item stone = new Item();
        Item dirt = new Item();
        // Stone 4 in slot 9, stone 5 in slot 10, dirt 3 in hotbar slot 1: the swap, the drops and
        // the collect below work on these counts.
        inventory.items[9] = new ItemStack(stone, 4);
        inventory.items[10] = new ItemStack(stone, 5);
        inventory.items[1] = new ItemStack(dirt, 3);
        ContainerScreen2 screen = (ContainerScreen2) game.currentScreen;
        int x = ScreensInventoryTest.x(screen, 9);
        int y = ScreensInventoryTest.y(screen, 9);
        game.moveMouse(x, y);
        game.runTick();
        // Key code 3 reaches hotbar slot 1: slot 9 gets the dirt 3 and slot 1 gets the stone 4.
        game.pressKey(3);
        assertSame(dirt, inventory.items[9].getItem(new Object[0]));
        assertSame(stone, inventory.items[1].getItem(new Object[0]));

        game.pressKey(game.settings.keyDrop.getKeyCode(new Object[0]));
        // One dropped: dirt 3 becomes 2.
        assertEquals(2, inventory.items[9].count);
        // 29 is held as control, so this drop takes the remaining 2 and leaves the slot empty; the
        // thrown items hold 1 and 2.
        game.pressKey(29);
        game.pressKey(game.settings.keyDrop.getKeyCode(new Object[0]));
        game.releaseKey(29);
        assertNull(inventory.items[9]);
        assertEquals(List.of(1, 2), game.world.getLoadedEntities(new Object[0]).stream().filter(entity -> entity instanceof ThrownItem)
                .map(entity -> ((ThrownItem) entity).stack.count).toList());

        int sent = game.packets.sent.size();
        for (int click = 0; click < 2; click++) {
            game.pressMouse(x + 18, y, 0);
            game.releaseMouse(x + 18, y, 0);
        }
        // Only two packets are sent, one per click: field 3 is 0 for the first click and 6 for the
        // collect, and the releases add none.
        assertEquals(List.of(0, 6), game.packets.sent.subList(sent, game.packets.sent.size()).stream().map(packet -> packet[3]).toList());
        // The collect gathers the stone 5 of slot 10 and the stone 4 of slot 1: 9 on the mouse.
        assertEquals(9, game.player.cursor.getItemStack(new Object[0]).count);
        assertNull(inventory.items[10]);
        assertNull(inventory.items[1]);
    }

    // A window click on the open menu, as its screen sends it.
    private static void windowClick(int slot) {
        // Button 0 and mode 0 for every click; the window id is read from the menu open at the
        // time of the call.
        game().packets.sendClickWindow(new Object[]{game().player.openContainer.windowId, slot, 0, 0, game().player});
    }

    // Main's lines for the enchanting and anvil screens: a row picked enchants the item in the open table (for lapis and
    // levels), a name typed names the item in the open anvil.
    @Test
    void mainsLinesPickAnEnchantingRowAndNameTheItemInTheAnvil() throws IOException {
        // the dye item (lapis is its blue) is a hidden item-table constant
        ConstantTable.handle79 = new Item();
        ItemStack sword = new ItemStack(Items.IRON_SWORD);
        ItemStack shovel = new ItemStack(Items.IRON_SHOVEL);
        GameSession game = startThroughMain((Runnable) () -> {
            game().world.setBlockState(new Object[]{new BlockPos(0, 64, 0), Blocks.ENCHANTING_TABLE.getDefaultState(new Object[0])});
            game().player.inventory.items[9] = sword;
            game().player.inventory.items[10] = new ItemStack(ConstantTable.handle79, 5, DyeColor.BLUE.getDyeDamage());
            game().player.experienceLevel = 10;
            game().rightClickMouse(new Object[]{new Entity4(new Vec3(0.5D, 65.0D, 0.5D), Direction.UP, new BlockPos(0, 64, 0))});
            windowClick(2);
            windowClick(0);
            windowClick(3);
            windowClick(1);
        }, ":enchant 2", (Runnable) () -> {
            assertEquals(2, (int) sword.enchantments.get(Enchantment.UNBREAKING.id));
            game().world.setBlockState(new Object[]{new BlockPos(2, 64, 0), Blocks.ANVIL.getDefaultState(new Object[0])});
            game().player.inventory.items[11] = shovel;
            game().rightClickMouse(new Object[]{new Entity4(new Vec3(2.5D, 65.0D, 0.5D), Direction.UP, new BlockPos(2, 64, 0))});
            windowClick(5);
            windowClick(0);
        }, ":rename Big Dig");
        // The named shovel is in the anvil menu's slot 2.
        assertEquals("Big Dig", ((SlotContainer) game.player.openContainer).slots.get(2).getItem(new Object[0]).getDisplayName(new Object[0]));
    }
}
