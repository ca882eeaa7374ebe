// Stand-in for the game's baked model interface (not rebuilt here): not drawn as a 3D model; its item camera transforms are the default set.
package unnamed;

public interface Command2 {
    default boolean isVisible(Object[] args) {
        return false;
    }

    default Defaults getDefaults(Object[] args) {
        return Defaults.DEFAULT;
    }
}
