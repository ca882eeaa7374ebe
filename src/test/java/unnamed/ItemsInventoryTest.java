package unnamed;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

import java.util.List;

import static org.junit.jupiter.api.Assertions.*;

/**
 * Checks menus and items on their own, with a World and Player2 per test, since JUnit makes a new
 * instance for each test method. Menus opened through the player's display methods become
 * openContainer, and quickMoveStack records each target range it chooses in the menu's moves list
 * as {start, end, reverse}. Later tests cover tool speeds and wear, the unbreaking roll, the
 * smelting table, and the dye and repair recipes, which run through the inventory menu's crafting
 * grid. DYE and the ConstantTable handles are static, so their values outlast a single test.
 */
class ItemsInventoryTest {
    /**
     * One item shared by all tests; storing it in ConstantTable.handle79 makes the dye recipes
     * treat it as the dye.
     */
    private static final Item DYE = new Item();
    private final World world = new World();
    private final Player2 player = new Player2(world);

    /**
     * Returns the newest entry in the menu's moves; if nothing has moved, the list is empty and
     * get(-1) throws IndexOutOfBoundsException.
     */
    private static int[] lastMove(Container3 menu) {
        List<int[]> moves = menu.moves;
        return moves.get(moves.size() - 1);
    }

    // Menus opened through the player lay out their slots and pick where a shift-clicked stack goes.
    @ParameterizedTest
    @CsvSource({
            // menu, clicked slot, start, end, reverse
            "chest, 0, 3, 39, 1",
            "chest, 5, 0, 3, 0",
            "table, 0, 10, 46, 1",
            "table, 12, 37, 46, 0",
            "table, 40, 10, 37, 0",
            "table, 3, 10, 46, 0",
            "inventory, 0, 9, 45, 1",
            "inventory, 2, 9, 45, 0",
            "inventory, 10, 36, 45, 0",
            "inventory, 38, 9, 36, 0",
            "anvil, 2, 3, 39, 1",
            "anvil, 0, 3, 39, 0",
            "anvil, 10, 0, 2, 0",
            "enchanting, 0, 2, 38, 1",
            "brewing, 3, 4, 40, 1",
            "brewing, 10, 31, 40, 0",
            "brewing, 35, 4, 31, 0",
            "horse, 0, 2, 38, 1",
            "horse, 5, 0, 1, 0",
            "trade, 2, 3, 39, 1",
            "trade, 0, 3, 39, 0",
            "trade, 5, 30, 39, 0",
            "trade, 32, 3, 30, 0",
    })
    void shiftClickMovesTheStackToTheSlotsTheMenuPicks(String kind, int index, int start, int end, int reverse) {
        // Opens the menu the row names; "inventory" matches no branch, so the test uses the
        // player's own 45-slot inventory menu, which openContainer already holds.
        if (kind.equals("chest")) {
            // a container of three slots stands for the chest
            player.displayGUIChest(new Object[]{new CraftingContainer(player.inventoryMenu, 3, 1)});
        } else if (kind.equals("table")) {
            player.displayCraftingTable(new Object[]{new BlockPos(0, 64, 0)});
        } else if (kind.equals("anvil")) {
            player.displayAnvil(new Object[]{new BlockPos(0, 64, 0)});
        } else if (kind.equals("enchanting")) {
            player.displayEnchantment(new Object[]{new BlockPos(0, 64, 0)});
        } else if (kind.equals("brewing")) {
            // A 4-slot inventory stands for the brewing stand, so the player's slots start at 4,
            // as the ranges 4..40 show.
            player.displayBrewingStand(new Object[]{new BasicInventory("stand", false, 4)});
        } else if (kind.equals("trade")) {
            // A new Channel2 stands for the merchant; the rows show the trade menu's own slots at
            // 0..2 and the player's at 3..38.
            Channel2 merchant = new Channel2();
            player.displayVillagerTradeGui(new Object[]{merchant});
        } else if (kind.equals("horse")) {
            // a horse inventory of two slots: saddle and armour
            player.displayHorseInventory(new Object[]{new Biped(world), new BasicInventory("horse", false, 2)});
        }
        Container3 menu = player.openContainer;
        Slot slot = menu.slots.get(index);
        Item item = new Item();
        // the horse's saddle slot takes the item-table saddle
        ConstantTable.handle58 = item;
        slot.setItem(new Object[]{new ItemStack(item, 5)});

        // End indexes are exclusive. On the 46-slot table, result slot 0 goes to 10..46 in
        // reverse, main slots such as 12 go to the hotbar 37..46, hotbar slots such as 40 go to
        // 10..37, and grid slot 3 goes forward to 10..46. In the 3-slot chest, slot 0 goes to the
        // player's 3..39 and player slot 5 goes to 0..3.
        menu.quickMoveStack(new Object[]{player, index});
        assertArrayEquals(new int[]{start, end, reverse}, lastMove(menu));
    }

