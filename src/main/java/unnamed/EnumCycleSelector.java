package unnamed;

/**
 * A mode setting: one of a fixed set of modes.
 */
public final class EnumCycleSelector extends NumericBase {
    private final String[] modes;

    public EnumCycleSelector(String name, String defaultMode, String... modes) {
        super(name, defaultMode);
        this.modes = modes;
    }

    public String[] getModes(Object[] args) {
        return this.modes;
    }

    /**
     * The mode after the current one, wrapping around to the first.
     */
    public void cycle(Object[] args) {
        // A value not among the modes gives index -1, so cycling lands on the first mode.
        final int index = java.util.Arrays.asList(this.modes).indexOf(this.getValue());
        // With no modes the modulo divides by zero and throws.
        this.setValue(new Object[]{this.modes[(index + 1) % this.modes.length]});
    }

    @Override
    public Object parseText(Object[] args) {
        final String text = (String) args[0];
        for (String mode : this.modes) {
            if (mode.equalsIgnoreCase(text)) {
                // Case is ignored when matching, but the mode is returned in its own spelling; no
                // match gives null.
                return mode;
            }
        }
        return null;
    }
}
