/*
 * Draws a checkbox for a boolean setting. The square is outlined, and the accent colour and a
 * glyph string from the "check 14" font are used when the cached value is true. A click inside the
 * box flips both the setting and the cached value. Instances come from the nested builder, whose
 * offset places the glyph inside the box. A static initializer prepares the glyph string and the
 * outline colour.
 */
package unnamed;

import java.awt.Color;

public final class TextLabelWidget extends Widget {

    private static final Color accentColor;
    private static final String encodedText;

    private final BoolSettingPanel panel;
    private final int offset;

    TextLabelWidget(TextLabelBuilder builder) {
        super(builder.x, builder.y, builder.width, builder.height);
        panel = builder.source;
        value = panel.getSetting().getValue();
        // offset shifts the glyph both right and down from the box's corner.
        offset = builder.offset;
    }

    public static TextLabelBuilder newBuilder() {
        return new TextLabelBuilder();
    }

    @Override
    public void draw(int mouseX, int mouseY, float pTicks) {
        // The box sits 90 pixels right of the panel's left inset, and mouseClicked uses the same x
        // so the hit box matches the drawing.
        int x = getX() + panel.getBounds().getInsets().getLeft() + 90;
        int y = getY() + panel.getBounds().getInsets().getTop() + panel.getBounds().getInsets().getBottom();

        Color state = Color.WHITE;
        if ((boolean) value) state = (Color) ClientSettings.accent.getValue();
        Canvas.drawOutlinedRect(x, y - 2, offsetX, offsetY, 2.0, 0.1F, state.getRGB(), accentColor.getRGB());
        FontRenderer font = FontManager.getFont("check 14");
        if ((boolean) value)
            font.drawString(encodedText, x + offset - 1, y + offset - 2, state.getRGB());
        // Whenever StateFlags.isSecondary() holds, each draw replaces the static flags array
        // shared by all LineChartBuilder instances with a fresh five-element array.
        if (StateFlags.isSecondary()) {
            LineChartWidget.LineChartBuilder.setFlags(new int[5]);
        }
    }

    @Override
    public void mouseClicked(int mouseX, int mouseY, int mouseButton) {
        int x = getX() + panel.getBounds().getInsets().getLeft() + 90;
        int y = getY() + panel.getBounds().getPaddingTop() + panel.getBounds().getInsets().getBottom();
        if (Canvas.contains(mouseX, mouseY, x, y, x + offsetX, y + offsetY)) {
            // Writes the negated cached value to the setting, then flips the cache, so the two
            // stay in step.
            panel.getSetting().setValue(!(boolean) value);
            value = !(boolean) value;
        }
    }

    /**
     * Toggling happens on press, so a release has nothing to do.
     */
    @Override
    public void mouseReleased(int mouseX, int mouseY, int state) {

    }

    public static final class TextLabelBuilder {
        private BoolSettingPanel source;
        private int x;
        private int y;
        private int width;
        private int height;
        private int offset;

        public TextLabelBuilder setSource(BoolSettingPanel source) {
            this.source = source;
            return this;
        }

        public TextLabelBuilder setX(int x) {
            this.x = x;
            return this;
        }

        public TextLabelBuilder setY(int y) {
            this.y = y;
            return this;
        }

        public TextLabelBuilder setWidth(int width){
            this.width = width;
            return this;
        }

        public TextLabelBuilder setHeight(int height) {
            this.height = height;
            return this;
        }

        public TextLabelBuilder setOffset(int offset) {
            this.offset = offset;
            return this;
        }

        public TextLabelWidget build() {
            return new TextLabelWidget(this);
        }
    }

    static {
        // XOR-decodes the label text with a rotating key
        StringBuilder sb = new StringBuilder();
        for (int i = 0, max = sb.length(); i < max; ++i) {
            switch (i % 7) {
                case 0: sb.setCharAt(i, (char) (sb.charAt(i) ^ (71 ^ 25))); break;
                case 1: sb.setCharAt(i, (char) (sb.charAt(i) ^ (63 ^ 25))); break;
                case 2: sb.setCharAt(i, (char) (sb.charAt(i) ^ (18 ^ 25))); break;
                case 3: sb.setCharAt(i, (char) (sb.charAt(i) ^ (32 ^ 25))); break;
                case 4: sb.setCharAt(i, (char) (sb.charAt(i) ^ (46 ^ 25))); break;
                case 5: sb.setCharAt(i, (char) (sb.charAt(i) ^ (72 ^ 25))); break;
                default: sb.setCharAt(i, (char) (sb.charAt(i) ^ (35 ^ 25))); break;
            }
        }
        // intern() makes this the shared instance for any equal string constant.
        encodedText = sb.toString().intern();
        // Uses the same RGB as LineChartWidget's track background.
        accentColor = new Color(43, 53, 63);
    }
}
