package unnamed;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.concurrent.TimeUnit;

import static org.junit.jupiter.api.Assertions.*;

class ScreensInventoryTest {
    private GameSession game;
    private Entity.Inventory inventory;

    @BeforeEach
    void startGame() {
        game = new GameSession();
        game.start();
        inventory = game.player.inventory;
    }

    static int x(ContainerScreen2 screen, int slot) {
        return screen.guiLeft + screen.menu.slots.get(slot).xPos + 2;
    }

    static int y(ContainerScreen2 screen, int slot) {
        return screen.guiTop + screen.menu.slots.get(slot).yPos + 2;
    }

    // The player presses and lets go of a mouse button over a slot of the shown screen.
    private void click(int slot, int button) throws Exception {
        ContainerScreen2 screen = (ContainerScreen2) game.currentScreen;
        game.pressMouse(x(screen, slot), y(screen, slot), button);
        game.releaseMouse(x(screen, slot), y(screen, slot), button);
    }

    // The player right-clicks the top of a block.
    private void rightClickBlock(BlockPos pos) {
        game.rightClickMouse(new Object[]{new Entity4(new Vec3(pos.getX(new Object[0]) + 0.5D, pos.getY(new Object[0]) + 1.0D, pos.getZ(new Object[0]) + 0.5D), Direction.UP, pos)});
    }

    private void shiftClick(int slot) throws Exception {
        // the left shift key, which the game binds to sneaking
        game.pressKey(42);
        click(slot, 0);
        game.releaseKey(42);
    }

    // The inventory key shows the player's inventory over its own menu: clicks pick up and put down, a shift-click
    // moves a stack to the hotbar, a drag spreads the stack on the mouse; all in the player's one inventory.
    @Test
    void theInventoryScreenMovesStacksByClickShiftClickAndDrag() throws Exception {
        Item stone = new Item();
        Item dirt = new Item();
        inventory.items[9] = new ItemStack(stone, 10);
        inventory.items[12] = new ItemStack(dirt, 5);
        game.pressKey(18);
        game.releaseKey(18);
        game.runTick();
        InventoryScreen2 screen = (InventoryScreen2) game.currentScreen;
        assertSame(game.player.inventoryMenu, screen.menu);
        assertSame(screen.menu, game.player.openContainer);
        assertEquals(45, screen.menu.slots.size());

        click(9, 0);
        assertNull(inventory.items[9]);
        assertEquals(10, game.player.cursor.getItemStack(new Object[0]).count);
        click(10, 0);
        assertEquals(10, inventory.items[10].count);
        assertNull(game.player.cursor.getItemStack(new Object[0]));

        shiftClick(12);
        assertNull(inventory.items[12]);
        assertSame(dirt, game.player.getHeldItem(new Object[0]).getItem(new Object[0]), "to the first hotbar slot, held");

        click(10, 1);
        assertEquals(5, game.player.cursor.getItemStack(new Object[0]).count, "half");
        click(10, 0);
        click(10, 0);
        game.pressMouse(x(screen, 13), y(screen, 13), 0);
        for (int slot = 13; slot <= 15; slot++) {
            game.dragMouse(x(screen, slot), y(screen, slot), 0, 10L);
        }
        game.releaseMouse(x(screen, 15), y(screen, 15), 0);
        assertEquals(3, inventory.items[13].count);
        assertEquals(3, inventory.items[14].count);
        assertEquals(3, inventory.items[15].count);
        assertEquals(1, game.player.cursor.getItemStack(new Object[0]).count);
        assertSame(stone, inventory.items[15].getItem(new Object[0]));
    }

