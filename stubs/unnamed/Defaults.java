// Stand-in for the game's item camera transforms (not rebuilt here): the default set; its ground transform's scale; applying a transform touches no GL.
package unnamed;

import org.lwjgl.util.vector.Vector3f;

public class Defaults {
    public static final Defaults DEFAULT = new Defaults();

    public final Transform bounds = new Transform();

    public void setLayer(Object[] args) {
    }

    // The item camera transform types.
    public enum DisplayContext {
        GROUND
    }

    // The item camera transform types a held item is drawn with.
    public enum Perspective {
        THIRD_PERSON
    }

    // One transform's scale.
    public static class Transform {
        public final Vector3f size = new Vector3f();
    }
}
