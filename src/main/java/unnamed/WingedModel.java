/*
 * Builds a six-part winged model on a 128 by 128 texture and poses it from movement, age, head
 * angles and the entity's attack and hover counters. The constructors chain down to one that takes
 * a box inflation and a vertical pivot shift. applyBounds sets head and wing rotations through
 * applyOffsets and renders every part. The front legs are posed only in applyBlockTint, which must
 * run for their rotations to change.
 */
package unnamed;

public class WingedModel extends SpawnTable {


  public WingedModel() {
    this(0.0F);
  }
  public WingedModel(float size) {
    this(size, -7.0F);
  }
  public WingedModel(float size, float rotXa) {
    int textureWidth = 128;
    int textureHeight = 128;
    this.head = new ModelPart(this).setTextureSize(new Object[] {Integer.valueOf(textureWidth), Integer.valueOf(textureHeight)});
    // rotXa shifts the head, body and wing pivots vertically. With the default -7, the head and
    // body sit at -7 and the wings at 11 (18 - 7).
    this.head.setPosition(new Object[] {Float.valueOf(0.0F), Float.valueOf(0.0F + rotXa), Float.valueOf(-2.0F)});
    // Each box is added on the result of setTextureOffset, so the offset call comes first for
    // every box. The head carries two boxes, at offsets (0, 0) and (24, 0).
    this.head.setTextureOffset(new Object[] {Integer.valueOf(0), Integer.valueOf(0)}).addInflatedBox(new Object[] {Float.valueOf(-4.0F), Float.valueOf(-12.0F), Float.valueOf(-5.5F), Integer.valueOf(8), Integer.valueOf(10), Integer.valueOf(8), Float.valueOf(size)});
    this.head.setTextureOffset(new Object[] {Integer.valueOf(24), Integer.valueOf(0)}).addInflatedBox(new Object[] {Float.valueOf(-1.0F), Float.valueOf(-5.0F), Float.valueOf(-7.5F), Integer.valueOf(2), Integer.valueOf(4), Integer.valueOf(2), Float.valueOf(size)});
    this.body = new ModelPart(this).setTextureSize(new Object[] {Integer.valueOf(textureWidth), Integer.valueOf(textureHeight)});
    this.body.setPosition(new Object[] {Float.valueOf(0.0F), Float.valueOf(0.0F + rotXa), Float.valueOf(0.0F)});
    this.body.setTextureOffset(new Object[] {Integer.valueOf(0), Integer.valueOf(40)}).addInflatedBox(new Object[] {Float.valueOf(-9.0F), Float.valueOf(-2.0F), Float.valueOf(-6.0F), Integer.valueOf(18), Integer.valueOf(12), Integer.valueOf(11), Float.valueOf(size)});
    this.body.setTextureOffset(new Object[] {Integer.valueOf(0), Integer.valueOf(70)}).addInflatedBox(new Object[] {Float.valueOf(-4.5F), Float.valueOf(10.0F), Float.valueOf(-3.0F), Integer.valueOf(9), Integer.valueOf(5), Integer.valueOf(6), Float.valueOf(size + 0.5F)});
    this.leftFrontLeg = new ModelPart(this).setTextureSize(new Object[] {Integer.valueOf(textureWidth), Integer.valueOf(textureHeight)});
    // The leg pivots are fixed at -7 rather than using rotXa, so they match the body's height only
    // while rotXa keeps its default.
    this.leftFrontLeg.setPosition(new Object[] {Float.valueOf(0.0F), Float.valueOf(-7.0F), Float.valueOf(0.0F)});
    this.leftFrontLeg.setTextureOffset(new Object[] {Integer.valueOf(60), Integer.valueOf(21)}).addInflatedBox(new Object[] {Float.valueOf(-13.0F), Float.valueOf(-2.5F), Float.valueOf(-3.0F), Integer.valueOf(4), Integer.valueOf(30), Integer.valueOf(6), Float.valueOf(size)});
    this.rightFrontLeg = new ModelPart(this).setTextureSize(new Object[] {Integer.valueOf(textureWidth), Integer.valueOf(textureHeight)});
    this.rightFrontLeg.setPosition(new Object[] {Float.valueOf(0.0F), Float.valueOf(-7.0F), Float.valueOf(0.0F)});
    this.rightFrontLeg.setTextureOffset(new Object[] {Integer.valueOf(60), Integer.valueOf(58)}).addInflatedBox(new Object[] {Float.valueOf(9.0F), Float.valueOf(-2.5F), Float.valueOf(-3.0F), Integer.valueOf(4), Integer.valueOf(30), Integer.valueOf(6), Float.valueOf(size)});
    this.leftWing = new ModelPart(this, 0, 22).setTextureSize(new Object[] {Integer.valueOf(textureWidth), Integer.valueOf(textureHeight)});
    this.leftWing.setPosition(new Object[] {Float.valueOf(-4.0F), Float.valueOf(18.0F + rotXa), Float.valueOf(0.0F)});
    this.leftWing.setTextureOffset(new Object[] {Integer.valueOf(37), Integer.valueOf(0)}).addInflatedBox(new Object[] {Float.valueOf(-3.5F), Float.valueOf(-3.0F), Float.valueOf(-3.0F), Integer.valueOf(6), Integer.valueOf(16), Integer.valueOf(5), Float.valueOf(size)});
    this.rightWing = new ModelPart(this, 0, 22).setTextureSize(new Object[] {Integer.valueOf(textureWidth), Integer.valueOf(textureHeight)});
    ((ModelPart)this.rightWing).mirrored = true;
    this.rightWing.setTextureOffset(new Object[] {Integer.valueOf(60), Integer.valueOf(0)}).setPosition(new Object[] {Float.valueOf(5.0F), Float.valueOf(18.0F + rotXa), Float.valueOf(0.0F)});
    this.rightWing.addInflatedBox(new Object[] {Float.valueOf(-3.5F), Float.valueOf(-3.0F), Float.valueOf(-3.0F), Integer.valueOf(6), Integer.valueOf(16), Integer.valueOf(5), Float.valueOf(size)});
  }

