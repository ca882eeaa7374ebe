/*
 * Builds a four-legged model from a head with ears and a beak, a body, a hat block, two legs, two
 * arms and a tail, then poses and draws it. applyBlockTint reads the entity as an EntityPlayer and
 * writes into the parts: sitting or standing positions, walk swing and shake roll. applyOffsets
 * turns the head toward the look angles. applyBounds calls super and applyOffsets, then draws
 * every part, halved and shifted when enabled is set. The part fields are the shared state: poses
 * written by the other two methods are what the draw step uses.
 */
package unnamed;

public class HeadModel2 extends SpawnTable {
  public ModelPart head;
  public ModelPart body;
  public ModelPart leftLeg;
  public ModelPart rightLeg;
  public ModelPart leftArm;
  public ModelPart rightArm;
  
  ModelPart tail;
  
  ModelPart hat;
  
  public HeadModel2() {
    head = new ModelPart(this, 0, 0);
    head.addInflatedBox(new Object[] {-3.0F, -3.0F, -2.0F, 6, 6, 4, 0.0F});
    head.setPosition(new Object[] {-1.0F, 13.5F, -7.0F});
    
    body = new ModelPart(this, 18, 14);
    body.addInflatedBox(new Object[] {-4.0F, -2.0F, -3.0F, 6, 9, 6, 0.0F});
    body.setPosition(new Object[] {0.0F, 14.0F, 2.0F});
    
    hat = new ModelPart(this, 21, 0);
    hat.addInflatedBox(new Object[] {-4.0F, -3.0F, -3.0F, 8, 6, 7, 0.0F});
    hat.setPosition(new Object[] {-1.0F, 14.0F, 2.0F});
    
    leftLeg = new ModelPart(this, 0, 18);
    leftLeg.addInflatedBox(new Object[] {-1.0F, 0.0F, -1.0F, 2, 8, 2, 0.0F});
    leftLeg.setPosition(new Object[] {-2.5F, 16.0F, 7.0F});
    
    rightLeg = new ModelPart(this, 0, 18);
    rightLeg.addInflatedBox(new Object[] {-1.0F, 0.0F, -1.0F, 2, 8, 2, 0.0F});
    rightLeg.setPosition(new Object[] {0.5F, 16.0F, 7.0F});
    
    // All four limbs are built with the same (0, 18) arguments and the same 2 by 8 by 2 box; only
    // their positions differ, with legs at z 7 and arms at z -4.
    leftArm = new ModelPart(this, 0, 18);
    leftArm.addInflatedBox(new Object[] {-1.0F, 0.0F, -1.0F, 2, 8, 2, 0.0F});
    leftArm.setPosition(new Object[] {-2.5F, 16.0F, -4.0F});
    
    rightArm = new ModelPart(this, 0, 18);
    rightArm.addInflatedBox(new Object[] {-1.0F, 0.0F, -1.0F, 2, 8, 2, 0.0F});
    rightArm.setPosition(new Object[] {0.5F, 16.0F, -4.0F});
    
    tail = new ModelPart(this, 9, 18);
    tail.addInflatedBox(new Object[] {-1.0F, 0.0F, -1.0F, 2, 8, 2, 0.0F});
    tail.setPosition(new Object[] {-1.0F, 12.0F, 8.0F});
    
    //Ears
    head.setTextureOffset(new Object[] {16, 14})
      .addInflatedBox(new Object[] {-3.0F, -5.0F, 0.0F, 2, 2, 1, 0.0F});
    // The ears, and the beak below, are extra boxes added to head itself rather than new parts, so
    // they need no field or render call of their own.
    head.setTextureOffset(new Object[] {16, 14})
      .addInflatedBox(new Object[] {1.0F, -5.0F, 0.0F, 2, 2, 1, 0.0F});
    
    //Beak
    head.setTextureOffset(new Object[] {0, 10})
      .addInflatedBox(new Object[] {-1.5F, 0.0F, -5.0F, 3, 3, 4, 0.0F});
  }
  
