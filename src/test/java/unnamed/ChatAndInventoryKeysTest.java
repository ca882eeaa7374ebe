package unnamed;

import com.mojang.authlib.GameProfile;
import org.junit.jupiter.api.Test;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.UUID;

import static org.junit.jupiter.api.Assertions.*;

class ChatAndInventoryKeysTest {
    // Main with the lines typed into it.
    private static GameSession startThroughMain(String lines) throws IOException {
        InputStream stdin = System.in;
        System.setIn(new ByteArrayInputStream(lines.getBytes(StandardCharsets.UTF_8)));
        try {
            Main.main(new String[0]);
        } finally {
            System.setIn(stdin);
        }
        return GameSession.getInstance(new Object[0]);
    }

    private static Module module(Class type) {
        return ClientContext.getInstance(new Object[0]).getModuleManager(new Object[0]).getInstance(new Object[]{type});
    }

    // A frame with another player and the fake player in the world: each is drawn by the player renderer, whose posed
    // model Model Tracker keeps for it; a falling block still goes to its own renderer.
    @Test
    void modelTrackerKeepsThePosedModelOfEachPlayerTheFrameDraws() throws IOException {
        GameSession game = startThroughMain("");
        OtherPlayer other = new OtherPlayer(game.world, new GameProfile(UUID.randomUUID(), "Other"));
        game.world.spawnEntity(other);
        module(ModelTracker.class).setEnabled(new Object[]{true});
        module(FakePlayer.class).setEnabled(new Object[]{true});
        game.runTick();
        InterpolatedPlayer fake = (InterpolatedPlayer) game.world.entities.values().stream().filter(entity -> entity instanceof InterpolatedPlayer).findFirst().get();
        ArmoredPlayerRenderer renderer = (ArmoredPlayerRenderer) game.getRenderManager().getEntityRenderObject(new Object[]{other});
        assertSame(renderer, game.getRenderManager().getEntityRenderObject(new Object[]{fake}));
        assertSame(renderer, game.getRenderManager().getEntityRenderObject(new Object[]{game.player}));
        java.util.Map<Player3, HumanoidModel> trackers = ((ModelTracker) module(ModelTracker.class)).getTrackers(new Object[0]);
        assertSame(renderer.getPlayerModel(new Object[0]), trackers.get(other));
        assertSame(renderer.getPlayerModel(new Object[0]), trackers.get(fake));
        Player3 falling = new Player3(game.world, 0.5, 70.0, 0.5, Blocks.DIRT.getDefaultState(new Object[0]));
        assertInstanceOf(TargetingController.class, game.getRenderManager().getEntityRenderObject(new Object[]{falling}));
    }

    // A chat line wider than the chat is split into lines no wider than it; a chat option set from Main lays the
    // lines out again at the new width (40 pixels: six characters of the font), newest at the bottom.
    @Test
    void theChatWrapsItsLinesAndLaysThemOutAgainAtTheWidthAChatOptionSets() throws IOException {
        GameSession game = startThroughMain("one two three four five six seven eight nine ten eleven twelve\n:chatoption width 0\n");
        List<String> drawn = game.textRenderer.drawn;
        assertEquals(List.of("twelve", "eleven", "ten", "nine", "eight", "seven", "six", "five", "four", "three"), drawn);
    }
}
