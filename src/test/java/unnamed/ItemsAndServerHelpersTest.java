/*
 * Checks block placement by items and the server's profile cache in a started GameSession. Before
 * each test the player is moved to (0.5, 64, 0.5) and one tick runs. rightClickTop is the shared
 * step: it puts stone at a position and right-clicks the middle of that stone's top face, so any
 * placed block lands one above.
 */
package unnamed;

import com.mojang.authlib.GameProfile;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class ItemsAndServerHelpersTest {
    private GameSession game;

    @BeforeEach
    void startGame() {
        game = new GameSession();
        game.start();
        game.player.setPosition(new Object[]{0.5D, 64.0D, 0.5D});
        game.runTick();
    }

    private BlockState at(BlockPos pos) {
        return game.world.getBlockState(new Object[]{pos});
    }

    private void rightClickTop(BlockPos pos) {
        game.world.setBlockState(new Object[]{pos, Blocks.STONE.getDefaultState(new Object[0])});
        // The hit point is the middle of the top face: for (3, 70, 3) that is (3.5, 71, 3.5), with
        // face UP.
        game.rightClickMouse(new Object[]{new Entity4(new Vec3(pos.getX(new Object[0]) + 0.5D, pos.getY(new Object[0]) + 1.0D, pos.getZ(new Object[0]) + 0.5D), Direction.UP, pos)});
    }

    // A block item of the game's list, named by its metadata, places its block above the block clicked, as the variant
    // of its metadata.
    @Test
    void aBlockItemPlacesItsBlockOnTheFaceClicked() {
        // Count 2, metadata 2; the metadata chooses the PODZOL variant and the ".podzol" name
        // suffix, and each placement uses one item.
        ItemStack podzol = new ItemStack(Items.DIRT, 2, 2);
        game.player.inventory.items[0] = podzol;
        BlockPos below = new BlockPos(3, 70, 3);
        rightClickTop(below);
        assertSame(Blocks.DIRT, at(below.up(new Object[0])).getBlock(new Object[0]));
        assertEquals(Items.Tile.PODZOL, at(below.up(new Object[0])).getValue(new Object[]{Items.VARIANT}));
        assertEquals(1, podzol.count);
        assertTrue(podzol.getItem(new Object[0]).getUnlocalizedName(new Object[]{podzol}).endsWith(".podzol"));
        assertEquals("step.stone", game.world.sounds.get(game.world.sounds.size() - 1)[3]);

        // rightClickTop only rewrites the stone below, and the podzol above it stays in place.
        rightClickTop(below);
        assertEquals(1, podzol.count, "the place above is taken");
    }

    // The door item sets the door's two halves facing the way the player looks.
    @Test
    void theDoorItemPlacesBothHalves() {
        game.player.inventory.items[0] = new ItemStack(Items.OAK_DOOR);
        // Yaw 0 makes the door face SOUTH; the lower half goes at 71, on the clicked stone, and
        // the upper half at 72.
        game.player.yaw = 0.0F;
        BlockPos below = new BlockPos(3, 70, 3);
        rightClickTop(below);
        BlockState lower = at(new BlockPos(3, 71, 3));
        BlockState upper = at(new BlockPos(3, 72, 3));
        assertSame(Blocks.DOOR, lower.getBlock(new Object[0]));
        assertSame(Plant.Anchor.LOWER, lower.getValue(new Object[]{Plant.HALF}));
        assertSame(Plant.Anchor.UPPER, upper.getValue(new Object[]{Plant.HALF}));
        assertSame(Direction.SOUTH, lower.getValue(new Object[]{Plant.FACING}));
        // The used stack stays in slot 0 with count 0; it is not replaced by null.
        assertEquals(0, game.player.inventory.items[0].count);
    }

    // The player who joins the singleplayer server is in its profile list, found by name in any case.
    @Test
    void theServerKnowsTheJoinedPlayerByName() {
        GameProfile profile = game.player.getProfile(new Object[0]);
        GameProfileCache profiles = game.server.profileCache;
        // The mixed-case "pLAYER" finds the profile named "Player", and that single name is all
        // the cache lists.
        assertSame(profile, profiles.getProfileByName(new Object[]{"pLAYER"}));
        assertNull(profiles.getProfileByName(new Object[]{"Other"}));
        assertTrue(profiles.containsProfile(new Object[]{profile}));
        assertArrayEquals(new String[]{"Player"}, profiles.getNames(new Object[0]));
    }
}
