/*
 * Builds a character model out of boxes, poses it from an entity's state and draws it. The
 * constructor creates every ModelPart with its box, pivot and resting rotation. applyBlockTint
 * turns the entity's yaw, pitch, walk cycle and its rear, head-down and mouth amounts into offsets
 * and rotations written onto those parts. applyBounds then draws the parts in three scaled groups
 * plus some unscaled ones, so it always draws whatever pose applyBlockTint last stored in the
 * shared part fields. A few constants come from a table that the static initializer unpacks and
 * decodeInt reads.
 */
package unnamed;

public class CharacterModel extends SpawnTable {
   private ModelPart torso;
   private ModelPart leftArm;
   private ModelPart rightArm;
   private ModelPart lowerTorso;
   private ModelPart lowerRightLeg;
   private ModelPart lowerLeftLeg;
   private ModelPart upperRightLeg;
   private ModelPart upperLeftLeg;
   private ModelPart cape;
   private ModelPart tail;
   private ModelPart head;
   private ModelPart neck;
   private ModelPart chestPlate;
   private ModelPart hips;
   private ModelPart rightShoulder;
   private ModelPart rightForearm;
   private ModelPart rightHand;
   private ModelPart leftShoulder;
   private ModelPart leftForearm;
   private ModelPart leftHand;
   private ModelPart rightThigh;
   private ModelPart rightShin;
   private ModelPart rightFoot;
   private ModelPart leftThigh;
   private ModelPart leftShin;
   private ModelPart leftFoot;
   private ModelPart rightEarPivot;
   private ModelPart leftEarPivot;
   private ModelPart rightEye;
   private ModelPart leftEye;
   private ModelPart rightSleeve;
   private ModelPart rightBoot;
   private ModelPart leftSleeve;
   private ModelPart leftBoot;
   private ModelPart rightGlove;
   private ModelPart rightWrist;
   private ModelPart leftGlove;
   private ModelPart leftWrist;
   private ModelPart leftCuff;
   /**
    * Filled once by the static initializer; decodeInt XORs an entry with its caller's key and
    * keeps the low 32 bits as the int result.
    */
   private static final long[] constantTable;
   /**
    * Slot-for-slot companion to constantTable: each slot stays null until decodeInt first asks for
    * that index, and the boxed result is reused afterwards.
    */
   private static final Integer[] constantCache;

   // Unpacks the encoded constant table, eight bytes per entry
   static {
      try {
         long key = 5108407772542914406L;
         long[] values = new long[2];
         int index = 0;
         String data = "";
         int length = "".length();
         int offset = 0;
         while (true) {
            // Each pass claims the next eight characters; a trailing chunk shorter than eight is
            // never unpacked, yet the loop still ends because the second test fires once offset
            // reaches or passes the length.
            int start = offset;
            offset += 8;
            if (offset <= length) {
            byte[] bytes = data.substring(start, offset).getBytes("");
            // Packs the eight bytes big-endian, with byte 0 as the top eight bits and byte 7 as
            // the lowest, and then XORs with key; the & 0xffL masks stop a negative byte from
            // sign-extending and setting every higher bit.
            values[index++] = ((bytes[0] & 0xffL) << 56 | (bytes[1] & 0xffL) << 48 | (bytes[2] & 0xffL) << 40
                  | (bytes[3] & 0xffL) << 32 | (bytes[4] & 0xffL) << 24 | (bytes[5] & 0xffL) << 16
                  | (bytes[6] & 0xffL) << 8 | bytes[7] & 0xffL) ^ key;
            }
            // Both final fields are assigned only here, after every full chunk is unpacked, so
            // each is written exactly once.
            if (offset >= length) {
               constantTable = values;
               constantCache = new Integer[2];
               break;
            }
         }
      } catch (Throwable thrown) {
         // Any failure, including a bad charset name in getBytes, goes out through rethrow without
         // wrapping; because this is a static initializer, the JVM reports any non-Error throwable
         // as ExceptionInInitializerError and the class becomes unusable.
         throw rethrow(thrown);
      }
   }

