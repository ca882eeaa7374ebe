/*
 * Checks the client's screens and widgets against a fresh GameSession for each test: the chat
 * hud's lines, scrolling and history, key bindings, chat styles, container screens and the
 * window-click packets they send, buttons, tooltips, the bed, message, loading, terrain, pack,
 * inventory and proxy screens, and list and menu widgets. startGame runs before every test and
 * keeps the session and its chat hud in fields that the helpers use. Most tests act through public
 * methods or runTick and then read what the session recorded: lines drawn by its text renderer,
 * packets in game.packets or the player's connection, or game.currentScreen. A few reach private
 * members by reflection, and a Proxy-based recorder captures the calls that widgets hand to their
 * peers.
 */
package unnamed;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.mojang.realmsclient.gui.ChatFormatting;

import java.util.Arrays;

import static org.junit.jupiter.api.Assertions.*;
import static unnamed.CommandsTest.chatLine;

class GameGuiTest {
    private GameSession game;
    private ChatHud chat;

    @BeforeEach
    void startGame() {
        // A new session per test keeps chat lines, screens and sent packets from carrying over.
        game = new GameSession();
        game.start();
        chat = game.ingameGui.getChatGUI(new Object[0]);
    }

    private void add(String text, int id) {
        // Lines added with the same id replace one another rather than stacking.
        chat.addMessageWithId(new Object[]{new TextComponent(text), id});
    }

    @Test
    void chatKeepsLinesNewestFirstAndReplacesLinesById() {
        ChatUtil.sendMessage(new Object[]{"from the client"});
        game.sendChatMessage("hi");
        add("progress 1", 7);
        add("progress 2", 7);
        // progress 1 was replaced in place by progress 2, so the three lines are newest first with
        // no fourth.
        assertEquals("progress 2", chatLine(game, 0));
        assertEquals("<Player> hi", chatLine(game, 1));
        assertEquals("from the client", chatLine(game, 2));
        assertNull(chatLine(game, 3));
        // (0, 0) lies below every chat line, so nothing is found there.
        assertNull(chat.getComponentAt(new Object[]{0, 0}), "below the lines");

        chat.removeMessage(new Object[]{7});
        // Removing by id takes the line out entirely; the next line moves up to the top.
        assertEquals("<Player> hi", chatLine(game, 0));
    }

    // Each frame's overlay draws the chat's lines; while Chat is on, the player's own name in them is highlighted.
    @Test
    void eachFrameDrawsTheChatWhereChatHighlightsThePlayersName() {
        game.sendChatMessage("hello");
        game.runTick();
        // With Chat off the line is drawn exactly as it was sent.
        assertEquals(java.util.List.of("<Player> hello"), game.textRenderer.drawn);
        ClientContext.getInstance(new Object[0]).getModuleManager(new Object[0]).getInstance(new Object[]{ChatConfig.class}).setEnabled(new Object[]{true});
        game.runTick();
        // the toast the toggle raises is drawn in the frame after the chat
        assertEquals("<" + ChatFormatting.YELLOW + "Player" + ChatFormatting.RESET + "> hello", game.textRenderer.drawn.get(0));
    }

    @Test
    void chatScrollsWithinItsLinesAndClears() {
        for (int i = 0; i < 25; i++) {
            // 25 messages go in, more than the 20 lines the hud reports.
            ChatUtil.sendMessage(new Object[]{"line " + i});
        }
        chatLine(game, 0);
        // The line count is read after chatLine has gone through the chat.
        assertEquals(20, chat.getLineCount(new Object[0]));
        chat.scroll(new Object[]{3});
        assertEquals("line 21", chatLine(game, 0));
        chat.scroll(new Object[]{10});
        assertEquals("line 19", chatLine(game, 0));
        chat.scroll(new Object[]{-100});
        // Scrolling far the other way stops at 0, the newest line.
        assertEquals("line 24", chatLine(game, 0));

        game.sendChatMessage("x");
        chat.clearMessages(new Object[0]);
        assertNull(chatLine(game, 0));
        // Clearing the messages also empties the sent history.
        assertTrue(chat.getHistory(new Object[0]).isEmpty());
    }

    @Test
    void historyKeepsWhatWasSentWithoutRepeats() {
        game.sendChatMessage("hello");
        game.sendChatMessage("hello");
        game.sendChatMessage(".setname a");
        // The second identical send is not added again; a command line starting with '.' is kept
        // like any other message.
        assertEquals(Arrays.asList("hello", ".setname a"), chat.getHistory(new Object[0]));
    }

