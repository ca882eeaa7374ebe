/*
 * Builds a four-legged model from a body box, a larger box stored as bodyHead, and four identical
 * leg boxes, then poses and draws them each frame. The constructor sizes the legs and places all
 * pivots from toProgress, and inflates every box by parEntity. applyBounds unpacks seven boxed
 * arguments, hands them to applyOffsets to set rotations, then renders either a split pass or one
 * full-size pass depending on the inherited enabled flag.
 */
package unnamed;

public class QuadrupedModel4 extends SpawnTable {
	public ModelPart bodyHead;
	public ModelPart leftLeg;
	public ModelPart leftLeg2;
	public ModelPart rightLeg;
	public ModelPart rightLeg2;
	public ModelPart body;

	/**
	 * Body shift for the enabled pass, multiplied by the render scale: at scale 0.0625 these give
	 * offsets of 0.5 and 0.25.
	 */
	protected float armOffestY;
	protected float armOffsetZ;
	
	public QuadrupedModel4(int toProgress, float parEntity) {
		this.armOffestY = 8.0F;
		this.armOffsetZ = 4.0F;
		this.body = new ModelPart(this, 0, 0);
		this.body.addInflatedBox(new Object[] { Float.valueOf(-4.0F), Float.valueOf(-4.0F), Float.valueOf(-8.0F), Integer.valueOf(8), Integer.valueOf(8), Integer.valueOf(8), Float.valueOf(parEntity) });
		// Pivots move with toProgress while each leg box is toProgress tall, so the legs always
		// end at y 24; with toProgress 6 the body pivot is 12, bodyHead 11 and the legs 18.
		this.body.setPosition(new Object[] { Float.valueOf(0.0F), Float.valueOf(18 - toProgress), Float.valueOf(-6.0F) });
		this.bodyHead = new ModelPart(this, 28, 8);
		this.bodyHead.addInflatedBox(
				new Object[] { Float.valueOf(-5.0F), Float.valueOf(-10.0F), Float.valueOf(-7.0F), Integer.valueOf(10), Integer.valueOf(16), Integer.valueOf(8), Float.valueOf(parEntity) });
		this.bodyHead.setPosition(new Object[] { Float.valueOf(0.0F), Float.valueOf(17 - toProgress), Float.valueOf(2.0F) });
		// The four legs share constructor arguments and box size and differ only in pivot: x of -3
		// or 3, with z of 7 for the first pair and -5 for the second.
		this.leftLeg = new ModelPart(this, 0, 16);
		this.leftLeg.addInflatedBox(new Object[] { Float.valueOf(-2.0F), Float.valueOf(0.0F), Float.valueOf(-2.0F), Integer.valueOf(4), Integer.valueOf(toProgress), Integer.valueOf(4), Float.valueOf(parEntity) });
		this.leftLeg.setPosition(new Object[] { Float.valueOf(-3.0F), Float.valueOf(24 - toProgress), Float.valueOf(7.0F) });
		this.rightLeg = new ModelPart(this, 0, 16);
		this.rightLeg.addInflatedBox(new Object[] { Float.valueOf(-2.0F), Float.valueOf(0.0F), Float.valueOf(-2.0F), Integer.valueOf(4), Integer.valueOf(toProgress), Integer.valueOf(4), Float.valueOf(parEntity) });
		this.rightLeg.setPosition(new Object[] { Float.valueOf(3.0F), Float.valueOf(24 - toProgress), Float.valueOf(7.0F) });
		this.leftLeg2 = new ModelPart(this, 0, 16);
		this.leftLeg2.addInflatedBox(new Object[] { Float.valueOf(-2.0F), Float.valueOf(0.0F), Float.valueOf(-2.0F), Integer.valueOf(4), Integer.valueOf(toProgress), Integer.valueOf(4), Float.valueOf(parEntity) });
		this.leftLeg2.setPosition(new Object[] { Float.valueOf(-3.0F), Float.valueOf(24 - toProgress), Float.valueOf(-5.0F) });
		this.rightLeg2 = new ModelPart(this, 0, 16);
		this.rightLeg2.addInflatedBox(new Object[] { Float.valueOf(-2.0F), Float.valueOf(0.0F), Float.valueOf(-2.0F), Integer.valueOf(4), Integer.valueOf(toProgress), Integer.valueOf(4), Float.valueOf(parEntity) });
		this.rightLeg2.setPosition(new Object[] { Float.valueOf(3.0F), Float.valueOf(24 - toProgress), Float.valueOf(-5.0F) });
	}

