// Stand-in for the game's block-element rotation (not rebuilt here): origin, axis, angle and rescale as given.
package unnamed;

import org.lwjgl.util.vector.Vector3f;

public class ElementRotation {
    public final Vector3f origin;
    public final Direction.Axis axis;
    public final float angle;
    public final boolean rescale;

    public ElementRotation(Vector3f origin, Direction.Axis axis, float angle, boolean rescale) {
        this.origin = origin;
        this.axis = axis;
        this.angle = angle;
        this.rescale = rescale;
    }
}