  @Override
  public void applyBounds(final Object[] args) {
    Entity3 entity = (Entity3) args[0];
    float limbSwing = ((Float) args[1]).floatValue();
    float limbSwingAmount = ((Float) args[2]).floatValue();
    float ageInTicks = ((Float) args[3]).floatValue();
    float netHeadYaw = ((Float) args[4]).floatValue();
    float headPitch = ((Float) args[5]).floatValue();
    float scaleFactor = ((Float) args[6]).floatValue();
    applyOffsets(
        new Object[] {
          Float.valueOf(limbSwing),
          Float.valueOf(limbSwingAmount),
          Float.valueOf(ageInTicks),
          Float.valueOf(netHeadYaw),
          Float.valueOf(headPitch),
          Float.valueOf(scaleFactor),
          entity
        });
    // Parts are drawn directly at scaleFactor with no matrix changes. The front legs therefore
    // keep whatever rotation applyBlockTint last set.
    this.head.render(new Object[] {Float.valueOf(scaleFactor)});
    this.body.render(new Object[] {Float.valueOf(scaleFactor)});
    this.leftWing.render(new Object[] {Float.valueOf(scaleFactor)});
    this.rightWing.render(new Object[] {Float.valueOf(scaleFactor)});
    this.leftFrontLeg.render(new Object[] {Float.valueOf(scaleFactor)});
    this.rightFrontLeg.render(new Object[] {Float.valueOf(scaleFactor)});
  }

