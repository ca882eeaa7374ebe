/*
 * Draws a colour setting as a row inside a panel and lets the user edit that colour with the
 * mouse. render paints the row background, a swatch of the current colour and the setting's name.
 * When expanded, render also paints a hue bar and a saturation/brightness square, and while the
 * left button is held over either, it writes a new Color through the handler on every frame.
 * onClick toggles the expanded flag that render and getHeight both read, so the panel's layout
 * height always matches what is drawn.
 */
package unnamed;

import java.awt.Color;

import org.lwjgl.input.Mouse;

public final class ColorPicker implements Component2 {

    private static final Color defaultColor = null;

    private static final long key = 0xcf6063b270f51145L ^ 0xf56a3ca70f51155L;

    /**
     * Component handler.
     */
    private final ColorStyle handler;

    /**
     * Component host.
     */
    private final PanelWidget host;

    /**
     * Height of the collapsed component.
     */
    private final int baseX;

    /**
     * Whether the component is expanded.
     */
    private boolean expanded;

    public ColorPicker(ColorStyle handler, PanelWidget module) {
        this.handler = handler;
        this.host = module;
        // The cast keeps only the low 32 bits of the long constant, and the result is the
        // collapsed row height used by render and getHeight.
        baseX = (int)key;
    }

    @Override
    public void render(Object[] term) {
        int mouseX = (Integer)term[0];
        int mouseY = (Integer)term[1];
        float partialTicks = (Float)term[2];

        // The local names run against their values: baseY holds the hud's x, baseX holds its y
        // plus the scroll offset, and the field this.baseX is the row height rather than a
        // coordinate.
        int baseY = host.getHud(new Object[0]).getX(new Object[0]);
        int baseX = host.getHud(new Object[0]).getY(new Object[0]) + host.getHud(new Object[0]).getScrollOffset(new Object[0]);

        // fill space with colour depending on expanded
        Canvas.drawRoundedRect(new Object[]{
            (double) baseY, (double) baseX,
            (double) host.getHud(new Object[0]).getWidth(new Object[0]), (double) (expanded ? this.baseX + (80) : this.baseX),
            0.0, 0.0, 0.0, 0.0,
            ((Color) Colors2.PRIMARY.getValue(new Object[0])).darker().getRGB()
        });

        // top bar
        Canvas.drawRect(new Object[]{
            (double) (baseY + 2), (double) baseX,
            (double) (host.getHud(new Object[0]).getWidth(new Object[0]) - 4), (double) (this.baseX + (2)),
            0.0,
            ((Color) Colors2.PRIMARY.getValue(new Object[0])).getRGB()
        });
        
        // The swatch outline is 12 by 8 and starts one pixel left of the x offset of 95 and 3
        // pixels below the row top. The filled swatch sits one pixel inside it at 10 by 6.
        int baseColors = 12;
        int boxHeight = 8;
        int plus = 95;
        int top = 3;
        Canvas.drawOutline(new Object[]{
            baseY + plus - 1, baseX + top,
            baseColors, boxHeight,
            1,
            -1,
            Color.BLACK.getRGB()
        });

        Canvas.fillRect(new Object[]{
            baseY + plus, baseX + top + 1,
            10, 6,
            ((Color) handler.getValue(new Object[0])).getRGB()
        });

        // The name's x offset is baseColors - 10, which is 2 pixels right of the row's left edge.
        FontManager.getFont(new Object[]{"outfitregular 17"}).drawString(new Object[]{
            handler.getName(new Object[0]),
            (double) (baseY + baseColors - 10), (double) (baseX + top - 1),
            ((Color) Colors2.TEXT.getValue(new Object[0])).getRGB()
        });

        if (expanded) {


            int width = 96;
            int padding = 8;

            // This works out to baseY + 6, the left edge of both the hue bar and the square.
            int left = baseY - 86 + 92;

            // HSB is taken once from the colour as it stood before this frame's edits, so the hue
            // pick and the saturation/brightness pick each reuse the other two components.
            float[] hsb = Color.RGBtoHSB(((Color) handler.getValue(new Object[0])).getRed(), ((Color) handler.getValue(new Object[0])).getGreen(), ((Color) handler.getValue(new Object[0])).getBlue(), null);

            // Hue bar below the saturation/brightness square.
            drawHueBar(new Object[]{(double) left, (double) (baseX + width - padding - 4), (double) width, (double) padding});
            // The hue bar is drawn from baseX + 84 down to baseX + 92. Its hit area spans x from
            // left to left + 96 and y from baseX + 88 to baseX + 96.
            if (Mouse.isButtonDown(0) && Canvas.isHovered(new Object[]{
                    mouseX,
                    mouseY,
                    (double) left,
                    (double) (baseX + width - padding),
                    (double) (left + width),
                    (double) (baseX + width)
            })) {
                // Hue is the mouse offset from left + 6 divided by 96; for example, mouseX = left
                // + 54 gives 0.5. The result is not clamped, and HSBtoRGB uses only the fractional
                // part of hue.
                float hue = (mouseX - (left + 6)) / (float) width;
                handler.setValue(new Object[]{new Color(Color.HSBtoRGB(hue, hsb[1], hsb[2]))});
            }

            // The 2-pixel white marker sits at left + 96 × hue, so a hue of 0.25 puts it 24 pixels
            // in.
            int hueX = left + (int) (width * hsb[0]);
            Canvas.fillRect(new Object[]{hueX, baseX + width - padding - 4, 2, padding, Color.WHITE.getRGB()});

            int splitWidth = 56;
            float hue = hsb[0];
            
            // saturation/brightness square
            drawSaturationBrightness(new Object[]{hue, (double) left, (double) (baseX + width - padding - 4 - splitWidth - 4), (double) width, (double) splitWidth});

            // The square's top is baseX + 96 − 8 − 4 − 56 − 4 = baseX + 24, and it is 56 pixels
            // tall, so it ends at baseX + 80.
            if (Mouse.isButtonDown(0) && Canvas.isHovered(new Object[]{
                    mouseX,
                    mouseY,
                    (double) (left + 4),
                    (double) (baseX + width - padding - 4 - splitWidth - 4),
                    (double) (left + 6 + width),
                    (double) (baseX + width - padding - 6)
            })) {
                // Saturation runs left to right over 96 pixels. Brightness is 1 at the square's
                // top and falls to 0 at its bottom; for example, mouseY = baseX + 52 gives 1 −
                // 28/56 = 0.5. Neither value is clamped.
                float saturation = (mouseX - (left + 4)) / (float) width;
                float brightness = 1.0f - (mouseY - (baseX + width - padding - 4 - splitWidth - 4)) / (float) splitWidth;

                handler.setValue(new Object[]{new Color(Color.HSBtoRGB(hsb[0], saturation, brightness))});
            }

            // The 2 by 2 marker is placed from the current saturation and brightness, using the
            // same width and height scales as the pick.
            int x1 = left + 3 + (int) (width * hsb[1]) - 1;
            int y1 = baseX + width - padding - 8 - (int) (splitWidth * hsb[2]) - 1;

            Canvas.fillRect(new Object[]{x1, y1, 2, 2, Color.WHITE.getRGB()});

        }

        // Flips the shared static Entity3 flag once per render call.
        Entity3.setFlag(!Entity3.getFlag());
    }

