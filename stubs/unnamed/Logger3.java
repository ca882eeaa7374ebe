// Stand-in for the game's option values and shader statics (not rebuilt here): plain defaults; the matrices and view vector hold what is set into them.
package unnamed;

public final class Logger3 {
    public static int intSetting;
    public static boolean boolSettingA;
    public static boolean boolSettingB;
    public static boolean boolSettingC;
    public static boolean boolSettingD;
    public static boolean boolSettingE;
    public static float floatSettingA;
    public static float floatSettingB;
    public static float floatSettingC;
    public static Setting2 objectSettingA = new Setting2();
    public static Setting2 objectSettingB = new Setting2();

    private Logger3() {
    }

    public static String describeDefault(Object[] args) {
        return "";
    }

    public static class Setting2 {
        public String toText(Object[] args) {
            return "";
        }
    }

    public static final float[] modelViewMatrix = new float[16];
    public static final float[] projectionMatrix = new float[16];
    public static final float[] viewVector = new float[4];
    public static int ATTR_UV = 11;
    public static int ATTR_LIGHT = 12;
    public static int ATTR_NORMAL = 13;

    public static float shadeDown = 0.5F;
    public static float shadeNorthSouth = 0.8F;
    public static float shadeWestEast = 0.6F;
}