   public CharacterModel() {
      // decodeInt can read the table here because static initialization always finishes before any
      // constructor runs.
      this.maxHealth = decodeInt(18581, 4022220980206141690L);
      this.maxEnergy = decodeInt(32631, 5755032495420815129L);
      // Every part follows the same steps: construct it, add its box, set its pivot, and for
      // tilted parts call setRotation; the later per-frame code overwrites many of these pivots
      // and angles.
      this.head = new ModelPart(this, 0, 34);
      String label = SpawnTable.getLabel();
      this.head.addCube(new Object[]{-5.0F, -8.0F, -19.0F, 10, 10, 24});
      this.head.setPosition(new Object[]{0.0F, 11.0F, 9.0F});
      this.neck = new ModelPart(this, 44, 0);
      this.neck.addCube(new Object[]{-1.0F, -1.0F, 0.0F, 2, 2, 3});
      this.neck.setPosition(new Object[]{0.0F, 3.0F, 14.0F});
      // neck and chestPlate share the pivot (0, 3, 14) and a tilt of -1.134464 rad, about -65
      // degrees; hips uses the same pivot but tilts further, about -80 degrees.
      this.setRotation(new Object[]{this.neck, -1.134464F, 0.0F, 0.0F});
      this.chestPlate = new ModelPart(this, 38, 7);
      this.chestPlate.addCube(new Object[]{-1.5F, -2.0F, 3.0F, 3, 4, 7});
      this.chestPlate.setPosition(new Object[]{0.0F, 3.0F, 14.0F});
      this.setRotation(new Object[]{this.chestPlate, -1.134464F, 0.0F, 0.0F});
      this.hips = new ModelPart(this, 24, 3);
      this.hips.addCube(new Object[]{-1.5F, -4.5F, 9.0F, 3, 4, 7});
      this.hips.setPosition(new Object[]{0.0F, 3.0F, 14.0F});
      this.setRotation(new Object[]{this.hips, -1.40215F, 0.0F, 0.0F});
      // Each arm is a chain of three parts with one X/Z pivot: the shoulder sits at Y 9, and the
      // forearm and hand sit at Y 16, seven units lower; applyBlockTint keeps this seven-unit
      // spacing when it moves the forearm.
      this.rightShoulder = new ModelPart(this, 78, 29);
      this.rightShoulder.addCube(new Object[]{-2.5F, -2.0F, -2.5F, 4, 9, 5});
      this.rightShoulder.setPosition(new Object[]{4.0F, 9.0F, 11.0F});
      this.rightForearm = new ModelPart(this, 78, 43);
      this.rightForearm.addCube(new Object[]{-2.0F, 0.0F, -1.5F, 3, 5, 3});
      this.rightForearm.setPosition(new Object[]{4.0F, 16.0F, 11.0F});
      this.rightHand = new ModelPart(this, 78, 51);
      this.rightHand.addCube(new Object[]{-2.5F, 5.1F, -2.0F, 4, 3, 4});
      this.rightHand.setPosition(new Object[]{4.0F, 16.0F, 11.0F});
      this.leftShoulder = new ModelPart(this, 96, 29);
      this.leftShoulder.addCube(new Object[]{-1.5F, -2.0F, -2.5F, 4, 9, 5});
      this.leftShoulder.setPosition(new Object[]{-4.0F, 9.0F, 11.0F});
      this.leftForearm = new ModelPart(this, 96, 43);
      this.leftForearm.addCube(new Object[]{-1.0F, 0.0F, -1.5F, 3, 5, 3});
      this.leftForearm.setPosition(new Object[]{-4.0F, 16.0F, 11.0F});
      this.leftHand = new ModelPart(this, 96, 51);
      this.leftHand.addCube(new Object[]{-1.5F, 5.1F, -2.0F, 4, 3, 4});
      this.leftHand.setPosition(new Object[]{-4.0F, 16.0F, 11.0F});
      // The leg chains mirror the arm chains, at Z -8 instead of 11 and with the same seven-unit
      // drop from thigh to shin.
      this.rightThigh = new ModelPart(this, 44, 29);
      this.rightThigh.addCube(new Object[]{-1.9F, -1.0F, -2.1F, 3, 8, 4});
      this.rightThigh.setPosition(new Object[]{4.0F, 9.0F, -8.0F});
      this.rightShin = new ModelPart(this, 44, 41);
      this.rightShin.addCube(new Object[]{-1.9F, 0.0F, -1.6F, 3, 5, 3});
      this.rightShin.setPosition(new Object[]{4.0F, 16.0F, -8.0F});
      this.rightFoot = new ModelPart(this, 44, 51);
      this.rightFoot.addCube(new Object[]{-2.4F, 5.1F, -2.1F, 4, 3, 4});
      this.rightFoot.setPosition(new Object[]{4.0F, 16.0F, -8.0F});
      this.leftThigh = new ModelPart(this, 60, 29);
      this.leftThigh.addCube(new Object[]{-1.1F, -1.0F, -2.1F, 3, 8, 4});
      this.leftThigh.setPosition(new Object[]{-4.0F, 9.0F, -8.0F});
      this.leftShin = new ModelPart(this, 60, 41);
      this.leftShin.addCube(new Object[]{-1.1F, 0.0F, -1.6F, 3, 5, 3});
      this.leftShin.setPosition(new Object[]{-4.0F, 16.0F, -8.0F});
      this.leftFoot = new ModelPart(this, 60, 51);
      this.leftFoot.addCube(new Object[]{-1.6F, 5.1F, -2.1F, 4, 3, 4});
      this.leftFoot.setPosition(new Object[]{-4.0F, 16.0F, -8.0F});
      this.torso = new ModelPart(this, 0, 0);
      this.torso.addCube(new Object[]{-2.5F, -10.0F, -1.5F, 5, 5, 7});
      this.torso.setPosition(new Object[]{0.0F, 4.0F, -10.0F});
      // 0.5235988 rad is 30 degrees; the torso group shares this resting tilt, and applyBlockTint
      // rebuilds the same value as its standing pose.
      this.setRotation(new Object[]{this.torso, 0.5235988F, 0.0F, 0.0F});
      this.leftArm = new ModelPart(this, 24, 18);
      this.leftArm.addCube(new Object[]{-2.0F, -10.0F, -7.0F, 4, 3, 6});
      this.leftArm.setPosition(new Object[]{0.0F, 3.95F, -10.0F});
      this.setRotation(new Object[]{this.leftArm, 0.5235988F, 0.0F, 0.0F});
      this.rightArm = new ModelPart(this, 24, 27);
      this.rightArm.addCube(new Object[]{-2.0F, -7.0F, -6.5F, 4, 2, 5});
      this.rightArm.setPosition(new Object[]{0.0F, 4.0F, -10.0F});
      this.setRotation(new Object[]{this.rightArm, 0.5235988F, 0.0F, 0.0F});
      // leftArm and rightArm become children of torso, and applyBounds never renders them
      // directly, so they appear only when torso is drawn.
      this.torso.addChild(new Object[]{this.leftArm});
      this.torso.addChild(new Object[]{this.rightArm});
      this.lowerTorso = new ModelPart(this, 0, 0);
      this.lowerTorso.addCube(new Object[]{0.45F, -12.0F, 4.0F, 2, 3, 1});
      this.lowerTorso.setPosition(new Object[]{0.0F, 4.0F, -10.0F});
      this.setRotation(new Object[]{this.lowerTorso, 0.5235988F, 0.0F, 0.0F});
      this.lowerRightLeg = new ModelPart(this, 0, 0);
      this.lowerRightLeg.addCube(new Object[]{-2.45F, -12.0F, 4.0F, 2, 3, 1});
      this.lowerRightLeg.setPosition(new Object[]{0.0F, 4.0F, -10.0F});
      this.setRotation(new Object[]{this.lowerRightLeg, 0.5235988F, 0.0F, 0.0F});
      this.lowerLeftLeg = new ModelPart(this, 0, 12);
      this.lowerLeftLeg.addCube(new Object[]{-2.0F, -16.0F, 4.0F, 2, 7, 1});
      this.lowerLeftLeg.setPosition(new Object[]{0.0F, 4.0F, -10.0F});
      // This part and upperRightLeg are rolled in opposite directions about Z by 0.2617994 rad (15
      // degrees), splaying them apart.
      this.setRotation(new Object[]{this.lowerLeftLeg, 0.5235988F, 0.0F, 0.2617994F});
      this.upperRightLeg = new ModelPart(this, 0, 12);
      this.upperRightLeg.addCube(new Object[]{0.0F, -16.0F, 4.0F, 2, 7, 1});
      this.upperRightLeg.setPosition(new Object[]{0.0F, 4.0F, -10.0F});
      this.setRotation(new Object[]{this.upperRightLeg, 0.5235988F, 0.0F, -0.2617994F});
      this.upperLeftLeg = new ModelPart(this, 0, 12);
      this.upperLeftLeg.addCube(new Object[]{-2.05F, -9.8F, -2.0F, 4, 14, 8});
      this.upperLeftLeg.setPosition(new Object[]{0.0F, 4.0F, -10.0F});
      this.setRotation(new Object[]{this.upperLeftLeg, 0.5235988F, 0.0F, 0.0F});
      this.rightEarPivot = new ModelPart(this, 0, 34);
      this.rightEarPivot.addCube(new Object[]{-3.0F, 0.0F, 0.0F, 8, 8, 3});
      this.rightEarPivot.setPosition(new Object[]{-7.5F, 3.0F, 10.0F});
      // 1.5707964 rad is a 90-degree yaw that turns both ear boxes sideways; the two pivots differ
      // only in X.
      this.setRotation(new Object[]{this.rightEarPivot, 0.0F, 1.5707964F, 0.0F});
      this.leftEarPivot = new ModelPart(this, 0, 47);
      this.leftEarPivot.addCube(new Object[]{-3.0F, 0.0F, 0.0F, 8, 8, 3});
      this.leftEarPivot.setPosition(new Object[]{4.5F, 3.0F, 10.0F});
      this.setRotation(new Object[]{this.leftEarPivot, 0.0F, 1.5707964F, 0.0F});
      this.rightEye = new ModelPart(this, 80, 0);
      this.rightEye.addCube(new Object[]{-5.0F, 0.0F, -3.0F, 10, 1, 8});
      this.rightEye.setPosition(new Object[]{0.0F, 2.0F, 2.0F});
      this.leftEye = new ModelPart(this, 106, 9);
      this.leftEye.addCube(new Object[]{-1.5F, -1.0F, -3.0F, 3, 1, 2});
      this.leftEye.setPosition(new Object[]{0.0F, 2.0F, 2.0F});
      this.rightSleeve = new ModelPart(this, 80, 9);
      this.rightSleeve.addCube(new Object[]{-4.0F, -1.0F, 3.0F, 8, 1, 2});
      this.rightSleeve.setPosition(new Object[]{0.0F, 2.0F, 2.0F});
      this.leftSleeve = new ModelPart(this, 74, 0);
      this.leftSleeve.addCube(new Object[]{-0.5F, 6.0F, -1.0F, 1, 2, 2});
      this.leftSleeve.setPosition(new Object[]{5.0F, 3.0F, 2.0F});
      this.rightBoot = new ModelPart(this, 70, 0);
      this.rightBoot.addCube(new Object[]{-0.5F, 0.0F, -0.5F, 1, 6, 1});
      this.rightBoot.setPosition(new Object[]{5.0F, 3.0F, 2.0F});
      this.rightGlove = new ModelPart(this, 74, 4);
      this.rightGlove.addCube(new Object[]{-0.5F, 6.0F, -1.0F, 1, 2, 2});
      this.rightGlove.setPosition(new Object[]{-5.0F, 3.0F, 2.0F});
      this.leftBoot = new ModelPart(this, 80, 0);
      this.leftBoot.addCube(new Object[]{-0.5F, 0.0F, -0.5F, 1, 6, 1});
      this.leftBoot.setPosition(new Object[]{-5.0F, 3.0F, 2.0F});
      this.rightWrist = new ModelPart(this, 74, 13);
      this.rightWrist.addCube(new Object[]{1.5F, -8.0F, -4.0F, 1, 2, 2});
      this.rightWrist.setPosition(new Object[]{0.0F, 4.0F, -10.0F});
      this.setRotation(new Object[]{this.rightWrist, 0.5235988F, 0.0F, 0.0F});
      this.leftGlove = new ModelPart(this, 74, 13);
      this.leftGlove.addCube(new Object[]{-2.5F, -8.0F, -4.0F, 1, 2, 2});
      this.leftGlove.setPosition(new Object[]{0.0F, 4.0F, -10.0F});
      this.setRotation(new Object[]{this.leftGlove, 0.5235988F, 0.0F, 0.0F});
      this.leftWrist = new ModelPart(this, 44, 10);
      this.leftWrist.addCube(new Object[]{2.6F, -6.0F, -6.0F, 0, 3, 16});
      this.leftWrist.setPosition(new Object[]{0.0F, 4.0F, -10.0F});
      this.leftCuff = new ModelPart(this, 44, 5);
      this.leftCuff.addCube(new Object[]{-2.6F, -6.0F, -6.0F, 0, 3, 16});
      this.leftCuff.setPosition(new Object[]{0.0F, 4.0F, -10.0F});
      this.tail = new ModelPart(this, 58, 0);
      this.tail.addCube(new Object[]{-1.0F, -11.5F, 5.0F, 2, 16, 4});
      this.tail.setPosition(new Object[]{0.0F, 4.0F, -10.0F});
      this.setRotation(new Object[]{this.tail, 0.5235988F, 0.0F, 0.0F});
      this.cape = new ModelPart(this, 80, 12);
      // cape is the only part built with addInflatedBox, which takes one more argument than
      // addCube.
      this.cape.addInflatedBox(new Object[]{-2.5F, -10.1F, -7.0F, 5, 5, 12, 0.2F});
      this.cape.setPosition(new Object[]{0.0F, 4.0F, -10.0F});
      this.setRotation(new Object[]{this.cape, 0.5235988F, 0.0F, 0.0F});
      // Each construction flips this shared static toggle, so building two models leaves it as it
      // was.
      Entity2.setToggled(!Entity2.isToggled());
   }