    // The frame draws the shown inventory, chest or furnace screen at the game's mouse, which hovers the slot under it:
    // a hotbar key swaps that slot with the hotbar's, the drop key throws from it; an idle furnace draws no progress.
    @Test
    void theFrameDrawsTheContainerScreenAndTheKeysActOnTheSlotUnderTheMouse() throws Exception {
        inventory.items[9] = new ItemStack(new Item(), 4);
        game.pressKey(18);
        game.releaseKey(18);
        game.runTick();
        ContainerScreen2 screen = (ContainerScreen2) game.currentScreen;
        game.moveMouse(x(screen, 9), y(screen, 9));
        game.runTick();
        game.pressKey(3);
        assertArrayEquals(new Object[]{screen.menu.windowId, 9, 1, 2}, java.util.Arrays.copyOf(game.packets.sent.get(game.packets.sent.size() - 1), 4));

        BasicInventory chest = new BasicInventory("chest", false, 27);
        chest.setItem(new Object[]{4, new ItemStack(new Item(), 7)});
        game.player.displayGUIChest(new Object[]{chest});
        screen = (ContainerScreen2) game.currentScreen;
        game.moveMouse(x(screen, 4), y(screen, 4));
        game.runTick();
        game.pressKey(game.settings.keyDrop.getKeyCode(new Object[0]));
        assertArrayEquals(new Object[]{screen.menu.windowId, 4, 0, 4}, java.util.Arrays.copyOf(game.packets.sent.get(game.packets.sent.size() - 1), 4));

        game.player.displayGUIFurnace(new Object[]{new BasicInventory("furnace", false, 3)});
        assertDoesNotThrow(game::runTick);
    }

    // A click or shift-click beside a slot (twice: a double click) moves nothing and throws nothing; a click outside the
    // window throws the stack on the mouse.
    @Test
    void aClickBesideASlotMovesNothingAndAClickOutsideTheWindowThrowsTheStack() throws Exception {
        inventory.items[9] = new ItemStack(new Item(), 4);
        InventoryScreen2 screen = new InventoryScreen2(game.player);
        game.displayScreen(new Object[]{screen});
        game.pressKey(42);
        for (int i = 0; i < 2; i++) {
            game.pressMouse(screen.guiLeft + 60, screen.guiTop + 10, 0);
            game.releaseMouse(screen.guiLeft + 60, screen.guiTop + 10, 0);
        }
        game.releaseKey(42);
        game.pressMouse(screen.guiLeft + 60, screen.guiTop + 10, 0);
        game.releaseMouse(screen.guiLeft + 60, screen.guiTop + 10, 0);
        assertEquals(0, game.packets.sent.size());
        click(9, 0);
        // left of the crafting grid, right of the armour
        game.pressMouse(screen.guiLeft + 60, screen.guiTop + 10, 0);
        game.releaseMouse(screen.guiLeft + 60, screen.guiTop + 10, 0);
        game.pressMouse(screen.guiLeft - 5, screen.guiTop - 5, 0);
        game.releaseMouse(screen.guiLeft - 5, screen.guiTop - 5, 0);
        assertNull(game.player.cursor.getItemStack(new Object[0]));
        assertEquals(-999, game.packets.sent.get(game.packets.sent.size() - 1)[1]);
    }

    // In touch mode a tap on a slot keeps the screen open; a tap outside the window with nothing on the mouse closes it.
    @Test
    void inTouchModeOnlyATapOutsideTheWindowClosesTheScreen() throws Exception {
        inventory.items[9] = new ItemStack(new Item(), 4);
        InventoryScreen2 screen = new InventoryScreen2(game.player);
        game.displayScreen(new Object[]{screen});
        game.settings.touchMode = true;
        game.pressMouse(x(screen, 9), y(screen, 9), 0);
        assertSame(screen, game.currentScreen);
        game.pressMouse(screen.guiLeft - 5, screen.guiTop - 5, 0);
        assertNull(game.currentScreen);
    }

