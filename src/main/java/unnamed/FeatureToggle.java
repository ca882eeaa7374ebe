/*
 * Holds one process-wide static flag behind accessors; clinitProxy sets it to true because isReady
 * returns true regardless of the flag.
 */
package unnamed;

public class FeatureToggle extends SettingsBase
{
    private static boolean enabled;

    public static void setEnabled(boolean param)
    {
        enabled = param;
    }

    public static boolean isEnabled()
    {
        return enabled;
    }

    public static boolean isReady()
    {
        isEnabled();
        return true;
    }

    static void clinitProxy()
    {
        if (isReady())
        {
            setEnabled(true);
        }
    }
}
