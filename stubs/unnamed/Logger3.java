// Stand-in for the game's option values read by option buttons (not rebuilt here): plain defaults.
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
}