    @Test
    void keyBindingsCountTheirPresses() throws Exception {
        NamedEntry jump = game.settings.keyJump;
        NamedEntry drop = game.settings.keyDrop;
        game.pressKey(57);
        // Two presses of the same key queue two presses to consume.
        game.pressKey(57);
        game.pressKey(16);
        assertTrue(jump.isActive(new Object[0]));
        assertTrue(jump.tryConsume(new Object[0]));
        assertTrue(jump.tryConsume(new Object[0]));
        // Each tryConsume uses up one press; the third finds none left.
        assertFalse(jump.tryConsume(new Object[0]));
        game.releaseKey(57);
        // Releasing the key ends the active state even though no presses are queued.
        assertFalse(jump.isActive(new Object[0]));

        // resetAll leaves drop neither active nor holding a press.
        NamedEntry.resetAll(new Object[0]);
        assertFalse(drop.isActive(new Object[0]));
        assertFalse(drop.tryConsume(new Object[0]));

        jump.setValue(new Object[]{44});
        drop.setValue(new Object[]{45});
        // New key codes take effect only after notifyChanged; the presses below then reach the
        // rebound bindings.
        NamedEntry.notifyChanged(new Object[0]);
        game.pressKey(44);
        game.pressKey(45);
        assertTrue(jump.tryConsume(new Object[0]));
        assertTrue(drop.tryConsume(new Object[0]));
    }

    @Test
    void chatStylesInheritFromTheirParentDownToTheRoot() {
        Style parent = new Style().setBold(new Object[]{true});
        Style child = new Style().setParent(new Object[]{parent}).setItalic(new Object[]{true});
        // Bold comes from the parent and italic from the child itself; the parent never sees the
        // child's italic.
        assertTrue(child.isBold(new Object[0]));
        assertTrue(child.isItalic(new Object[0]));
        assertFalse(parent.isItalic(new Object[0]));
        // No style in the chain sets a colour, so it resolves to null.
        assertNull(child.getColor(new Object[0]));
        // A style with no parent given has ROOT as its parent.
        assertEquals("Style.ROOT", parent.getParent(new Object[0]).toString());

        // ROOT is shared and cannot change: copying it returns the same object and its setters
        // throw.
        assertSame(Style.ROOT, Style.ROOT.copy(new Object[0]));
        assertThrows(UnsupportedOperationException.class, () -> Style.ROOT.setBold(new Object[]{true}));
        assertThrows(UnsupportedOperationException.class, () -> Style.ROOT.setParent(new Object[]{parent}));
    }

    private InventoryScreen openChest() {
        // A container of 27 slots, three rows of nine, which gives the screen its 3 * 18 extra
        // height.
        Container chest = new Container() {
            @Override
            public int getSizeInventory(Object[] args) {
                return 27;
            }
        };
        game.player.displayGUIChest(new Object[]{chest});
        InventoryScreen screen = (InventoryScreen) game.currentScreen;
        // Set to 3 so every window click the screen sends carries 3 first.
        screen.menu.windowId = 3;
        return screen;
    }

    private static int[] click(Object[] sent) {
        // The first four entries of a sent window click, as ints; the fifth entry (checked
        // separately) is the player.
        return new int[]{(Integer) sent[0], (Integer) sent[1], (Integer) sent[2], (Integer) sent[3]};
    }

    @Test
    void chestScreenOpensOnItsMenuAndAClickOnASlotSendsItsWindowClick() throws Exception {
        InventoryScreen screen = openChest();
        assertSame(screen.menu, game.player.openContainer);
        // Base height 114 plus 18 per row of the chest: 114 + 54 = 168.
        assertEquals(114 + 3 * 18, screen.containerHeight);

        Slot second = (Slot) screen.menu.slots.get(1);
        // The click lands 2 pixels inside the slot at index 1; screen coordinates are the gui
        // origin plus the slot's position.
        screen.mouseClicked(new Object[]{screen.guiLeft + second.xPos + 2, screen.guiTop + second.yPos + 2, 0});
        screen.mouseReleased(new Object[]{screen.guiLeft + second.xPos + 2, screen.guiTop + second.yPos + 2, 0});
        assertEquals(1, game.packets.sent.size());
        // Window 3, slot 1, and zeros in the last two fields for a plain click.
        assertArrayEquals(new int[]{3, 1, 0, 0}, click(game.packets.sent.get(0)));
        // The player is passed along with the click.
        assertSame(game.player, game.packets.sent.get(0)[4]);
    }

