/*
 * Tests of a freshly started GameSession driven through its own input methods (pressKey,
 * pressMouse, releaseMouse, runTick): the click GUI's category tabs and module switches, key
 * bindings, how the shown screen receives input, notifications on module toggles, and the HUD
 * radar's treatment of invisible entities. Each test gets a new session from startGame, and the
 * client context and module manager are looked up after that session has started.
 */
package unnamed;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import static org.junit.jupiter.api.Assertions.*;

class ClientStartTest {
    private GameSession game;
    private ClientContext client;
    private ModuleManager modules;

    @BeforeEach
    void startGame() {
        game = new GameSession();
        game.start();
        client = ClientContext.getInstance(new Object[0]);
        modules = client.getModuleManager();
    }

    /**
     * A press followed by a release at the same point with button 0, which the GUI takes as one
     * click.
     */
    private void click(int x, int y) throws Exception {
        game.pressMouse(x, y, 0);
        game.releaseMouse(x, y, 0);
    }

    // A click on the header tab of the module's category, then on the switch of the module's card. The cards are
    // made and placed as the screen is drawn, which reaches GL (absent here): the card is placed where the frame's
    // draw puts its first one.
    private void clickSwitchOf(Module module) throws Exception {
        Viewport frame = client.getClickGui(new Object[0]);
        ModuleCategory category = module.getCategory();
        // The header is split evenly among the categories, so tab i starts at x + i * width /
        // count; the +1 lands just inside that tab's left edge and top row. For example, with
        // width 400 and 5 categories, ordinal 2 clicks at x + 161.
        click(frame.getX() + 1 + category.ordinal() * frame.getWidth() / ModuleCategory.values().length, frame.getY() + 1);
        ModulePanelContainer container = frame.getContainer(new Object[]{category});
        // The card list is rebuilt before it is read through the private panels field, which has
        // no getter here.
        container.refreshPanels();
        Field panels = ModulePanelContainer.class.getDeclaredField("panels");
        panels.setAccessible(true);
        // The card is taken at the module's index in getByCategory, so this relies on both
        // collections keeping the same order.
        int index = new ArrayList<Object>(modules.getByCategory(new Object[]{category})).indexOf(module);
        OptionListPanel card = (OptionListPanel) new ArrayList<Object>((Collection<?>) panels.get(container)).get(index);
        card.setWidth(new Object[]{(float) (frame.getWidth() / 2 - 7.5)});
        card.setX(new Object[]{frame.getX() + 5});
        card.setY(new Object[]{frame.getY() + 30});
        // The switch is 15 pixels in from the card's right edge and 12 below its top. With a frame
        // at x 0 and width 300, the card is 142.5 wide, so the click lands at (int) (5 + 142.5 -
        // 15) = 132.
        click((int) (frame.getX() + 5 + card.getWidth(new Object[0]) - 15), frame.getY() + 30 + 12);
    }

    @Test
    void theHeaderReachesFreecamAndFakePlayerWhoseCopyGoesWhenItIsTurnedOff() throws Exception {
        game.player.addEffect(new Object[]{new DataReader(1, 100, 0)});
        game.player.addEffect(new Object[]{new DataReader(5, 100, 1)});
        game.pressKey(54);
        game.runTick();

        clickSwitchOf(modules.getInstance(new Object[]{FreecamModule.class}));
        game.runTick();
        // the player, then Freecam's body copy
        assertEquals(2, game.world.entities.size());
        // Index 1 relies on the world's entity map keeping insertion order.
        Entity3 body = new ArrayList<>(game.world.entities.values()).get(1);

        Module fakePlayer = modules.getInstance(new Object[]{FakePlayer.class});
        clickSwitchOf(fakePlayer);
        assertTrue(fakePlayer.isEnabled());
        assertEquals(3, game.world.entities.size());
        InterpolatedPlayer copy = (InterpolatedPlayer) new ArrayList<>(game.world.entities.values()).get(2);
        // The copy carries both effects given to the player above.
        assertEquals(2, copy.getEffects(new Object[0]).size());
        clickSwitchOf(fakePlayer);
        assertFalse(fakePlayer.isEnabled());
        // Turning Fake Player off removes only its copy; Freecam's body stays after the player.
        assertEquals(Arrays.asList(game.player, body), new ArrayList<>(game.world.entities.values()));
    }