    // The server opens a chest: its screen lays out the chest over the player's inventory, is the one open menu, and
    // closing it gives the player back its own menu.
    @Test
    void theChestScreenMovesStacksBetweenTheChestAndThePlayer() throws Exception {
        BasicInventory chest = new BasicInventory("chest", false, 27);
        chest.setItem(new Object[]{4, new ItemStack(new Item(), 7)});
        game.player.displayGUIChest(new Object[]{chest});
        InventoryScreen screen = (InventoryScreen) game.currentScreen;
        assertSame(screen.menu, game.player.openContainer);
        assertEquals(27 + 36, screen.menu.slots.size());

        click(4, 0);
        click(27 + 27, 0);
        assertNull(chest.getItem(new Object[]{4}));
        assertEquals(7, inventory.items[0].count, "the first hotbar slot");
        shiftClick(27 + 27);
        assertNull(inventory.items[0]);
        assertEquals(7, chest.getItem(new Object[]{0}).count, "shift-clicked to the chest's first slot");

        game.pressKey(1, 0);
        assertNull(game.currentScreen);
        assertSame(game.player.inventoryMenu, game.player.openContainer);
    }

    // A furnace's right click shows its screen: its output takes nothing put there; taking it puts it on the mouse and
    // gives its experience.
    @Test
    void takingTheFurnacesOutputGivesItAndItsExperience() throws Exception {
        BlockPos pos = new BlockPos(0, 64, 0);
        game.world.setBlockState(new Object[]{pos, Blocks.CAMPFIRE.getDefaultState(new Object[0])});
        rightClickBlock(pos);
        assertInstanceOf(StatusScreen.class, game.currentScreen);
        assertInstanceOf(StandardSlot.class, game.player.openContainer.slots.get(1));
        Container furnace = (Container) game.world.getBlockEntity(new Object[]{pos});
        inventory.items[10] = new ItemStack(new Item(), 1);
        click(3 + 1, 0);
        click(2, 0);
        assertNull(furnace.getItem(new Object[]{2}), "the output takes no ore");
        click(3 + 1, 0);

        ItemStack ingot = new ItemStack(new Item(), 3);
        ItemWeightRegistry.getInstance().addItemEntry(new Object[]{new Item3(), ingot, 1.0f});
        furnace.setItem(new Object[]{2, ingot});
        click(2, 0);
        assertNull(furnace.getItem(new Object[]{2}));
        assertSame(ingot, game.player.cursor.getItemStack(new Object[0]));
        ExperienceOrb orb = (ExperienceOrb) game.world.getLoadedEntities(new Object[0]).stream().filter(e -> e instanceof ExperienceOrb).findFirst().get();
        assertEquals(3, orb.getData());
        click(3, 0);
        assertEquals(3, inventory.items[9].count);
        assertSame(ingot.getItem(new Object[0]), inventory.items[9].getItem(new Object[0]));
    }

    // A window click through the game's controller on the open menu, as a screen sends it.
    private void windowClick(int slot, int mode) {
        game.packets.sendClickWindow(new Object[]{game.player.openContainer.windowId, slot, 0, mode, game.player});
    }

    // Trading with a villager (as the server spawns one, with the offer it is given): its result takes nothing put
    // there; paying in the trading menu shows what the offer sells; taking it pays the price.
    @Test
    void aVillagerOffersItsTradesAndTakesPayment() {
        Item emerald = new Item();
        Item bread = new Item();
        Worker worker = (Worker) EntityRegistry.createEntityByID(new Object[]{120, game.world});
        Channel2 villager = worker.trades;
        villager.offers.add(new Channel2.Offer(new ItemStack(emerald, 2), null, new ItemStack(bread, 3)));
        inventory.items[9] = new ItemStack(emerald, 5);
        inventory.items[10] = new ItemStack(Items.IRON_SHOVEL);
        game.rightClickMouse(new Object[]{new Entity4(Entity4.HitType.ENTITY, worker)});
        Container3 menu = game.player.openContainer;
        assertSame(game.player, villager.getPlayer(new Object[0]));
        windowClick(4, 0);
        windowClick(2, 0);
        assertNull(menu.slots.get(2).getItem(new Object[0]), "the result takes no shovel");
        windowClick(4, 0);

        windowClick(3, 0);
        windowClick(0, 0);
        assertSame(bread, menu.slots.get(2).getItem(new Object[0]).getItem(new Object[0]));
        windowClick(2, 0);
        assertEquals(3, game.player.cursor.getItemStack(new Object[0]).count);
        assertEquals(3, menu.slots.get(0).getItem(new Object[0]).count, "two paid");
        assertEquals(1, villager.deposited.size());
        windowClick(2, 1);
        assertEquals(1, menu.slots.get(0).getItem(new Object[0]).count, "two more paid");
        assertNull(menu.slots.get(2).getItem(new Object[0]), "one does not pay");
        assertSame(bread, inventory.items[8].getItem(new Object[0]), "shift-clicked to the end of the hotbar");
        assertEquals(2, villager.deposited.size());
    }

