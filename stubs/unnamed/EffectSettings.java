// Stand-in for the game's sound settings (not rebuilt here): the attenuation kinds.
package unnamed;

public final class EffectSettings {
    private EffectSettings() {
    }

    public enum Mode {
        NONE,
        LINEAR
    }
}
