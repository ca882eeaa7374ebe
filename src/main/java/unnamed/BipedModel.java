/*
 * Humanoid model of seven boxes that poses them from walk cycle, head angles and several flags,
 * then draws them. applyBounds unpacks entity, limb swing, swing amount, age, head yaw, head pitch
 * and scale, then calls applyOffsets, which writes rotations and offsets onto the ModelPart
 * fields. It then renders under a pushed GL matrix. applyOffsets reads the model's own state
 * (attackTime, pose, isBlocking, isSitting and the inherited onGround, speed and enabled), which
 * copyFrom carries over from another model, so those fields must be set before a frame is drawn.
 */
package unnamed;

public class BipedModel extends SpawnTable
{
    public ModelPart head;
    public ModelPart hat;
    public ModelPart body;
    public ModelPart rightArm;
    public ModelPart leftArm;
    public ModelPart rightLeg;
    public ModelPart leftLeg;
    /**
     * Nonzero halves the left arm's swing and tilts it back by attackTime times pi/10; copied by
     * copyFrom.
     */
    public int attackTime;
    /**
     * Halves the right arm's swing and lowers it by pose times pi/10, with pose 3 also adding a
     * -pi/6 yaw. Example: pose 1 and a swing of 0.4 give 0.4*0.5-0.314=-0.114.
     */
    public int pose;
    public boolean isBlocking;
    public boolean isSitting;

    public BipedModel()
    {
        this(0.0F);
    }

    public BipedModel(final float inflate)
    {
        this(inflate, 0.0F, 64, 32);
    }

    /**
     * width and height land in the inherited maxHealth and maxEnergy fields; every box grows by
     * inflate, and yOffset moves each pivot down by the same amount.
     */
    public BipedModel(final float inflate, final float yOffset, final int width, final int height)
    {
        this.maxHealth = width;
        this.maxEnergy = height;
        this.head = new ModelPart(this, 0, 0);
        this.head.addInflatedBox(new Object[] { -4.0F, -8.0F, -4.0F, 8, 8, 8, inflate });
        this.head.setPosition(new Object[] { 0.0F, 0.0F + yOffset, 0.0F });
        this.hat = new ModelPart(this, 32, 0);
        // The hat box is the head box inflated 0.5 further and shares the head's pivot, so it
        // surrounds the head.
        this.hat.addInflatedBox(new Object[] { -4.0F, -8.0F, -4.0F, 8, 8, 8, inflate + 0.5F });
        this.hat.setPosition(new Object[] { 0.0F, 0.0F + yOffset, 0.0F });
        this.body = new ModelPart(this, 16, 16);
        this.body.addInflatedBox(new Object[] { -4.0F, 0.0F, -2.0F, 8, 12, 4, inflate });
        this.body.setPosition(new Object[] { 0.0F, 0.0F + yOffset, 0.0F });
        this.rightArm = new ModelPart(this, 40, 16);
        this.rightArm.addInflatedBox(new Object[] { -3.0F, -2.0F, -2.0F, 4, 12, 4, inflate });
        this.rightArm.setPosition(new Object[] { -5.0F, 2.0F + yOffset, 0.0F });
        this.leftArm = new ModelPart(this, 40, 16);
        // The left limbs reuse the right limbs' texture offsets with mirrored set, so both sides
        // read the same texture area.
        this.leftArm.mirrored = true;
        this.leftArm.addInflatedBox(new Object[] { -1.0F, -2.0F, -2.0F, 4, 12, 4, inflate });
        this.leftArm.setPosition(new Object[] { 5.0F, 2.0F + yOffset, 0.0F });
        this.rightLeg = new ModelPart(this, 0, 16);
        this.rightLeg.addInflatedBox(new Object[] { -2.0F, 0.0F, -2.0F, 4, 12, 4, inflate });
        // Legs pivot 12 units down at x ±1.9 and arms 2 units down at x ±5, before yOffset is
        // added.
        this.rightLeg.setPosition(new Object[] { -1.9F, 12.0F + yOffset, 0.0F });
        this.leftLeg = new ModelPart(this, 0, 16);
        this.leftLeg.mirrored = true;
        this.leftLeg.addInflatedBox(new Object[] { -2.0F, 0.0F, -2.0F, 4, 12, 4, inflate });
        this.leftLeg.setPosition(new Object[] { 1.9F, 12.0F + yOffset, 0.0F });
    }

