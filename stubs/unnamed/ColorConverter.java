// Stand-in for the game's dye-to-colour table (not rebuilt here): the rgb set for each dye colour, filled as the game loads it
// with one plain colour per dye colour's name (not the game's own shades).
package unnamed;

import java.util.EnumMap;
import java.util.Map;

public class ColorConverter {
    private static final Map<DyeColor, float[]> RGB = new EnumMap<>(DyeColor.class);

    static {
        final float[][] plain = {{1.0F, 1.0F, 1.0F}, {1.0F, 0.5F, 0.0F}, {1.0F, 0.0F, 1.0F}, {0.5F, 0.75F, 1.0F},
                {1.0F, 1.0F, 0.0F}, {0.5F, 1.0F, 0.0F}, {1.0F, 0.75F, 0.8F}, {0.5F, 0.5F, 0.5F},
                {0.75F, 0.75F, 0.75F}, {0.0F, 1.0F, 1.0F}, {0.5F, 0.0F, 0.5F}, {0.0F, 0.0F, 1.0F},
                {0.5F, 0.25F, 0.0F}, {0.0F, 0.5F, 0.0F}, {1.0F, 0.0F, 0.0F}, {0.0F, 0.0F, 0.0F}};
        for (DyeColor color : DyeColor.values()) {
            RGB.put(color, plain[color.ordinal()]);
        }
    }

    public static float[] toRgb(Object[] args) {
        final float[] rgb = RGB.get((DyeColor) args[0]);
        return rgb != null ? rgb : new float[3];
    }

    public static void setRgb(Object[] args) {
        RGB.put((DyeColor) args[0], (float[]) args[1]);
    }
}
