/*
 * Draws the held item of a living entity in third person, attached to the right arm of the owner's
 * main model. The item is skipped when the hand is empty. Otherwise the code pushes a matrix,
 * places it at the arm and stacks transforms chosen by item type, then hands the item to the
 * game's hand renderer and pops the matrix. update is the entry point: it unpacks eight arguments
 * and forwards them here.
 */
package unnamed;

public class ModelTransformRenderer implements Updatable {
    
    private final BaseRenderer2 owner;
    
    public ModelTransformRenderer(final BaseRenderer2 owner) {
        this.owner = owner;
    }
    
    public void renderPlayerModel(Object[] os) {
        // Only the entity is used. The seven Float entries after it are unboxed and discarded, but
        // each must still be a Float or the cast throws.
        final LivingEntity entity = (LivingEntity) os[0];
        ((Float) os[1]).floatValue();
        ((Float) os[2]).floatValue();
        ((Float) os[3]).floatValue();
        ((Float) os[4]).floatValue();
        ((Float) os[5]).floatValue();
        ((Float) os[6]).floatValue();
        ((Float) os[7]).floatValue();
        final String tag = SerialTag.getTag();
        final ItemStack stack = entity.getHeldItem(new Object[0]);
        // Returning before pushMatrix keeps the push and pop balanced; an empty hand leaves the
        // matrix stack untouched.
        if (stack == null) {
            return;
        }
        GlStateManager.color(new Object[]{1.0f, 1.0f, 1.0f});
        GlStateManager.pushMatrix(new Object[0]);
        // When the main model's enabled flag is set, everything that follows is shifted up 0.625,
        // tilted -20 degrees about x and halved in size.
        if (this.owner.getMainModel(new Object[0]).enabled) {
            GlStateManager.translate(new Object[]{0.0f, 0.625f, 0.0f});
            GlStateManager.rotate(new Object[]{-20.0f, -1.0f, 0.0f, 0.0f});
            GlStateManager.scale(new Object[]{0.5f, 0.5f, 0.5f});
        }
        // Move to the arm's position
        ((BipedModel) this.owner.getMainModel(new Object[0])).rightArm.postRender(new Object[]{0.0625f});
        // Offsets are in sixteenths: -1/16, 8.5/16 and 3.5/16 from the arm's pivot.
        GlStateManager.translate(new Object[]{-0.0625f, 0.53125f, 0.21875f});
        
        Item item = stack.getItem(new Object[0]);
        final GameSession mc = GameSession.getInstance(new Object[0]);
        
        // Items that the buffer builder reports as 3D-rendered blocks get a smaller scale (0.375)
        // with y negated and a tilt. Flat items skip this branch.
        if (item instanceof ItemUsage) {
            final BufferBuilder var15 = mc.getBufferBuilder(new Object[0]);
            final Block4 var16 = Block4.fromItem(new Object[]{item});
            final int var17 = stack.getMetadata(new Object[0]);
            if (var15.shouldRender3D(new Object[]{var16, var17})) {
                GlStateManager.translate(new Object[]{0.0f, 0.0625f, -0.25f});
                GlStateManager.rotate(new Object[]{30.0f, 1.0f, 0.0f, 0.0f});
                GlStateManager.rotate(new Object[]{-5.0f, 0.0f, 1.0f, 0.0f});
                GlStateManager.scale(new Object[]{0.375f, -0.375f, 0.375f});
            }
        }
        // This one registered item gets its own turn, flip and scale. The check is separate from
        // the others, so it can combine with any branch that also matches.
        if (item == ConstantTable.registry01) {
            GlStateManager.translate(new Object[]{0.0f, 0.125f, -0.125f});
            GlStateManager.rotate(new Object[]{-45.0f, 0.0f, 1.0f, 0.0f});
            GlStateManager.scale(new Object[]{0.625f, -0.625f, 0.625f});
            GlStateManager.rotate(new Object[]{-100.0f, 1.0f, 0.0f, 0.0f});
            GlStateManager.rotate(new Object[]{-20.0f, 0.0f, 1.0f, 0.0f});
        }

        // Handheld items use the owner's default transform plus a 0.625 scale with y negated;
        // flipped ones are first turned 180 degrees about z.
        if (item.isHandheld(new Object[0])) {
            if (item.isFlipped(new Object[0])) {
                GlStateManager.rotate(new Object[]{180.0f, 0.0f, 0.0f, 1.0f});
                GlStateManager.translate(new Object[]{0.0f, -0.0625f, 0.0f});
            }
            this.owner.applyDefaultTransform(new Object[0]);
            GlStateManager.translate(new Object[]{0.0625f, -0.125f, 0.0f});
            GlStateManager.scale(new Object[]{0.625f, -0.625f, 0.625f});
            GlStateManager.rotate(new Object[]{0.0f, 1.0f, 0.0f, 0.0f});
            GlStateManager.rotate(new Object[]{0.0f, 0.0f, 1.0f, 0.0f});
        }

        // This final chain applies to every item after any branch-specific transform. Because GL
        // composes transforms, it acts on the vertices before the earlier calls do.
        GlStateManager.translate(new Object[]{0.1875f, 0.1875f, 0.0f});
        GlStateManager.scale(new Object[]{0.875f, 0.875f, 0.875f});
        GlStateManager.rotate(new Object[]{-20.0f, 0.0f, 0.0f, 1.0f});
        GlStateManager.rotate(new Object[]{-60.0f, 1.0f, 0.0f, 0.0f});
        GlStateManager.rotate(new Object[]{-30.0f, 0.0f, 0.0f, 1.0f});
        GlStateManager.rotate(new Object[]{-15.0f, 1.0f, 0.0f, 0.0f});
        GlStateManager.rotate(new Object[]{40.0f, 0.0f, 0.0f, 1.0f});
        
        final HandRenderer handRenderer = mc.getHandRenderer(new Object[0]);
        final Defaults.Perspective thirdPerson = Defaults.Perspective.THIRD_PERSON;
        handRenderer.renderArm(new Object[]{entity, stack, thirdPerson});
        
        // Undoes every transform above so the caller's matrix is unchanged.
        GlStateManager.popMatrix(new Object[0]);
    }
    
    @Override
    public boolean isActive(Object[] os) {
        return false;
    }
    
    @Override
    public void update(Object[] args) {
        // args must hold an entity and seven Floats. The entity must also be a LivingEntity, or
        // the cast below throws.
        Entity2 entity = (Entity2) args[0];
        float limbSwing = (Float) args[1];
        float limbSwingAmount = (Float) args[2];
        float partialTicks = (Float) args[3];
        float ageInTicks = (Float) args[4];
        float netHeadYaw = (Float) args[5];
        float headPitch = (Float) args[6];
        float scale = (Float) args[7];

        LivingEntity living = (LivingEntity) entity;

        renderPlayerModel(new Object[]{living, limbSwing, limbSwingAmount, partialTicks, ageInTicks, netHeadYaw, headPitch, scale});
    }
}