	@Override
	public void applyBounds(Object[] args) {
		Entity3 entity = (Entity3) args[0];
		float limbSwing = ((Float) args[1]).floatValue();
		float limbSwingAmount = ((Float) args[2]).floatValue();
		float ageInTicks = ((Float) args[3]).floatValue();
		float yaw = ((Float) args[4]).floatValue();
		float pitch = ((Float) args[5]).floatValue();
		float scale = ((Float) args[6]).floatValue();
		SpawnTable.getLabel();

		// Posing comes before any render call; the entity moves from first to last place because
		// applyOffsets reads it at index 6, after the six floats.
		applyOffsets(new Object[] { Float.valueOf(limbSwing), Float.valueOf(limbSwingAmount), Float.valueOf(ageInTicks), Float.valueOf(yaw), Float.valueOf(pitch), Float.valueOf(scale), entity });
		// When enabled, the body is drawn shifted and the other parts are drawn at half size,
		// instead of the full-size pass below.
		if (this.enabled) {
			float scaleDivisor = 2.0F;
			// Each push is matched by a pop so the body translation does not carry into the
			// half-size pass, and that pass's scale and translate do not reach later drawing.
			GlStateManager.pushMatrix(new Object[0]);
			float offsetY = this.armOffestY * scale;
			float offsetZ = this.armOffsetZ * scale;

			GlStateManager.translate(new Object[] { Float.valueOf(0.0F), Float.valueOf(offsetY), Float.valueOf(offsetZ) });
			this.body.render(new Object[] { Float.valueOf(scale) });
			GlStateManager.popMatrix(new Object[0]);
			GlStateManager.pushMatrix(new Object[0]);
			GlStateManager.scale(new Object[] { Float.valueOf(1.0F / scaleDivisor), Float.valueOf(1.0F / scaleDivisor), Float.valueOf(1.0F / scaleDivisor) });
			GlStateManager.translate(new Object[] { Float.valueOf(0.0F), Float.valueOf(24.0F * scale), Float.valueOf(0.0F) });
			this.bodyHead.render(new Object[] { Float.valueOf(scale) });
			this.leftLeg.render(new Object[] { Float.valueOf(scale) });
			this.rightLeg.render(new Object[] { Float.valueOf(scale) });
			this.leftLeg2.render(new Object[] { Float.valueOf(scale) });
			this.rightLeg2.render(new Object[] { Float.valueOf(scale) });
			GlStateManager.popMatrix(new Object[] {});
		} else {
			// This pass runs only when enabled is not set, so every part is drawn once.
			this.body.render(new Object[] { Float.valueOf(scale) });
			this.bodyHead.render(new Object[] { Float.valueOf(scale) });
			this.leftLeg.render(new Object[] { Float.valueOf(scale) });
			this.rightLeg.render(new Object[] { Float.valueOf(scale) });
			this.leftLeg2.render(new Object[] { Float.valueOf(scale) });
			this.rightLeg2.render(new Object[] { Float.valueOf(scale) });
		}
	}

	@Override
	public void applyOffsets(Object[] args) {
		float limbSwing = ((Float) args[0]).floatValue();
		float limbSwingAmount = ((Float) args[1]).floatValue();
		float ageInTicks = ((Float) args[2]).floatValue();
		float yaw = ((Float) args[3]).floatValue();
		float pitch = ((Float) args[4]).floatValue();
		float scale = ((Float) args[5]).floatValue();
		Entity3 entity = (Entity3) args[6];
		// Dividing by 57.295776, the degrees in one radian, converts the angles; a pitch of 90
		// becomes about 1.5708 radians.
		float degreesPerRadian = 57.295776F;
		this.body.rotateX = (pitch / degreesPerRadian);
		this.body.rotateY = (yaw / degreesPerRadian);
		// bodyHead gets a fixed quarter turn whatever the inputs.
		this.bodyHead.rotateX = 1.5707964F;
		// Legs swing as a cosine of limbSwing times 1.4 times limbSwingAmount; leftLeg and
		// rightLeg2 share a phase and the other two are shifted by pi, so limbSwing 0 with amount
		// 1 gives 1.4 and -1.4.
		this.leftLeg.rotateX = (MathHelper.cos(new Object[] { Float.valueOf(limbSwing * 0.6662F) }) * 1.4F * limbSwingAmount);
		this.rightLeg.rotateX = (MathHelper.cos(new Object[] { Float.valueOf(limbSwing * 0.6662F + 3.1415927F) }) * 1.4F * limbSwingAmount);
		this.leftLeg2.rotateX = (MathHelper.cos(new Object[] { Float.valueOf(limbSwing * 0.6662F + 3.1415927F) }) * 1.4F * limbSwingAmount);
		this.rightLeg2.rotateX = (MathHelper.cos(new Object[] { Float.valueOf(limbSwing * 0.6662F) }) * 1.4F * limbSwingAmount);
	}
}
