/*
 * Describes a stick-figure stand model on a 64×64 texture. A thin head, a shoulder bar, arms and
 * legs replace the inherited humanoid parts, and two side sticks, a waist bar and a base plate are
 * added. For an ArmorStandEntity, applyOffsets runs the inherited posing, then sets arm and plate
 * visibility, pins the legs, turns the sticks and waist by the stand's body rotation and turns the
 * plate against the entity's yaw. applyBounds renders the inherited parts and then the four extra
 * parts inside a pushed matrix. setHoldOffset forces the right arm visible around the inherited
 * call.
 */
package unnamed;

public class PlayerModel extends BipedModel {
    /**
     * Parts that are not present in the parent; applyBounds draws them, and applyOffsets gives the
     * side sticks and waist the stand's body rotation.
     */
    public ModelPart rightSide;
    public ModelPart leftSide;
    public ModelPart waist;
    public ModelPart basePlate;

    public PlayerModel() {
        this(0.0F);
    }

    public PlayerModel(float onEvaluating) {
        super(onEvaluating, 0.0F, 64, 64);
        this.head = new ModelPart(this, 0, 0);
        this.head.addInflatedBox(new Object[]{-1.0F, -7.0F, -1.0F, 2, 7, 2, onEvaluating});
        this.head.setPosition(new Object[]{0.0F, 0.0F, 0.0F});
        this.body = new ModelPart(this, 0, 26);
        // The body is a wide 12×3×3 bar spanning y 0 to 3, acting as the shoulder piece that the
        // side sticks hang below.
        this.body.addInflatedBox(new Object[]{-6.0F, 0.0F, -1.5F, 12, 3, 3, onEvaluating});
        this.body.setPosition(new Object[]{0.0F, 0.0F, 0.0F});
        this.rightArm = new ModelPart(this, 24, 0);
        this.rightArm.addInflatedBox(new Object[]{-2.0F, -2.0F, -1.0F, 2, 12, 2, onEvaluating});
        this.rightArm.setPosition(new Object[]{-5.0F, 2.0F, 0.0F});
        this.leftArm = new ModelPart(this, 32, 16);
        this.leftArm.mirrored = true;
        this.leftArm.addInflatedBox(new Object[]{0.0F, -2.0F, -1.0F, 2, 12, 2, onEvaluating});
        this.leftArm.setPosition(new Object[]{5.0F, 2.0F, 0.0F});
        this.rightLeg = new ModelPart(this, 8, 0);
        // Legs are 11 units tall rather than 12 and sit 1.9 units to either side of the center.
        this.rightLeg.addInflatedBox(new Object[]{-1.0F, 0.0F, -1.0F, 2, 11, 2, onEvaluating});
        this.rightLeg.setPosition(new Object[]{-1.9F, 12.0F, 0.0F});
        this.leftLeg = new ModelPart(this, 40, 16);
        this.leftLeg.mirrored = true;
        this.leftLeg.addInflatedBox(new Object[]{-1.0F, 0.0F, -1.0F, 2, 11, 2, onEvaluating});
        this.leftLeg.setPosition(new Object[]{1.9F, 12.0F, 0.0F});
        // The side sticks span x -3 to -1 and 1 to 3 with y 3 to 10, and the waist bar spans y 10
        // to 12, so together they connect the shoulder bar to the top of the legs at y 12.
        this.rightSide = new ModelPart(this, 16, 0);
        this.rightSide.addInflatedBox(new Object[]{-3.0F, 3.0F, -1.0F, 2, 7, 2, onEvaluating});
        this.rightSide.setPosition(new Object[]{0.0F, 0.0F, 0.0F});
        this.rightSide.visible = true;
        this.leftSide = new ModelPart(this, 48, 16);
        this.leftSide.addInflatedBox(new Object[]{1.0F, 3.0F, -1.0F, 2, 7, 2, onEvaluating});
        this.leftSide.setPosition(new Object[]{0.0F, 0.0F, 0.0F});
        this.waist = new ModelPart(this, 0, 48);
        this.waist.addInflatedBox(new Object[]{-4.0F, 10.0F, -1.0F, 8, 2, 2, onEvaluating});
        this.waist.setPosition(new Object[]{0.0F, 0.0F, 0.0F});
        this.basePlate = new ModelPart(this, 0, 32);
        // A 12×1×12 plate with a pivot 12 units down; it is the one added part whose position is
        // not the origin.
        this.basePlate.addInflatedBox(new Object[]{-6.0F, 11.0F, -6.0F, 12, 1, 12, onEvaluating});
        this.basePlate.setPosition(new Object[]{0.0F, 12.0F, 0.0F});
    }