    @Override
    public void applyBounds(final Object[] objects)
    {
        final Entity3 entity = (Entity3)objects[0];
        final float limbSwing = (float)objects[1];
        final float limbSwingAmount = (float)objects[2];
        final float ageInTicks = (float)objects[3];
        final float headYaw = (float)objects[4];
        final float headPitch = (float)objects[5];
        final float scale = (float)objects[6];
        SpawnTable.getLabel();
        this.applyOffsets(new Object[] { limbSwing, limbSwingAmount, ageInTicks, headYaw, headPitch, scale, entity });
        // Each path pops once at the end; the enabled branch also pops and pushes in between, so
        // the head's scale does not carry over to the other parts.
        GlStateManager.pushMatrix(new Object[0]);
        if (this.enabled)
        {
            // When enabled, the head is drawn at 0.75 scale (1.5/2) and moved 16*scale, and the
            // other parts at 0.5 scale and moved 24*scale. With scale 0.0625 those shifts are 1
            // and 1.5.
            final float f = 2.0f;
            GlStateManager.scale(new Object[] { 1.5f / f, 1.5f / f, 1.5f / f });
            GlStateManager.translate(new Object[] { 0.0f, 16.0f * scale, 0.0f });
            this.head.render(new Object[] { scale });
            GlStateManager.popMatrix(new Object[0]);
            GlStateManager.pushMatrix(new Object[0]);
            GlStateManager.scale(new Object[] { 1.0f / f, 1.0f / f, 1.0f / f });
            GlStateManager.translate(new Object[] { 0.0f, 24.0f * scale, 0.0f });
            this.body.render(new Object[] { scale });
            this.rightArm.render(new Object[] { scale });
            this.leftArm.render(new Object[] { scale });
            this.rightLeg.render(new Object[] { scale });
            this.leftLeg.render(new Object[] { scale });
            this.hat.render(new Object[] { scale });
        }
        else
        {
            // Sneaking shifts the whole model 0.2 on y before any part is drawn; that amount is
            // not multiplied by scale.
            if (entity.isSneaking(new Object[0]))
            {
                GlStateManager.translate(new Object[] { 0.0f, 0.2f, 0.0f });
            }
            this.head.render(new Object[] { scale });
            this.body.render(new Object[] { scale });
            this.rightArm.render(new Object[] { scale });
            this.leftArm.render(new Object[] { scale });
            this.rightLeg.render(new Object[] { scale });
            this.leftLeg.render(new Object[] { scale });
            this.hat.render(new Object[] { scale });
        }
        GlStateManager.popMatrix(new Object[0]);
    }

