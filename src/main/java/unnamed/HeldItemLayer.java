/*
 * Draws a model with a hinged lid for an entity at camera-relative offsets: render narrows its
 * BlockEntity to ArmedEntity and forwards to renderHeldItem. That method binds either a
 * destroyStages texture under a scaled texture matrix or overlayTexture, then positions and turns
 * the model by the entity's metadata, opens the lid by the interpolated lid angle, draws it and
 * pops each matrix it pushed.
 */
package unnamed;

public class HeldItemLayer extends LayerRenderer2
{
    private static NamespacedId overlayTexture;
    private ArmModel armModel = new ArmModel();

    public HeldItemLayer() {}

    public void renderHeldItem(Object[] args)
    {
        ArmedEntity entitylivingbaseIn = (ArmedEntity)args[0];
        double off_x = (Double)args[1];
        double off_y = (Double)args[2];
        double off_z = (Double)args[3];
        float partialTicks = ((Float)args[4]).floatValue();
        int ticks = ((Integer)args[5]).intValue();
        int pass = LayerRenderer2.getRenderPass();
        int c = 0;

        // Without a world the metadata is not read and c stays 0, which leaves the yaw below at 0
        // degrees.
        if (entitylivingbaseIn.hasWorld(new Object[0]))
        {
            c = entitylivingbaseIn.getMetadata(new Object[0]);
        }

        // A non-negative ticks indexes destroyStages, so it must be below that array's length;
        // 5890 and 5888 are OpenGL's texture and modelview matrix modes, so the scale and shift
        // act on texture coordinates, and this push is undone only by the matching ticks >= 0
        // block at the end.
        if (ticks >= 0)
        {
        NamespacedId prev = destroyStages[ticks];

        bindTexture(new Object[] { prev });
        GlStateManager.matrixMode(new Object[] { Integer.valueOf(5890) });
        GlStateManager.pushMatrix(new Object[0]);
        GlStateManager.scale(new Object[] { Float.valueOf(4.0F), Float.valueOf(4.0F), Float.valueOf(1.0F) });
        GlStateManager.translate(new Object[] { Float.valueOf(0.0625F), Float.valueOf(0.0625F), Float.valueOf(0.0625F) });
        GlStateManager.matrixMode(new Object[] { Integer.valueOf(5888) });
        }
        else
        {
        NamespacedId teture = overlayTexture;

        bindTexture(new Object[] { teture });
        }
        GlStateManager.pushMatrix(new Object[0]);
        GlStateManager.enableRescaleNormal(new Object[0]);
        GlStateManager.color(new Object[] { Float.valueOf(1.0F), Float.valueOf(1.0F), Float.valueOf(1.0F), Float.valueOf(1.0F) });
        // Shifts by the offsets plus one in y and z; the next scale then mirrors the y and z axes.
        GlStateManager.translate(new Object[] { Float.valueOf((float)off_x), Float.valueOf((float)off_y) + 1.0F, Float.valueOf((float)off_z) + 1.0F });
        GlStateManager.scale(new Object[] { Float.valueOf(1.0F), Float.valueOf(-1.0F), Float.valueOf(-1.0F) });
        GlStateManager.translate(new Object[] { Float.valueOf(0.5F), Float.valueOf(0.5F), Float.valueOf(0.5F) });

        // Metadata picks the yaw: 2 gives 180, 4 gives 90, 5 gives -90, and 3 or any other value
        // leaves 0.
        int i = 0;

        if (c == 2)
        {
            i = 180;
        }

        if (c == 3)
        {
            i = 0;
        }

        if (c == 4)
        {
            i = 90;
        }

        if (c == 5)
        {
            i = -90;
        }

        GlStateManager.rotate(new Object[] { Float.valueOf(i), Float.valueOf(0.0F), Float.valueOf(1.0F), Float.valueOf(0.0F) });
        // Undoes the earlier half-unit shift, so the rotation pivots about the model's centre
        // rather than its corner.
        GlStateManager.translate(new Object[] { Float.valueOf(-0.5F), Float.valueOf(-0.5F), Float.valueOf(-0.5F) });

        // f is one minus the lid angle interpolated by partialTicks; with prev 0.4, current 0.6
        // and partialTicks 0.5 the angle is 0.5, f is 0.5, 1 - f^3 is 0.875, and the lid turns
        // -0.875 * pi / 2, about -1.37 radians; angle 0 gives no turn, angle 1 a quarter turn.
        float f = 1.0F - (entitylivingbaseIn.prevLidAngle + (entitylivingbaseIn.lidAngle - entitylivingbaseIn.prevLidAngle) * partialTicks);

        armModel.lid.rotateX = -((1.0F - f * f * f) * 3.1415927F / 2.0F);
        armModel.renderAll(new Object[0]);

        GlStateManager.disableRescaleNormal(new Object[0]);
        GlStateManager.popMatrix(new Object[0]);
        GlStateManager.color(new Object[] { Float.valueOf(1.0F), Float.valueOf(1.0F), Float.valueOf(1.0F), Float.valueOf(1.0F) });
        // Pops the texture matrix pushed at the start and returns to modelview; it must stay tied
        // to the same ticks test.
        if (ticks >= 0)
        {
        GlStateManager.matrixMode(new Object[] { Integer.valueOf(5890) });
        GlStateManager.popMatrix(new Object[0]);
        GlStateManager.matrixMode(new Object[] { Integer.valueOf(5888) });
        }
    }

    @Override
    public void render(Object[] args)
    {
        BlockEntity tileEntity = (BlockEntity)args[0];
        double off_x = (Double)args[1];
        double off_y = (Double)args[2];
        double off_z = (Double)args[3];
        float partialTicks = ((Float)args[4]).floatValue();
        int ticks = ((Integer)args[5]).intValue();
        ArmedEntity entity = (ArmedEntity)tileEntity;

        renderHeldItem(new Object[] { entity, off_x, off_y, off_z, partialTicks, ticks });
    }

    static void initKeys()
    {
        // Unmask the name string in place, one char at a time
        char[] chars = "".toCharArray();
        int index = 0;

        do
        {
            int mask;

            switch (index % 7)
            {
                case 0:
                    mask = 78;
                    break;

                case 1:
                    mask = 31;
                    break;

                case 2:
                    mask = 122;
                    break;

                case 3:
                    mask = 100;
                    break;

                case 4:
                    mask = 115;
                    break;

                case 5:
                    mask = 36;
                    break;

                default:
                    mask = 56;
            }

            // The key here is 91 XOR mask; at index 0 the mask is 78, giving 91 ^ 78 = 21.
            chars[index] = (char)(chars[index] ^ (91 ^ mask));
            index++;
        }
        while (index < chars.length);

        new String(chars).intern();
        overlayTexture = null;
    }

}