    @Test
    void draggingAHeldStackOverSlotsSpreadsItOverThem() throws Exception {
        InventoryScreen screen = openChest();
        // Four of a null item on the cursor is enough to spread over two slots.
        game.player.cursor.setItemStack(new Object[]{new ItemStack(null, 4)});
        Slot first = (Slot) screen.menu.slots.get(0);
        Slot third = (Slot) screen.menu.slots.get(2);
        // Slot 0 and slot 2 on the same row; slot 1 is skipped by the drag.
        int x0 = screen.guiLeft + first.xPos + 2, x2 = screen.guiLeft + third.xPos + 2, y = screen.guiTop + 20;

        screen.mouseClicked(new Object[]{x0, y, 0});
        screen.mouseClickMove(new Object[]{x0, y, 0, 10L});
        screen.mouseClickMove(new Object[]{x2, y, 0, 20L});
        // Nothing is sent while the drag is under way; the whole drag is sent on release.
        assertTrue(game.packets.sent.isEmpty());
        screen.mouseReleased(new Object[]{x2, y, 0});

        assertEquals(4, game.packets.sent.size());
        // The drag opens with slot -999, third field 0 and fourth 5.
        assertArrayEquals(new int[]{3, -999, 0, 5}, click(game.packets.sent.get(0)));
        // The two slot packets may come in either order, so their slots are compared as a set.
        assertEquals(java.util.Set.of(0, 2), java.util.Set.of(game.packets.sent.get(1)[1], game.packets.sent.get(2)[1]));
        assertEquals(5, game.packets.sent.get(1)[3]);
        assertEquals(1, game.packets.sent.get(2)[2]);
        // The drag closes with slot -999 and third field 2.
        assertArrayEquals(new int[]{3, -999, 2, 5}, click(game.packets.sent.get(3)));
    }

    @Test
    void buttonsAreHoveredAndPressedWhereTheMouseIs() throws Exception {
        GuiScreen screen = new GuiScreen();
        game.displayScreen(new Object[]{screen});
        ButtonWidget first = new ButtonWidget(1, 10, 10, 100, 0, "First");
        ButtonWidget second = new ButtonWidget(2, 10, 40, 100, 0, "Second");
        screen.buttonList.add(first);
        screen.buttonList.add(second);

        // Drawing at the mouse position updates hover state before the press checks.
        screen.drawScreen(new Object[]{50, 45, 0.0F});
        assertFalse(first.mousePressed(new Object[]{game, 50, 45}));
        assertTrue(second.mousePressed(new Object[]{game, 50, 45}));
        second.enabled = false;
        // A disabled button is never pressed, even under the mouse.
        assertFalse(second.mousePressed(new Object[]{game, 50, 45}));
        screen.drawScreen(new Object[]{10, 10 + 20, 0.0F});
        // A point 10 + 20 below the first button's top counts as outside it.
        assertFalse(first.mousePressed(new Object[]{game, 10, 30}));
    }

    @org.junit.jupiter.params.ParameterizedTest
    @org.junit.jupiter.params.provider.CsvSource({"INT_SETTING, 0, 7", "BOOL_SETTING_A, false, true", "OTHER, '', ''"})
    void optionButtonsDescribeTheirTypeAndCurrentValue(ItemType type, String before, String after) {
        TypedItem item = new TypedItem(type, 0, 10, 5, 0);
        // The label is the type's name followed by its current value; OTHER adds nothing before or
        // after.
        assertEquals(type.name() + before, item.displayString);
        Logger3.intSetting = 7;
        Logger3.boolSettingA = true;
        // The label changes only when refreshDescription is called after the settings change.
        item.refreshDescription(new Object[0]);
        assertEquals(type.name() + after, item.displayString);
        // The static settings are put back so other tests start from 0 and false.
        Logger3.intSetting = 0;
        Logger3.boolSettingA = false;
    }

