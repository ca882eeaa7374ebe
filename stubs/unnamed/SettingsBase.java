// Stand-in for the game's base of a static flag holder (not rebuilt here): no members are used.
package unnamed;

public class SettingsBase {
}
