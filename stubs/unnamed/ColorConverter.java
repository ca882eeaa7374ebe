// Stand-in for the game's dye-to-colour table (not rebuilt here): returns the rgb set for a dye colour, black otherwise.
package unnamed;

import java.util.EnumMap;
import java.util.Map;

public class ColorConverter {
    private static final Map<DyeColor, float[]> RGB = new EnumMap<>(DyeColor.class);

    public static float[] toRgb(Object[] args) {
        final float[] rgb = RGB.get((DyeColor) args[0]);
        return rgb != null ? rgb : new float[3];
    }

    public static void setRgb(Object[] args) {
        RGB.put((DyeColor) args[0], (float[]) args[1]);
    }
}