    @Test
    void menusLayOutTheirSlots() {
        // 45 = 1 result + 4 grid + 4 armour + 27 main + 9 hotbar; the table's 46 = 1 result + 9
        // grid + 27 + 9, which puts the main inventory at 10..36 and the hotbar at 37..45.
        assertEquals(45, player.inventoryMenu.slots.size());
        player.displayCraftingTable(new Object[]{new BlockPos(0, 64, 0)});
        assertEquals(46, player.openContainer.slots.size());
        assertInstanceOf(SlotEffectHandler.class, player.openContainer.slots.get(0));
        // slot 10 is the first main-inventory slot (inventory index 9), slot 37 the first hotbar slot
        assertEquals(9, player.openContainer.slots.get(10).slotIndex);
        assertEquals(0, player.openContainer.slots.get(37).slotIndex);
        assertEquals(39, player.inventoryMenu.slots.get(5).slotIndex, "armor from the last inventory index down");
    }

    @Test
    void armourGoesToItsEmptyArmourSlotFirst() {
        // This piece's armour slot in the inventory menu is 8; the single recorded move targets
        // only 8..9, so no other slot range is tried.
        ArmorItem boots = new ArmorItem(ArmorItem.Material.IRON, 3);
        player.inventoryMenu.slots.get(20).setItem(new Object[]{new ItemStack(boots)});
        player.inventoryMenu.quickMoveStack(new Object[]{player, 20});
        assertEquals(1, player.inventoryMenu.moves.size());
        assertArrayEquals(new int[]{8, 9, 0}, player.inventoryMenu.moves.get(0));
        assertSame(boots, player.inventoryMenu.slots.get(8).getItem(new Object[0]).getItem(new Object[0]));
        assertFalse(player.inventoryMenu.slots.get(20).hasItem(new Object[0]), "the emptied slot is left empty");
    }

    @Test
    void craftingTableStaysValidOnlyNearTheTable() {
        BlockPos pos = new BlockPos(0, 64, 0);
        world.setBlockState(new Object[]{pos, Blocks.CRAFTING_TABLE.getDefaultState(new Object[0])});
        player.displayCraftingTable(new Object[]{pos});
        // The table's middle is (0.5, 64.5, 0.5): at z 8.4 the player is 7.9 away and at z 8.6
        // they are 8.1 away, so the reach limit lies between the two; once the block is air, even
        // standing on it fails.
        player.setPosition(new Object[]{0.5, 64.5, 8.4});
        assertTrue(player.openContainer.stillValid(new Object[]{player}));
        player.setPosition(new Object[]{0.5, 64.5, 8.6});
        assertFalse(player.openContainer.stillValid(new Object[]{player}));
        world.setBlockState(new Object[]{pos, Blocks.AIR.getDefaultState(new Object[0])});
        player.setPosition(new Object[]{0.5, 64.5, 0.5});
        assertFalse(player.openContainer.stillValid(new Object[]{player}));
    }

    @Test
    void closingTheCraftingTableDropsTheGridOnTheServerOnly() {
        player.displayCraftingTable(new Object[]{new BlockPos(0, 64, 0)});
        CraftingTableMenu table = (CraftingTableMenu) player.openContainer;
        table.craftSlots.setSlot(new Object[]{4, new ItemStack(new Item(), 2)});
        player.closeScreen(new Object[0]);
        assertEquals(1, player.dropped.size());
        assertNull(table.craftSlots.getSlot(new Object[]{4}));
        assertSame(player.inventoryMenu, player.openContainer);

        // With isClientSide set, closing drops nothing, and the dropped count stays at the one
        // stack from the server-side close.
        world.isClientSide = true;
        player.displayCraftingTable(new Object[]{new BlockPos(0, 64, 0)});
        ((CraftingTableMenu) player.openContainer).craftSlots.setSlot(new Object[]{0, new ItemStack(new Item())});
        player.closeScreen(new Object[0]);
        assertEquals(1, player.dropped.size());
    }