    @Test
    void tooltipsGiveTheLinesOfTheButtonUnderTheMouse() throws Exception {
        Translator.put("options.fog.tooltip.1", "Fog on or off");
        Translator.put("options.fog.tooltip.2", "Fast is cheaper");
        Translator.put("options.fog.tooltip.4", "not reached");
        AbstractSlider plain = new AbstractSlider(1, 0, 0, 100, 20, "plain");
        TooltipSlot fog = new TooltipSlot(2, 0, 30, 100, 20, args -> "options.fog");
        TooltipHandler tooltips = new TooltipHandler(new GuiScreen());

        java.lang.reflect.Method find = TooltipHandler.class.getDeclaredMethod("findTooltipAt", Object[].class);
        java.lang.reflect.Method lines = TooltipHandler.class.getDeclaredMethod("buildTooltipLines", Object[].class);
        find.setAccessible(true);
        lines.setAccessible(true);
        // (50, 35) falls inside fog's 30 to 50 band; both controls are 100 wide from x 0.
        assertSame(fog, find.invoke(tooltips, (Object) new Object[]{50, 35, Arrays.asList(plain, fog)}));
        assertSame(plain, find.invoke(tooltips, (Object) new Object[]{50, 5, Arrays.asList(plain, fog)}));
        // x 150 is past both controls' width, so no control is found.
        assertNull(find.invoke(tooltips, (Object) new Object[]{150, 5, Arrays.asList(plain, fog)}));
        assertArrayEquals(new String[]{"Fog on or off", "Fast is cheaper"}, (String[]) lines.invoke(null, (Object) new Object[]{"options.fog"}));
        // A key with no first line gives null rather than an empty array.
        assertNull(lines.invoke(null, (Object) new Object[]{"options.none"}));

        tooltips.updateHover(new Object[]{50, 35, Arrays.asList(plain, fog)});
        // held still before the delay has passed, the hover keeps its start
        java.lang.reflect.Field start = TooltipHandler.class.getDeclaredField("hoverStartTime");
        start.setAccessible(true);
        start.setLong(tooltips, Long.MAX_VALUE - 1000L);
        // Moving 2 pixels across and 1 down over the same control counts as holding still.
        tooltips.updateHover(new Object[]{52, 36, Arrays.asList(plain, fog)});
        assertEquals(Long.MAX_VALUE - 1000L, start.getLong(tooltips));
    }

    @Test
    void theBedScreenOpensForASleepingPlayerAndLeavesTheBedOrSendsChat() throws Exception {
        game.player.sleeping = true;
        // A tick with the player asleep opens the bed screen; packets sent during that tick are
        // cleared so the count below starts at zero.
        game.runTick();
        game.player.connection.sent.clear();
        InBedScreen bed = (InBedScreen) game.currentScreen;
        AbstractSlider leave = (AbstractSlider) bed.buttonList.get(0);
        assertEquals("multiplayer.stopSleeping", leave.displayString);
        // The leave button sits 40 pixels above the bottom of the screen.
        assertEquals(bed.height - 40, leave.yPosition);

        bed.actionPerformed(new Object[]{leave});
        bed.keyTyped(new Object[]{0, 1});
        // The leave button and key code 1 each send one packet.
        assertEquals(2, game.player.connection.sent.size());
        EntityActionPacket packet = (EntityActionPacket) game.player.connection.sent.get(0);
        assertSame(game.player, packet.player);
        assertEquals(EntityActionPacket.Action.STOP_SLEEPING, packet.action);

        bed.inputField.setText(new Object[]{" .setname Sleeper "});
        // Key code 28 sends the input field's text as chat, here a .setname command.
        bed.keyTyped(new Object[]{0, 28});
        // The leading space is dropped but the trailing space stays in the name.
        assertEquals("Set the client's display name to Sleeper ", chatLine(game, 0));
        // The field is emptied after sending.
        assertEquals("", bed.inputField.getText(new Object[0]));
    }

    @Test
    void messageScreensOfferTheirButtonAndGoBack() throws Exception {
        MessageScreen error = new MessageScreen("Title", "Message");
        game.displayScreen(new Object[]{error});
        AbstractSlider cancel = (AbstractSlider) error.buttonList.get(0);
        assertEquals("gui.cancel", cancel.displayString);
        // The button is 200 wide and centred: half the width minus 100.
        assertEquals(error.width / 2 - 100, cancel.xPosition);
        error.actionPerformed(new Object[]{cancel});
        // Cancel closes the screen with no screen to return to.
        assertNull(game.currentScreen);

        MessageScreen.Second notice = new MessageScreen.Second(error, "Title", "Text");
        game.displayScreen(new Object[]{notice});
        AbstractSlider done = (AbstractSlider) notice.buttonList.get(0);
        assertEquals("gui.done", done.displayString);
        // A delay of 2 updates keeps the button disabled through the first update.
        notice.setButtonDelay(new Object[]{2});
        notice.updateScreen(new Object[0]);
        assertFalse(done.enabled);
        notice.updateScreen(new Object[0]);
        assertTrue(done.enabled);
        notice.actionPerformed(new Object[]{done});
        // Done returns to the parent screen given to the constructor.
        assertSame(error, game.currentScreen);
    }

