/*
 * Builds a small creature model from eight parts, then poses and draws them each frame. The
 * constructor gives every part a texture offset, one box and a pivot, and lifts most pivots by a
 * shared vertical offset. applyBounds unpacks the frame values and calls applyOffsets to set
 * rotations from swing, age and head angles. It then renders the parts, either as two separately
 * transformed groups or all in one pass. Both methods read their inputs from Object arrays, whose
 * order must match what callers pass.
 */
package unnamed;

public class QuadrupedModel2 extends SpawnTable {
  public QuadrupedModel2() {
    // Added to each pivot's vertical value, so the head and ears sit at 15 (-1 + 16), the body at
    // 16, the front legs at 19 and the wings at 13. Changing it moves every part up or down
    // together.
    int yOffset = 16;
    this.head = new ModelPart(this, 0, 0);
    // Takes seven values in order: three floats, three ints and a trailing float, which is 0 for
    // every box here. addCube below takes the first six in the same order.
    this.head.addInflatedBox(
        new Object[] {
          Float.valueOf(-2.0F),
          Float.valueOf(-6.0F),
          Float.valueOf(-2.0F),
          Integer.valueOf(4),
          Integer.valueOf(6),
          Integer.valueOf(3),
          Float.valueOf(0.0F)
        });
    this.head.setPosition(
        new Object[] {Float.valueOf(0.0F), Float.valueOf((-1 + yOffset)), Float.valueOf(-4.0F)});
    // The ears share the head's pivot. Because applyOffsets copies the head's rotations onto them,
    // they turn with it.
    this.leftEar = new ModelPart(this, 14, 0);
    this.leftEar.addInflatedBox(
        new Object[] {
          Float.valueOf(-2.0F),
          Float.valueOf(-4.0F),
          Float.valueOf(-4.0F),
          Integer.valueOf(4),
          Integer.valueOf(2),
          Integer.valueOf(2),
          Float.valueOf(0.0F)
        });
    this.leftEar.setPosition(
        new Object[] {Float.valueOf(0.0F), Float.valueOf((-1 + yOffset)), Float.valueOf(-4.0F)});
    this.rightEar = new ModelPart(this, 14, 4);
    this.rightEar.addInflatedBox(
        new Object[] {
          Float.valueOf(-1.0F),
          Float.valueOf(-2.0F),
          Float.valueOf(-3.0F),
          Integer.valueOf(2),
          Integer.valueOf(2),
          Integer.valueOf(2),
          Float.valueOf(0.0F)
        });
    this.rightEar.setPosition(
        new Object[] {Float.valueOf(0.0F), Float.valueOf((-1 + yOffset)), Float.valueOf(-4.0F)});
    this.body = new ModelPart(this, 0, 9);
    this.body.addInflatedBox(
        new Object[] {
          Float.valueOf(-3.0F),
          Float.valueOf(-4.0F),
          Float.valueOf(-3.0F),
          Integer.valueOf(6),
          Integer.valueOf(8),
          Integer.valueOf(6),
          Float.valueOf(0.0F)
        });
    this.body.setPosition(new Object[] {Float.valueOf(0.0F), Float.valueOf(yOffset), Float.valueOf(0.0F)});
    // Both front legs use the same texture offset (26, 0) and the same box, and differ only in
    // pivot x (-2 and 1).
    this.leftFrontLeg = new ModelPart(this, 26, 0);
    this.leftFrontLeg.addCube(
        new Object[] {
          Float.valueOf(-1.0F),
          Float.valueOf(0.0F),
          Float.valueOf(-3.0F),
          Integer.valueOf(3),
          Integer.valueOf(5),
          Integer.valueOf(3)
        });
    this.leftFrontLeg.setPosition(
        new Object[] {Float.valueOf(-2.0F), Float.valueOf((3 + yOffset)), Float.valueOf(1.0F)});
    this.rightFrontLeg = new ModelPart(this, 26, 0);
    this.rightFrontLeg.addCube(
        new Object[] {
          Float.valueOf(-1.0F),
          Float.valueOf(0.0F),
          Float.valueOf(-3.0F),
          Integer.valueOf(3),
          Integer.valueOf(5),
          Integer.valueOf(3)
        });
    this.rightFrontLeg.setPosition(
        new Object[] {Float.valueOf(1.0F), Float.valueOf((3 + yOffset)), Float.valueOf(1.0F)});
    // The wings share texture offset (24, 13) and size. Their box origins (x 0 and -1) and pivots
    // (x -4 and 4) place one on each side.
    this.leftWing = new ModelPart(this, 24, 13);
    this.leftWing.addCube(
        new Object[] {
          Float.valueOf(0.0F),
          Float.valueOf(0.0F),
          Float.valueOf(-3.0F),
          Integer.valueOf(1),
          Integer.valueOf(4),
          Integer.valueOf(6)
        });
    this.leftWing.setPosition(
        new Object[] {Float.valueOf(-4.0F), Float.valueOf((-3 + yOffset)), Float.valueOf(0.0F)});
    this.rightWing = new ModelPart(this, 24, 13);
    this.rightWing.addCube(
        new Object[] {
          Float.valueOf(-1.0F),
          Float.valueOf(0.0F),
          Float.valueOf(-3.0F),
          Integer.valueOf(1),
          Integer.valueOf(4),
          Integer.valueOf(6)
        });
    this.rightWing.setPosition(
        new Object[] {Float.valueOf(4.0F), Float.valueOf((-3 + yOffset)), Float.valueOf(0.0F)});
  }

