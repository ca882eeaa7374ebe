/*
 * Drives the client's click GUI through a started GameSession and reads back module on/off state,
 * setting values and panel heights. Setup builds a new session for every test, gets the
 * ClientContext, takes the HudModule from the module manager and finds the module-list panel that
 * belongs to it. The row, checkbox, slider and colour-picker tests click that panel directly. The
 * full-screen test goes only through the session's key, mouse and tick calls.
 */
package unnamed;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

import java.awt.Color;
import java.io.IOException;

import static org.junit.jupiter.api.Assertions.*;

class ClickGuiTest {
    private GameSession game;
    private ClientContext client;
    private HudModule radar;
    private PanelWidget radarRow;

    @BeforeEach
    void startGame() {
        game = new GameSession();
        game.start();
        client = ClientContext.getInstance(new Object[0]);
        radar = (HudModule) client.getModuleManager().getInstance(new Object[]{HudModule.class});
        radarRow = client.getModuleList(new Object[0]).getPanels(new Object[0]).stream()
                .filter(row -> row.getModule() == radar).findFirst().orElseThrow();
    }

    /**
     * A whole click is a press and a release at the same point, then one tick. As the key test
     * shows, the session applies input on its tick, so asserts made before runTick would see the
     * old state.
     */
    private void click(int x, int y, int button) throws IOException {
        game.pressMouse(x, y, button);
        game.releaseMouse(x, y, button);
        game.runTick();
    }

    @Test
    void theClientsKeyShowsItsScreenWhoseFrameLaysOutTheCardsSoAClickOnASwitchTurnsThatOneModuleOn() throws IOException {
        Module antiVoid = client.getModuleManager().getInstance(new Object[]{AntiVoidModule.class});
        // Pressing and releasing key code 54 changes nothing by itself: currentScreen stays null
        // until the next runTick opens the ClickGuiScreen.
        game.pressKey(54);
        game.releaseKey(54);
        assertNull(game.currentScreen);
        game.runTick();
        assertInstanceOf(ClickGuiScreen.class, game.currentScreen);
        // The frame drew the PLAYER cards: Anti Void's at 45,70, 152.5 wide, its switch 15 from its right end.
        click(182, 80, 0);
        assertTrue(antiVoid.isEnabled(new Object[0]));
        // Exactly one enabled module in the whole manager shows that the click reached Anti Void's
        // switch and no other card.
        assertEquals(1, client.getModuleManager().getAll(new Object[0]).stream().filter(m -> ((Module) m).isEnabled(new Object[0])).count());
        // On, it holds the position packet back while the player falls.
        int sent = game.player.connection.sent.size();
        game.player.onGround = false;
        game.player.posY -= 1.0;
        game.runTick();
        assertEquals(sent, game.player.connection.sent.size());

        // A right click shows the card's options, laid out under it by the next frame: a click along the Distance
        // row (1 to 6) sets it.
        StepNumber distance = (StepNumber) antiVoid.getSettings().get(0);
        // The right click at 50,75 lands inside Anti Void's card, whose corner is 45,70, and opens
        // its options instead of toggling the module.
        click(50, 75, 1);
        // The asserted 3.0 matches 0.4 of the way along 1 to 6: 61 of the card's 152.5 width is
        // 0.4, and 1 + 0.4 × 5 = 3.
        click(45 + 61, 93, 0);
        assertEquals(3.0, distance.getValue(new Object[0]));
        click(182, 80, 0);
        assertFalse(antiVoid.isEnabled(new Object[0]));
        // Key code 1 closes the screen on the press alone, with no release and no tick, unlike the
        // opening key above.
        game.pressKey(1);
        assertNull(game.currentScreen);
    }

    @Test
    void clickOnAModuleRowTogglesIt() {
        HudContext list = client.getModuleList(new Object[0]);
        // the row's height is PanelWidget's blanked spacing constant (its seed, negative): the row's top edge is in it
        radarRow.mouseClicked(list.getX() + 1, list.getY(), 0);
        assertTrue(radar.isEnabled());
        // a right click only shows the row's settings
        radarRow.mouseClicked(list.getX() + 1, list.getY(), 1);
        assertTrue(radar.isEnabled());
        radarRow.mouseClicked(list.getX() + 1, list.getY(), 0);
        assertFalse(radar.isEnabled());
    }