    @Override
    public void applyOffsets(final Object[] objects)
    {
        final float limbSwing = (float)objects[0];
        final float limbSwingAmount = (float)objects[1];
        final float ageInTicks = (float)objects[2];
        final float headYaw = (float)objects[3];
        final float headPitch = (float)objects[4];
        final float scale = (float)objects[5];
        final Entity3 entity = (Entity3)objects[6];
        SpawnTable.getLabel();
        // Dividing by 57.295776 (180/pi) turns degrees into radians; for example, a head yaw of 90
        // gives 1.5708.
        this.head.rotateY = headYaw / 57.295776f;
        this.head.rotateX = headPitch / 57.295776f;
        // Limbs follow cos(limbSwing*0.6662), with pi added on opposite limbs so each arm swings
        // against its own leg. Example: limbSwing 0 and amount 1 give right arm -1, left arm 1,
        // right leg 1.4, left leg -1.4.
        this.rightArm.rotateX = MathHelper.cos(new Object[] { limbSwing * 0.6662f + 3.1415927f }) * 2.0f * limbSwingAmount * 0.5f;
        this.leftArm.rotateX = MathHelper.cos(new Object[] { limbSwing * 0.6662f }) * 2.0f * limbSwingAmount * 0.5f;
        // Z and Y angles are reset on each call because the parts keep what the last frame wrote,
        // and later steps add to them with +=.
        this.rightArm.rotateZ = 0.0f;
        this.leftArm.rotateZ = 0.0f;
        this.rightLeg.rotateX = MathHelper.cos(new Object[] { limbSwing * 0.6662f }) * 1.4f * limbSwingAmount;
        this.leftLeg.rotateX = MathHelper.cos(new Object[] { limbSwing * 0.6662f + 3.1415927f }) * 1.4f * limbSwingAmount;
        this.rightLeg.rotateY = 0.0f;
        this.leftLeg.rotateY = 0.0f;
        // The onGround pose raises both arms by pi/5 and replaces the legs' walk swing with
        // -2pi/5, splayed ±pi/10.
        if (this.onGround)
        {
            this.rightArm.rotateX += -0.62831855f;
            this.leftArm.rotateX += -0.62831855f;
            this.rightLeg.rotateX = -1.2566371f;
            this.leftLeg.rotateX = -1.2566371f;
            this.rightLeg.rotateY = 0.31415927f;
            this.leftLeg.rotateY = -0.31415927f;
        }
        if (this.attackTime != 0)
        {
            this.leftArm.rotateX = this.leftArm.rotateX * 0.5f - 0.31415927f * this.attackTime;
        }
        this.rightArm.rotateY = 0.0f;
        this.rightArm.rotateZ = 0.0f;
        // The default case also runs for pose 0, so in every case the right arm ends at half the
        // swing written above.
        switch (this.pose)
        {
            case 3:
            {
                this.rightArm.rotateX = this.rightArm.rotateX * 0.5f - 0.31415927f * this.pose;
                this.rightArm.rotateY = -0.5235988f;
                break;
            }
            default:
            {
                this.rightArm.rotateX = this.rightArm.rotateX * 0.5f - 0.31415927f * this.pose;
                break;
            }
        }
        this.leftArm.rotateY = 0.0f;
        // Values at or below -9990 skip this block. Inside, body yaw is sin(sqrt(speed)*2pi)*0.2,
        // and the arm pivots are placed on a circle of radius 5 turned by that yaw. At speed 0
        // every term is 0 and the pivots sit at x -5 and 5, as in the constructor.
        if (this.speed > -9990.0f)
        {
            final float f = MathHelper.sqrt(new Object[] { this.speed }) * 3.1415927f * 2.0f;
            this.body.rotateY = MathHelper.sin(new Object[] { f }) * 0.2f;
            this.rightArm.offsetZ = MathHelper.sin(new Object[] { this.body.rotateY }) * 5.0f;
            this.rightArm.offsetX = -MathHelper.cos(new Object[] { this.body.rotateY }) * 5.0f;
            this.leftArm.offsetZ = -MathHelper.sin(new Object[] { this.body.rotateY }) * 5.0f;
            this.leftArm.offsetX = MathHelper.cos(new Object[] { this.body.rotateY }) * 5.0f;
            final ModelPart rightArm = this.rightArm;
            rightArm.rotateY += this.body.rotateY;
            final ModelPart leftArm = this.leftArm;
            leftArm.rotateY += this.body.rotateY;
            final ModelPart leftArm2 = this.leftArm;
            leftArm2.rotateX += this.body.rotateY;
            // f3 is sin((1-(1-speed)^4)*pi), and f4 grows as head pitch falls below 0.7. Example:
            // speed 0.5 and head pitch 0 give f3≈0.195 and f4=0.525, so the right arm's rotateX
            // drops by about 0.234+0.525=0.759.
            float f2 = 1.0f - this.speed;
            f2 = f2 * f2;
            final float f3 = MathHelper.sin(new Object[] { (1.0f - f2 * f2) * 3.1415927f });
            final float f4 = MathHelper.sin(new Object[] { this.speed * 3.1415927f }) * -(this.head.rotateX - 0.7f) * 0.75f;
            final ModelPart rightArm2 = this.rightArm;
            rightArm2.rotateX = (float)(rightArm2.rotateX - (f3 * 1.2 + f4));
            final ModelPart rightArm3 = this.rightArm;
            rightArm3.rotateY += this.body.rotateY * 2.0f;
            final ModelPart rightArm4 = this.rightArm;
            rightArm4.rotateZ += MathHelper.sin(new Object[] { this.speed * 3.1415927f }) * -0.4f;
        }
        // Both branches write the same fields, so the body pitch and the leg and head offsets
        // never keep a blocking value after the flag clears.
        if (this.isBlocking)
        {
            this.body.rotateX = 0.5f;
            final ModelPart rightArm5 = this.rightArm;
            rightArm5.rotateX += 0.4f;
            final ModelPart leftArm3 = this.leftArm;
            leftArm3.rotateX += 0.4f;
            final ModelPart rightLeg = this.rightLeg;
            final ModelPart leftLeg = this.leftLeg;
            final float n = 4.0f;
            leftLeg.offsetZ = n;
            rightLeg.offsetZ = n;
            final ModelPart rightLeg2 = this.rightLeg;
            final ModelPart leftLeg2 = this.leftLeg;
            final float n2 = 9.0f;
            leftLeg2.offsetY = n2;
            rightLeg2.offsetY = n2;
            this.head.offsetY = 1.0f;
        } else {
        this.body.rotateX = 0.0f;
        final ModelPart rightLeg3 = this.rightLeg;
        final ModelPart leftLeg3 = this.leftLeg;
        final float n3 = 0.1f;
        leftLeg3.offsetZ = n3;
        rightLeg3.offsetZ = n3;
        final ModelPart rightLeg4 = this.rightLeg;
        final ModelPart leftLeg4 = this.leftLeg;
        final float n4 = 12.0f;
        leftLeg4.offsetY = n4;
        rightLeg4.offsetY = n4;
        this.head.offsetY = 0.0f;
        }
        final ModelPart rightArm6 = this.rightArm;
        // Idle sway from ageInTicks: arm roll moves between 0 and 0.1 in opposite directions on
        // the two arms, and pitch wobbles by ±0.05.
        rightArm6.rotateZ += MathHelper.cos(new Object[] { ageInTicks * 0.09f }) * 0.05f + 0.05f;
        final ModelPart leftArm4 = this.leftArm;
        leftArm4.rotateZ -= MathHelper.cos(new Object[] { ageInTicks * 0.09f }) * 0.05f + 0.05f;
        final ModelPart rightArm7 = this.rightArm;
        rightArm7.rotateX += MathHelper.sin(new Object[] { ageInTicks * 0.067f }) * 0.05f;
        final ModelPart leftArm5 = this.leftArm;
        leftArm5.rotateX -= MathHelper.sin(new Object[] { ageInTicks * 0.067f }) * 0.05f;
        // Sitting overwrites all three arm angles. f3 and f4 are fixed at 0, so their terms
        // vanish. Both arms point forward at -pi/2 plus head pitch, and their yaw follows the
        // head, -0.1 for the right arm and +0.5 for the left. The idle sway is then applied again,
        // since its earlier result was overwritten.
        if (this.isSitting)
        {
            final float f3 = 0.0f;
            final float f4 = 0.0f;
            this.rightArm.rotateZ = 0.0f;
            this.leftArm.rotateZ = 0.0f;
            this.rightArm.rotateY = -(0.1f - f3 * 0.6f) + this.head.rotateY;
            this.leftArm.rotateY = 0.1f - f3 * 0.6f + this.head.rotateY + 0.4f;
            this.rightArm.rotateX = -1.5707964f + this.head.rotateX;
            this.leftArm.rotateX = -1.5707964f + this.head.rotateX;
            final ModelPart rightArm8 = this.rightArm;
            rightArm8.rotateX -= f3 * 1.2f - f4 * 0.4f;
            final ModelPart leftArm6 = this.leftArm;
            leftArm6.rotateX -= f3 * 1.2f - f4 * 0.4f;
            final ModelPart rightArm9 = this.rightArm;
            rightArm9.rotateZ += MathHelper.cos(new Object[] { ageInTicks * 0.09f }) * 0.05f + 0.05f;
            final ModelPart leftArm7 = this.leftArm;
            leftArm7.rotateZ -= MathHelper.cos(new Object[] { ageInTicks * 0.09f }) * 0.05f + 0.05f;
            final ModelPart rightArm10 = this.rightArm;
            rightArm10.rotateX += MathHelper.sin(new Object[] { ageInTicks * 0.067f }) * 0.05f;
            final ModelPart leftArm8 = this.leftArm;
            leftArm8.rotateX -= MathHelper.sin(new Object[] { ageInTicks * 0.067f }) * 0.05f;
        }
        // Runs last, once the head's angles are final, with head first and hat second.
        this.copyState(new Object[] { this.head, this.hat });
    }

