/*
 * Holds a list of widgets and drives them from event bus events: on each pre-tick and each 3D
 * render, every enabled widget gets the matching callback. The listener fields are created before
 * the constructor body runs, so they exist when the constructor registers this instance with the
 * bus.
 */
package unnamed;

import best.azura.eventbus.core.EventBus;
import best.azura.eventbus.handler.EventHandler;
import best.azura.eventbus.handler.Listener;

import java.util.ArrayList;
import java.util.List;

public final class ModuleManager2 {

    private final List<Widget> modules = new ArrayList<>();

    @EventHandler
    private final Listener<PreTickEvent> preTickListener = x -> {

        GameSession mc = GameSession.getInstance(new Object[0]);

        // Ticks are skipped while the GUI is hidden; 3D rendering below has no such check.
        if (mc.settings.hideGui) return;

        // Enabled state is checked on every event, so toggling a widget takes effect on the next
        // tick without re-adding it.
        modules.stream()
                .filter(k -> k.getState(new Object[0]).isEnabled(new Object[0]))
                .forEach(Widget::onTick);

    };

    @EventHandler
    private final Listener<Render3DEvent> renderListener = x -> {

        modules.stream()
                .filter(k -> k.getState(new Object[0]).isEnabled(new Object[0]))
                .forEach(Widget::onRender3D);

    };

    public ModuleManager2(final EventBus eventBus) {
        eventBus.register(this);
    }

    public void addModule(Object[] os) {
        Widget module = (Widget) os[0];
        this.modules.add(module);
    }

    /**
     * Returns the live list, so changes made through it affect dispatch.
     */
    public List<Widget> getModules(Object[] os) {
        return modules;
    }

    /**
     * Matches names without regard to case and returns the first match in insertion order, or null
     * when none matches.
     */
    public Widget getModuleByName(Object[] os) {
        String name = (String) os[0];
        return modules.stream()
                .filter(k -> k.getName(new Object[0]).equalsIgnoreCase(name))
                .findFirst()
                .orElse(null);
    }

}
