/*
 * A module holding the radar's entity filters, its size setting and its widget. Its frame listener
 * draws the widget on each FrameEvent it receives. The widget is given this module, and
 * package-level static accessors hand out each private setting.
 */
package unnamed;

import best.azura.eventbus.handler.EventHandler;
import best.azura.eventbus.handler.Listener;

import java.awt.Color;

/**
 * The radar on the HUD: while enabled its widget is drawn on each frame.
 */
@ModuleInfo(name = "Radar", description = "Shows the entities around you on a small map", category = ModuleCategory.RENDER)
public final class HudModule extends Module {
    private final BoolSetting invisibles = new BoolSetting("Invisibles", false);
    private final BoolSetting villagers = new BoolSetting("Villagers", true);
    private final BoolSetting animals = new BoolSetting("Animals", true);
    private final BoolSetting players = new BoolSetting("Players", true);
    private final StepNumber size = new StepNumber("Size", 100, 50, 200, 1);
    /**
     * Translucent black, alpha 120 of 255.
     */
    public final Color color = new Color(0, 0, 0, 120);
    /**
     * Created during field initialization: after the settings above exist, but before the
     * constructor body adds them to the module.
     */
    public final Widget widget = new RadarWidget(this, "Radar", 100.0F, 100.0F, 0, 0, this);

    @EventHandler
    private final Listener<FrameEvent> frameListener = event -> this.widget.draw(new Object[0]);

    public HudModule() {
        this.addSettings(new Object[]{new Setting[]{this.invisibles, this.villagers, this.animals, this.players, this.size}});
    }

    /**
     * One accessor per private setting, numbered in declaration order.
     */
    static BoolSetting _access$000(HudModule module) {
        return module.invisibles;
    }

    static BoolSetting _access$100(HudModule module) {
        return module.villagers;
    }

    static BoolSetting _access$200(HudModule module) {
        return module.animals;
    }

    static BoolSetting _access$300(HudModule module) {
        return module.players;
    }

    static StepNumber _access$400(HudModule module) {
        return module.size;
    }
}