   @Override
   public void applyBounds(Object[] args) {
      // The entity comes first, followed by six boxed Floats; k is the value handed to every
      // render call below.
      Entity2 entity = (Entity2)args[0];
      float f = (Float)args[1];
      float g = (Float)args[2];
      float h = (Float)args[3];
      float i = (Float)args[4];
      float j = (Float)args[5];
      float k = (Float)args[6];
      // The entity must be a Biped, or this cast throws ClassCastException.
      Biped biped = (Biped)entity;
      String label = SpawnTable.getLabel();
      int type = biped.getType(new Object[0]);
      float headDownAmount = biped.getHeadDownAmount(new Object[]{0.0F});
      biped.prepareRender(new Object[0]);
      boolean equipped = biped.isSaddled(new Object[0]);
      boolean loaded = biped.hasChest(new Object[0]);
      boolean specialType = type == 1 || type == 2;
      float scale = biped.getScale(new Object[0]);
      boolean linked = biped.linkedEntity != null;
      // These twelve parts are drawn before any pushMatrix, so this method applies no scale to
      // them.
      this.cape.render(new Object[]{k});
      this.rightEye.render(new Object[]{k});
      this.leftEye.render(new Object[]{k});
      this.rightSleeve.render(new Object[]{k});
      this.rightBoot.render(new Object[]{k});
      this.leftSleeve.render(new Object[]{k});
      this.leftBoot.render(new Object[]{k});
      this.rightGlove.render(new Object[]{k});
      this.rightWrist.render(new Object[]{k});
      this.leftGlove.render(new Object[]{k});
      this.leftWrist.render(new Object[]{k});
      this.leftCuff.render(new Object[]{k});
      // Limb group: the scale is full in X and Z but 0.5 + 0.5*scale in Y, shifted down by
      // 0.95*(1-scale); for scale 0.5 that is (0.5, 0.75, 0.5) with a shift of 0.475, and scale 1
      // leaves the matrix unchanged.
      GlStateHelper.pushMatrix(new Object[0]);
      GlStateHelper.scale(new Object[]{scale, 0.5F + scale * 0.5F, scale});
      GlStateHelper.translate(new Object[]{0.0F, 0.95F * (1.0F - scale), 0.0F});
      this.rightShoulder.render(new Object[]{k});
      this.rightForearm.render(new Object[]{k});
      this.rightHand.render(new Object[]{k});
      this.leftShoulder.render(new Object[]{k});
      this.leftForearm.render(new Object[]{k});
      this.leftHand.render(new Object[]{k});
      this.rightThigh.render(new Object[]{k});
      this.rightShin.render(new Object[]{k});
      this.rightFoot.render(new Object[]{k});
      this.leftThigh.render(new Object[]{k});
      this.leftShin.render(new Object[]{k});
      this.leftFoot.render(new Object[]{k});
      // Each push is matched by a pop, so one group's scale and shift never leak into the next
      // group or back to the caller.
      GlStateHelper.popMatrix(new Object[0]);
      GlStateHelper.pushMatrix(new Object[0]);
      // Body group scales evenly; for scale 0.5 the shift is 1.35 * 0.5 = 0.675.
      GlStateHelper.scale(new Object[]{scale, scale, scale});
      GlStateHelper.translate(new Object[]{0.0F, 1.35F * (1.0F - scale), 0.0F});
      this.head.render(new Object[]{k});
      this.neck.render(new Object[]{k});
      this.chestPlate.render(new Object[]{k});
      this.hips.render(new Object[]{k});
      this.upperLeftLeg.render(new Object[]{k});
      this.tail.render(new Object[]{k});
      GlStateHelper.popMatrix(new Object[0]);
      GlStateHelper.pushMatrix(new Object[0]);
      // Front group uses a gentler scale: scale 0.5 gives 0.5 + 0.25*0.5 = 0.625, and scale 1
      // gives 1.
      float frontScale = 0.5F + scale * scale * 0.5F;
      GlStateHelper.scale(new Object[]{frontScale, frontScale, frontScale});
      // With headDownAmount h, the Y shift blends from 1.35*(1-scale) toward 0.9*(1-scale) and Z
      // gains 0.15*(1-scale)*h; for scale 0.5 and h 0.5, Y = 0.225 + 0.3375 = 0.5625 and Z =
      // 0.0375.
      if (headDownAmount <= 0.0F) {
         GlStateHelper.translate(new Object[]{0.0F, 1.35F * (1.0F - scale), 0.0F});
      } else {
         GlStateHelper.translate(new Object[]{0.0F, 0.9F * (1.0F - scale) * headDownAmount + 1.35F * (1.0F - scale) * (1.0F - headDownAmount), 0.15F * (1.0F - scale) * headDownAmount});
      }
      this.lowerLeftLeg.render(new Object[]{k});
      this.upperRightLeg.render(new Object[]{k});
      this.lowerTorso.render(new Object[]{k});
      this.lowerRightLeg.render(new Object[]{k});
      // torso is drawn last in this group and carries its two children, leftArm and rightArm.
      this.torso.render(new Object[]{k});
      GlStateHelper.popMatrix(new Object[0]);
      // The ear pivots come after the last pop, so they are drawn unscaled like the first twelve
      // parts.
      this.rightEarPivot.render(new Object[]{k});
      this.leftEarPivot.render(new Object[]{k});
   }