    @Test
    void everyKeyCanBePressedAndTheGameHandsOnlyItsBoundKeysToTheirBindings() throws Exception {
        // All seven codes are pressed in turn; only the forward and jump bindings are checked
        // afterwards.
        for (int code : new int[]{157, 210, 19, 33, 34, 17, 57}) {
            game.pressKey(code);
        }
        assertTrue(game.settings.keyForward.isKeyDown(new Object[0]));
        // tryConsume reports the jump press once.
        assertTrue(game.settings.keyJump.tryConsume(new Object[0]));
        game.releaseKey(17);
        game.releaseKey(210);
        // Forward is up again after 17 and 210 are released.
        assertFalse(game.settings.keyForward.isKeyDown(new Object[0]));
    }

    @Test
    void theShownScreenGetsTheGamesClicksReleasesTypedKeysAndTicks() throws Exception {
        List<String> calls = new ArrayList<>();
        // Each of the four overrides records its call as a string, so the order in which the game
        // reaches them can be compared.
        BufferTarget realms = new BufferTarget() {
            @Override
            public void saveState(Object[] args) {
                calls.add("click " + args[0] + "," + args[1]);
            }

            @Override
            public void moveTo(Object[] args) {
                calls.add("release " + args[0] + "," + args[1]);
            }

            @Override
            public void setPosition(Object[] args) {
                calls.add("key " + args[0] + "," + args[1]);
            }

            @Override
            public void unload(Object[] args) {
                calls.add("tick");
            }
        };
        game.displayScreen(new Object[]{new DelegatingBuffer(realms)});
        game.pressMouse(50, 45, 0);
        game.releaseMouse(52, 47, 0);
        game.pressKey(30, 'a');
        game.runTick();
        // A click reports the press point and a release reports the release point; a typed key
        // passes its character first ('a' is 97) and then its code.
        assertEquals(Arrays.asList("click 50,45", "release 52,47", "key 97,30", "tick"), calls);
    }

    @Test
    void eachToggleRaisesAToast() {
        // The entries are read before the toggles; turning Time Changer on and then off, followed
        // by a tick, leaves two.
        ExpiringEntries toasts = client.getNotifications(new Object[0]).getEntries(new Object[0]);
        Module timeChanger = modules.getInstance(new Object[]{TimeChangerModule.class});
        timeChanger.toggle(new Object[0]);
        timeChanger.toggle(new Object[0]);
        game.runTick();
        assertEquals(2, toasts.entries.size());
    }

    @Test
    void theRadarSkipsInvisibleEntitiesWhileItsInvisiblesSettingIsOff() {
        HudModule radar = (HudModule) modules.getInstance(new Object[]{HudModule.class});
        NpcEntity npc = new NpcEntity(game.world);
        npc.posX = -20;
        npc.invisible = true;
        game.world.addEntity(new Object[]{-1, npc});
        VertexBuilder drawn = Tessellator.getInstance(new Object[0]).getBuffer(new Object[0]);
        // the last rectangle drawn: the player's own dot at the centre, or the entity's dot 20 to the right
        radar.widget.draw(new Object[0]);
        assertEquals(1, drawn.floatBuffer.get(0));
        // With the invisibles setting on, the same draw ends with the NPC's dot, so the first
        // float moves from 1 to 21.
        HudModule._access$000(radar).setValue(new Object[]{true});
        radar.widget.draw(new Object[0]);
        assertEquals(21, drawn.floatBuffer.get(0));
    }
}