    @Test
    void anvilRenamesItsResultAndStaysValidNearTheAnvil() {
        BlockPos pos = new BlockPos(0, 64, 0);
        world.setBlockState(new Object[]{pos, Blocks.ANVIL.getDefaultState(new Object[0])});
        player.displayAnvil(new Object[]{pos});
        SlotContainer anvil = (SlotContainer) player.openContainer;
        ItemStack result = new ItemStack(new Item());
        anvil.slots.get(2).setItem(new Object[]{result});
        // The name is written onto the stack in slot 2, the same object the test holds, so its
        // display name changes in place.
        anvil.updateItemName(new Object[]{"Sharp"});
        assertEquals("Sharp", result.getDisplayName(new Object[0]));
        player.setPosition(new Object[]{0.5, 64.0, 0.5});
        assertTrue(anvil.stillValid(new Object[]{player}));
        player.setPosition(new Object[]{20.0, 64.0, 0.0});
        assertFalse(anvil.stillValid(new Object[]{player}));
    }

    @Test
    void swordsAndShearsGiveTheirSpeedsAndDamage() {
        // The 250, 6.0 and 2.0 in these stats appear below as the maximum damage, the speed on
        // target blocks and the attack damage.
        Item3.Stats iron = new Item3.Stats(250, 6.0F, 2.0F, 14, null);
        SwordItem sword = new SwordItem(iron);
        ItemStack stack = new ItemStack(sword);
        // A sword is 15 on the web, 1.5 on a FOLIAGE_RULE block and 1.0 on a DEFAULT_RULE block.
        assertEquals(15.0F, stack.getStrVsBlock(new Object[]{Blocks.WEB}));
        assertEquals(1.5F, stack.getStrVsBlock(new Object[]{new Block4(BlockRenderRule.FOLIAGE_RULE)}));
        assertEquals(1.0F, stack.getStrVsBlock(new Object[]{new Block4(BlockRenderRule.DEFAULT_RULE)}));
        assertEquals(2.0F, sword.getAttackDamage(new Object[0]));
        assertEquals(6.0, ((AttributeModifier) sword.getModifiers(new Object[0]).get(Attributes2.ATTACK_DAMAGE.getName(new Object[0])).iterator().next()).getAmount(new Object[0]), "4 + the material's 2");
        assertTrue(sword.canHarvest(new Object[]{Blocks.WEB}));

        // Sword wear: 1 for a hit with null attacker and target, then 2 for a block of hardness
        // 1.0, so 0 + 1 + 2 = 3.
        stack.hitEntity(new Object[]{null, null});
        assertEquals(1, stack.getDamage(new Object[0]));
        Block4 hard = new Block4(BlockRenderRule.DEFAULT_RULE);
        hard.setHardness(new Object[]{1.0F});
        stack.onBlockDestroyed(new Object[]{world, hard, new BlockPos(0, 0, 0), null});
        assertEquals(3, stack.getDamage(new Object[0]), "a hard block costs a sword two");
        stack.useItemRightClick(new Object[]{world, player});
        assertSame(stack, player.itemInUse);

        // Shears are 15 on cobweb, 5 on wool and 1.0 on the hard block; wool costs 1 wear and the
        // hard block costs none, which is the reverse of the sword.
        ItemStack shears = new ItemStack(new SpeedModifierBehavior());
        assertEquals(15.0F, shears.getStrVsBlock(new Object[]{Blocks.COBWEB}));
        assertEquals(5.0F, shears.getStrVsBlock(new Object[]{Blocks.WOOL}));
        assertEquals(1.0F, shears.getStrVsBlock(new Object[]{hard}));
        shears.onBlockDestroyed(new Object[]{world, Blocks.WOOL, new BlockPos(0, 0, 0), null});
        assertEquals(1, shears.getDamage(new Object[0]));
        shears.onBlockDestroyed(new Object[]{world, hard, new BlockPos(0, 0, 0), null});
        assertEquals(1, shears.getDamage(new Object[0]));
        assertTrue(shears.getItem(new Object[0]).isTarget(new Object[]{Blocks.REDSTONE_WIRE}));
    }

