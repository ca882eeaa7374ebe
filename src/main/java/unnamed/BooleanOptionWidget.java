/*
 * An option row that reads "name: on" or "name: off" and negates its Boolean value on each left
 * click inside the row.
 */
package unnamed;

/**
 * An on/off option row: a click flips the option.
 */
public final class BooleanOptionWidget extends ComponentBase {
    public BooleanOptionWidget(OptionListPanel panel, NumericBase option) {
        super(panel, option);
    }

    @Override
    protected String getText() {
        return this.option.getName(new Object[0]) + ": " + ((Boolean) this.option.getValue() ? "on" : "off");
    }

    @Override
    protected void clickRow(int mouseX) {
        // The mouse x is ignored, so a click anywhere along the row flips the value.
        this.option.setValue(new Object[]{!(Boolean) this.option.getValue()});
    }
}
