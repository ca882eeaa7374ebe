/*
 * A named numeric setting that holds a minimum, a maximum and a step. Values passed to setValue
 * are rounded to the nearest multiple of step and stored in the same boxed type they arrived as.
 * Text is parsed into the boxed type of the current value. A static int state is shared by all
 * instances and is read and written through static accessors.
 */
package unnamed;

public final class StepNumber extends NumericBase {
    private final Number minValue;
    private final Number maxValue;
    private final Number step;
    private static int state;

    static {
        if (getState() != 0) {
            setState(115);
        }
    }

    public StepNumber(String name, Number defaultValue, Number minValue, Number maxValue, Number step) {
        super(name, defaultValue);
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.step = step;
    }

    /**
     * Chooses the parser from the runtime type of the current value, checked in the order Integer,
     * Double, Float, Long, Short, Byte. Any other type, or a null value, gives null. Text that
     * cannot be parsed raises NumberFormatException from valueOf.
     */
    public Number parseNumber(Object[] args) {
        String text = (String) args[0];
        if(getValue(new Object[0]) instanceof Integer){
            return Integer.valueOf(text);
        }
        if(getValue(new Object[0]) instanceof Double){
            return Double.valueOf(text);
        }
        if(getValue(new Object[0]) instanceof Float){
            return Float.valueOf(text);
        }
        if(getValue(new Object[0]) instanceof Long){
            return Long.valueOf(text);
        }
        if(getValue(new Object[0]) instanceof Short){
            return Short.valueOf(text);
        }
        if(getValue(new Object[0]) instanceof Byte){
            return Byte.valueOf(text);
        }
        return null;
    }

    public void roundToStep(Object[] args) {
        Number value = (Number) args[0];
        double k = value.doubleValue();
		int currentState = getState();
            // Math.round on a double gives a long, so the quotient is rounded half up and then
            // scaled back. For value 7 and step 5, round(1.4) is 1, and 1 times 5 gives 5.0, which
            // is stored as Integer 5.
            Number result = Math.round(k / this.step.doubleValue()) * this.step.doubleValue();
            if(value instanceof Integer){ super.setValue(new Object[]{Integer.valueOf(result.intValue())}); return; }
            if(value instanceof Double){ super.setValue(new Object[]{Double.valueOf(result.doubleValue())}); return; }
            if(value instanceof Float){ super.setValue(new Object[]{Float.valueOf(result.floatValue())}); return; }
            if(value instanceof Long){ super.setValue(new Object[]{Long.valueOf(result.longValue())}); return; }
            if(value instanceof Short){ super.setValue(new Object[]{Short.valueOf(result.shortValue())}); return; }
            if(value instanceof Byte){ super.setValue(new Object[]{Byte.valueOf(result.byteValue())}); return; }
            // A Number of any other subclass is stored without rounding.
            super.setValue(new Object[]{value});
    }

    public Number getMinValue(Object[] args) {
        return minValue;
    }

    public Number getMaxValue(Object[] args) {
        return maxValue;
    }

    public Number getStep(Object[] args) {
        return step;
    }

	/**
	 * This is true only for an Integer value, because a boxed Double or Long never equals the
	 * Integer from intValue. For example, Double 2.0 gives false.
	 */
	public boolean isEqual(Object[] args) {
        return ((Number) getValue(new Object[0])).equals(((Number) super.getValue(new Object[0])).intValue());
    }

    @Override
    public void setValue(Object[] args) {
        // roundToStep calls the parent's setter directly, so this override is not entered again.
        Number value = (Number) args[0];
        roundToStep(new Object[]{value});
    }

    @Override
    public Object parseText(Object[] args) {
        String text = (String) args[0];
        return parseNumber(new Object[]{text});
    }

    public static void setState(int state) {
        StepNumber.state = state;
    }

    public static int getState() {
        return state;
    }

    /**
     * Returns 87 whatever the state is.
     */
    public static int stateCode() {
        getState();
        return 87;
    }
}