    @Test
    void unbreakingSparesWearByChance() {
        // Built with id 34, it is what getById(34) then returns; at level 3 its minimum
        // enchantability is 21, and only an item given a maximum damage can take it.
        DurabilityEnchantment unbreaking = new DurabilityEnchantment(34, null, 5);
        assertSame(unbreaking, Enchantment.getById(new Object[]{34}));
        assertEquals(21, unbreaking.getMinEnchantability(new Object[]{3}));
        assertEquals(3, unbreaking.getMaxLevel(new Object[0]));
        assertTrue(unbreaking.canEnchant(new Object[]{new ItemStack(new Item().setMaxDamage(new Object[]{10}))}));
        assertFalse(unbreaking.canEnchant(new Object[]{new ItemStack(new Item())}));

        ItemStack tool = new ItemStack(new Item());
        ItemStack armour = new ItemStack(new ArmorItem(ArmorItem.Material.IRON, 1));
        // Seed 1 makes the 2000 rolls repeatable; the tool and armour calls draw in turn from the
        // one Random, so both counts depend on that order.
        java.util.Random seeded = new java.util.Random(1);
        int toolSpared = 0;
        int armourSpared = 0;
        for (int i = 0; i < 1000; i++) {
            toolSpared += DurabilityEnchantment.passesRandomCheck(new Object[]{tool, 3, seeded}) ? 1 : 0;
            armourSpared += DurabilityEnchantment.passesRandomCheck(new Object[]{armour, 3, seeded}) ? 1 : 0;
        }
        // Worked odds: at level 3 a tool is spared unless the roll is 0 of 4, so 3/4 of 1000 =
        // 750; armour first fails 60% of the time and then faces the same 3/4, so 0.4 × 0.75 ×
        // 1000 = 300.
        assertEquals(750, toolSpared, 40, "level 3: spared unless the roll is 0 of 4");
        assertEquals(300, armourSpared, 40, "armour: first a 60% chance of no sparing");
        assertFalse(DurabilityEnchantment.passesRandomCheck(new Object[]{tool, 0, seeded}));
    }

    // The item table loads, and the smelting table built from it gives results and weights.
    @Test
    void itemTableLoadsAndSmeltingTableFindsResults() {
        assertTrue(ConstantTable.isReady());
        ItemWeightRegistry table = ItemWeightRegistry.getInstance();
        Item3 ore = new Item3();
        ItemStack ingot = new ItemStack(new Item());
        // addItemEntry keys on the item alone, so metadata 5 still finds the ingot; the weight is
        // looked up by the result stack, and a result with no entry weighs 0.0.
        table.addItemEntry(new Object[]{ore, ingot, 0.7f});
        assertSame(ingot, table.findValue(new Object[]{new ItemStack(ore, 1, 5)}), "any metadata");
        assertEquals(0.7f, table.getWeight(new Object[]{ingot}));
        assertNull(table.findValue(new Object[]{new ItemStack(new Item3())}));
        assertEquals(0.0f, table.getWeight(new Object[]{new ItemStack(new Item())}));

        Block4 log = new Block4();
        // addBlockEntry keys on the block, which is found again through an ItemStack made from it.
        table.addBlockEntry(new Object[]{log, new ItemStack(ore), 0.15f});
        assertSame(ore, table.findValue(new Object[]{new ItemStack(log)}).getItem(new Object[0]));

        Item3 fish = new Item3();
        ItemStack cooked = new ItemStack(new Item(), 1, 1);
        // putEntry keys on the input stack including its metadata, so metadata 0 of the same fish
        // finds nothing.
        table.putEntry(new Object[]{new ItemStack(fish, 1, 1), cooked, 0.35f});
        assertSame(cooked, table.findValue(new Object[]{new ItemStack(fish, 1, 1)}));
        assertNull(table.findValue(new Object[]{new ItemStack(fish, 1, 0)}), "exact metadata");
    }

