package unnamed;

/**
 * A number option row: a click sets the number from where the mouse is along the row (the setting
 * rounds it to its step).
 */
public final class ValueSlider extends ComponentBase {
    public ValueSlider(OptionListPanel panel, StepNumber option) {
        super(panel, option);
    }

    @Override
    protected String getText() {
        return this.option.getName(new Object[0]) + ": " + this.option.getValue();
    }

    @Override
    protected void clickRow(int mouseX) {
        final StepNumber number = (StepNumber) this.option;
        final double min = number.getMinValue(new Object[0]).doubleValue();
        final double max = number.getMaxValue(new Object[0]).doubleValue();
        // Clamped to 0..1, so clicks beyond either end give the min or the max.
        final double share = Math.max(0.0, Math.min(1.0, (mouseX - this.x) / this.panel.getWidth(new Object[0])));
        // With a min of 0, a max of 10 and a share of 0.25, this gives 2.5.
        final double value = min + (max - min) * share;
        final Number current = (Number) number.getValue();
        // Keeps the current number type: an Integer setting stores 3 for 2.5 (Math.round), a Long
        // likewise, and anything else gets a Double.
        number.setValue(new Object[]{current instanceof Integer ? Integer.valueOf((int) Math.round(value)) : current instanceof Long ? Long.valueOf(Math.round(value)) : (Number) value});
    }
}
