/*
 * Builds a four-limb model on a 64×32 texture and, before each pose pass, derives a sitting flag
 * from the entity's variant. The constructor replaces the inherited arm and leg parts with thin
 * 2×12×2 boxes inflated by onEvaluating. applyBlockTint sets isSitting and then delegates, and
 * applyOffsets passes its arguments on unchanged.
 */
package unnamed;

public class ArmorModel3 extends ArmPoseModel {
	public ArmorModel3() {this(0.0F, false);}

	public ArmorModel3(final float onEvaluating, final boolean expand) {
		super(onEvaluating, 0.0F, 64, 32);
		this.rightArm = new ModelPart(this, 40, 16);
		this.rightArm.addInflatedBox(new Object[]{-1.0F, -2.0F, -1.0F, 2, 12, 2, onEvaluating});
		this.rightArm.setPosition(new Object[]{-5.0F, 2.0F, 0.0F});
		this.leftArm = new ModelPart(this, 40, 16);
		// Mirroring lets the left arm reuse the right arm's texture region at (40, 16), flipped,
		// instead of needing its own.
		this.leftArm.mirrored = true;
		this.leftArm.addInflatedBox(new Object[]{-1.0F, -2.0F, -1.0F, 2, 12, 2, onEvaluating});
		this.leftArm.setPosition(new Object[]{5.0F, 2.0F, 0.0F});
		this.rightLeg = new ModelPart(this, 0, 16);
		this.rightLeg.addInflatedBox(new Object[]{-1.0F, 0.0F, -1.0F, 2, 12, 2, onEvaluating});
		this.rightLeg.setPosition(new Object[]{-2.0F, 12.0F, 0.0F});
		this.leftLeg = new ModelPart(this, 0, 16);
		this.leftLeg.mirrored = true;
		this.leftLeg.addInflatedBox(new Object[]{-1.0F, 0.0F, -1.0F, 2, 12, 2, onEvaluating});
		this.leftLeg.setPosition(new Object[]{2.0F, 12.0F, 0.0F});
	}

	@Override
	public void applyBlockTint(final Object[] args) {
		final var entity = (Entity2) args[0];
		final var limbSwing = (float) args[1];
		final var limbSwingAmount = (float) args[2];
		final var partialTicks = (float) args[3];

		// Set before the superclass call so the inherited pose logic sees the flag for this
		// entity; variant 1 counts as sitting and any other value clears it.
		this.isSitting = ((Unit) entity).getVariant(new Object[0]) == 1;
		super.applyBlockTint(new Object[]{entity, limbSwing, limbSwingAmount, partialTicks});
	}

	@Override
	public void applyOffsets(final Object[] args) {
		final var limbSwing = (float) args[0];
		final var limbSwingAmount = (float) args[1];
		final var ageInTicks = (float) args[2];
		final var headYaw = (float) args[3];
		final var headPitch = (float) args[4];
		final var scale = (float) args[5];
		final var entity = (Entity3) args[6];

		super.applyOffsets(new Object[]{limbSwing, limbSwingAmount, ageInTicks, headYaw, headPitch, scale, entity});
	}
}