    @Override
    public void onClick(Object[] term) {
        int mouseX = (Integer)term[0];
        int mouseY = (Integer)term[1];
        int mouseButton = (Integer)term[2];
        
        int baseY = host.getHud(new Object[0]).getX(new Object[0]);
        int baseX = host.getHud(new Object[0]).getY(new Object[0]) + host.getScroll(new Object[0]);
        int baseColors = 12;
        int padding = 8;
        int offset = 95;
        final int plus = 5;
        // The click area is 12 by 8, with x from baseY + 95 and y from baseX + 5. Any mouse button
        // toggles expansion, because mouseButton is not checked.
        if (Canvas.isHovered(new Object[]{mouseX, mouseY, (double) (baseY + offset), (double) (baseX + plus), (double) (baseY + offset + baseColors), (double) (baseX + plus + padding)})) {
            expanded = !expanded;
        }

    }

    @Override
    public void onMouseUp(Object[] term) {
        int mouseX = (Integer)term[0];
        int mouseY = (Integer)term[1];
        // The arguments are unpacked but unused; a mouse release does nothing here.
        int state = (Integer)term[2];
        
        // nothing to do on release
    }

    @Override
    public int getHeight(Object[] term) {
        // The extra 80 must match the expanded height that render draws.
        return expanded ? baseX +(80) : baseX;
    }

    /**
     * Draws one 1 by 1 rectangle per pixel, so the cost is width × height draw calls; 96 by 56
     * makes 5376 calls.
     */
    public static void drawSaturationBrightness(Object[] term) {
        float hue = (Float)term[0];
        double x = (Double)term[1];
        double y = (Double)term[2];
        double width = (Double)term[3];
        double height =(Double)term[4];
        
        // Row h is drawn at y + height − h with brightness h/height, so the bottom row is black
        // and brightness rises toward the top. Saturation rises with w from left to right.
        for (int w = 0; w < width; w++)
            for (int h = 0; h < height; h++)
                GuiDrawUtils.drawRectangle(new Object[]{
                (int) (x + w),
                (int) (y + height - h),
                (int) (x + w + 1.0),
                (int) (y + height - h + 1.0),
                Color.HSBtoRGB(hue, (float) w / (float) width, (float) h / (float) height),
                });
    }

    /**
     * Draws one 1-pixel-wide column per unit of width, each at full saturation and brightness.
     */
    public static void drawHueBar(Object[] term) {
        double x = (Double)term[0];
        double y = (Double)term[1];
        double width = (Double)term[2];
        double height = (Double)term[3];
        
        for (int i = 0; i < width; i++) {
            // This simplifies to i / width, so hue runs from 0 up to just under 1 across the bar;
            // with width 96, column 48 gets 0.5.
            float c = (float) (360d / width * i / 360);
            GuiDrawUtils.drawRectangle(new Object[]{
                (int) x + i,
                (int) y,
                (int) x + i + 1,
                (int) (y + height),
                Color.HSBtoRGB(c, 1.0f, 1.0f),
            });
        }
    }
}
