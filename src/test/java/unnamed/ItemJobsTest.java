package unnamed;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

// Items as a user uses them in the game as Main starts it: eating, repairing in the crafting grid, a dispenser firing.
class ItemJobsTest {
    private static GameSession started() {
        GameSession game = new GameSession();
        game.start();
        return game;
    }

    // The player presses and lets go of the left button over a slot of the shown container screen.
    private static void click(GameSession game, int slot) throws Exception {
        ContainerScreen2 screen = (ContainerScreen2) game.currentScreen;
        int x = screen.guiLeft + screen.menu.slots.get(slot).xPos + 2;
        int y = screen.guiTop + screen.menu.slots.get(slot).yPos + 2;
        game.pressMouse(x, y, 0);
        game.releaseMouse(x, y, 0);
    }

    // Food used with a right click into the air is eaten once its use time (32 ticks) is up.
    @Test
    void foodUsedIsEatenAfterItsUseTime() {
        GameSession game = started();
        game.player.inventory.items[game.player.inventory.selected] = new ItemStack(Items.CARROT, 2);
        game.rightClickMouse(new Object[]{new Entity4(Entity4.HitType.MISS, null)});
        for (int i = 0; i < 31; i++) {
            game.runTick();
        }
        assertEquals(2, game.player.getHeldItem().count);
        game.runTick();
        assertEquals(1, game.player.getHeldItem().count);
        assertEquals(3, game.player.foodStats.foodLevel);
        assertEquals(3.0F, game.player.foodStats.saturation, "3 x 0.6 x 2, at most the food level");
        assertNull(game.player.itemInUse);
    }

    // Two worn iron shovels (250 uses) put in the inventory's crafting grid give one with the uses both had left and
    // 5% more: 250 - (50 + 100 + 12) = 88 damage.
    @Test
    void twoWornToolsCraftedTogetherGiveOneWithTheirUsesLeftAdded() throws Exception {
        GameSession game = started();
        game.player.inventory.items[9] = new ItemStack(Items.IRON_SHOVEL, 1, 200);
        game.player.inventory.items[10] = new ItemStack(Items.IRON_SHOVEL, 1, 150);
        game.pressKey(18);
        game.releaseKey(18);
        game.runTick();
        for (int slot : new int[]{9, 1, 10, 2, 0, 11}) {
            click(game, slot);
        }
        ItemStack repaired = game.player.inventory.items[11];
        assertSame(Items.IRON_SHOVEL, repaired.getItem(new Object[0]));
        assertEquals(88, repaired.getDamage(new Object[0]));
        assertNull(game.player.inventoryMenu.craftSlots.getSlot(new Object[]{0}));
    }

    // A dispenser facing east, on the tick the game schedules as it is powered (no redstone here), shoots a snowball
    // of its slot east through the behaviour registered for it.
    @Test
    void aDispenserShootsTheSnowballInItsSlot() {
        GameSession game = started();
        World world = game.server.worlds.get(0);
        BlockPos pos = new BlockPos(0, 100, 0);
        world.setBlockState(new Object[]{pos, Blocks.DISPENSER.getDefaultState(new Object[0]).withProperty(new Object[]{FacingBlock.facingProperty, Direction.EAST})});
        Scheduler dispenser = (Scheduler) world.getTileEntity(new Object[]{pos});
        dispenser.setInventorySlotContents(new Object[]{0, new ItemStack(Items.SNOWBALL, 2)});
        world.scheduleUpdate(new Object[]{pos, Blocks.DISPENSER, 4});
        for (int i = 0; i < 4; i++) {
            game.runTick();
        }
        assertEquals(1, dispenser.getStackInSlot(new Object[]{0}).count);
        SnowballLauncher shot = (SnowballLauncher) world.spawned.get(world.spawned.size() - 1);
        assertTrue(shot.motionX > 1.0D, "east");
    }
}
