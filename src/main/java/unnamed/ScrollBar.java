package unnamed;

/**
 * Adapts a ScrollBarPeer to the ScrollableComponent hooks by unpacking positional Object[]
 * arguments, forwarding them to the peer, and drawing a track, thumb and highlight itself in
 * paint.
 */
public class ScrollBar extends ScrollableComponent
{
    /**
     * Receives every delegated call; it is assigned once in the constructor and never replaced.
     */
    private final ScrollBarPeer backend;

    public ScrollBar(ScrollBarPeer peer, int width, int height, int offset, int length, int origin)
    {
        // The session comes from GameSession.getInstance with an empty argument array, while the
        // size and position values go to the superclass unchanged.
        super(GameSession.getInstance(new Object[0]), width, height, offset, length, origin);
        this.backend = peer;
    }

    @Override
    protected int getLength(Object[] args)
    {
        return backend.getLength(new Object[0]);
    }

    @Override
    protected void applyState(Object[] args)
    {
        // Arguments are positional and cast directly, so fewer than four elements throw
        // ArrayIndexOutOfBoundsException and a wrong type throws ClassCastException; they are
        // repacked for the peer in the same order.
        int thickness = (Integer) args[0];
        boolean visible = (Boolean) args[1];
        int offset = (Integer) args[2];
        int origin = (Integer) args[3];
        this.backend.applyState(new Object[]{thickness, visible, offset, origin});
    }

    @Override
    protected boolean isHit(Object[] args)
    {
        // Only the first element is read and forwarded; any further elements are ignored.
        int mouseX = (Integer) args[0];
        return this.backend.isHit(new Object[]{mouseX});
    }

    @Override
    protected void reset(Object[] args)
    {
        this.backend.reset(new Object[0]);
    }

    @Override
    protected void setLayout(Object[] args)
    {
        // Six positional integers are unpacked and forwarded to the peer in the same order.
        int x = (Integer) args[0];
        int y = (Integer) args[1];
        int width = (Integer) args[2];
        int height = (Integer) args[3];
        int extent = (Integer) args[4];
        int length = (Integer) args[5];
        this.backend.setLayout(new Object[]{x, y, width, height, extent, length});
    }

    public int getOffset(Object[] args)
    {
        // Returns the inherited width field; args is ignored.
        return this.width;
    }

    public int getPosition(Object[] args)
    {
        return this.position;
    }

    public int getOrigin(Object[] args)
    {
        return this.origin;
    }

    @Override
    protected int getThickness(Object[] args)
    {
        return this.backend.getThickness(new Object[0]);
    }

    @Override
    protected int getTopOffset(Object[] args)
    {
        return this.backend.getTopOffset(new Object[0]);
    }

    @Override
    public void detach(Object[] args)
    {
        // Any arguments given are dropped and the superclass receives an empty array.
        super.detach(new Object[0]);
    }