    @Test
    void gameCallbacksCloseTheScreenAndNameItAndTheSpectatorMenuListsItsEntries() throws Exception {
        game.displayScreen(new Object[]{new MessageScreen("Title", "Message")});
        // Both providers report the current screen's fully qualified class name.
        assertEquals("unnamed.MessageScreen", new Clock3$ScreenNameProvider(game).call());
        assertEquals("unnamed.MessageScreen", new Clock3$ScreenTypeProvider(game).call());
        new Clock3$CloseListener(game).onUpdate(new Object[]{true, 0});
        assertNull(game.currentScreen);
        // Closing through the listener also triggers one refresh on the session's handler.
        assertEquals(1, game.getHandler(new Object[0]).refreshes);

        KeyBindingMenu menu = new KeyBindingMenu();
        assertEquals(2, menu.getEntries(new Object[0]).size());
        assertEquals("Press a key to select a command, and again to use it.", menu.getDescription(new Object[0]).getUnformattedText(new Object[0]));
    }

    @Test
    void listsLoadTheirItemsAndSelectTheChosenRow() {
        SelectableList list = new SelectableList(new RenderContext(), game, 0, 0, 0, 0, 0);
        ItemSource source = new ItemSource() {
            @Override
            public int size(Object[] args) {
                return 3;
            }

            @Override
            public Object getItem(Object[] args) {
                return "item " + args[0];
            }
        };
        // The source reports 3 items; getItem is called with each index in args[0].
        list.loadItems(new Object[]{source});
        list.loadExtraItems(new Object[]{Arrays.asList(Options.Option.FOV, Options.Option.GAMMA)});
        // 3 items, one empty cell, then the 2 extra options: 6 cells, with the empty cell at index
        // 3.
        assertEquals(6, list.getCount(new Object[0]));
        assertEquals("item 2", ((ItemView) list.getCell(new Object[]{2})).item);
        assertInstanceOf(EmptyCell.class, list.getCell(new Object[]{3}));

        assertFalse(list.isSelected(new Object[]{4}));
        // Selecting a row marks only that row; rows are chosen by index.
        list.setSelectedIndex(new Object[]{4});
        assertTrue(list.isSelected(new Object[]{4}));
        assertFalse(list.isSelected(new Object[]{3}));
    }

    @Test
    void pageMenuShowsTheControlsOfTheSelectedPageOnly() {
        MenuPanel menu = new MenuPanel(game, 400, 200, 32, 168, 25, null,
                new MenuPanel.Item[]{new MenuPanel.CheckItem(1, "a", true, false), new MenuPanel.CheckItem(2, "b", true, true), new MenuPanel.PlainItem(3, "label", true)},
                new MenuPanel.Item[]{new MenuPanel.FieldItem(4, "f", true, null)});
        // Components are found by the ids given to their items.
        Checkbox first = (Checkbox) menu.getComponentAt(new Object[]{1});
        TextBox label = (TextBox) menu.getComponentAt(new Object[]{3});
        TextField field = (TextField) menu.getComponentAt(new Object[]{4});
        // The first page's three items are laid out two to a row, so it has two rows; the second
        // row holds the label and nothing else.
        assertEquals(2, menu.getSize(new Object[0]));
        assertSame(first, menu.getPairAt(new Object[]{0}).getFirst(new Object[0]));
        assertSame(menu.getComponentAt(new Object[]{2}), menu.getPairAt(new Object[]{0}).getSecond(new Object[0]));
        assertNull(menu.getPairAt(new Object[]{1}).getSecond(new Object[0]));
        assertEquals(45, first.xPosition);
        // The first column starts at x 45 and the second at x 205, 160 pixels further on.
        assertEquals(205, ((Checkbox) menu.getComponentAt(new Object[]{2})).xPosition);

        menu.selectNext(new Object[0]);
        menu.selectNext(new Object[0]);
        // There are only two pages, so the second selectNext leaves the selection on the last page
        // rather than wrapping.
        assertEquals(1, menu.getSelected(new Object[0]));
        assertEquals(1, menu.getSize(new Object[0]));
        assertSame(field, menu.getPairAt(new Object[]{0}).getFirst(new Object[0]));
        // Controls on a page that is not selected are hidden.
        assertFalse(first.visible);
        assertFalse(label.visible);

        menu.selectPrevious(new Object[0]);
        assertTrue(first.visible);
        assertTrue(label.visible);
        // The field is disabled once its page is left.
        assertFalse(field.isEnabled(new Object[0]));
    }

