/*
 * Draws a horizontal slider for a numeric setting and lets the mouse drag its value. A click
 * inside the track toggles a dragging state and a release clears it. While dragging, each draw
 * maps the cursor's x offset linearly onto the setting's min..max range, writes that value through
 * roundToStep and clamps it at the ends. The track, the filled portion in the accent colour and a
 * small white knob are then drawn from the stored value. Instances are made through the nested
 * builder.
 */
package unnamed;

import java.awt.Color;

public final class LineChartWidget extends Widget {

    private static final Color backgroundColor = new Color(43, 53, 63);
    private static final Color lineColor = null;

    private final SliderSettingPanel panel;
    /**
     * True while dragging: a click in the hit box toggles it, and any mouse release clears it.
     */
    private boolean hovered;

    LineChartWidget(LineChartBuilder builder) {
        super(builder.x, builder.y, builder.width, builder.height);
        panel = builder.source;
        // The inherited value field is cached here once, but draw reads setting.getValue()
        // directly each frame.
        value = panel.getSetting().getValue();
    }

    public static LineChartBuilder newBuilder() {
        return new LineChartBuilder();
    }

    @Override
    public void draw(int mouseX, int mouseY, float partialTicks) {
        int ax = getX() + panel.getBounds().getInsets().getLeft();
        int ay = getY() + panel.getBounds().getInsets().getTop() + panel.getBounds().getInsets().getBottom();
        int bx = getWidth();

        StepNumber setting = panel.getSetting();
        if (hovered) {
            // This is the cursor's distance in pixels from the left edge of the track.
            double difference = mouseX - ax;
            // belowMax and aboveMin test the same unclamped value that is computed next. When the
            // cursor is past either end, the out-of-range value is written first and then
            // overwritten with the bound.
            boolean belowMax = setting.getMinValue(new Object[0]).doubleValue() + (setting.getMaxValue(new Object[0]).doubleValue() - setting.getMinValue(new Object[0]).doubleValue()) / (double) bx * difference < setting.getMaxValue(new Object[0]).doubleValue();
            boolean aboveMin = setting.getMinValue(new Object[0]).doubleValue() + (setting.getMaxValue(new Object[0]).doubleValue() - setting.getMinValue(new Object[0]).doubleValue()) / (double) bx * difference > setting.getMinValue(new Object[0]).doubleValue();
            // Maps pixels to the setting's range as min + (max - min) / width * difference. For
            // example, with min 0, max 10 and width 100, a cursor 25 px in gives 2.5.
            double value = setting.getMinValue(new Object[0]).doubleValue() + (setting.getMaxValue(new Object[0]).doubleValue() - setting.getMinValue(new Object[0]).doubleValue()) / (double) bx * difference;
            setNumber(setting, value);
            StateFlags.setFlag(!StateFlags.isPrimary());
            if (!belowMax) setNumber(setting, setting.getMaxValue(new Object[0]).doubleValue());
            if (!aboveMin) setNumber(setting, setting.getMinValue(new Object[0]).doubleValue());
        }
        Canvas.drawLine(ax, ay, bx, offsetY - 3.5, 1.0, backgroundColor.getRGB());
        // The fill length is the width times the value's fraction of the range. For example, a
        // value of 2.5 on a 0..10 range over 100 px gives 25.
        Canvas.drawLine(ax, ay, (int) (bx * ((((Number) setting.getValue()).doubleValue() - setting.getMinValue(new Object[0]).doubleValue()) / (setting.getMaxValue(new Object[0]).doubleValue() - setting.getMinValue(new Object[0]).doubleValue()))), offsetY - 3.5, 2.0, ((Color) ClientSettings.accent.getValue()).getRGB());
        // Moves ax to the end of the filled part minus one pixel, so the 4x4 knob is drawn at the
        // current value.
        ax += (int) (bx * ((((Number) setting.getValue()).doubleValue() - setting.getMinValue(new Object[0]).doubleValue()) / (setting.getMaxValue(new Object[0]).doubleValue() - setting.getMinValue(new Object[0]).doubleValue()))) - 1;
        Canvas.drawLine(ax, ay - 2, 4.0, 4.0, 2.0, new Color(0xFFFFFF).getRGB());
    }

    @Override
    public void mouseClicked(int mouseX, int mouseY, int mouseButton) {
        int ax = getX() + panel.getBounds().getInsets().getLeft();
        int ay = getY() + panel.getBounds().getPaddingTop() + panel.getBounds().getInsets().getBottom();
        // The hit box extends one pixel beyond the widget's offset size on each side. A click
        // inside it toggles dragging rather than setting it.
        if (Canvas.contains(mouseX, mouseY, ax - 1, ay - 1, ax + offsetX + 1, ay + offsetY + 1)) {
            hovered = !hovered;
        }
    }

    @Override
    public void mouseReleased(int mouseX, int mouseY, int state) {
        hovered = false;
    }

    /**
     * Casts the double to the setting's current boxed type before calling roundToStep, so only the
     * matching branch runs. An Integer setting gets the value truncated toward zero, for example
     * 2.9 becomes 2. A value of any other type is left unchanged.
     */
    private void setNumber(StepNumber setting, double value) {
        if (setting.getValue() instanceof Integer) {
            setting.roundToStep(new Object[]{(int) value});
        }
        if (setting.getValue() instanceof Float) {
            setting.roundToStep(new Object[]{(float) value});
        }
        if (setting.getValue() instanceof Double) {
            setting.roundToStep(new Object[]{value});
        }
        if (setting.getValue() instanceof Long) {
            setting.roundToStep(new Object[]{(long) value});
        }
        if (setting.getValue() instanceof Short) {
            setting.roundToStep(new Object[]{(short) value});
        }
        if (setting.getValue() instanceof Byte) {
            setting.roundToStep(new Object[]{(byte) value});
        }
    }

    /**
     * Collects the position, size and source panel for a new widget. The source must be set before
     * build, because the constructor reads its setting.
     */
    public static final class LineChartBuilder {
        private SliderSettingPanel source;
        private int x;
        private int y;
        private int width;
        private int height;
        private static int[] flags;

        static {
            if (getFlags() != null) {
                setFlags(new int[4]);
            }
        }

        public LineChartBuilder setSource(SliderSettingPanel source) {
            this.source = source;
            return this;
        }

        public LineChartBuilder setX(int x) {
            this.x = x;
            return this;
        }

        public LineChartBuilder setY(int y) {
            this.y = y;
            return this;
        }

        public LineChartBuilder setWidth(int width){
            this.width = width;
            return this;
        }

        public LineChartBuilder setHeight(int height) {
            this.height = height;
            return this;
        }

        public LineChartWidget build() {
            return new LineChartWidget(this);
        }

        /**
         * flags is static, so this replaces the array for every builder. TextLabelWidget.draw also
         * replaces it.
         */
        public static void setFlags(int[] flags) {
            LineChartBuilder.flags = flags;
        }

        public static int[] getFlags() {
            return flags;
        }
    }
}
