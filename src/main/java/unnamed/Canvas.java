package unnamed;

/**
 * The client's 2D drawing helpers, built on the game's filled rectangle. Rectangles are given as
 * x, y, width, height; hit tests take two opposite corners in either order and include the edges.
 * Rounded corners are drawn square.
 */
public final class Canvas {
    private Canvas() {
    }

    private static double num(Object value) {
        return ((Number) value).doubleValue();
    }

    private static void rect(double x, double y, double width, double height, int color) {
        // The game's call takes two corners, so width and height become the far corner: x 10,
        // width 5 gives 15.
        GuiDrawUtils.drawRectangleDouble(new Object[]{x, y, x + width, y + height, color});
    }

    /**
     * x, y, width, height, then optional extras (radius), the colour last.
     */
    public static void drawRect(Object[] args) {
        // The colour is always the last element, so any extras between height and colour, such as
        // a radius, are ignored.
        rect(num(args[0]), num(args[1]), num(args[2]), num(args[3]), (Integer) args[args.length - 1]);
    }

    public static void drawRoundedRect(Object[] args) {
        drawRect(args);
    }

    /**
     * The four radii have no effect: the corners are square.
     */
    public static void drawRoundedRect(double x, double y, double width, double height, double r1, double r2, double r3, double r4, int color) {
        rect(x, y, width, height, color);
    }

    public static void fill(Object[] args) {
        drawRect(args);
    }

    public static void fillRect(Object[] args) {
        drawRect(args);
    }

    /**
     * x, y, width, height, alpha (0-255) and the colour, whose alpha is replaced.
     */
    public static void fillAlpha(Object[] args) {
        // Alpha is clamped to 0-255 before it goes into the top byte: 300 becomes 255, -5 becomes
        // 0.
        final int alpha = (int) Math.max(0, Math.min(255, num(args[4])));
        rect(num(args[0]), num(args[1]), num(args[2]), num(args[3]), alpha << 24 | (Integer) args[5] & 0xFFFFFF);
    }

    /**
     * x, y, width, height, thickness, (unused), colour: the four edges.
     */
    public static void drawOutline(Object[] args) {
        final double x = num(args[0]);
        final double y = num(args[1]);
        final double width = num(args[2]);
        final double height = num(args[3]);
        final double t = num(args[4]);
        final int color = (Integer) args[args.length - 1];
        // Top and bottom span the full width and the sides the full height, so the corners are
        // drawn twice.
        rect(x, y, width, t, color);
        rect(x, y + height - t, width, t, color);
        rect(x, y, t, height, color);
        rect(x + width - t, y, t, height, color);
    }

    /**
     * x, y, width, height, colour, thickness: the four edges.
     */
    public static void drawBorder(Object[] args) {
        // Reorders the arguments so the colour comes last, as drawOutline reads it.
        drawOutline(new Object[]{args[0], args[1], args[2], args[3], args[5], args[4]});
    }

    public static void drawOutlinedRect(double x, double y, double width, double height, double thickness, float inset, int fill, int outline) {
        drawOutline(new Object[]{x, y, width, height, thickness, outline});
        // The fill covers the inside of the border: width 20, thickness 2 gives a 16-wide fill at
        // x + 2.
        rect(x + thickness, y + thickness, width - 2 * thickness, height - 2 * thickness, fill);
    }

    /**
     * A horizontal line of the given length and thickness, centred on y + height / 2.
     */
    public static void drawLine(double x, double y, double length, double height, double thickness, int color) {
        rect(x, y + height / 2 - thickness / 2, length, thickness, color);
    }

    /**
     * A small arrow at x, y: pointing down for a positive scale, up for a negative one.
     */
    public static void drawArrow(double x, double y, int width, double scale) {
        // The fraction of scale is dropped, so a scale between -1 and 1 draws nothing.
        final int steps = (int) Math.abs(scale);
        for (int i = 0; i < steps; i++) {
            final double row = scale > 0 ? y + i : y - i;
            // Each row is one pixel high, one width narrower and centred on x: steps 3, width 2
            // gives rows 6, 4 and 2 wide.
            rect(x - (steps - i) * width / 2.0, row, (steps - i) * width, 1, -1);
        }
    }

    public static boolean isHovered(Object[] args) {
        // args are mouseX and mouseY as Integers, then the two corners as any numbers.
        return isHoveringOver((Integer) args[0], (Integer) args[1], num(args[2]), num(args[3]), num(args[4]), num(args[5]));
    }

    public static boolean isHoveringOver(int mouseX, int mouseY, double x1, double y1, double x2, double y2) {
        // Min and max let the corners come in either order; points on the edges count as inside.
        return mouseX >= Math.min(x1, x2) && mouseX <= Math.max(x1, x2) && mouseY >= Math.min(y1, y2) && mouseY <= Math.max(y1, y2);
    }

    public static boolean contains(int mouseX, int mouseY, int x1, int y1, int x2, int y2) {
        return isHoveringOver(mouseX, mouseY, x1, y1, x2, y2);
    }
}
