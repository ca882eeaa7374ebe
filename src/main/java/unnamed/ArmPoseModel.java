/*
 * Poses both arms of a biped reaching out together, layered over the pose the base class computes.
 * applyOffsets runs the superclass pose first, then overwrites the arm rotations. The swing comes
 * from the inherited speed field, and a slow idle sway comes from the third parameter.
 */
package unnamed;

public class ArmPoseModel extends BipedModel {
    public ArmPoseModel() {
        this(0, false);
    }

    protected ArmPoseModel(float f, float f0, int i, int i0) {
        super(f, f0, i, i0);
    }

    public ArmPoseModel(float f, boolean b) {
        super(f, 0.0F, 64, 32);
    }

    @Override
    public void applyOffsets(Object[] params) {
        // The array holds six floats followed by an Entity2, in that order. A shorter array or a
        // different element type throws when cast.
        float f = (float) params[0];
        float f0 = (float) params[1];
        float f1 = (float) params[2];
        float f2 = (float) params[3];
        float f3 = (float) params[4];
        float f4 = (float) params[5];
        Entity2 entity = (Entity2) params[6];
        super.applyOffsets(new Object[]{f, f0, f1, f2, f3, f4, entity});
        float f5 = speed * 3.14159265f;
        float f6 = MathHelper.sin(new Object[]{f5});
        float f7 = this.speed;
        // This eases speed with 1-(1-s)^2. For speed 0.5, f6 = sin(0.5π) = 1 and f8 = 0.75, so f9
        // = sin(0.75π) ≈ 0.707. That gives rightArm.rotateY = 0.5 and leftArm.rotateY = -0.5.
        float f8 = 1.0F - (1.0F - f7) * (1.0F - f7);
        float f9 = MathHelper.sin(new Object[]{f8 * 3.14159265f});
        // rotateZ is reset before the += sway below, so the sway does not pile up from frame to
        // frame.
        this.rightArm.rotateZ = 0.0F;
        this.leftArm.rotateZ = 0.0F;
        this.rightArm.rotateY = -(0.1F - f6 * 0.6F);
        this.leftArm.rotateY = 0.1F - f6 * 0.6F;
        // A quarter turn about X is the base pose. With the speed-0.5 example it ends near -2.49.
        this.rightArm.rotateX = -1.5707964F;
        this.leftArm.rotateX = -1.5707964F;
        this.rightArm.rotateX -= f6 * 1.2F - f9 * 0.4F;
        this.leftArm.rotateX -= f6 * 1.2F - f9 * 0.4F;
        // The right arm adds and the left arm subtracts the same sway, which keeps the two arms
        // mirrored.
        this.rightArm.rotateZ += MathHelper.cos(new Object[]{f1 * 0.09F}) * 0.05F + 0.05F;
        this.leftArm.rotateZ -= MathHelper.cos(new Object[]{f1 * 0.09F}) * 0.05F + 0.05F;
        this.rightArm.rotateX += MathHelper.sin(new Object[]{f1 * 0.067F}) * 0.05F;
        this.leftArm.rotateX -= MathHelper.sin(new Object[]{f1 * 0.067F}) * 0.05F;
    }
}