  @Override
  public void applyOffsets(final Object[] args) {
    float limbSwing = ((Float) args[0]).floatValue();
    float limbSwingAmount = ((Float) args[1]).floatValue();
    float ageInTicks = ((Float) args[2]).floatValue();
    float netHeadYaw = ((Float) args[3]).floatValue();
    float headPitch = ((Float) args[4]).floatValue();
    float scaleFactor = ((Float) args[5]).floatValue();
    Entity3 mentity = (Entity3) args[6];
    this.head.rotateY = netHeadYaw / 57.295776F;
    this.head.rotateX = headPitch / 57.295776F;
    ((ModelPart)this.leftWing).rotateX =
        (-1.500000F
            * triangleWave(new Object[] {Float.valueOf(limbSwing), Float.valueOf(13.0F)})
            * limbSwingAmount);
    this.rightWing.rotateX =
        (1.500000F
            * triangleWave(new Object[] {Float.valueOf(limbSwing), Float.valueOf(13.0F)})
            * limbSwingAmount);
    this.leftWing.rotateY = 0.0F;
    ((ModelPart)this.rightWing).rotateY = 0.0F;
  }

  @Override
  public void applyBlockTint(final Object[] args) {
    Entity2 entity = (Entity2) args[0];
    float limbSwing = ((Float) args[1]).floatValue();
    float limbSwingAmount = ((Float) args[2]).floatValue();
    float ageInTicks = ((Float) args[3]).floatValue();
    String f = SpawnTable.getLabel();
    // The entity must be a Living, or this cast throws ClassCastException. The attack counter
    // takes priority over the hover counter, which takes priority over walking.
    Living entitylivingbase = (Living) entity;
    int i = entitylivingbase.getAttackTicks(new Object[0]);
    if (i > 0) {
      // Both legs get the same angle. With i at 10 and ageInTicks at 0, triangleWave(10, 10) is 1,
      // giving -2 + 1.5 = -0.5.
      this.leftFrontLeg.rotateX = (-2.0F + 1.500000F * triangleWave(new Object[] {Float.valueOf(i - ageInTicks), Float.valueOf(10.0F)}));
      this.rightFrontLeg.rotateX = (-2.0F + 1.500000F * triangleWave(new Object[] {Float.valueOf(i - ageInTicks), Float.valueOf(10.0F)}));
    } else {
      int hoverTicks = entitylivingbase.getHoverTicks(new Object[0]);
      if (hoverTicks > 0) {
        // triangleWave stays within -1 to 1 for a non-negative counter, so the left leg moves only
        // between -0.825 and -0.775 while the right leg is held at 0.
        this.leftFrontLeg.rotateX = (-0.8F + 0.025F * triangleWave(new Object[] {Float.valueOf(hoverTicks), Float.valueOf(70.0F)}));
        this.rightFrontLeg.rotateX = 0.0F;
      } else {
        // The walking legs share the -0.2 base but take the wave with opposite signs. The whole
        // angle is scaled by limbSwingAmount, so an amount of 0 gives 0 for both legs.
        this.leftFrontLeg.rotateX = ((-0.2F + 1.5F * triangleWave(new Object[] {Float.valueOf(limbSwing), Float.valueOf(13.0F)})) * limbSwingAmount);
        this.rightFrontLeg.rotateX = ((-0.2F - 1.5F * triangleWave(new Object[] {Float.valueOf(limbSwing), Float.valueOf(13.0F)})) * limbSwingAmount);
      }
    }
  }

  /**
   * Maps value onto a wave between -1 and 1 with the given period: for period 13, value 0 gives 1,
   * 3.25 gives 0 and 6.5 gives -1. Java's % keeps the sign of a negative value, so the result can
   * then pass 1, as value -6.5 gives 3. A period of 0 gives NaN.
   */
  private float triangleWave(final Object[] args) {
    float value = ((Float) args[0]).floatValue();
    float period = ((Float) args[1]).floatValue();
    return (Math.abs(value % period - period * 0.5F) - period * 0.25F) / (period * 0.25F);
  }

  /**
   * applyOffsets sets the head and wing rotations, applyBlockTint sets the front leg rotations,
   * and neither sets the body's.
   */
  public ModelPart head;
  public ModelPart body;
  public ModelPart leftFrontLeg;
  public ModelPart rightFrontLeg;
  public ModelPart leftWing;
  public ModelPart rightWing;
}