  @Override
  public void applyBounds(Object[] bounds) {
    // bounds holds the entity first, then limbSwing, limbSwingAmount, ageInTicks, head yaw, head
    // pitch and scale; a different order or a short array makes these casts or index reads throw.
    var entity = (Entity3)bounds[0];
    float limbSwing = (Float)bounds[1];
    float limbSwingAmount = (Float)bounds[2];
    float ageInTicks = (Float)bounds[3];
    float headYaw = (Float)bounds[4];
    float headPitch = (Float)bounds[5];
    float scale = (Float)bounds[6];
    
    super.applyBounds(new Object[] {
      entity, limbSwing, limbSwingAmount, ageInTicks, headYaw, headPitch, scale
    });
    
    var label = SpawnTable.getLabel();
    
    // applyOffsets takes the same seven values but with the entity moved to the end, so the array
    // is rebuilt rather than passed through.
    applyOffsets(new Object[] {
      limbSwing, limbSwingAmount, ageInTicks, headYaw, headPitch, scale, entity});
    
    // In the child branch, each push/pop pair keeps one translate or scale from reaching later
    // parts. The half scale plus a 24 * scale drop keeps the smaller body level with the ground.
    if(this.enabled) {
      GlStateManager.pushMatrix(new Object[0]);
      
      // The head is shifted on its own by 5 and 2 units of scale; with scale 0.0625 that is 0.3125
      // on y and 0.125 on z, and the halving below does not reach it.
      GlStateManager.translate(new Object[] {0.0F, 5f * scale, 2f * scale});
      head.postRender(new Object[] {scale});
      
      GlStateManager.popMatrix(new Object[0]);
      GlStateManager.pushMatrix(new Object[0]);
      
      GlStateManager.scale(new Object[] {1f / 2f, 1f / 2f, 1f / 2f});
      GlStateManager.translate(new Object[] {0.0F, 24f * scale, 0.0F});
      body.render(new Object[] {scale});
      leftLeg.render(new Object[] {scale});
      rightLeg.render(new Object[] {scale});
      leftArm.render(new Object[] {scale});
      rightArm.render(new Object[] {scale});
      tail.postRender(new Object[] {scale});
      hat.render(new Object[] {scale});
      
      GlStateManager.popMatrix(new Object[0]);
    } else {
      // Without enabled set, every part is drawn directly at full size, with no matrix push,
      // translate or scale.
      head.postRender(new Object[] {scale});
      body.render(new Object[] {scale});
      leftLeg.render(new Object[] {scale});
      rightLeg.render(new Object[] {scale});
      leftArm.render(new Object[] {scale});
      rightArm.render(new Object[] {scale});
      tail.postRender(new Object[] {scale});
      hat.render(new Object[] {scale});
    }
  }
  