    // The crafting grid asks the recipe book; the dye recipe colours leather armour.
    @Test
    void dyeRecipeColoursLeatherArmour() {
        // the game's registration would fill the item table; its names are hidden, so the dye is set here
        ConstantTable.handle79 = DYE;
        // Red and blue get plain RGB values so the result colours are exact; red alone gives
        // 0xFF0000.
        ColorConverter.setRgb(new Object[]{DyeColor.RED, new float[]{1.0F, 0.0F, 0.0F}});
        ColorConverter.setRgb(new Object[]{DyeColor.BLUE, new float[]{0.0F, 0.0F, 1.0F}});
        ArmorItem cap = new ArmorItem(ArmorItem.Material.LEATHER, 0);
        CraftingContainer grid = player.inventoryMenu.craftSlots;
        grid.setSlot(new Object[]{0, new ItemStack(cap)});
        grid.setSlot(new Object[]{3, new ItemStack(DYE, 1, DyeColor.RED.getDyeDamage())});
        // Setting the grid slots is enough, because the result slot already holds the recipe's
        // output when it is read.
        ItemStack result = player.inventoryMenu.resultSlots.getItem(new Object[]{0});
        assertSame(cap, result.getItem(new Object[0]));
        assertEquals(0xFF0000, cap.getColor(new Object[]{result}));

        // an already coloured piece mixes its colour with the dye's
        ItemStack red = new ItemStack(cap);
        cap.setColor(new Object[]{red, 0xFF0000});
        grid.setSlot(new Object[]{0, red});
        grid.setSlot(new Object[]{3, new ItemStack(DYE, 1, DyeColor.BLUE.getDyeDamage())});
        assertEquals(0xFF00FF, cap.getColor(new Object[]{player.inventoryMenu.resultSlots.getItem(new Object[]{0})}));
    }

    @ParameterizedTest
    @CsvSource({"IRON, true, false", "LEATHER, false, false", "LEATHER, true, true"})
    void dyeRecipeNeedsOneLeatherPieceAndADye(ArmorItem.Material material, boolean withDye, boolean matches) {
        ConstantTable.handle79 = DYE;
        // A separate 3×3 grid tied to the inventory menu. Leather in slot 8 with dye in slot 1
        // shows the pieces can sit anywhere, while iron with dye and leather without dye both
        // fail.
        CraftingContainer grid = new CraftingContainer(player.inventoryMenu, 3, 3);
        grid.setSlot(new Object[]{8, new ItemStack(new ArmorItem(material, 1))});
        if (withDye) {
            grid.setSlot(new Object[]{1, new ItemStack(DYE)});
        }
        assertEquals(matches, new ArmorDyeRecipe().matches(new Object[]{grid, world}));
    }

    @Test
    void twoArmourPiecesOrAnotherItemRejectTheDyeGrid() {
        ConstantTable.handle79 = DYE;
        CraftingContainer grid = new CraftingContainer(player.inventoryMenu, 3, 3);
        grid.setSlot(new Object[]{0, new ItemStack(new ArmorItem(ArmorItem.Material.LEATHER, 1))});
        grid.setSlot(new Object[]{1, new ItemStack(DYE)});
        grid.setSlot(new Object[]{2, new ItemStack(new ArmorItem(ArmorItem.Material.LEATHER, 2))});
        // Two leather pieces with one dye do not match, and assemble returns null for that grid; a
        // plain item in place of the second piece does not match either.
        assertFalse(new ArmorDyeRecipe().matches(new Object[]{grid, world}));
        assertNull(new ArmorDyeRecipe().assemble(new Object[]{grid, world}));
        grid.setSlot(new Object[]{2, new ItemStack(new Item())});
        assertFalse(new ArmorDyeRecipe().matches(new Object[]{grid, world}));
    }