    // The server closes the connection: on its next tick the game shows the lost connection's message screen, whose
    // Cancel button closes it; a typed key does nothing there.
    @Test
    void aLostConnectionShowsTheMessageScreen() throws Exception {
        try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            game.connectToServer(new Object[]{"127.0.0.1", server.getLocalPort()});
            server.accept().close();
            for (long end = System.nanoTime() + 5_000_000_000L; game.networkManager.channel == null; Thread.sleep(5)) {
                assertTrue(System.nanoTime() < end, "timed out");
            }
            assertTrue(game.networkManager.channel.closeFuture().await(5, TimeUnit.SECONDS));
        }
        game.runTick();
        MessageScreen screen = (MessageScreen) game.currentScreen;
        game.pressKey(1, 0);
        assertSame(screen, game.currentScreen);
        game.pressMouse(screen.width / 2 - 90, 145, 0);
        assertNull(game.currentScreen);
    }

    // A change of the chat options lays the kept lines out again (from the newest), each once.
    @Test
    void aChatOptionsChangeLaysTheChatOutAgain() {
        for (int i = 0; i < 35; i++) {
            ChatUtil.sendMessage(new Object[]{"line " + i});
        }
        ChatHud chat = game.ingameGui.getChatGUI(new Object[0]);
        // the chat is open: 20 lines shown, scrolled to the oldest
        assertEquals("line 34", CommandsTest.chatLine(game, 0));
        chat.scroll(new Object[]{100});
        assertEquals("line 19", CommandsTest.chatLine(game, 0));
        game.settings.setChatOption("width", 0.5F);
        game.settings.setChatOption("width", 1.0F);
        assertEquals("line 34", CommandsTest.chatLine(game, 0));
        chat.scroll(new Object[]{100});
        assertEquals("line 19", CommandsTest.chatLine(game, 0), "35 lines kept");
        assertEquals("line 0", CommandsTest.chatLine(game, 19));
    }

    // The bed screen takes typed characters into its chat line; "leave bed" wakes the player, and the next tick closes it.
    @Test
    void theBedScreenTakesTypedCharactersAndClosesWhenThePlayerWakes() throws Exception {
        // the bed item places a bed on the ground, and a right click on the bed puts the player to sleep
        for (int z = 0; z < 2; z++) {
            game.world.setBlockState(new Object[]{new BlockPos(0, 63, z), Blocks.DIRT.getDefaultState(new Object[0])});
        }
        inventory.items[0] = new ItemStack(Items.BED);
        rightClickBlock(new BlockPos(0, 63, 0));
        rightClickBlock(new BlockPos(0, 64, 0));
        game.runTick();
        InBedScreen bed = (InBedScreen) game.currentScreen;
        for (char typed : "hix".toCharArray()) {
            game.pressKey(0, (int) typed);
        }
        game.pressKey(14, 0);
        game.pressKey(28, 0);
        assertEquals("<Player> hi", CommandsTest.chatLine(game, 0));
        game.displayScreen(new Object[]{bed});

        game.pressMouse(bed.width / 2, bed.height - 35, 0);
        assertEquals(EntityActionPacket.Action.STOP_SLEEPING, ((EntityActionPacket) game.player.connection.sent.get(game.player.connection.sent.size() - 1)).action);
        assertFalse(game.player.sleeping, "the singleplayer server wakes the player");
        game.runTick();
        assertNull(game.currentScreen);
    }

    // The enchanting table (opened by its right click) offers levels from the item put in; a row clicked enchants it for
    // lapis and the player's levels, and without lapis does nothing; paid, the player's random (seeded here) rolls a new
    // seed, so the same item put in next is offered other levels; in creative at level 0 it enchants, and the level stays 0.
    @Test
    void theEnchantingTableOffersLevelsAndEnchants() {
        // the dye item (lapis is its blue) is a hidden item-table constant
        ConstantTable.handle79 = new Item();
        BlockPos table = new BlockPos(0, 64, 0);
        game.world.setBlockState(new Object[]{table, Blocks.ENCHANTING_TABLE.getDefaultState(new Object[0])});
        ItemStack sword = new ItemStack(Items.IRON_SWORD);
        inventory.items[9] = sword;
        inventory.items[10] = new ItemStack(ConstantTable.handle79, 5, DyeColor.BLUE.getDyeDamage());
        inventory.items[11] = new ItemStack(Items.IRON_SWORD);
        game.player.experienceLevel = 10;
        game.player.random.setSeed(47L);
        rightClickBlock(table);
        EnchantmentContainer menu = (EnchantmentContainer) game.player.openContainer;

        windowClick(2, 0);
        windowClick(0, 0);
        game.packets.sendEnchantPacket(new Object[]{menu.windowId, 2});
        assertTrue(sword.enchantments.isEmpty(), "no lapis");
        windowClick(3, 0);
        windowClick(1, 0);
        for (int row = 0; row < 3; row++) {
            assertTrue(menu.enchantLevels[row] >= row + 1);
            assertEquals(Enchantment.UNBREAKING.id, menu.enchantIds[row] & 255);
        }
        int[] offered = menu.enchantLevels.clone();
        game.packets.sendEnchantPacket(new Object[]{menu.windowId, 2});
        assertSame(Items.IRON_SWORD, sword.getItem(new Object[0]), "still a sword");
        // the row's level (3 to 6) and the iron sword's 14 reach unbreaking's second level (13), not its third (21)
        assertEquals(2, (int) sword.enchantments.get(Enchantment.UNBREAKING.id));
        assertEquals(2, menu.slots.get(1).getItem(new Object[0]).count);
        assertEquals(7, game.player.experienceLevel);
        assertEquals(0, menu.enchantLevels[2], "an enchanted item is offered nothing");
        windowClick(0, 0);
        windowClick(2, 0);
        windowClick(4, 0);
        windowClick(0, 0);
        assertFalse(java.util.Arrays.equals(offered, menu.enchantLevels));

        makeCreative();
        game.player.experienceLevel = 0;
        game.packets.sendEnchantPacket(new Object[]{menu.windowId, 0});
        assertFalse(menu.slots.get(0).getItem(new Object[0]).enchantments.isEmpty());
        assertEquals(0, game.player.experienceLevel);
    }

    // The server's abilities (0x39) make the player creative.
    private void makeCreative() {
        PlayerAbilitiesPacket creative = new PlayerAbilitiesPacket();
        creative.setCreative(new Object[]{true});
        game.receivePacket(creative);
    }

    // Escape with no screen shown closes the open anvil, and the inventory key closes it before showing the inventory:
    // each time the tool left in it is thrown back out to the player.
    @Test
    void escapeOrTheInventoryKeyClosesTheAnvilWhichHandsBackItsInput() throws Exception {
        BlockPos pos = new BlockPos(0, 64, 0);
        game.world.setBlockState(new Object[]{pos, Blocks.ANVIL.getDefaultState(new Object[0])});
        java.util.List<ItemStack> tools = java.util.List.of(new ItemStack(Items.IRON_SHOVEL), new ItemStack(Items.IRON_SWORD));
        int[] keys = {1, 18};
        for (int i = 0; i < 2; i++) {
            inventory.items[9] = tools.get(i);
            rightClickBlock(pos);
            windowClick(3, 0);
            windowClick(0, 0);
            game.pressKey(keys[i]);
            game.releaseKey(keys[i]);
            game.runTick();
        }
        assertEquals(tools, game.player.dropped);
        assertInstanceOf(InventoryScreen2.class, game.currentScreen);
    }

    // An item that takes no enchantments is offered no levels.
    @Test
    void anItemWithoutEnchantabilityIsOfferedNothing() {
        BlockPos table = new BlockPos(0, 64, 0);
        game.player.displayEnchantment(new Object[]{table});
        inventory.items[9] = new ItemStack(new Item());
        windowClick(2, 0);
        windowClick(0, 0);
        assertArrayEquals(new int[3], ((EnchantmentContainer) game.player.openContainer).enchantLevels);
    }

    // A bookshelf two blocks straight out from the table, with air between, counts once, as one beside the corner does.
    @Test
    void aBookshelfStraightOutCountsOnceAsOneBesideTheCornerDoes() {
        assertArrayEquals(levelsWithBookshelfAt(new BlockPos(2, 64, 1)), levelsWithBookshelfAt(new BlockPos(2, 64, 0)));
    }

    private int[] levelsWithBookshelfAt(BlockPos shelf) {
        game.world.setBlockState(new Object[]{shelf, Blocks.BOOKSHELF.getDefaultState(new Object[0])});
        game.player.displayEnchantment(new Object[]{new BlockPos(0, 64, 0)});
        inventory.items[9] = new ItemStack(Items.IRON_SWORD);
        windowClick(2, 0);
        windowClick(0, 0);
        int[] levels = ((EnchantmentContainer) game.player.openContainer).enchantLevels.clone();
        windowClick(0, 0);
        windowClick(2, 0);
        game.world.setBlockToAir(new Object[]{shelf});
        return levels;
    }

    // The anvil (opened by its right click) renames an item alone (a tool too) to the name typed, and repairs two worn
    // swords into one, for no levels once the server makes the player creative.
    @Test
    void theAnvilRenamesAloneAndRepairs() {
        BlockPos pos = new BlockPos(0, 64, 0);
        game.world.setBlockState(new Object[]{pos, Blocks.ANVIL.getDefaultState(new Object[0])});
        game.player.experienceLevel = 10;
        inventory.items[9] = new ItemStack(Items.IRON_SWORD, 1, 200);
        inventory.items[10] = new ItemStack(Items.IRON_SWORD, 1, 150);
        inventory.items[11] = new ItemStack(Items.IRON_SHOVEL);
        rightClickBlock(pos);
        SlotContainer anvil = (SlotContainer) game.player.openContainer;

        windowClick(5, 0);
        windowClick(0, 0);
        game.packets.sendItemName(new Object[]{"Dig"});
        assertEquals("Dig", anvil.slots.get(2).getItem(new Object[0]).getDisplayName(new Object[0]));
        windowClick(0, 0);
        windowClick(5, 0);
        windowClick(3, 0);
        windowClick(0, 0);
        game.packets.sendItemName(new Object[]{"Sharp"});
        assertEquals(1, anvil.levelCost);
        windowClick(2, 0);
        ItemStack named = game.player.cursor.getItemStack(new Object[0]);
        assertEquals("Sharp", named.getDisplayName(new Object[0]));
        assertNull(anvil.slots.get(0).getItem(new Object[0]));
        assertEquals(9, game.player.experienceLevel);

        windowClick(0, 0);
        windowClick(4, 0);
        windowClick(1, 0);
        // 50 and 100 uses left, and a bonus of 12% of 250: 180 left, damage 70
        assertEquals(70, anvil.slots.get(2).getItem(new Object[0]).getItemDamage(new Object[0]));
        assertEquals(1 + 2, anvil.levelCost, "the renamed sword's earlier work, and the repair");

        // the server's abilities (0x39) make the player creative: the repair is taken at level 0, for no levels
        makeCreative();
        game.player.experienceLevel = 0;
        windowClick(2, 0);
        assertEquals(70, game.player.cursor.getItemStack(new Object[0]).getItemDamage(new Object[0]));
        assertEquals(0, game.player.experienceLevel);
    }

    // A tool and its repair material: each of the four ingots it takes mends a quarter of its durability, for a level
    // each; taking the result leaves the fifth ingot in its slot.
    @Test
    void theAnvilRepairsAToolWithItsMaterialAndLeavesTheRest() {
        BlockPos pos = new BlockPos(0, 64, 0);
        game.world.setBlockState(new Object[]{pos, Blocks.ANVIL.getDefaultState(new Object[0])});
        game.player.experienceLevel = 10;
        Item ingot = new Item();
        inventory.items[9] = new ItemStack(new SimpleToolItem(new Item3.Stats(250, 6.0F, 2.0F, 14, ingot)), 1, 200);
        inventory.items[10] = new ItemStack(ingot, 5);
        rightClickBlock(pos);
        SlotContainer anvil = (SlotContainer) game.player.openContainer;

        windowClick(3, 0);
        windowClick(0, 0);
        windowClick(4, 0);
        windowClick(1, 0);
        assertEquals(0, anvil.slots.get(2).getItem(new Object[0]).getItemDamage(new Object[0]));
        assertEquals(4, anvil.levelCost);
        windowClick(2, 0);
        assertEquals(6, game.player.experienceLevel);
        assertEquals(1, anvil.slots.get(1).getItem(new Object[0]).count);
    }

    // Leather armour dyed in the player's crafting grid takes the dye's colour (the game's red dye, damage 1); taking it
    // uses up the cap and the dye.
    @Test
    void dyeingLeatherArmourGivesTheDyesColour() throws Exception {
        ConstantTable.handle79 = new Item();
        ArmorItem cap = new ArmorItem(ArmorItem.Material.LEATHER, 0);
        inventory.items[9] = new ItemStack(cap);
        inventory.items[10] = new ItemStack(ConstantTable.handle79, 1, 1);
        InventoryScreen2 screen = new InventoryScreen2(game.player);
        game.displayScreen(new Object[]{screen});
        click(9, 0);
        click(1, 0);
        click(10, 0);
        click(2, 0);
        click(0, 0);
        assertEquals(0xFF0000, cap.getColor(new Object[]{game.player.cursor.getItemStack(new Object[0])}));
        assertNull(screen.menu.slots.get(1).getItem(new Object[0]));
        assertNull(screen.menu.slots.get(2).getItem(new Object[0]));
        assertNull(screen.menu.slots.get(0).getItem(new Object[0]), "nothing left to craft");
    }

    // The player hits a mob with a sword: the sword takes the hit's wear.
    @Test
    void aSwordHitsAMob() {
        Mob mob = new Mob(game.world);
        game.world.spawnEntity(new Object[]{mob});
        ItemStack sword = new ItemStack(Items.IRON_SWORD);
        inventory.items[0] = sword;
        // the game's attack hands the hit to its player controller (through EntityPacketHandler, which keeps the first
        // game made in a static, so the controller is called here)
        game.controller.attack(new Object[]{game.player, mob});
        assertEquals(java.util.List.of(mob), game.controller.attacked);
        assertEquals(1, sword.getDamage(new Object[0]));
    }

    // A ground of dirt, and a fence line across x = 2 from z = -1 to 1.
    private void fencedGround() {
        for (int x = -2; x <= 8; x++) {
            for (int z = -4; z <= 4; z++) {
                game.world.setBlockState(new Object[]{new BlockPos(x, 0, z), Blocks.DIRT.getDefaultState(new Object[0])});
            }
        }
        for (int z = -1; z <= 1; z++) {
            game.world.setBlockState(new Object[]{new BlockPos(2, 1, z), Blocks.FENCE.getDefaultState(new Object[0])});
        }
    }

    // A mob sent somewhere (as its wandering goal sends it) walks there tick by tick along its path, around a fence.
    @Test
    void aMobSentSomewhereWalksThereAlongItsPath() {
        fencedGround();
        Mob mob = new Mob(game.world);
        mob.setPosition(new Object[]{0.5D, 1.0D, 0.5D});
        game.world.spawnEntity(new Object[]{mob});
        assertTrue(mob.getNavigator(new Object[0]).tryMoveTo(new Object[]{4.5D, 1.0D, 0.5D, 1.0D}));
        for (int i = 0; i < 200; i++) {
            game.runTick();
            int x = (int) Math.floor(mob.posX);
            int z = (int) Math.floor(mob.posZ);
            assertFalse(x == 2 && Math.abs(z) <= 1, "through the fence");
        }
        assertEquals(4.5D, mob.posX, 0.6D);
        assertEquals(0.5D, mob.posZ, 0.6D);
        assertTrue(mob.getNavigator(new Object[0]).isDone(new Object[0]));
    }

    // The snow mob picks the hostile mob near it as its target, its ranged goal walks it into range and throws; the
    // snowball flies tick by tick and hits the mob.
    @Test
    void theSnowMobTargetsAHostileMobAndItsSnowballHits() {
        // a strip of ground above the generated terrain
        for (int x = -2; x <= 8; x++) {
            for (int z = 2; z <= 4; z++) {
                game.world.setBlockState(new Object[]{new BlockPos(x, 100, z), Blocks.DIRT.getDefaultState(new Object[0])});
            }
        }
        BowSkeletonMob snowMob = (BowSkeletonMob) EntityRegistry.createEntityByName(new Object[]{"SnowMan", game.world});
        snowMob.setPosition(new Object[]{0.5D, 101.0D, 3.5D});
        Mob spider = (Mob) EntityRegistry.createEntityByName(new Object[]{"CaveSpider", game.world});
        spider.setPosition(new Object[]{6.5D, 101.0D, 3.5D});
        Mob passive = new Mob(game.world);
        passive.setPosition(new Object[]{-1.5D, 101.0D, 3.5D});
        game.world.spawnEntity(new Object[]{snowMob});
        game.world.spawnEntity(new Object[]{spider});
        game.world.spawnEntity(new Object[]{passive});
        for (int i = 0; i < 200 && spider.damage.isEmpty(); i++) {
            game.runTick();
        }
        assertSame(spider, snowMob.getAttackTarget(new Object[0]));
        assertTrue(snowMob.goalSelector.running.stream().anyMatch(goal -> goal instanceof ArrowAttackGoal));
        assertSame(snowMob, ((DamageSourceInfo) spider.damage.get(0)[0]).getEntity(new Object[0]));
        assertTrue(game.world.getLoadedEntities(new Object[0]).stream().filter(e -> e instanceof SnowballLauncher).allMatch(ball -> ball.isDead(new Object[0])));

        // the target lost while the snow mob still walks: the goal goes on with the one it had
        Goal ranged = (Goal) snowMob.goalSelector.running.stream().filter(goal -> goal instanceof ArrowAttackGoal).findFirst().get();
        snowMob.getMoveControl(new Object[0]).tryMoveTo(new Object[]{spider, 1.0D});
        snowMob.setAttackTarget(new Object[]{null});
        assertTrue(ranged.canContinueToUse(new Object[0]));
        ranged.tick(new Object[0]);
        // out of its sight, the target is not shot at as the cooldown runs out
        snowMob.getTargetSelector(new Object[0]).seesAll = false;
        int entities = game.world.getLoadedEntities(new Object[0]).size();
        for (int i = 0; i < 40; i++) {
            ranged.tick(new Object[0]);
        }
        assertEquals(entities, game.world.getLoadedEntities(new Object[0]).size());
    }
}