    @Test
    void clickInACheckboxFlipsItsSetting() {
        BoolSetting invisibles = HudModule._access$000(radar);
        BoolSettingPanel editor = new BoolSettingPanel(invisibles, radarRow);
        int x = editor.getBounds().getInsets().getLeft() + 90;
        int y = editor.getBounds().getPaddingTop() + editor.getBounds().getInsets().getBottom();

        editor.mouseClicked(x - 1, y, 0);
        assertEquals(false, invisibles.getValue());
        // A click 4,4 in from the corner flips the setting to true. One at 8,8 is still inside and
        // flips it back, so each hit toggles it, while one pixel left of x misses.
        editor.mouseClicked(x + 4, y + 4, 0);
        assertEquals(true, invisibles.getValue());
        editor.mouseClicked(x + 8, y + 8, 0);
        assertEquals(false, invisibles.getValue());
    }

    @Test
    void draggedSliderSetsTheNumberFromTheMouseRoundedToTheStep() {
        StepNumber number = new StepNumber("Range", 10.0, 0.0, 100.0, 5.0);
        SliderSettingPanel editor = new SliderSettingPanel(number, radarRow);
        // the slider starts 5 right of the row and is as wide as the row less 10: 100 here
        int left = editor.getBounds().getInsets().getLeft() + 5;
        int top = editor.getBounds().getPaddingTop() + 12 + editor.getBounds().getInsets().getBottom();

        editor.drawScreen(left + 50, top, 0.0F);
        assertEquals(10.0, number.getValue());
        editor.mouseClicked(left + 1, top + 1, 0);
        // Once pressed, each draw reads the mouse. With a 100-wide slider over 0 to 100, 37 pixels
        // gives 37, which rounds to the nearest step of 5, 35.
        editor.drawScreen(left + 37, top, 0.0F);
        assertEquals(35.0, number.getValue());
        // 300 pixels is past the right end and clamps to the maximum of 100. The draw 50 left of
        // the slider clamps to 0.
        editor.drawScreen(left + 300, top, 0.0F);
        assertEquals(100.0, number.getValue());
        editor.drawScreen(left - 50, top, 0.0F);
        assertEquals(0.0, number.getValue());
        // After the release, draws no longer move the value, which stays 0 even at 50 pixels.
        editor.mouseReleased(left, top, 0);
        editor.drawScreen(left + 50, top, 0.0F);
        assertEquals(0.0, number.getValue());
    }

    @Test
    void colourEditorOpensOnAClickOnItsSwatch() {
        ColorPicker picker = new ColorPicker(new ColorStyle("Tint", Color.RED), radarRow);
        HudContext list = client.getModuleList(new Object[0]);
        SettingComponent editor = picker;
        assertEquals(16, editor.getHeight());
        // The closed picker is one row, 16 high. A click at y + scroll + 8 hits its middle, and at
        // x + 100 it is on the swatch, which opens the editor to 96.
        editor.mouseClicked(list.getX() + 100, list.getY() + radarRow.getScroll() + 8, 0);
        assertEquals(96, editor.getHeight());
        editor.mouseClicked(list.getX() + 10, list.getY() + radarRow.getScroll() + 8, 0);
        assertEquals(96, editor.getHeight());
    }

    @ParameterizedTest
    @CsvSource({"10, 20, true", "110, 60, true", "9, 20, false", "10, 19, false", "111, 20, false", "10, 61, false"})
    void pointInRectIncludesTheEdgesButTheLastHalfPixelOfTheBottom(int mouseX, int mouseY, boolean inside) {
        assertEquals(inside, RectUtil.pointInRect(new Object[]{10.0F, 20.0F, 100.0F, 41.0F, mouseX, mouseY}));
    }
}