    @Test
    void twoWornToolsOfOneKindRepairIntoOne() {
        Item pick = new Item().setMaxDamage(new Object[]{100});
        CraftingContainer grid = player.inventoryMenu.craftSlots;
        grid.setSlot(new Object[]{0, new ItemStack(pick, 1, 60)});
        grid.setSlot(new Object[]{3, new ItemStack(pick, 1, 70)});
        ItemStack result = player.inventoryMenu.resultSlots.getItem(new Object[]{0});
        assertSame(pick, result.getItem(new Object[0]));
        // the uses both had left and 5% of the maximum: 100 - (40 + 30 + 5)
        assertEquals(25, result.getDamage(new Object[0]));
        // With damage 10 the sum is 40 + 90 + 5 = 135, which is over the maximum of 100, so the
        // result has damage 0.
        grid.setSlot(new Object[]{3, new ItemStack(pick, 1, 10)});
        assertEquals(0, player.inventoryMenu.resultSlots.getItem(new Object[]{0}).getDamage(new Object[0]));
        // A second item with the same maximum damage is still a different kind, so the result slot
        // stays empty.
        grid.setSlot(new Object[]{3, new ItemStack(new Item().setMaxDamage(new Object[]{100}), 1, 70)});
        assertNull(player.inventoryMenu.resultSlots.getItem(new Object[]{0}));
    }

    @Test
    void craftingGridTakesAndSplitsItsStacks() {
        CraftingContainer grid = new CraftingContainer(player.inventoryMenu, 2, 2);
        // Ten items go in slot 1; taking 4 leaves 6, and the same slot reads 6 through column 1,
        // row 0 of the 2-wide grid; asking for 64 takes only the 6 left and empties the slot.
        grid.setSlot(new Object[]{1, new ItemStack(new Item(), 10)});
        assertEquals(4, grid.extractItem(new Object[]{1, 4}).count);
        assertEquals(6, grid.getSlotAt(new Object[]{1, 0}).count);
        assertEquals(6, grid.extractItem(new Object[]{1, 64}).count);
        assertNull(grid.getSlot(new Object[]{1}));
        // Index 4 is past the 2×2 grid's last slot, 3, and reads as null.
        assertNull(grid.getSlot(new Object[]{4}));
    }

    // A tool is fast on the blocks it is made for and wears as it is used.
    @Test
    void toolsGiveTheirSpeedAndWear() {
        Item3.Stats iron = new Item3.Stats(250, 6.0F, 2.0F, 14, null);
        SimpleToolItem shovel = new SimpleToolItem(iron);
        ItemStack stack = new ItemStack(shovel);
        assertEquals(6.0F, shovel.getDestroySpeed(new Object[]{stack, Blocks.TOOL_TARGET}));
        assertEquals(1.0F, shovel.getDestroySpeed(new Object[]{stack, Blocks.WATER}));
        assertEquals(250, shovel.getMaxDamage(new Object[0]));
        assertTrue(shovel.isTarget(new Object[]{Blocks.TOOL_TARGET_VARIANT}));

        // A shovel wears 2 per hit, against the sword's 1; a block with no hardness costs nothing,
        // and one of hardness 0.5 costs 1.
        shovel.hitEntity(new Object[]{stack, null, null});
        assertEquals(2, stack.getDamage(new Object[0]));
        Block4 soft = new Block4();
        shovel.onBlockDestroyed(new Object[]{stack, world, soft, new BlockPos(0, 0, 0), null});
        assertEquals(2, stack.getDamage(new Object[0]), "a block of no hardness costs nothing");
        soft.setHardness(new Object[]{0.5F});
        shovel.onBlockDestroyed(new Object[]{stack, world, soft, new BlockPos(0, 0, 0), null});
        assertEquals(3, stack.getDamage(new Object[0]));
        assertEquals(3.0, ((AttributeModifier) shovel.getAttributeModifiers(new Object[0]).get(Attributes2.ATTACK_DAMAGE.getName(new Object[0])).iterator().next()).getAmount(new Object[0]));
    }

    // The item registry's iron sword and shovel are the tree's tools
    @Test
    void registeredToolsAreTheTreesTools() {
        // The registered items act like the stats-built tools above: 15 on the web for the sword
        // and 6.0 on TOOL_TARGET for the shovel.
        assertEquals(15.0F, new ItemStack(Items.IRON_SWORD).getStrVsBlock(new Object[]{Blocks.WEB}));
        assertEquals(6.0F, Items.IRON_SHOVEL.getDestroySpeed(new Object[]{new ItemStack(Items.IRON_SHOVEL), Blocks.TOOL_TARGET}));
        assertTrue(new ItemStack(Items.binding01).getItem(new Object[0]).isTarget(new Object[]{Blocks.REDSTONE_WIRE}), "the shears");
    }
}