    @Override
    public void copyFrom(final Object[] objects)
    {
        // Base fields are copied first; the four biped fields are copied only when the source is
        // also a BipedModel, and otherwise keep their current values.
        final SpawnTable spawntable = (SpawnTable)objects[0];
        super.copyFrom(new Object[] { spawntable });
        if (spawntable instanceof BipedModel)
        {
            final BipedModel bipedmodel = (BipedModel)spawntable;
            this.attackTime = bipedmodel.attackTime;
            this.pose = bipedmodel.pose;
            this.isBlocking = bipedmodel.isBlocking;
            this.isSitting = bipedmodel.isSitting;
        }
    }

    public void setVisible(final Object[] objects)
    {
        // One flag is applied to all seven parts; objects[0] must be a Boolean or the unboxing
        // cast throws.
        final boolean flag = (boolean)objects[0];
        this.head.visible = flag;
        this.hat.visible = flag;
        this.body.visible = flag;
        this.rightArm.visible = flag;
        this.leftArm.visible = flag;
        this.rightLeg.visible = flag;
        this.leftLeg.visible = flag;
    }

    public void setHoldOffset(final Object[] objects)
    {
        // Only the right arm's transform is applied, through postRender with the given scale.
        final float scale = (float)objects[0];
        this.rightArm.postRender(new Object[] { scale });
    }
}