    private static <T> T recorder(Class<T> type, java.util.List<String> calls) {
        // Each widget method takes a single Object[] argument, so args[0] is that array; calls are
        // recorded as the name followed by the array's contents.
        return type.cast(java.lang.reflect.Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            calls.add(method.getName() + Arrays.toString((Object[]) args[0]));
            // The proxy answers 3 for int methods, true for boolean ones and null for the rest.
            return method.getReturnType() == int.class ? 3 : method.getReturnType() == boolean.class ? (Object) true : null;
        }));
    }

    @Test
    void slotListsHandTheirRowsToTheirModel() {
        java.util.List<String> calls = new java.util.ArrayList<>();
        ScrollableListWidget list = new ScrollableListWidget(recorder(WindowWrapper.class, calls), 200, 100, 0, 100, 20);
        list.drawEntries(new Object[]{0, 10, 5, 6});
        // The recorder's 3 from getOffset is the only int the list reads, and three rows are
        // drawn, 20 apart from y 10.
        assertEquals(Arrays.asList("getOffset[]", "drawFrame[0, 0, 10, 16, 5, 6]", "drawFrame[1, 0, 30, 16, 5, 6]", "drawFrame[2, 0, 50, 16, 5, 6]"), calls);

        calls.clear();
        ScrollBar bar = new ScrollBar(recorder(ScrollBarPeer.class, calls), 200, 100, 0, 100, 20);
        bar.applyState(new Object[]{4, true, 2, 1});
        assertTrue(bar.isHit(new Object[]{7}));
        bar.setLayout(new Object[]{1, 2, 3, 4, 5, 6});
        // The scroll bar passes each call and its arguments straight to its peer, and returns the
        // peer's true from isHit.
        assertEquals(Arrays.asList("applyState[4, true, 2, 1]", "isHit[7]", "setLayout[1, 2, 3, 4, 5, 6]"), calls);
    }

    @Test
    void theStreamIndicatorPulsesWhileShownAndRestsOtherwise() throws Exception {
        java.lang.reflect.Field alpha = HudOverlay.class.getDeclaredField("alpha");
        alpha.setAccessible(true);
        HudOverlay indicator = game.ingameGui.streamIndicator;
        game.getState(new Object[0]).shown = true;
        for (int i = 0; i < 3; i++) {
            game.runTick();
        }
        // After three ticks with the indicator shown, its alpha is 0.95.
        assertEquals(0.95F, (Float) alpha.get(indicator), 1e-6F);
        indicator.render(new Object[]{100, 10});
        // The ingame gui's update counter advances once per tick, so it reads 3 after three ticks.
        assertEquals(3, game.ingameGui.getUpdateCounter(new Object[0]));

        game.getState(new Object[0]).shown = false;
        game.runTick();
        // One tick with the indicator hidden returns alpha to 1.
        assertEquals(1.0F, (Float) alpha.get(indicator));
    }

    @Test
    void theLoadingScreenStopsASaveBeforeTheGameIsReadyAndDrawsOnceItIs() {
        HudRenderer loading = game.loadingScreen;
        loading.setTitle(new Object[]{"Loading"});
        loading.setStatus(new Object[]{"Building terrain"});
        // Before the world is ready, setTitleAndStatus and setProgress throw, while setTitle and
        // setStatus do not.
        assertThrows(NotReadyException.class, () -> loading.setTitleAndStatus(new Object[]{"Saving"}));
        assertThrows(NotReadyException.class, () -> loading.setProgress(new Object[]{50}));

        game.worldReady = true;
        loading.setTitleAndStatus(new Object[]{"Saving"});
        loading.setStatus(new Object[]{"Saving chunks"});
        // The two calls after the world is ready draw one frame between them.
        assertEquals(1, game.frames);
    }

    @Test
    void aRightClickReachesTheShownEnabledButtonUnderTheMouse() throws Exception {
        java.util.List<AbstractSlider> rightClicked = new java.util.ArrayList<>();
        ControlClickScreen screen = new ControlClickScreen() {
            @Override
            protected void onRightClick(Object[] args) {
                rightClicked.add((AbstractSlider) args[0]);
            }
        };
        game.displayScreen(new Object[]{screen});
        AbstractSlider hidden = new AbstractSlider(1, 0, 0, 100, 20, "hidden");
        hidden.visible = false;
        AbstractSlider shown = new AbstractSlider(2, 0, 0, 100, 20, "shown");
        AbstractSlider off = new AbstractSlider(3, 0, 40, 100, 20, "off");
        off.enabled = false;
        screen.buttonList.addAll(Arrays.asList(hidden, shown, off));

        // hidden and shown cover the same spot; the hidden control is skipped and the shown one is
        // found.
        assertSame(shown, ControlClickScreen.findControlAt(new Object[]{screen.buttonList, 10, 10}));
        screen.mouseClicked(new Object[]{10, 10, 1});
        // (10, 45) lands on the disabled button and (10, 100) on nothing, so neither reaches
        // onRightClick.
        screen.mouseClicked(new Object[]{10, 45, 1});
        screen.mouseClicked(new Object[]{10, 100, 1});
        assertEquals(Arrays.asList(shown), rightClicked);
    }

    @Test
    void aConfirmedPackMovesToTheTopOfTheSelectedPacksOnItsPanel() {
        PackScreen packs = new PackScreen();
        PackEntry first = new PackEntry(packs, game);
        PackEntry second = new PackEntry(packs, game);
        PackEntry chosen = new PackEntry(packs, game);
        packs.available.addAll(Arrays.asList(first, second));
        packs.getItems(new Object[0]).add(chosen);
        TitledPanel panel = new TitledPanel(game, 200, 100, packs.available) {
            @Override
            protected String getTitle(Object[] args) {
                return "Available";
            }
        };
        // The panel shows the available packs in order.
        assertEquals(2, panel.getCount(new Object[0]));
        assertSame(second, panel.getCell(new Object[]{1}));

        // Confirming the move takes second off the available list and puts it at the head of the
        // selected list.
        new SidebarMover(second).onUpdate(new Object[]{true, 0});
        assertEquals(Arrays.asList(first), packs.available);
        assertEquals(Arrays.asList(second, chosen), packs.getItems(new Object[0]));
        // The pack screen is shown again after the confirmation.
        assertSame(packs, game.currentScreen);
        // The panel reads the list live, so its count drops without being rebuilt.
        assertEquals(1, panel.getCount(new Object[0]));
    }

    @Test
    void theTerrainScreenKeepsTheConnectionAliveEverySecondOfTicks() throws Exception {
        DownloadingTerrainScreen terrain = new DownloadingTerrainScreen(game.player.connection);
        game.displayScreen(new Object[]{terrain});
        assertTrue(terrain.buttonList.isEmpty());
        // The terrain screen has no buttons and does not pause the game.
        assertFalse(terrain.doesGuiPauseGame(new Object[0]));
        for (int i = 0; i < 39; i++) {
            terrain.updateScreen(new Object[0]);
        }
        // 39 updates leave one packet, an IntDataPacket; the 40th adds a second.
        assertEquals(1, game.player.connection.sent.size());
        assertInstanceOf(IntDataPacket.class, game.player.connection.sent.get(0));
        terrain.updateScreen(new Object[0]);
        assertEquals(2, game.player.connection.sent.size());
    }

    @Test
    void aSpectatorPlayerEntryIsLabelledWithTheNameAndAsksToSpectateItsId() {
        com.mojang.authlib.GameProfile profile = new com.mojang.authlib.GameProfile(java.util.UUID.randomUUID(), "Other");
        SkinTexture entry = new SkinTexture(profile);
        assertEquals("Other", entry.createLabel(new Object[0]).getUnformattedText(new Object[0]));
        assertTrue(entry.isVisible(new Object[0]));
        entry.renderSkin(new Object[]{0.0F, 255});
        entry.sendProfileRequest(new Object[]{null});
        // The profile request goes out as the first packet on the player's connection.
        UuidMessage request = (UuidMessage) game.player.connection.sent.get(0);
        PacketBuffer buffer = new PacketBuffer(io.netty.buffer.Unpooled.buffer());
        assertDoesNotThrow(() -> request.writeNbt(new Object[]{buffer}));
        // Writing the request and reading a UUID back from the buffer gives the profile's id.
        assertEquals(profile.getId(), buffer.readUuid(new Object[0]));
    }

    @Test
    void theInventoryScreenOpensOnThePlayersMenuAndLeadsToStatisticsOrCreative() throws Exception {
        Player2 owner = new Player2(game.world, new com.mojang.authlib.GameProfile(java.util.UUID.randomUUID(), "Owner"));
        InventoryScreen2 inventory = new InventoryScreen2(owner);
        game.displayScreen(new Object[]{inventory});
        // Opening the screen makes the owner's inventory container the session player's open
        // container.
        assertSame(owner.inventoryContainer, game.player.openContainer);

        // Button id 1 opens statistics with the inventory as parent and the player's stat writer;
        // button id 0 opens achievements.
        inventory.actionPerformed(new Object[]{new AbstractSlider(1, 0, 0, "stats")});
        StatsScreen stats = (StatsScreen) game.currentScreen;
        assertSame(inventory, stats.parent);
        assertSame(game.player.getStatWriter(), stats.stats);
        inventory.actionPerformed(new Object[]{new AbstractSlider(0, 0, 0, "achievements")});
        assertInstanceOf(AchievementsScreen.class, game.currentScreen);

        game.displayScreen(new Object[]{inventory});
        game.controller.creative = true;
        // In creative mode the next update replaces the screen with the creative inventory for the
        // session's player.
        inventory.updateScreen(new Object[0]);
        assertSame(game.player, ((CreativeInventoryScreen) game.currentScreen).player);
    }

    @Test
    void containerScreensOpenOnTheirMenusAndTheBrewingBubblesFollowTheBrewTime() {
        Container stand = new Container() {
            @Override
            public int getField(Object[] args) {
                // Every field of the stand reads 200, including the brew time the bubbles follow.
                return 200;
            }
        };
        game.player.displayBrewingStand(new Object[]{stand});
        ScoreBarPanel brewing = (ScoreBarPanel) game.currentScreen;
        assertInstanceOf(FontLayout.class, brewing.menu);
        assertSame(brewing.menu, game.player.openContainer);
        brewing.drawBackground(new Object[]{0.0F, 0, 0});
        VertexBuilder quad = Tessellator.getInstance(new Object[0]).getBuffer(new Object[0]);
        // The panel is centred vertically, so its top is half the space left by its height.
        int top = (brewing.height - brewing.containerHeight) / 2;
        // the last quad is the bubble strip: brew time 200 gives step (200 / 2) % 7 = 2, 20 pixels high
        assertEquals(top + 14 + 29 - 20, quad.floatBuffer.get(quad.getBufferOffset(new Object[0]) / 4 * 3 + 1), 0.0F);

        Biped horse = new Biped(game.world);
        horse.chested = true;
        // A horse with a chest opens the horse inventory menu.
        game.player.displayHorseInventory(new Object[]{horse, new BasicInventory("Horse", false, 17)});
        assertInstanceOf(HorseInventoryMenu.class, ((StatusPanel) game.currentScreen).menu);

        Container other = new BasicInventory("Other", false, 5);
        game.player.displayInventory(new Object[]{other});
        ContainerScreen screen = (ContainerScreen) game.currentScreen;
        // A plain inventory opens a ContainerScreen that keeps the inventory and builds a
        // SlotContainer menu, which becomes the player's open container.
        assertSame(other, screen.playerInfo);
        assertInstanceOf(SlotContainer.class, screen.menu);
        assertSame(screen.menu, game.player.openContainer);
    }

    // the realms screen's proxy passes its init and clicks to the realms screen, hands it the realms button whose
    // game button was clicked, and gives back its realms buttons
    @Test
    void theRealmsProxyForwardsInitAndClicksToTheRealmsScreen() throws Exception {
        java.util.List<Object> calls = new java.util.ArrayList<>();
        BufferTarget realms = new BufferTarget() {
            @Override
            public void reset(Object[] args) {
                calls.add("init");
            }

            @Override
            public void saveState(Object[] args) {
                calls.add("click " + args[0] + "," + args[1]);
            }

            @Override
            public void pushItem(Object[] args) {
                calls.add(args[0]);
            }
        };
        DelegatingBuffer screen = new DelegatingBuffer(realms);
        game.displayScreen(new Object[]{screen});
        DelegatingBuffer.fillArea(new Object[]{0, 0, 10, 10, -1, -1});
        CachedHolder done = new CachedHolder(1, 10, 10, "Done");
        CachedHolder back = new CachedHolder(2, 10, 40, "Back");
        screen.addItem(new Object[]{done});
        screen.addItem(new Object[]{back});
        // snapshot returns the added buttons in the order they were added.
        assertEquals(Arrays.asList(done, back), screen.snapshot(new Object[0]));

        screen.mouseClicked(new Object[]{50, 45, 0});
        // Displaying the screen initialises the realms screen; the click at (50, 45) falls on
        // back, at y 40, which is then handed over.
        assertEquals(Arrays.asList("init", "click 50,45", back), calls);
    }
}