  @Override
  public void applyBounds(final Object[] args) {
    // The seven values arrive with the entity first, but applyOffsets expects it last, so the
    // array is rebuilt in that order below.
    Entity3 entity = (Entity3) args[0];
    float limbSwing = ((Float) args[1]).floatValue();
    float limbSwingAmount = ((Float) args[2]).floatValue();
    float ageInTicks = ((Float) args[3]).floatValue();
    float headYaw = ((Float) args[4]).floatValue();
    float headPitch = ((Float) args[5]).floatValue();
    float scale = ((Float) args[6]).floatValue();

    String f = SpawnTable.getLabel();
    applyOffsets(
        new Object[] {
          Float.valueOf(limbSwing),
          Float.valueOf(limbSwingAmount),
          Float.valueOf(ageInTicks),
          Float.valueOf(headYaw),
          Float.valueOf(headPitch),
          Float.valueOf(scale),
          entity
        });
    // When enabled, the head group and the body group are each drawn between their own pushMatrix and
    // popMatrix calls, with different GlStateManager arguments.
    if (enabled) {
      float f2 = 2.0F;
      // Each pushMatrix is paired with a popMatrix, so the head group's translation does not reach
      // the body group and neither group's transform carries over to later drawing.
      GlStateManager.pushMatrix(new Object[0]);
      // These offsets grow with scale. For a scale of 0.0625 they are 0, 0.3125 and 0.125.
      GlStateManager.translate(
          new Object[] {Float.valueOf(0.0F), Float.valueOf(5.0F * scale), Float.valueOf(2.0F * scale)});
      this.head.render(new Object[] {Float.valueOf(scale)});
      this.leftEar.render(new Object[] {Float.valueOf(scale)});
      this.rightEar.render(new Object[] {Float.valueOf(scale)});
      GlStateManager.popMatrix(new Object[0]);
      GlStateManager.pushMatrix(new Object[0]);
      // 1 / f2 halves all three axes for the body group only; the head group above is drawn at
      // full size.
      GlStateManager.scale(
          new Object[] {
            Float.valueOf(1.0F / f2), Float.valueOf(1.0F / f2), Float.valueOf(1.0F / f2)
          });
      // 24 * scale gives 1.5 for a scale of 0.0625.
      GlStateManager.translate(new Object[] {Float.valueOf(0.0F), Float.valueOf(24.0F * scale), Float.valueOf(0.0F)});
      this.body.render(new Object[] {Float.valueOf(scale)});
      this.leftFrontLeg.render(new Object[] {Float.valueOf(scale)});
      this.rightFrontLeg.render(new Object[] {Float.valueOf(scale)});
      this.leftWing.render(new Object[] {Float.valueOf(scale)});
      this.rightWing.render(new Object[] {Float.valueOf(scale)});
      GlStateManager.popMatrix(new Object[0]);
    } else {
      this.head.render(new Object[] {Float.valueOf(scale)});
      this.leftEar.render(new Object[] {Float.valueOf(scale)});
      this.rightEar.render(new Object[] {Float.valueOf(scale)});
      this.body.render(new Object[] {Float.valueOf(scale)});
      this.leftFrontLeg.render(new Object[] {Float.valueOf(scale)});
      this.rightFrontLeg.render(new Object[] {Float.valueOf(scale)});
      this.leftWing.render(new Object[] {Float.valueOf(scale)});
      this.rightWing.render(new Object[] {Float.valueOf(scale)});
    }
  }

  @Override
  public void applyOffsets(final Object[] args) {
    float limbSwing = ((Float) args[0]).floatValue();
    float limbSwingAmount = ((Float) args[1]).floatValue();
    float ageInTicks = ((Float) args[2]).floatValue();
    float headYaw = ((Float) args[3]).floatValue();
    float headPitch = ((Float) args[4]).floatValue();
    float scale = ((Float) args[5]).floatValue();
    Entity3 entity = (Entity3) args[6];

    // Dividing by 57.295776 (180 / π) turns degrees into radians, so a headPitch of 90 gives about
    // 1.5708.
    this.head.rotateX = headPitch / 57.295776F;
    this.head.rotateY = headYaw / 57.295776F;
    // The ear rotations are read from the head, so these lines must come after the head's
    // rotations are assigned.
    this.leftEar.rotateX = this.head.rotateX;
    this.leftEar.rotateY = this.head.rotateY;
    this.rightEar.rotateX = this.head.rotateX;
    this.rightEar.rotateY = this.head.rotateY;
    // Fixed at π/2 on every call, so the body keeps the same x rotation whatever the inputs are.
    this.body.rotateX = 1.5707964F;
    // The right leg's argument is shifted by π. Both results are multiplied by 1.4 *
    // limbSwingAmount, so a limbSwingAmount of 0 gives 0 for any finite cos result.
    this.leftFrontLeg.rotateX =
        (MathHelper.cos(new Object[] {Float.valueOf(limbSwing * 0.6662F)}) * 1.4F * limbSwingAmount);
    this.rightFrontLeg.rotateX =
        (MathHelper.cos(
                    new Object[] {Float.valueOf(limbSwing * 0.6662F + 3.1415927F)})
                * 1.4F
                * limbSwingAmount);
    // ageInTicks is used directly as radians, unlike headYaw and headPitch. The right wing gets its
    // negation, so the wings mirror each other.
    this.leftWing.rotateZ = ageInTicks;
    this.rightWing.rotateZ = -ageInTicks;
  }

  /**
   * Each part is created once in the constructor. applyOffsets overwrites the rotation axes it
   * sets on every call, so outside writes to those axes last only until the next frame.
   */
  public ModelPart head;
  public ModelPart body;
  public ModelPart leftFrontLeg;
  public ModelPart rightFrontLeg;
  public ModelPart leftWing;
  public ModelPart rightWing;
  public ModelPart leftEar;
  public ModelPart rightEar;
}
