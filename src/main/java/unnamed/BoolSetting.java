/*
 * A setting whose value is a Boolean, set from a boolean or parsed from text.
 */
package unnamed;

/**
 * A setting that is on or off.
 */
public final class BoolSetting extends NumericBase {
    public BoolSetting(String name, boolean defaultValue) {
        super(name, defaultValue);
    }

    public void setValue(boolean value) {
        this.setValue(new Object[]{value});
    }

    @Override
    public Object parseText(Object[] args) {
        // "true" in any letter case parses to true; any other text, or null, gives false.
        return Boolean.valueOf((String) args[0]);
    }
}
