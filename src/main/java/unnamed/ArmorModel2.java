/*
 * Builds a biped-based model whose head is a part holding an 8×10×8 box and a small 2×4×2 box,
 * both inflated by scale, and poses both arms held forward. applyOffsets lets the parent pose the
 * whole model first and then overwrites every arm rotation, so the arm pose here always wins over
 * the parent's.
 */
package unnamed;

public class ArmorModel2 extends BipedModel {
	public ArmorModel2() {
		this(0.0F, 0.0F, false);
	}

	public ArmorModel2(float scale, float yOffset, boolean mirror) {
		super(scale, 0.0F, 64, 32);
		this.head = new ModelPart(this, 0, 0);
		this.head.addInflatedBox(new Object[]{-4.0F, -10.0F, -4.0F, 8, 8, 8, scale});
		this.head.setPosition(new Object[]{0.0F, 0.0F + yOffset, 0.0F});
		this.head = new ModelPart(this);
		this.head.setPosition(new Object[]{0.0F, 0.0F + yOffset, 0.0F});
		this.head.setTextureOffset(new Object[]{0, 32}).addInflatedBox(new Object[]{-4.0F, -10.0F, -4.0F, 8, 10, 8, scale});
		// The second box runs from z -6 to -4, so it sticks out past the front face of the larger
		// head box at z -4.
		this.head.setTextureOffset(new Object[]{24, 32}).addInflatedBox(new Object[]{-1.0F, -3.0F, -6.0F, 2, 4, 2, scale});
	}

	@Override
	public void applyOffsets(Object[] args) {
		float limbSwing = (Float)args[0];
		float limbSwingAmount = (Float)args[1];
		float ageInTicks = (Float)args[2];
		float netHeadYaw = (Float)args[3];
		float headPitch = (Float)args[4];
		float scale = (Float)args[5];
		Entity3 entity = (Entity3)args[6];
		// The parent call must come first; the arm values set below replace whatever it wrote.
		super.applyOffsets(new Object[]{limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity});
		// speed is fed through sin(x·π), so 0 and 1 give 0 and 0.5 gives 1. sin2 eases it first:
		// 0.5 becomes 1-(0.5·0.5)=0.75, and sin(0.75π)≈0.71.
		float sin = MathHelper.sin(new Object[]{this.speed * (float) Math.PI});
		float sin2 = MathHelper.sin(new Object[]{(1.0F - (1.0F - this.speed) * (1.0F - this.speed)) * (float) Math.PI});
		this.rightArm.rotateZ = 0.0F;
		this.leftArm.rotateZ = 0.0F;
		this.rightArm.rotateY = -(0.1F - sin * 0.6F);
		this.leftArm.rotateY = 0.1F - sin * 0.6F;
		// Both arms start straight forward at -π/2 and then lift by the swing term. At speed 0
		// both sines are 0 and the arms stay at -π/2.
		this.rightArm.rotateX = -((float) Math.PI / 2F);
		this.leftArm.rotateX = -((float) Math.PI / 2F);
		this.rightArm.rotateX -= sin * 1.2F - sin2 * 0.4F;
		this.leftArm.rotateX -= sin * 1.2F - sin2 * 0.4F;
		// cos·0.05+0.05 stays within 0..0.1, so each arm sways outward by up to 0.1 with opposite
		// signs. The sin terms add a slower tilt of ±0.05.
		this.rightArm.rotateZ += MathHelper.cos(new Object[]{ageInTicks * 0.09F}) * 0.05F + 0.05F;
		this.leftArm.rotateZ -= MathHelper.cos(new Object[]{ageInTicks * 0.09F}) * 0.05F + 0.05F;
		this.rightArm.rotateX += MathHelper.sin(new Object[]{ageInTicks * 0.067F}) * 0.05F;
		this.leftArm.rotateX -= MathHelper.sin(new Object[]{ageInTicks * 0.067F}) * 0.05F;
	}
}
