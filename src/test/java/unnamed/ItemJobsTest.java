package unnamed;

import org.junit.jupiter.api.Test;

import java.io.IOException;

import static org.junit.jupiter.api.Assertions.*;

// Items as a user uses them in the game as Main starts it: eating, a dispenser firing.
class ItemJobsTest {
    // Food used with a right click into the air is eaten once its use time (32 ticks) is up.
    @Test
    void foodUsedIsEatenAfterItsUseTime() throws IOException {
        GameSession game = ConnectionStartTest.startThroughMain("");
        game.player.inventory.items[game.player.inventory.selected] = new ItemStack(Items.CARROT, 2);
        // A MISS hit sends the use into the air rather than onto a block.
        game.rightClickMouse(new Object[]{new Entity4(Entity4.HitType.MISS, null)});
        // 31 ticks leave the stack whole; the 32nd tick finishes eating.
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

    // A dispenser facing east, on the tick the game schedules as it is powered (no redstone here), shoots a snowball
    // of its slot east (at 1.1, a little up) through the behaviour registered for it, with its sound (level event 1002).
    @Test
    void aDispenserShootsTheSnowballInItsSlot() throws IOException {
        GameSession game = ConnectionStartTest.startThroughMain("");
        World world = game.server.worlds.get(0);
        BlockPos pos = new BlockPos(0, 100, 0);
        world.setBlockState(new Object[]{pos, Blocks.DISPENSER.getDefaultState(new Object[0]).withProperty(new Object[]{FacingBlock.facingProperty, Direction.EAST})});
        Scheduler dispenser = (Scheduler) world.getTileEntity(new Object[]{pos});
        dispenser.setInventorySlotContents(new Object[]{0, new ItemStack(Items.SNOWBALL, 2)});
        // A delay of 4 ticks, which is why exactly four ticks are run before checking.
        world.scheduleUpdate(new Object[]{pos, Blocks.DISPENSER, 4});
        for (int i = 0; i < 4; i++) {
            game.runTick();
        }
        assertEquals(1, dispenser.getStackInSlot(new Object[]{0}).count);
        // The snowball is the most recently spawned entity.
        SnowballLauncher shot = (SnowballLauncher) world.spawned.get(world.spawned.size() - 1);
        // The shot's speed is the length of its motion vector: 1.1.
        assertEquals(1.1, Math.sqrt(shot.motionX * shot.motionX + shot.motionY * shot.motionY + shot.motionZ * shot.motionZ), 1e-6);
        assertTrue(shot.motionX > 1.0D && shot.motionY > 0.0D && shot.motionZ == 0.0D, "east, a little up");
        assertTrue(world.levelEvents.stream().anyMatch(event -> (Integer) event[0] == 1002));
    }
}