  @Override
  public void applyBlockTint(Object[] bounds) {
    var entity = (Entity2)bounds[0];
    float limbSwing = (Float)bounds[1];
    float limbSwingAmount = (Float)bounds[2];
    float partialTicks = (Float)bounds[3];
    
    var label = SpawnTable.getLabel();
    // The cast fails for any entity that is not an EntityPlayer, and the whole pose depends on its
    // tail, sitting and shake queries.
    var player = (EntityPlayer)entity;
    
    if(player.isTailStill(new Object[0])) tail.rotateY = 0F;
    // Tail swing is cos(limbSwing * 0.6662) * 1.4 * limbSwingAmount. When limbSwingAmount = 0 the
    // tail stays at 0, and when limbSwingAmount = 1 it peaks at plus or minus 1.4 rad.
    tail.rotateY =
      MathHelper.cos(
        new Object[] {limbSwing * 0.6662F}) * 1.4F * limbSwingAmount;

    // Both branches set the positions of body, hat, tail, legs and arms on every call, so
    // switching between sitting and standing leaves no stale position behind.
    if(player.isSitting(new Object[0])) {
      hat.setPosition(new Object[] {-1.0F, 16.0F, -3.0F});
      hat.rotateX = 1.2566371F;
      hat.rotateY = 0F;
      
      body.setPosition(new Object[] {0.0F, 18.0F, 0.0F});
      // Angles are in radians: the body tips by pi/4 when sitting against pi/2 when standing, and
      // both legs are set to 3pi/2.
      body.rotateX = 0.785398163F;
      
      tail.setPosition(new Object[] {-1.0F, 21.0F, 6.0F});
      
      leftLeg.setPosition(new Object[] {-2.5F, 22.0F, 2.0F});
      leftLeg.rotateX = (float)((Math.PI * 3D) / 2D);
      
      rightLeg.setPosition(new Object[] {0.5F, 22.0F, 2.0F});
      rightLeg.rotateX = (float)((Math.PI * 3D) / 2D);
      
      leftArm.rotateX = 5.811947F;
      leftArm.setPosition(new Object[] {-2.49F, 17.0F, -4.0F});
      
      rightArm.rotateX = 5.811947F;
      rightArm.setPosition(new Object[] {0.51F, 17.0F, -4.0F});
    } else {
      body.setPosition(new Object[] {0.0F, 14.0F, 2.0F});
      body.rotateX = 1.570796327F;
      hat.setPosition(new Object[] {-1.0F, 14.0F, -3.0F});
      // The hat copies the body angle, so the two stay aligned at pi/2 while standing.
      hat.rotateX = body.rotateX;
      tail.setPosition(new Object[] {-1.0F, 12.0F, 8.0F});
    
      leftLeg.setPosition(new Object[] {-2.5F, 16.0F, 7.0F});
      rightLeg.setPosition(new Object[] {0.5F, 16.0F, 7.0F});
      leftArm.setPosition(new Object[] {-2.5F, 16.0F, -4.0F});
      rightArm.setPosition(new Object[] {0.5F, 16.0F, -4.0F});
    
      // Left leg and right arm share one phase, while right leg and left arm are shifted by pi, so
      // diagonal pairs swing together. With limbSwing 0 and limbSwingAmount 1, the left leg gets
      // 1.4 and the right leg -1.4 rad.
      leftLeg.rotateX = MathHelper.cos(
        new Object[] {limbSwing * 0.6662F}) * 1.4F * limbSwingAmount;
      rightLeg.rotateX = MathHelper.cos(
        new Object[] {limbSwing * 0.6662F + (float)Math.PI}) * 1.4F * limbSwingAmount;
      leftArm.rotateX = MathHelper.cos(
        new Object[] {limbSwing * 0.6662F + (float)Math.PI}) * 1.4F * limbSwingAmount;
      rightArm.rotateX = MathHelper.cos(
        new Object[] {limbSwing * 0.6662F}) * 1.4F * limbSwingAmount;
    }
    
    // Each shake call passes partialTicks and a growing negative second value, 0, -0.08, -0.16 and
    // -0.2 from head to tail; only the head also adds its roll angle.
    head.rotateZ = player.getHeadRollAngle(new Object[] {partialTicks}) +
      player.getShakeAngle(new Object[] {partialTicks, 0F});
    hat.rotateZ = player.getShakeAngle(new Object[] {partialTicks, -0.08F});
    body.rotateZ = player.getShakeAngle(new Object[] {partialTicks, -0.16F});
    tail.rotateZ = player.getShakeAngle(new Object[] {partialTicks, -0.2F});
  }
  
  @Override
  public void applyOffsets(Object[] bounds) {
    float limbSwing = (Float)bounds[0];
    float limbSwingAmount = (Float)bounds[1];
    float ageInTicks = (Float)bounds[2];
    float headYaw = (Float)bounds[3];
    float headPitch = (Float)bounds[4];
    float scale = (Float)bounds[5];
    var entity = (Entity3)bounds[6];
    
    super.applyOffsets(new Object[] {
      limbSwing, limbSwingAmount, ageInTicks, headYaw, headPitch, scale, entity});
    
    // Dividing by 180/pi turns degrees into radians, so a pitch of 90 gives about 1.5708.
    head.rotateX = headPitch / (180F / (float)Math.PI);
    head.rotateY = headYaw / (180F / (float)Math.PI);
    
    // Unlike the head angles, ageInTicks is used here without degree conversion.
    tail.rotateX = ageInTicks;
  }
}