    @Override
    public void paint(Object[] args)
    {
        int mouseX = (Integer) args[0];
        int mouseY = (Integer) args[1];
        float partialTicks = (Float) args[2];
        // When hidden, paint returns before origin and position are updated, so getOrigin and
        // getPosition keep their values from the last visible frame.
        if(!visible) return;

        // The mouse coordinates are stored in origin and position, which getOrigin and getPosition
        // report afterwards.
        this.origin = mouseX;
        this.position = mouseY;

        // The reset runs before the top offset is read and before updateLayout recomputes the
        // fields used below.
        this.reset(new Object[0]);
        final int topOffset = this.getTopOffset(new Object[0]);
        // The bar is always six units across, so a top offset of 100 gives the span 100 to 106.
        final int bottomOffset = topOffset + 6;

        this.updateLayout(new Object[0]);
        GlStateManager.disableLighting(new Object[0]);
        GlStateManager.disableFog(new Object[0]);

        final Tessellator tessellator = Tessellator.getInstance(new Object[0]);
        final VertexBuilder vertexBuilder = tessellator.getBuffer(new Object[0]);

        // Centres the label across the component and adds 2; with x 10, width 100 and a label
        // width of 40 this gives 10 + 50 - 20 + 2 = 42.
        int speechWidth = this.x + this.width / 2 - this.getLabelWidth(new Object[0]) / 2 + 2;
        // Progress is truncated to an int and shifts the label upward as it grows.
        int speechHeight = this.y + 4 - (int) this.progress;

        if(this.showArrow)
        {
            drawArrow(new Object[]{speechWidth, speechHeight, tessellator});
        }

        this.drawTrack(new Object[]{speechWidth, speechHeight, mouseX, mouseY});
        // Depth testing is turned off only after drawTrack, so the rectangles and quads below
        // ignore depth.
        GlStateManager.disableDepth(new Object[0]);

        int pad = 4;
        drawRect(new Object[]{0, this.y, 255, 255});
        drawRect(new Object[]{this.endY, this.height, 255, 255});

        GlStateManager.enableBlend(new Object[0]);
        GlStateManager.blendFuncSeparate(new Object[]{770, 771, 0, 1});
        GlStateManager.disableAlpha(new Object[0]);
        GlStateManager.shadeModel(new Object[]{7425});
        GlStateManager.disableTexture2D(new Object[0]);

        int length = this.getTrackLength(new Object[0]);
        // The thumb size grows with the square of the visible span and shrinks with thickness:
        // with span 200 and thickness 800, minVal is 40000 / 800 = 50, which is then passed to
        // clamp together with 32 and max. A thickness of zero throws ArithmeticException.
        int minVal = (this.endY - this.y) * (this.endY - this.y) / this.getThickness(new Object[0]);
        int max = this.endY - this.y - 8;
        int x = MathHelper.clamp(new Object[]{minVal, 32, max});
        // Maps progress onto the room left after the thumb: with progress 100, span 200, thumb 50
        // and length 400, the thumb sits 100 * 150 / 400 = 37 below y. A length of zero throws
        // ArithmeticException.
        int y = (int) this.progress * (this.endY - this.y - x) / length + this.y;

        // Only the lower bound is enforced here; nothing limits the thumb at endY.
        if(y < this.y)
        {
            y = this.y;
        }

        // track background
        vertexBuilder.begin(new Object[]{7, Colors.POSITION_TEX_COLOR});
        vertexBuilder.pos(new Object[]{(double) topOffset, (double) this.endY, 0.0D}).tex(new Object[]{0.0D, 1.0D}).color(new Object[]{0, 0, 0, 255}).endVertex(new Object[0]);
        vertexBuilder.pos(new Object[]{(double) bottomOffset, (double) this.endY, 0.0D}).tex(new Object[]{1.0D, 1.0D}).color(new Object[]{0, 0, 0, 255}).endVertex(new Object[0]);
        vertexBuilder.pos(new Object[]{(double) bottomOffset, (double) this.y, 0.0D}).tex(new Object[]{1.0D, 0.0D}).color(new Object[]{0, 0, 0, 255}).endVertex(new Object[0]);
        vertexBuilder.pos(new Object[]{(double) topOffset, (double) this.y, 0.0D}).tex(new Object[]{0.0D, 0.0D}).color(new Object[]{0, 0, 0, 255}).endVertex(new Object[0]);

        // thumb
        tessellator.draw(new Object[0]);
        // Each draw flushes the previous quad before begin starts the next, so the track, thumb
        // and highlight are drawn as three batches in that order, each covering the one before.
        vertexBuilder.begin(new Object[]{7, Colors.POSITION_TEX_COLOR});
        vertexBuilder.pos(new Object[]{(double) topOffset, (double) (y + x), 0.0D}).tex(new Object[]{0.0D, 1.0D}).color(new Object[]{128, 128, 128, 255}).endVertex(new Object[0]);
        vertexBuilder.pos(new Object[]{(double) bottomOffset, (double) (y + x), 0.0D}).tex(new Object[]{1.0D, 1.0D}).color(new Object[]{128, 128, 128, 255}).endVertex(new Object[0]);
        vertexBuilder.pos(new Object[]{(double) bottomOffset, (double) y, 0.0D}).tex(new Object[]{1.0D, 0.0D}).color(new Object[]{128, 128, 128, 255}).endVertex(new Object[0]);
        vertexBuilder.pos(new Object[]{(double) topOffset, (double) y, 0.0D}).tex(new Object[]{0.0D, 0.0D}).color(new Object[]{128, 128, 128, 255}).endVertex(new Object[0]);

        // thumb highlight, one pixel smaller than the thumb
        tessellator.draw(new Object[0]);
        vertexBuilder.begin(new Object[]{7, Colors.POSITION_TEX_COLOR});
        // Only the bottom and right edges are pulled in, so the mid-grey thumb shows as a shadow
        // along those two edges.
        vertexBuilder.pos(new Object[]{(double) topOffset, (double) (y + x - 1), 0.0D}).tex(new Object[]{0.0D, 1.0D}).color(new Object[]{192, 192, 192, 255}).endVertex(new Object[0]);
        vertexBuilder.pos(new Object[]{(double) (bottomOffset - 1), (double) (y + x - 1), 0.0D}).tex(new Object[]{1.0D, 1.0D}).color(new Object[]{192, 192, 192, 255}).endVertex(new Object[0]);
        vertexBuilder.pos(new Object[]{(double) (bottomOffset - 1), (double) y, 0.0D}).tex(new Object[]{1.0D, 0.0D}).color(new Object[]{192, 192, 192, 255}).endVertex(new Object[0]);
        vertexBuilder.pos(new Object[]{(double) topOffset, (double) y, 0.0D}).tex(new Object[]{0.0D, 0.0D}).color(new Object[]{192, 192, 192, 255}).endVertex(new Object[0]);
        tessellator.draw(new Object[0]);

        this.drawLabel(new Object[]{mouseX, mouseY});
        // Texture, shade model, alpha and blend are restored, while lighting, fog and depth stay
        // disabled after paint returns.
        GlStateManager.enableTexture2D(new Object[0]);
        GlStateManager.shadeModel(new Object[]{7424});
        GlStateManager.enableAlpha(new Object[0]);
        GlStateManager.disableBlend(new Object[0]);
    }
}
