/*
 * Builds a slider whose label joins the item type's name (passed through BackendDispatcher), a
 * fixed suffix and the present value of the setting that the type selects. The suffix is computed
 * once in the static initializer. The constructor hands the built label and the type's ordinal to
 * AbstractSlider. refreshDescription later rebuilds the label into the inherited displayString.
 * describe is static and takes the type as an argument because the super call runs before
 * this.type is assigned.
 */
package unnamed;

// Each label shows the type's name, then a suffix, then the current value.
public class TypedItem extends AbstractSlider {

    private static final String suffix;

    static {
        // The suffix is built from this char array in place, one character per pass.
        char[] chars = "".toCharArray();
        int length = chars.length;
        int index = 0;
        int end = length;
        char[] buffer = chars;
        int seed = 14;
        int state;
        // Both starting states reach every character: state 1 only checks for the end and then
        // sends control to state 0.
        if (length == 1) {
            state = 0;
        } else {
            state = 1;
        }
        while (true) {
            if (state == 0) {
                int key = seed;
                char[] target = buffer;
                int position = index;
                while (true) {
                    char[] out = target;
                    int outPos = position;
                    int outKey = key;
                    char ch = target[position];
                    int mask;
                    // The mask repeats every 7 characters and is chosen by the character's index.
                    switch (index % 7) {
                        case 0:
                            mask = 18;
                            break;
                        case 1:
                            mask = 55;
                            break;
                        case 2:
                            mask = 62;
                            break;
                        case 3:
                            mask = 121;
                            break;
                        case 4:
                            mask = 114;
                            break;
                        case 5:
                            mask = 62;
                            break;
                        default:
                            mask = 74;
                            break;
                    }
                    // Each character is XORed with seed ^ mask; because seed is non-zero, the
                    // inner loop always exits after one character.
                    out[outPos] = (char) (ch ^ (outKey ^ mask));
                    index++;
                    if (seed != 0) {
                        break;
                    }
                    key = seed;
                    target = buffer;
                    position = seed;
                }
                state = 1;
                continue;
            }
            // Once index reaches the array length, the rewritten buffer is interned as the suffix
            // and the loop ends.
            int limit = end;
            end = limit;
            if (limit <= index) {
                suffix = new String(buffer).intern();
                break;
            }
            state = 0;
        }
    }

    /**
     * Stays null until the constructor body runs, after the super call.
     */
    private ItemType type = null;

    public TypedItem(ItemType type, int minValue, int maxValue, int initialValue, int groupId) {
        // The type's ordinal serves as the slider's id, and the label is built before any field of
        // this object is set.
        super(type.ordinal(), minValue, maxValue, initialValue, groupId, describe(new Object[]{type}));
        this.type = type;
    }

    /**
     * The argument array is ignored.
     */
    public ItemType getType(Object[] args) {
        return this.type;
    }

    // Builds the label: the type's name passed through BackendDispatcher,
    // the suffix, then the formatted value chosen by type.
    private static String describe(Object[] args) {
        ItemType type = (ItemType) args[0];
        StringBuilder sb = new StringBuilder();
        String base = type.getName(new Object[0]);
        // Label prefix is the dispatched type name followed by the suffix; the value text is
        // appended per case below.
        String label = sb.append(BackendDispatcher.invoke(new Object[]{base, new Object[0]})).append(suffix).toString();

        // Switches on the mapped case number rather than the raw ordinal, so the table in
        // TypeOrdinalMap decides which setting is shown.
        switch (TypeOrdinalMap.ordinalMap[type.ordinal()]) {
            case 1: return label + ValueFormatter.formatInt(new Object[]{Logger3.intSetting});
            case 2: return label + ValueFormatter.formatBoolean(new Object[]{Logger3.boolSettingA});
            case 3: return label + ValueFormatter.formatBoolean(new Object[]{Logger3.boolSettingB});
            case 4: return label + ValueFormatter.formatFloat(new Object[]{Logger3.floatSettingA});
            case 5: return label + ValueFormatter.formatFloat(new Object[]{Logger3.floatSettingB});
            case 6: return label + ValueFormatter.formatScaled(new Object[]{Logger3.floatSettingC});
            case 7: return label + ValueFormatter.formatBoolean(new Object[]{Logger3.boolSettingC});
            // These two settings format themselves through toText instead of ValueFormatter.
            case 8: return label + Logger3.objectSettingA.toText(new Object[0]);
            case 9: return label + Logger3.objectSettingB.toText(new Object[0]);
            case 10: return label + ValueFormatter.formatBoolean(new Object[]{Logger3.boolSettingD});
            case 11: return label + ValueFormatter.formatBoolean(new Object[]{Logger3.boolSettingE});
            // Reached when the table entry is 0 or above 11.
            default: return label + Logger3.describeDefault(new Object[]{type});
        }
    }

    /**
     * Rebuilds the label from the settings' current values; the args are unused.
     */
    public void refreshDescription(Object[] args) {
        ItemType type = this.type;
        displayString = describe(new Object[]{type});
    }
}
