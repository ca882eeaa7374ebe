/*
 * Builds a biped on a 64x64 texture, covering each limb and the body with a second box inflated by
 * 0.25, plus a separate head2 box and hat2 box. applyOffsets lets the superclass pose the base
 * parts, then hands each base part and its overlay to copyState. After that, applyBounds draws the
 * superclass parts and the overlays inside one pushed matrix. The bobbing flag chooses narrower
 * arms in the constructor and a one-unit shift in setHoldOffset. For Player3 entities,
 * applyOffsets also registers this model with an enabled ModelTracker.
 */
package unnamed;

public class HumanoidModel extends BipedModel {
    public ModelPart leftArm2;
    public ModelPart rightArm2;
    public ModelPart leftLeg2;
    public ModelPart rightLeg2;
    public ModelPart tail;
    private ModelPart head2;
    private ModelPart hat2;
    /**
     * Chosen once in the constructor. It selects 3-wide arms at height 2.5 over 4-wide arms at
     * height 2.0, and it enables the temporary offset in setHoldOffset.
     */
    private boolean bobbing;
    private static final String lookupKey;

    static {
        char[] chars = "".toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int mask;
            switch (i % 7) {
                case 0:
                    mask = 0x25;
                    break;
                case 1:
                    mask = 0x2f;
                    break;
                case 2:
                    mask = 0x2d;
                    break;
                case 3:
                    mask = 0x2e;
                    break;
                case 4:
                    mask = 0x27;
                    break;
                case 5:
                    mask = 0x6a;
                    break;
                default:
                    mask = 0x4f;
                    break;
            }
            chars[i] = (char) (chars[i] ^ (116 ^ mask));
        }
        lookupKey = new String(chars).intern();
    }

    public HumanoidModel(float padding, boolean bobbing) {
        super(0, 0, 64, 64);
        ModelRenderer.getTag();
        float inflate = 0.0F;
        this.bobbing = bobbing;
        // hat2 is a 6x6x1 box from texture (24,0). head2 is a 10x16x1 box whose texture size is
        // set to 64x32 rather than the model's 64x64.
        this.hat2 = new ModelPart(this, 24, 0);
        this.hat2.addInflatedBox(new Object[]{-3.0F, -6.0F, -1.0F, 6, 6, 1, inflate});
        this.head2 = new ModelPart(this, 0, 0);
        this.head2.setTextureSize(new Object[]{64, 32});
        this.head2.addInflatedBox(new Object[]{-5.0F, 0.0F, -1.0F, 10, 16, 1, inflate});
        // Arm boxes are 3 units wide here and 4 in the else branch.
        if (bobbing) {
        this.leftArm = new ModelPart(this, 32, 48);
        this.leftArm.addInflatedBox(new Object[]{-1.0F, -2.0F, -2.0F, 3, 12, 4, inflate});
        this.leftArm.setPosition(new Object[]{5.0F, 2.5F, 0.0F});
        this.rightArm = new ModelPart(this, 40, 16);
        this.rightArm.addInflatedBox(new Object[]{-2.0F, -2.0F, -2.0F, 3, 12, 4, inflate});
        this.rightArm.setPosition(new Object[]{-5.0F, 2.5F, 0.0F});
        this.leftArm2 = new ModelPart(this, 48, 48);
        // The extra 0.25 inflation makes each overlay slightly larger than the part it covers, so
        // it surrounds that part instead of overlapping it exactly.
        this.leftArm2.addInflatedBox(new Object[]{-1.0F, -2.0F, -2.0F, 3, 12, 4, inflate + 0.25F});
        this.leftArm2.setPosition(new Object[]{5.0F, 2.5F, 0.0F});
        this.rightArm2 = new ModelPart(this, 40, 32);
        this.rightArm2.addInflatedBox(new Object[]{-2.0F, -2.0F, -2.0F, 3, 12, 4, inflate + 0.25F});
        this.rightArm2.setPosition(new Object[]{-5.0F, 2.5F, 10.0F});
        } else {
        this.leftArm = new ModelPart(this, 32, 48);
        this.leftArm.addInflatedBox(new Object[]{-1.0F, -2.0F, -2.0F, 4, 12, 4, inflate});
        this.leftArm.setPosition(new Object[]{5.0F, 2.0F, 0.0F});
        this.leftArm2 = new ModelPart(this, 48, 48);
        this.leftArm2.addInflatedBox(new Object[]{-1.0F, -2.0F, -2.0F, 4, 12, 4, inflate + 0.25F});
        this.leftArm2.setPosition(new Object[]{5.0F, 2.0F, 0.0F});
        this.rightArm2 = new ModelPart(this, 40, 32);
        // The 4-wide right overlay starts at x = -3, so it spans -3 to 1. This mirrors the left
        // arm's span of -1 to 3 about the pivot.
        this.rightArm2.addInflatedBox(new Object[]{-3.0F, -2.0F, -2.0F, 4, 12, 4, inflate + 0.25F});
        this.rightArm2.setPosition(new Object[]{-5.0F, 2.0F, 10.0F});
        }
        this.leftLeg = new ModelPart(this, 16, 48);
        this.leftLeg.addInflatedBox(new Object[]{-2.0F, 0.0F, -2.0F, 4, 12, 4, inflate});
        this.leftLeg.setPosition(new Object[]{1.9F, 12.0F, 0.0F});
        this.leftLeg2 = new ModelPart(this, 0, 48);
        this.leftLeg2.addInflatedBox(new Object[]{-2.0F, 0.0F, -2.0F, 4, 12, 4, inflate + 0.25F});
        this.leftLeg2.setPosition(new Object[]{1.9F, 12.0F, 0.0F});
        this.rightLeg2 = new ModelPart(this, 0, 32);
        this.rightLeg2.addInflatedBox(new Object[]{-2.0F, 0.0F, -2.0F, 4, 12, 4, inflate + 0.25F});
        this.rightLeg2.setPosition(new Object[]{-1.9F, 12.0F, 0.0F});
        // The 8x12x4 tail box is paired with body in applyOffsets, so it acts as the body's
        // overlay.
        this.tail = new ModelPart(this, 16, 32);
        this.tail.addInflatedBox(new Object[]{-4.0F, 0.0F, -2.0F, 8, 12, 4, inflate + 0.25F});
        this.tail.setPosition(new Object[]{0.0F, 0.0F, 0.0F});
    }

    @Override
    public void applyBounds(Object[] params) {
        // Unlike applyOffsets, this array puts the entity first and then six floats. The last
        // float, f5, is the render scale passed to every part.
        Entity2 entity = (Entity2) params[0];
        float f = (float) params[1];
        float f1 = (float) params[2];
        float f2 = (float) params[3];
        float f3 = (float) params[4];
        float f4 = (float) params[5];
        float f5 = (float) params[6];
        ModelRenderer.getTag();
        super.applyBounds(new Object[]{entity, f, f1, f2, f3, f4, f5});
        // Both branches change the matrix, and the push/pop pair keeps those changes from reaching
        // later rendering.
        GlStateHelper.pushMatrix(new Object[0]);
        if (this.enabled) {
            // This halves the overlays and shifts them by 24*f5. At scale 0.0625 that is 1.5
            // units.
            GlStateHelper.scale(new Object[]{1.0F / 2.0F, 1.0F / 2.0F, 1.0F / 2.0F});
            GlStateHelper.translate(new Object[]{0.0F, 24.0F * f5, 0.0F});
            this.leftLeg2.render(new Object[]{f5});
            this.rightLeg2.render(new Object[]{f5});
            this.leftArm2.render(new Object[]{f5});
            this.rightArm2.render(new Object[]{f5});
            this.tail.render(new Object[]{f5});
        } else {
        // When sneaking, the overlays drop by 0.2 so they stay over the base parts.
        if (entity.isSneaking(new Object[0]))
            GlStateHelper.translate(new Object[]{0.0F, 0.2F, 0.0F});
        this.leftLeg2.render(new Object[]{f5});
        this.rightLeg2.render(new Object[]{f5});
        this.leftArm2.render(new Object[]{f5});
        this.rightArm2.render(new Object[]{f5});
        this.tail.render(new Object[]{f5});
        }
        GlStateHelper.popMatrix(new Object[0]);
    }

    public void positionHat(Object[] params) {
        float f = (float) params[0];
        // The head and hat2 are passed to copyState in the same base-then-overlay order used in
        // applyOffsets. The offsets are then zeroed, so hat2 is drawn at its own origin whatever
        // offsets were copied.
        this.copyState(new Object[]{this.head, this.hat2});
        this.hat2.offsetX = 0;
        this.hat2.offsetY = 0;
        this.hat2.render(new Object[]{f});
    }

    public void adjustHead(Object[] params) {
        float f = (float) params[0];
        this.head2.render(new Object[]{f});
    }

    @Override
    public void applyOffsets(Object[] params) {
        float f = (float) params[0];
        float f1 = (float) params[1];
        float f2 = (float) params[2];
        float f3 = (float) params[3];
        float f4 = (float) params[4];
        float f5 = (float) params[5];
        Entity2 entity = (Entity2) params[6];
        super.applyOffsets(new Object[]{f, f1, f2, f3, f4, f5, entity});
        // Each base part and its overlay go to copyState after super has posed the base parts.
        // Overlays therefore follow only the pose set by this call.
        this.copyState(new Object[]{this.leftLeg, this.leftLeg2});
        this.copyState(new Object[]{this.rightLeg, this.rightLeg2});
        this.copyState(new Object[]{this.leftArm, this.leftArm2});
        this.copyState(new Object[]{this.rightArm, this.rightArm2});
        this.copyState(new Object[]{this.body, this.tail});
        // The tracker is looked up through the client context's module manager. This model is
        // stored under the player only while the tracker reports enabled.
        if (entity instanceof Player3) {
            ModelTracker tracker = (ModelTracker) ClientContext.getInstance(new Object[0]).getModuleManager(new Object[0]).getInstance(new Object[]{ModelTracker.class});
            if (tracker.isEnabled(new Object[0])) {
                tracker.getTrackers(new Object[0]).put((Player3) entity, this);
            }
        }
    }

    /**
     * Renders the right arm and its overlay at a fixed 1/16 scale, ignoring params.
     */
    public void scaleLegs(Object[] params) {
        this.rightArm.render(new Object[]{0.0625f});
        this.rightArm2.render(new Object[]{0.0625f});
    }

    /**
     * Renders the left arm and its overlay at the same fixed 1/16 scale.
     */
    public void scaleArms(Object[] params) {
        this.leftArm.render(new Object[]{0.0625f});
        this.leftArm2.render(new Object[]{0.0625f});
    }

    @Override
    public void setVisible(Object[] params) {
        boolean visible = (boolean) params[0];
        // After super handles the base parts, every overlay plus head2 and hat2 take the same
        // visibility.
        super.setVisible(new Object[]{visible});
        this.rightArm2.visible = visible;
        this.rightLeg2.visible = visible;
        this.leftArm2.visible = visible;
        this.leftLeg2.visible = visible;
        this.tail.visible = visible;
        this.head2.visible = visible;
        this.hat2.visible = visible;
    }

    @Override
    public void setHoldOffset(Object[] params) {
        float f = (float) params[0];
        ModelRenderer.getTag();
        // With bobbing arms, rightArm is shifted one unit in x just for postRender, then shifted
        // back. Without the shift back the offset would grow on every call.
        if (this.bobbing) {
            this.rightArm.offsetX += 1;
            this.rightArm.postRender(new Object[]{f});
            this.rightArm.offsetX -= 1;
        } else {
            this.rightArm.postRender(new Object[]{f});
        }
    }
}
