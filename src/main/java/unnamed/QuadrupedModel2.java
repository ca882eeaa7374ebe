package unnamed;

/**
 * Eight-part model whose pivots are all shifted down by yOffset. applyOffsets poses the parts and
 * applyBounds draws them.
 */
public class QuadrupedModel2 extends SpawnTable {
  public QuadrupedModel2() {
    // This is added to each pivot's y. The head pivot lands at 15, the body at 16, the front legs
    // at 19 and the wings at 13.
    int yOffset = 16;
    this.head = new ModelPart(this, 0, 0);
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
    // Both ears use the head's pivot, so copying the head's angles in applyOffsets turns all three
    // about the same point.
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
    // Both front legs share texture offset (26, 0) and the same box. Only the pivot x differs: -2
    // against 1.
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
    // The wings share texture offset (24, 13). Their boxes start at x 0 and x -1, with pivots at x
    // -4 and x 4.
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
    // Arguments are an entity followed by six floats. A wrong type throws ClassCastException, and
    // a null float throws NullPointerException on unboxing.
    Entity3 par1Entity = (Entity3) args[0];
    float par2 = ((Float) args[1]).floatValue();
    float par3 = ((Float) args[2]).floatValue();
    float par4 = ((Float) args[3]).floatValue();
    float par5 = ((Float) args[4]).floatValue();
    float par6 = ((Float) args[5]).floatValue();
    float par7 = ((Float) args[6]).floatValue();

    String f = SpawnTable.getLabel();
    // applyOffsets takes the entity last, so the six floats move down one slot. The pose has to be
    // set before any part renders.
    applyOffsets(
        new Object[] {
          Float.valueOf(par2),
          Float.valueOf(par3),
          Float.valueOf(par4),
          Float.valueOf(par5),
          Float.valueOf(par6),
          Float.valueOf(par7),
          par1Entity
        });
    // When enabled, the head group and the body group are each drawn between their own pushMatrix and
    // popMatrix calls, with different GlStateManager arguments.
    if (enabled) {
      float f2 = 2.0F;
      GlStateManager.pushMatrix(new Object[0]);
      // These offsets scale with par7. For a par7 of 0.0625 they are 0, 0.3125 and 0.125.
      GlStateManager.translate(
          new Object[] {Float.valueOf(0.0F), Float.valueOf(5.0F * par7), Float.valueOf(2.0F * par7)});
      this.head.render(new Object[] {Float.valueOf(par7)});
      this.leftEar.render(new Object[] {Float.valueOf(par7)});
      this.rightEar.render(new Object[] {Float.valueOf(par7)});
      GlStateManager.popMatrix(new Object[0]);
      GlStateManager.pushMatrix(new Object[0]);
      // All three arguments are 1 / f2, which is 0.5 with f2 at 2.
      GlStateManager.scale(
          new Object[] {
            Float.valueOf(1.0F / f2), Float.valueOf(1.0F / f2), Float.valueOf(1.0F / f2)
          });
      // 24 * par7 gives 1.5 for a par7 of 0.0625.
      GlStateManager.translate(new Object[] {Float.valueOf(0.0F), Float.valueOf(24.0F * par7), Float.valueOf(0.0F)});
      this.body.render(new Object[] {Float.valueOf(par7)});
      this.leftFrontLeg.render(new Object[] {Float.valueOf(par7)});
      this.rightFrontLeg.render(new Object[] {Float.valueOf(par7)});
      this.leftWing.render(new Object[] {Float.valueOf(par7)});
      this.rightWing.render(new Object[] {Float.valueOf(par7)});
      GlStateManager.popMatrix(new Object[0]);
    } else {
      this.head.render(new Object[] {Float.valueOf(par7)});
      this.leftEar.render(new Object[] {Float.valueOf(par7)});
      this.rightEar.render(new Object[] {Float.valueOf(par7)});
      this.body.render(new Object[] {Float.valueOf(par7)});
      this.leftFrontLeg.render(new Object[] {Float.valueOf(par7)});
      this.rightFrontLeg.render(new Object[] {Float.valueOf(par7)});
      this.leftWing.render(new Object[] {Float.valueOf(par7)});
      this.rightWing.render(new Object[] {Float.valueOf(par7)});
    }
  }

  @Override
  public void applyOffsets(final Object[] args) {
    float par1 = ((Float) args[0]).floatValue();
    float par2 = ((Float) args[1]).floatValue();
    float par3 = ((Float) args[2]).floatValue();
    float par4 = ((Float) args[3]).floatValue();
    float par5 = ((Float) args[4]).floatValue();
    float par6 = ((Float) args[5]).floatValue();
    Entity3 par7Entity = (Entity3) args[6];

    // Degrees to radians: 57.295776 is 180 / π, so 90 becomes about 1.5708.
    this.head.rotateX = par5 / 57.295776F;
    this.head.rotateY = par4 / 57.295776F;
    // The ears copy the head angles, so these lines must come after the head's and keep matching
    // it on every call.
    this.leftEar.rotateX = this.head.rotateX;
    this.leftEar.rotateY = this.head.rotateY;
    this.rightEar.rotateX = this.head.rotateX;
    this.rightEar.rotateY = this.head.rotateY;
    // A fixed quarter turn about X, independent of every argument.
    this.body.rotateX = 1.5707964F;
    // The right leg's argument is shifted by π. Both results are multiplied by 1.4 * par2, so a
    // par2 of 0 gives 0 for any finite cos result.
    this.leftFrontLeg.rotateX =
        (MathHelper.cos(new Object[] {Float.valueOf(par1 * 0.6662F)}) * 1.4F * par2);
    this.rightFrontLeg.rotateX =
        (MathHelper.cos(
                    new Object[] {Float.valueOf(par1 * 0.6662F + 3.1415927F)})
                * 1.4F
                * par2);
    // par3 is used directly as radians, unlike par4 and par5. The right wing gets its negation, so
    // the wings mirror each other.
    this.leftWing.rotateZ = par3;
    this.rightWing.rotateZ = -par3;
  }

  public ModelPart head;
  public ModelPart body;
  public ModelPart leftFrontLeg;
  public ModelPart rightFrontLeg;
  public ModelPart leftWing;
  public ModelPart rightWing;
  public ModelPart leftEar;
  public ModelPart rightEar;
}
