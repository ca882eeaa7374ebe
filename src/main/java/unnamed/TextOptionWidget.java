package unnamed;

/**
 * A mode option row: a click picks the next mode.
 */
public final class TextOptionWidget extends ComponentBase {
    public TextOptionWidget(OptionListPanel panel, NumericBase option) {
        super(panel, option);
    }

    @Override
    protected String getText() {
        return this.option.getName(new Object[0]) + ": " + this.option.getValue();
    }

    /**
     * The option must be an EnumCycleSelector or the cast throws; the click position is ignored.
     */
    @Override
    protected void clickRow(int mouseX) {
        ((EnumCycleSelector) this.option).cycle(new Object[0]);
    }
}
