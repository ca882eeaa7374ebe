/*
 * Starts a new GameSession before each test and reaches the HUD parts through the ClientContext
 * fetched after it: a widget added to the widget manager, the radar HUD module and the toast list.
 * Each test changes a setting or some state, calls runTick, and checks what that frame did: which
 * widget hooks ran, the radar's size, which toasts were kept. The last test uses ProgressTracker
 * on its own, with start times counted back from the current clock.
 */
package unnamed;

import com.mojang.authlib.GameProfile;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

import java.util.UUID;

import static org.junit.jupiter.api.Assertions.*;

class HudTest {
    private GameSession game;
    private ClientContext client;

    /**
     * A bare annotated module; the counting widget's hooks run only while this owner is enabled.
     */
    @ModuleInfo(name = "Clock", description = "owns a counting widget", category = ModuleCategory.MISC)
    public static final class WidgetOwner extends Module {
    }

    /**
     * Counts its two hooks so the test can tell which ones a frame called: ticks rises only while
     * the owner is enabled and the GUI is shown, and renders rises while the owner is enabled even
     * with the GUI hidden.
     */
    static final class CountingWidget extends Widget {
        int ticks;
        int renders;

        CountingWidget(Module module) {
            super("Counting", 10.0F, 10.0F, 0, 0, module);
        }

        @Override
        public void onTick() {
            ticks++;
        }

        @Override
        public void onRender3D() {
            renders++;
        }
    }

    @BeforeEach
    void startGame() {
        game = new GameSession();
        game.start();
        client = ClientContext.getInstance(new Object[0]);
    }

    @Test
    void enabledWidgetsAreTickedUnlessTheGuiIsHidden() {
        ModuleManager2 widgets = client.getWidgets(new Object[0]);
        WidgetOwner owner = new WidgetOwner();
        CountingWidget widget = new CountingWidget(owner);
        widgets.addModule(new Object[]{widget});
        // The lookup with lowercase "counting" finds the widget named "Counting", so case does not
        // matter here.
        assertSame(widget, widgets.getModuleByName(new Object[]{"counting"}));

        game.runTick();
        assertEquals(0, widget.ticks);
        owner.setEnabled(new Object[]{true});
        game.runTick();
        assertEquals(1, widget.ticks);
        assertEquals(1, widget.renders);
        game.settings.hideGui = true;
        game.runTick();
        assertEquals(1, widget.ticks);
        assertEquals(2, widget.renders);
    }

    @Test
    void radarIsDrawnEachFrameAndTakesItsSizeFromTheSetting() {
        HudModule radar = (HudModule) client.getModuleManager().getInstance(new Object[]{HudModule.class});
        game.world.addEntity(new Object[]{-1, new NpcEntity(game.world)});
        game.world.addEntity(new Object[]{-2, new PassiveCreature(game.world)});
        game.world.addEntity(new Object[]{-3, new OtherPlayer(game.world, new GameProfile(UUID.randomUUID(), "Other"))});
        // The size setting is already 150 while the radar is off, yet the width stays 100; after
        // enabling, one tick makes the widget 152 by 152.
        HudModule._access$400(radar).setValue(new Object[]{150});
        game.runTick();
        assertEquals(100, radar.widget.getWidth(new Object[0]));

        radar.setEnabled(new Object[]{true});
        game.runTick();
        assertEquals(152, radar.widget.getWidth(new Object[0]));
        assertEquals(152, radar.widget.getHeight(new Object[0]));
    }

    @Test
    void expiredToastsAreDroppedOnEachFrameAndLiveOnesKept() throws InterruptedException {
        Toast expired = new Toast("Gone", 0.0, ToastType.WARNING);
        Toast live = new Toast("Here", "still shown", 60000.0, ToastType.INFO);
        expired.notifyListeners(new Object[0]);
        live.notifyListeners(new Object[0]);
        ExpiringEntries entries = client.getNotifications(new Object[0]).getEntries(new Object[0]);
        assertEquals(2, entries.entries.size());
        // The 5 ms sleep lets the zero-length toast run out before the frame checks it.
        Thread.sleep(5);

        game.runTick();
        assertEquals(1, entries.entries.size());
        assertSame(live, entries.entries.get(0));
    }

    @ParameterizedTest
    @CsvSource({"100000, 50000, 50", "100000, 0, 0", "300, 1000, 100"})
    void toastProgressIsThePercentOfItsTimeGoneAndStopsAt100(double duration, long msAgo, double percent) {
        // Worked rows: 50000 ms gone of 100000 is 50; 1000 ms gone of 300 would be over 333 and is
        // held at 100; scaleToRange then maps the percent onto 0..200, so 50 gives 100.
        double progress = ProgressTracker.computePercent(new Object[]{duration, System.currentTimeMillis() - msAgo});
        assertEquals(percent, progress, 0.5);
        assertEquals(progress * 2, ProgressTracker.scaleToRange(new Object[]{progress, 200.0}), 1e-9);
    }
}
