/*
 * Draws the player model's hat part twice, offset left and right of the head, for a player whose
 * name equals stateName and who is ready and alive. update casts the entity and seven floats and
 * forwards them to render. For each side, render pushes a matrix, follows the interpolated head
 * orientation, applies the offset, rotates back and scales. It then positions the hat and pops the
 * matrix. stateName is built once in the static initializer.
 */
package unnamed;

public class ViewRenderer2 implements Updatable
{
    private final ArmoredPlayerRenderer target;

    @Override
    public boolean isActive(Object[] arguments)
    {
        // Reports active unconditionally; no state gates this renderer.
        return true;
    }

    public ViewRenderer2(ArmoredPlayerRenderer target)
    {
        this.target = target;
    }

    @Override
    public void update(Object[] arguments)
    {
        Entity2 entity = (Entity2) arguments[0];
        // Element 0 is the entity and elements 1 to 7 are x, y, partialTicks, yaw, pitch, scale
        // and size; each must be a boxed Float or the cast throws.
        render(new Object[]{(RenderContext2) entity, (float) arguments[1], (float) arguments[2], (float) arguments[3], (float) arguments[4], (float) arguments[5], (float) arguments[6], (float) arguments[7]});
    }

    public void render(Object[] arguments)
    {
        RenderContext2 player = (RenderContext2) arguments[0];

        float x = (float) arguments[1];
        float y = (float) arguments[2];
        float partialTicks = (float) arguments[3];
        float yaw = (float) arguments[4];
        float pitch = (float) arguments[5];
        float scale = (float) arguments[6];
        float size = (float) arguments[7];

        ModelLayer.prepare();

        // Unless all three conditions hold, only ModelLayer.prepare runs.
        if(player.getName(new Object[0]).equals(stateName) && player.isReady(new Object[0]) && !player.isDead(new Object[0]))
        {
            target.bindTexture(new Object[]{player.getTexture(new Object[0])});

            int i = 0;
            // Two passes: i = 0 gives offset 0.375 * -1 = -0.375, i = 1 gives +0.375.
            while(i < 2)
            {
                // Head yaw relative to body, each interpolated by partialTicks: prevYaw 10, yaw
                // 20, partialTicks 0.5 gives 15, minus the body yaw interpolated the same way.
                float renderX = player.prevYaw + ((player.yaw - player.prevYaw) * partialTicks) - (player.prevBodyYaw + ((player.bodyYaw - player.prevBodyYaw) * partialTicks));
                float renderY = player.prevPitch + ((player.pitch - player.prevPitch) * partialTicks);

                GlStateHelper.pushMatrix(new Object[0]);

                GlStateHelper.rotate(new Object[]{renderX, 0.0f, 1.0f, 0.0f});
                // Rotating into head space first makes the sideways offset follow the head; the
                // reverse rotations below keep the piece itself upright.
                GlStateHelper.rotate(new Object[]{renderY, 1.0f, 0.0f, 0.0f});
                GlStateHelper.translate(new Object[]{0.375F * (i * 2 - 1), 0.0f, 0.0F});
                GlStateHelper.translate(new Object[]{0.0f, -0.375F, 0.0F});
                GlStateHelper.rotate(new Object[]{-renderY, 1.0f, 0.0f, 0.0f});
                GlStateHelper.rotate(new Object[]{-renderX, 0.0f, 1.0f, 0.0f});
                // Equals 4/3, enlarging the piece by a third.
                float modelScale = 1.3333334F;
                GlStateHelper.scale(new Object[]{modelScale, modelScale, modelScale});

                target.getPlayerModel(new Object[0]).positionHat(new Object[]{0.0625f});

                // Restores the matrix so the second pass starts from the same origin.
                GlStateHelper.popMatrix(new Object[0]);
                i++;
            }
        }
    }

    private static final String stateName;

    static
    {
        // XOR decoding with a position-dependent key
        char[] chars = "".toCharArray();
        int i = 0;
        while(i < chars.length)
        {
            int key;
            switch(i % 7)
            {
                case 0:
                    key = 115;
                    break;
                case 1:
                    key = 89;
                    break;
                case 2:
                    key = 27;
                    break;
                case 3:
                    key = 82;
                    break;
                case 4:
                    key = 100;
                    break;
                case 5:
                    key = 25;
                    break;
                default:
                    key = 111;
                    break;
            }
            // Each char is XORed with 32 ^ key, where key cycles through seven values by index
            // modulo 7.
            chars[i] = (char) (chars[i] ^ (32 ^ key));
            i++;
        }
        stateName = new String(chars).intern();
    }
}