   /**
    * Writes the three angles, in radians, straight into the part's fields; args must hold a
    * ModelPart and then three boxed Floats in X, Y, Z order.
    */
   private void setRotation(Object[] args) {
      ModelPart p = (ModelPart)args[0];
      float x = (Float)args[1];
      float y = (Float)args[2];
      float z = (Float)args[3];
      p.rotateX = x;
      p.rotateY = y;
      p.rotateZ = z;
   }

   /**
    * Interpolates between two angles in degrees along the shorter way round: from 350 to 10, the
    * distance -340 becomes 20, so weight 0.5 gives 360.
    */
   private float lerpAngle(Object[] args) {
      float lowerBound = (Float)args[0];
      float upperBound = (Float)args[1];
      float weight = (Float)args[2];
      String label = SpawnTable.getLabel();
      float distance = upperBound - lowerBound;
      // One correction on each side brings any distance from -540 up to just under 540 into the
      // range -180 to under 180.
      if (distance < -180.0F) {
         distance += 360.0F;
      }

      if (distance >= 180.0F) {
         distance -= 360.0F;
      }

      // The result is not wrapped back into range, as the 350 to 10 case returning 360 shows.
      return lowerBound + weight * distance;
   }

   @Override
   public void applyBlockTint(Object[] args) {
      // args hold the entity, f (drives the walk cycle), f1 (its strength) and partialTicks; the
      // parent class receives the same four values first.
      Entity2 b = (Entity2)args[0];
      float f = (Float)args[1];
      float f1 = (Float)args[2];
      float partialTicks = (Float)args[3];
      super.applyBlockTint(new Object[]{b, f, f1, partialTicks});
      String label = SpawnTable.getLabel();
      // Body and head yaw use wrap-aware interpolation between the previous and current tick,
      // while pitch is interpolated linearly.
      float f4 = lerpAngle(new Object[]{b.prevBodyYaw, b.bodyYaw, partialTicks});
      float f5 = lerpAngle(new Object[]{b.prevHeadYaw, b.headYaw, partialTicks});
      float f6 = b.prevPitch + (b.pitch - b.prevPitch) * partialTicks;
      // f7 is head yaw relative to the body, clamped to plus or minus 20 degrees below; 57.295776
      // is degrees per radian, so f8 is pitch in radians.
      float f7 = f5 - f4;
      float f8 = f6 / 57.295776F;
      if (f7 > 20.0F) {
         f7 = 20.0F;
      }

      if (f7 < -20.0F) {
         f7 = -20.0F;
      }

      // Once f1 passes 0.2, a nod of cos(f*0.4)*0.15*f1 is added; at f = 0 and f1 = 1 that is
      // +0.15 rad.
      if (f1 > 0.2F) {
         f8 += MathHelper.cos(new Object[]{f * 0.4F}) * 0.15F * f1;
      }

      Biped p = (Biped)b;
      float headDownAmount = p.getHeadDownAmount(new Object[]{partialTicks});
      float rearAmount = p.getRearAmount(new Object[]{partialTicks});
      // Most rear blends use standAmount as the complement weight, so the two always add up to
      // one.
      float standAmount = 1.0F - rearAmount;
      float mouthAmount = p.getMouthOpenAmount(new Object[]{partialTicks});
      boolean counting = p.stateCounter != 0;
      p.isSaddled(new Object[0]);
      boolean linked = p.linkedEntity != null;
      // A continuous time value that drives the rearing paddle and is independent of walking.
      float ticks = b.ticksExisted + partialTicks;
      // swingCos is the walk cycle; legSwing scales it by 0.8*f1, so it is zero whenever f1 is
      // zero.
      float swingCos = MathHelper.cos(new Object[]{f * 0.6662F + 3.1415927F});
      float legSwing = swingCos * 0.8F * f1;
      // The base values must be reset before blending, because the blends below read these same
      // fields; without the reset, the previous frame's blended result would feed back in.
      this.torso.offsetY = 4.0F;
      this.torso.offsetZ = -10.0F;
      this.neck.offsetY = 3.0F;
      this.chestPlate.offsetZ = 14.0F;
      this.leftEarPivot.offsetY = 3.0F;
      this.leftEarPivot.offsetZ = 10.0F;
      this.head.rotateX = 0.0F;
      this.torso.rotateX = 0.5235988F + f8;
      this.torso.rotateY = f7 / 57.295776F;
      // With r as rearAmount and h as headDownAmount, this blends rear, head-down and standing
      // tilts; r = h = 0 keeps 30 degrees plus f8, r = 1 gives 15 degrees plus f8, and h = 1 gives
      // 2.18166 rad, about 125 degrees.
      this.torso.rotateX = rearAmount * (0.2617994F + f8) + headDownAmount * 2.18166F + (1.0F - Math.max(rearAmount, headDownAmount)) * this.torso.rotateX;
      // At full head-down both terms vanish, so yaw becomes 0 and the body no longer follows the
      // head.
      this.torso.rotateY = rearAmount * f7 / 57.295776F + (1.0F - Math.max(rearAmount, headDownAmount)) * this.torso.rotateY;
      // Standing keeps offsetY 4, full rear gives -6 and full head-down gives 11; at r = 0.5 and h
      // = 0, it is -3 + 0.5*4 = -1.
      this.torso.offsetY = rearAmount * -6.0F + headDownAmount * 11.0F + (1.0F - Math.max(rearAmount, headDownAmount)) * this.torso.offsetY;
      this.torso.offsetZ = rearAmount * -1.0F + headDownAmount * -10.0F + (1.0F - Math.max(rearAmount, headDownAmount)) * this.torso.offsetZ;
      // These parts blend only between rearing and standing; headDownAmount does not affect them.
      this.neck.offsetY = rearAmount * 9.0F + standAmount * this.neck.offsetY;
      this.chestPlate.offsetZ = rearAmount * 18.0F + standAmount * this.chestPlate.offsetZ;
      this.leftEarPivot.offsetY = rearAmount * 5.5F + standAmount * this.leftEarPivot.offsetY;
      this.leftEarPivot.offsetZ = rearAmount * 15.0F + standAmount * this.leftEarPivot.offsetZ;
      this.head.rotateX = rearAmount * -45.0F / 57.295776F + standAmount * this.head.rotateX;
      // Every part that follows the torso copies its blended pivot and angles, so they move as one
      // rigid piece.
      this.lowerTorso.offsetY = this.torso.offsetY;
      this.lowerRightLeg.offsetY = this.torso.offsetY;
      this.lowerLeftLeg.offsetY = this.torso.offsetY;
      this.upperRightLeg.offsetY = this.torso.offsetY;
      this.upperLeftLeg.offsetY = this.torso.offsetY;
      this.leftArm.offsetY = 0.02F;
      this.rightArm.offsetY = 0.0F;
      this.tail.offsetY = this.torso.offsetY;
      this.lowerTorso.offsetZ = this.torso.offsetZ;
      this.lowerRightLeg.offsetZ = this.torso.offsetZ;
      this.lowerLeftLeg.offsetZ = this.torso.offsetZ;
      this.upperRightLeg.offsetZ = this.torso.offsetZ;
      this.upperLeftLeg.offsetZ = this.torso.offsetZ;
      // With mouthAmount 1, leftArm moves to Z -0.98 and pitches -0.0942 rad (about -5.4 degrees),
      // while rightArm moves to Z 1 and pitches 0.157 rad (9 degrees), parting the two.
      this.leftArm.offsetZ = 0.02F - mouthAmount * 1.0F;
      this.rightArm.offsetZ = 0.0F + mouthAmount * 1.0F;
      this.tail.offsetZ = this.torso.offsetZ;
      this.lowerTorso.rotateX = this.torso.rotateX;
      this.lowerRightLeg.rotateX = this.torso.rotateX;
      this.lowerLeftLeg.rotateX = this.torso.rotateX;
      this.upperRightLeg.rotateX = this.torso.rotateX;
      this.upperLeftLeg.rotateX = this.torso.rotateX;
      this.leftArm.rotateX = 0.0F - 0.09424778F * mouthAmount;
      this.rightArm.rotateX = 0.0F + 0.15707964F * mouthAmount;
      this.tail.rotateX = this.torso.rotateX;
      this.lowerTorso.rotateY = this.torso.rotateY;
      this.lowerRightLeg.rotateY = this.torso.rotateY;
      this.lowerLeftLeg.rotateY = this.torso.rotateY;
      this.upperRightLeg.rotateY = this.torso.rotateY;
      this.upperLeftLeg.rotateY = this.torso.rotateY;
      this.leftArm.rotateY = 0.0F;
      this.rightArm.rotateY = 0.0F;
      this.tail.rotateY = this.torso.rotateY;
      // The ear pivots rock in opposite directions at one fifth of legSwing.
      this.rightEarPivot.rotateX = legSwing / 5.0F;
      this.leftEarPivot.rotateX = -legSwing / 5.0F;
      float var17 = 1.5707964F;
      float var18 = 4.712389F;
      float var19 = -1.0471976F;
      // Adds up to 0.2617994 rad (15 degrees) of arm tilt at full rear.
      float rearTilt = 0.2617994F * rearAmount;
      // rearSwing runs on ticks rather than f, so the legs keep paddling while rearing even when
      // the entity is not walking.
      float rearSwing = MathHelper.cos(new Object[]{ticks * 0.6F + 3.1415927F});
      // The thigh pivot moves from (9, -8) when standing to (-2, -2) at full rear, and the left
      // thigh copies it.
      this.rightThigh.offsetY = -2.0F * rearAmount + 9.0F * standAmount;
      this.rightThigh.offsetZ = -2.0F * rearAmount + -8.0F * standAmount;
      this.leftThigh.offsetY = this.rightThigh.offsetY;
      this.leftThigh.offsetZ = this.rightThigh.offsetZ;
      // Since sin(pi/2 + a) = cos a and cos(3pi/2 + a) = sin a, the forearm lands 7 units from the
      // shoulder's current pivot along angle a; at a = 0 it sits 7 below, matching the
      // constructor's 9-to-16 spacing.
      this.rightForearm.offsetY = this.rightShoulder.offsetY + MathHelper.sin(new Object[]{1.5707964F + rearTilt + standAmount * -swingCos * 0.5F * f1}) * 7.0F;
      this.rightForearm.offsetZ = this.rightShoulder.offsetZ + MathHelper.cos(new Object[]{4.712389F + rearTilt + standAmount * -swingCos * 0.5F * f1}) * 7.0F;
      this.leftForearm.offsetY = this.leftShoulder.offsetY + MathHelper.sin(new Object[]{1.5707964F + rearTilt + standAmount * swingCos * 0.5F * f1}) * 7.0F;
      this.leftForearm.offsetZ = this.leftShoulder.offsetZ + MathHelper.cos(new Object[]{4.712389F + rearTilt + standAmount * swingCos * 0.5F * f1}) * 7.0F;
      // At full rear the legs sit at -60 degrees (-1.0471976 rad) plus or minus rearSwing; when
      // standing they swing by plus or minus legSwing in opposite phase.
      float rightLegAngle = (-1.0471976F + rearSwing) * rearAmount + legSwing * standAmount;
      float leftLegAngle = (-1.0471976F + -rearSwing) * rearAmount + -legSwing * standAmount;
      // Shin pivots are placed 7 units out along each leg angle, using the same sin/cos identity
      // as the forearms.
      this.rightShin.offsetY = this.rightThigh.offsetY + MathHelper.sin(new Object[]{1.5707964F + rightLegAngle}) * 7.0F;
      this.rightShin.offsetZ = this.rightThigh.offsetZ + MathHelper.cos(new Object[]{4.712389F + rightLegAngle}) * 7.0F;
      this.leftShin.offsetY = this.leftThigh.offsetY + MathHelper.sin(new Object[]{1.5707964F + leftLegAngle}) * 7.0F;
      this.leftShin.offsetZ = this.leftThigh.offsetZ + MathHelper.cos(new Object[]{4.712389F + leftLegAngle}) * 7.0F;
      this.rightShoulder.rotateX = rearTilt + -swingCos * 0.5F * f1 * standAmount;
      // With s = swingCos*0.5*f1, the right forearm gets -s - max(0, s) while standing: s = 0.2
      // gives -0.4 and s = -0.2 gives 0.2, so it bends harder in one half of the stride.
      this.rightForearm.rotateX = -0.08726646F * rearAmount + (-swingCos * 0.5F * f1 - Math.max(0.0F, swingCos * 0.5F * f1)) * standAmount;
      this.rightHand.rotateX = this.rightForearm.rotateX;
      this.leftShoulder.rotateX = rearTilt + swingCos * 0.5F * f1 * standAmount;
      this.leftForearm.rotateX = -0.08726646F * rearAmount + (swingCos * 0.5F * f1 - Math.max(0.0F, -swingCos * 0.5F * f1)) * standAmount;
      this.leftHand.rotateX = this.leftForearm.rotateX;
      this.rightThigh.rotateX = rightLegAngle;
      // At full rear the shin adds pi*max(0, 0.2 + 0.2*rearSwing) to the thigh angle, which ranges
      // from 0 to 0.4*pi (72 degrees) as rearSwing goes from -1 to 1.
      this.rightShin.rotateX = (this.rightThigh.rotateX + 3.1415927F * Math.max(0.0F, 0.2F + rearSwing * 0.2F)) * rearAmount
            + (legSwing + Math.max(0.0F, swingCos * 0.5F * f1)) * standAmount;
      // Hands and feet copy their forearm or shin angle here and its pivot below, so each pair
      // moves as a single unit.
      this.rightFoot.rotateX = this.rightShin.rotateX;
      this.leftThigh.rotateX = leftLegAngle;
      this.leftShin.rotateX = (this.leftThigh.rotateX + 3.1415927F * Math.max(0.0F, 0.2F - rearSwing * 0.2F)) * rearAmount
            + (-legSwing + Math.max(0.0F, -swingCos * 0.5F * f1)) * standAmount;
      this.leftFoot.rotateX = this.leftShin.rotateX;
      this.rightHand.offsetY = this.rightForearm.offsetY;
      this.rightHand.offsetZ = this.rightForearm.offsetZ;
      this.leftHand.offsetY = this.leftForearm.offsetY;
      this.leftHand.offsetZ = this.leftForearm.offsetZ;
      this.rightFoot.offsetY = this.rightShin.offsetY;
      this.rightFoot.offsetZ = this.rightShin.offsetZ;
      this.leftFoot.offsetY = this.leftShin.offsetY;
      this.leftFoot.offsetZ = this.leftShin.offsetZ;
      // The pivot for this group moves from (2, 2) when standing to (0.5, 11) at full rear; the
      // parts below copy it.
      this.rightEye.offsetY = rearAmount * 0.5F + standAmount * 2.0F;
      this.rightEye.offsetZ = rearAmount * 11.0F + standAmount * 2.0F;
      this.leftEye.offsetY = this.rightEye.offsetY;
      this.rightSleeve.offsetY = this.rightEye.offsetY;
      this.rightBoot.offsetY = this.rightEye.offsetY;
      this.leftBoot.offsetY = this.rightEye.offsetY;
      this.leftSleeve.offsetY = this.rightEye.offsetY;
      this.rightGlove.offsetY = this.rightEye.offsetY;
      this.rightEarPivot.offsetY = this.leftEarPivot.offsetY;
      this.leftEye.offsetZ = this.rightEye.offsetZ;
      this.rightSleeve.offsetZ = this.rightEye.offsetZ;
      this.rightBoot.offsetZ = this.rightEye.offsetZ;
      this.leftBoot.offsetZ = this.rightEye.offsetZ;
      this.leftSleeve.offsetZ = this.rightEye.offsetZ;
      this.rightGlove.offsetZ = this.rightEye.offsetZ;
      this.rightEarPivot.offsetZ = this.leftEarPivot.offsetZ;
      // Of this group, only rightEye, leftEye and rightSleeve follow the head's tilt.
      this.rightEye.rotateX = this.head.rotateX;
      this.leftEye.rotateX = this.head.rotateX;
      this.rightSleeve.rotateX = this.head.rotateX;
      this.leftWrist.offsetY = this.torso.offsetY;
      this.leftCuff.offsetY = this.torso.offsetY;
      this.cape.offsetY = this.torso.offsetY;
      this.rightWrist.offsetY = this.torso.offsetY;
      this.leftGlove.offsetY = this.torso.offsetY;
      this.leftWrist.offsetZ = this.torso.offsetZ;
      this.leftCuff.offsetZ = this.torso.offsetZ;
      this.cape.offsetZ = this.torso.offsetZ;
      this.rightWrist.offsetZ = this.torso.offsetZ;
      this.leftGlove.offsetZ = this.torso.offsetZ;
      // leftWrist and leftCuff take only the pitch f8, without the 30-degree resting tilt that the
      // other torso followers receive.
      this.leftWrist.rotateX = f8;
      this.leftCuff.rotateX = f8;
      this.cape.rotateX = this.torso.rotateX;
      this.rightWrist.rotateX = this.torso.rotateX;
      this.leftGlove.rotateX = this.torso.rotateX;
      this.cape.rotateY = this.torso.rotateY;
      this.rightWrist.rotateY = this.torso.rotateY;
      this.leftWrist.rotateY = this.torso.rotateY;
      this.leftGlove.rotateY = this.torso.rotateY;
      this.leftCuff.rotateY = this.torso.rotateY;
      this.rightBoot.rotateX = -1.0471976F;
      this.leftSleeve.rotateX = -1.0471976F;
      this.leftBoot.rotateX = -1.0471976F;
      this.rightGlove.rotateX = -1.0471976F;
      this.rightBoot.rotateZ = 0.0F;
      this.leftSleeve.rotateZ = 0.0F;
      this.leftBoot.rotateZ = 0.0F;
      this.rightGlove.rotateZ = 0.0F;
      // These four parts pitch by legSwing/3 and roll by legSwing/5 in mirrored pairs: rightBoot
      // and leftSleeve take the positive roll, leftBoot and rightGlove the negative.
      this.rightBoot.rotateX = legSwing / 3.0F;
      this.leftSleeve.rotateX = legSwing / 3.0F;
      this.leftBoot.rotateX = legSwing / 3.0F;
      this.rightGlove.rotateX = legSwing / 3.0F;
      this.rightBoot.rotateZ = legSwing / 5.0F;
      this.leftSleeve.rotateZ = legSwing / 5.0F;
      this.leftBoot.rotateZ = -legSwing / 5.0F;
      this.rightGlove.rotateZ = -legSwing / 5.0F;
      if (-1.3089F + f1 * 1.5F > 0.0F) {
         float tailLift = 0.0F;
      }

      this.neck.rotateY = MathHelper.cos(new Object[]{ticks * 0.7F});
      float tailLift = 0.0F;
      this.neck.rotateY = 0.0F;
      // chestPlate and hips copy the neck's yaw and pivot, so the three move together; hips keep
      // an extra -0.2618 rad (about -15 degrees) of tilt relative to the neck.
      this.chestPlate.rotateY = this.neck.rotateY;
      this.hips.rotateY = this.neck.rotateY;
      this.chestPlate.offsetY = this.neck.offsetY;
      this.hips.offsetY = this.neck.offsetY;
      this.chestPlate.offsetZ = this.neck.offsetZ;
      this.hips.offsetZ = this.neck.offsetZ;
      this.neck.rotateX = tailLift;
      this.chestPlate.rotateX = tailLift;
      this.hips.rotateX = -0.2618F + tailLift;
      // While the static Entity2 flag is clear, the shared SpawnTable label is reset on every
      // call.
      if (!Entity2.isFlagged()) {
         SpawnTable.setLabel("");
      }

   }

   /**
    * The slot index is id XOR the low 15 bits of key XOR a fixed mask, and it must land inside
    * both arrays or an ArrayIndexOutOfBoundsException follows. The cache is keyed only by index,
    * so a later call that maps to the same slot with a different key still gets the first cached
    * value.
    */
   private static int decodeInt(int id, long key) {
      int index = id ^ (int)(key & 32767L) ^ 18542;
      if (constantCache[index] == null) {
         constantCache[index] = (int)(constantTable[index] ^ key);
      }

      return constantCache[index];
   }

   /**
    * The unchecked cast to T lets any throwable, checked or not, leave without being wrapped or
    * declared; the method never returns, and its RuntimeException return type only lets callers
    * write throw rethrow(...).
    */
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