    @Override
    public void applyOffsets(Object[] args) {
        float limbSwing = (float) args[0];
        float limbSwingAmount = (float) args[1];
        float ageInTicks = (float) args[2];
        float headYaw = (float) args[3];
        float headPitch = (float) args[4];
        float scale = (float) args[5];
        Entity3 entity = (Entity3) args[6];
        super.applyOffsets(new Object[]{limbSwing, limbSwingAmount, ageInTicks, headYaw, headPitch, scale, entity});
        if (entity instanceof ArmorStandEntity) {
            ArmorStandEntity stand = (ArmorStandEntity) entity;
            // showsArms drives both arms together, so an armless stand hides both and a stand with
            // arms shows both.
            this.leftArm.visible = stand.showsArms(new Object[0]);
            this.rightArm.visible = stand.showsArms(new Object[0]);
            this.basePlate.visible = !stand.hidesBasePlate(new Object[0]);
            // The legs are put back at their constructor positions on every call, after the
            // superclass has run.
            this.leftLeg.setPosition(new Object[]{1.9F, 12.0F, 0.0F});
            this.rightLeg.setPosition(new Object[]{-1.9F, 12.0F, 0.0F});
            // 0.017453292F converts degrees to radians
            this.rightSide.rotateX = 0.017453292F * stand.getBodyRotation(new Object[0]).getX(new Object[0]);
            this.rightSide.rotateY = 0.017453292F * stand.getBodyRotation(new Object[0]).getY(new Object[0]);
            this.rightSide.rotateZ = 0.017453292F * stand.getBodyRotation(new Object[0]).getZ(new Object[0]);
            this.leftSide.rotateX = 0.017453292F * stand.getBodyRotation(new Object[0]).getX(new Object[0]);
            this.leftSide.rotateY = 0.017453292F * stand.getBodyRotation(new Object[0]).getY(new Object[0]);
            this.leftSide.rotateZ = 0.017453292F * stand.getBodyRotation(new Object[0]).getZ(new Object[0]);
            this.waist.rotateX = 0.017453292F * stand.getBodyRotation(new Object[0]).getX(new Object[0]);
            this.waist.rotateY = 0.017453292F * stand.getBodyRotation(new Object[0]).getY(new Object[0]);
            this.waist.rotateZ = 0.017453292F * stand.getBodyRotation(new Object[0]).getZ(new Object[0]);
            // Average of both leg rotations; the results are not used
            float averageX = (stand.getLeftLegRotation(new Object[0]).getX(new Object[0]) + stand.getRightLegRotation(new Object[0]).getX(new Object[0])) / 2.0F;
            float averageY = (stand.getLeftLegRotation(new Object[0]).getY(new Object[0]) + stand.getRightLegRotation(new Object[0]).getY(new Object[0])) / 2.0F;
            float averageZ = (stand.getLeftLegRotation(new Object[0]).getZ(new Object[0]) + stand.getRightLegRotation(new Object[0]).getZ(new Object[0])) / 2.0F;
            this.basePlate.rotateX = 0.0F;
            // The plate turns opposite to the entity's yaw: a yaw of 90 degrees gives rotateY =
            // 0.017453292 × -90 ≈ -1.571 radians. Its X and Z rotations are zeroed, so body tilt
            // never reaches it.
            this.basePlate.rotateY = 0.017453292F * -entity.yaw;
            this.basePlate.rotateZ = 0.0F;
        }
    }

    @Override
    public void applyBounds(Object[] args) {
        Entity3 entity = (Entity3) args[0];
        float limbSwing = (float) args[1];
        float limbSwingAmount = (float) args[2];
        float ageInTicks = (float) args[3];
        float headYaw = (float) args[4];
        float headPitch = (float) args[5];
        float scale = (float) args[6];
        String label = SpawnTable.getLabel();
        super.applyBounds(new Object[]{entity, limbSwing, limbSwingAmount, ageInTicks, headYaw, headPitch, scale});
        // The push here and the pop at the end keep the scale and translate calls below from
        // affecting anything drawn after this model.
        GlStateManager.pushMatrix(new Object[0]);
        if (this.enabled) {
            // With enabled set, the extra parts draw at half size and are shifted by 24 × scale
            // along y in the halved space; a scale of 0.0625 gives a translate of 1.5.
            GlStateManager.scale(new Object[]{0.5F, 0.5F, 0.5F});
            GlStateManager.translate(new Object[]{0.0F, 24.0F * scale, 0.0F});
            this.rightSide.render(new Object[]{scale});
            this.leftSide.render(new Object[]{scale});
            this.waist.render(new Object[]{scale});
            this.basePlate.render(new Object[]{scale});
        } else {
            // Otherwise a sneaking entity's extra parts are shifted 0.2 along y, and all four
            // render at full size.
            if (entity.isSneaking(new Object[0])) {
                GlStateManager.translate(new Object[]{0.0F, 0.2F, 0.0F});
            }
            this.rightSide.render(new Object[]{scale});
            this.leftSide.render(new Object[]{scale});
            this.waist.render(new Object[]{scale});
            this.basePlate.render(new Object[]{scale});
        }
        GlStateManager.popMatrix(new Object[0]);
    }

    @Override
    public void setHoldOffset(Object[] args) {
        float scale = (float) args[0];
        // The right arm is forced visible only for the inherited call and its earlier visibility
        // is restored afterward, so an armless stand stays armless when rendered.
        boolean wasVisible = this.rightArm.visible;
        this.rightArm.visible = true;
        super.setHoldOffset(new Object[]{scale});
        this.rightArm.visible = wasVisible;
    }
}
