package unnamed;

import java.awt.Color;

/**
 * The client's global theme settings.
 */
public final class ClientSettings {
    /**
     * Colors2.accent copies this setting's value once, when Colors2 loads.
     */
    public static final ColorStyle accent = new ColorStyle("Accent", new Color(90, 140, 255));

    private ClientSettings() {
    }
}
