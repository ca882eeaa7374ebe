// Stand-in for the game's option types shown by option buttons (not rebuilt here): one for each setting the buttons read.
package unnamed;

public enum ItemType {
    INT_SETTING, BOOL_SETTING_A, BOOL_SETTING_B, FLOAT_SETTING_A, FLOAT_SETTING_B, FLOAT_SETTING_C, BOOL_SETTING_C,
    OBJECT_SETTING_A, OBJECT_SETTING_B, BOOL_SETTING_D, BOOL_SETTING_E, OTHER;

    public String getName(Object[] args) {
        return this.name();
    }
}
