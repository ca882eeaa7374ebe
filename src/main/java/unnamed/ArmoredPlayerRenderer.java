/*
 * Renders a player-like entity with a HumanoidModel built for either slim or standard arms, and
 * attaches six render layers. The base-class hooks (updateFrame, onUpdate, renderLocation,
 * applyMotionStep, onCollide, renderLabelOffset, getTexture, getMainModel) cast the entity to
 * RenderContext2 and forward to typed helpers. Each helper then calls the superclass version of
 * the hook, because calling this class's own override would loop back into the helper. Before any
 * body or arm draw, applyArmorLayers sets the model's part visibility and pose from the entity's
 * state. Every method takes its arguments as an Object[] with fixed positions, and a wrong type
 * fails with ClassCastException.
 */
package unnamed;

public class ArmoredPlayerRenderer extends BaseRenderer2 {

    /**
     * Stores the arm-style flag given to the constructor, which also builds the model with it.
     */
    private boolean slimArms;

    /**
     * Computed at class load from two long constants; when applyArmorLayers uses it as a pose, the
     * int cast keeps only its low 32 bits.
     */
    private static final long BLOCK_USE_FLAG = 0xe005242016142e9cL ^ 0x12ffec9c16142e9fL;

    public ArmoredPlayerRenderer(RenderManager renderManager) {
        // Delegates with slim arms off, so this constructor gives the standard-arm model.
        this(renderManager, false);
    }

    public ArmoredPlayerRenderer(RenderManager renderManager, boolean isSlimArmsModel) {
        // 0.5F is passed to the base renderer along with a model built with the same slim-arms
        // flag.
        super(renderManager, new HumanoidModel(0f, isSlimArmsModel), 0.5F);

        this.slimArms = isSlimArmsModel;

        this.addLayer(new Object[] {new EnchantLayer(this)});
        this.addLayer(new Object[] {new HeldItemRenderer(this)});
        this.addLayer(new Object[] {new ElytraLayer(this)});
        this.addLayer(new Object[] {new ViewRenderer2(this)});
        this.addLayer(new Object[] {new CapeLayer(this)});
        // The head-item layer receives the model's head part directly rather than the renderer, so
        // the model must exist before this line, which the super call guarantees.
        this.addLayer(new Object[] {new HeadItemLayer(this.getPlayerModel(new Object[0]).head)});
    }

    public HumanoidModel getPlayerModel(Object[] args) {
        // Calls super.getMainModel, since this class's getMainModel calls back here and would
        // recurse forever.
        return (HumanoidModel) super.getMainModel(new Object[0]);
    }

    public void renderPlayer(Object[] args) {
        RenderContext2 context = (RenderContext2) args[0];
        double x = (double) args[1];
        double y = (double) args[2];
        double z = (double) args[3];
        float yaw = (float) args[4];
        float partial = (float) args[5];

        // The entity is drawn when it is not invisible or when it equals ViewState.SPECTATOR; in
        // every other case nothing is drawn.
        if (!context.isInvisible(new Object[0]) || ViewState.SPECTATOR == context) {
            double offsetY = y;

            // Sneaking entities that are not a Player are lowered, so y of 64.0 becomes 63.875.
            if (context.isSneaking(new Object[0]) && !(context instanceof Player)) {
                offsetY = y - 0.125D;
            }

            // Visibility and pose must be set before the base draw reads the model.
            this.applyArmorLayers(new Object[] {context});
            // Calls super.onUpdate because this class's onUpdate routes back into renderPlayer.
            super.onUpdate(new Object[] {context, x, offsetY, z, yaw, partial});
        }
    }

    /**
     * Resets the shared model's state from this entity on each call, so values left by the
     * previous entity do not carry over.
     */
    private void applyArmorLayers(Object[] params) {
        RenderContext2 context = (RenderContext2) params[0];

        int[] matrix = BaseRenderer.saveState();
        HumanoidModel playerModel = this.getPlayerModel(new Object[0]);

        // Spectators show only head and hat; all other parts are hidden by the setVisible(false)
        // call.
        if (context.isSpectator(new Object[0])) {
            playerModel.setVisible(new Object[] {false});
            playerModel.head.visible = true;
            playerModel.hat.visible = true;
        } else {

        ItemStack itemstack = context.inventory.getHeldItem(new Object[0]);
        // Every part is shown first, then each overlay part is switched by the PlayerPart flag
        // passed for it.
        playerModel.setVisible(new Object[] {true});
        playerModel.hat.visible = context.isPartVisible(new Object[] {PlayerPart.HAT});
        playerModel.tail.visible = context.isPartVisible(new Object[] {PlayerPart.JACKET});
        playerModel.leftArm2.visible = context.isPartVisible(new Object[] {PlayerPart.LEFT_PANTS_LEG});
        playerModel.rightArm2.visible = context.isPartVisible(new Object[] {PlayerPart.RIGHT_PANTS_LEG});
        playerModel.leftLeg2.visible = context.isPartVisible(new Object[] {PlayerPart.LEFT_SLEEVE});
        playerModel.rightLeg2.visible = context.isPartVisible(new Object[] {PlayerPart.RIGHT_SLEEVE});
        playerModel.attackTime = 0;

        playerModel.isSitting = false;
        playerModel.isBlocking = context.isSneaking(new Object[0]);
        // Pose starts at 0 and rises to 1 only when an item is held. It is replaced by the
        // block-use value only while that item is being used with the BLOCK action.
        playerModel.pose = 0;

        if (itemstack != null) {
        playerModel.pose = 1;

        if (context.getItemInUseCount(new Object[0]) > 0) {
            ResultType action = itemstack.getUseAction(new Object[0]);

            if (action == ResultType.BLOCK) {
                playerModel.pose = (int) BLOCK_USE_FLAG;
            }

            if (action == ResultType.BOW) {
                // A bow in use sets isSitting rather than changing the pose.
                playerModel.isSitting = true;
            }
        }
        }
        }
    }

    protected NamespacedId getSkinTexture(Object[] args) {
        RenderContext2 context = (RenderContext2)args[0];
        return context.getTexture(new Object[0]);
    }

    @Override
    public void applyDefaultTransform(Object[] args) {
        // Moves the model up 0.1875 on the Y axis only.
        GlStateManager.translate(new Object[]{0.0F, 0.1875F, 0.0F});
    }

    protected void scaleSneak(Object[] args) {
        RenderContext2 context = (RenderContext2)args[0];
        float partial = (float)args[1];

        // Uniform shrink on all three axes: a model 2.0 units tall becomes 1.875.
        GlStateManager.scale(new Object[] {0.9375F, 0.9375F, 0.9375F});
    }

    protected void renderLabel(Object[] params) {
        RenderContext2 context = (RenderContext2)params[0];
        double x = (double)params[1];
        double y = (double)params[2];
        double z = (double)params[3];
        String label = (String)params[4];
        float partial = (float)params[5];
        double distance = (double)params[6];

        // Only entities with a distance below 100.0 get the extra line of position text above the
        // normal label.
        if (distance < 100.0D) {
            ChunkWatcherBase chunkWatcherBase = context.getChunkWatcher(new Object[0]);
            // The chunk position is taken from slot 2 of the entity's chunk watcher and combined
            // with the entity's name to resolve the label text.
            ChunkPos chunkPosition = chunkWatcherBase.getSlotPos(new Object[] {2});
            String displayName = context.getName(new Object[0]);
            PositionInfo positionInfo = chunkWatcherBase.resolve(new Object[] {displayName, chunkPosition});
            String postion = positionInfo.getLabelText(new Object[0]) + " " + chunkPosition.describe(new Object[0]);
            this.drawString(new Object[] {context, postion, x, y, z, 64});
            // Raises the normal label above the extra line: with fontHeight 9 and partial 0.025
            // the shift is 9 × 1.15 × 0.025 = 0.25875.
            y = y + (double)(this.getMetrics(new Object[0]).fontHeight * 1.15F * partial);
        }

        // Calls super.renderLabelOffset because this class's override calls back into renderLabel.
        super.renderLabelOffset(new Object[] {context, x, y, z, label, partial, distance});
    }

    public void renderRightArm(Object[] p0) {
        RenderContext2 context = (RenderContext2)p0[0];
        float multiply = 1.0F;

        GlStateManager.color(new Object[] {multiply, multiply, multiply});
        HumanoidModel playerModel = this.getPlayerModel(new Object[0]);
        // Re-applies this entity's visibility and pose before the single-limb draw.
        this.applyArmorLayers(new Object[]{context});
        playerModel.speed = 0.0F;
        // Must come after applyArmorLayers, which would otherwise leave isBlocking set from the
        // sneaking state.
        playerModel.isBlocking = false;
        playerModel.applyOffsets(new Object[]{0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0625F, context});
        playerModel.scaleLegs(new Object[0]);
    }

    public void renderLeftArm(Object[] p0) {
        RenderContext2 context = (RenderContext2)p0[0];
        float multiply = 1.0F;

        GlStateManager.color(new Object[] {multiply, multiply, multiply});
        HumanoidModel playerModel = this.getPlayerModel(new Object[0]);
        this.applyArmorLayers(new Object[]{context});
        playerModel.isBlocking = false;
        playerModel.speed = 0.0F;
        playerModel.applyOffsets(new Object[]{0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0625F, context});
        // Same sequence as renderRightArm, ending with scaleArms instead of scaleLegs.
        playerModel.scaleArms(new Object[0]);
    }

    protected void renderSpecial(Object[] params) {
        RenderContext2 context = (RenderContext2 )params[0];
        double x = (double)params[1];
        double y = (double)params[2];
        double z = (double)params[3];

        BaseRenderer.saveState();

        // Only living, visible entities have their render offsets added: x of 1.0 with
        // renderOffsetX of 0.5 is drawn at 1.5.
        if (context.isAlive(new Object[0]) && context.isVisible(new Object[0])) {
            double offsetX = x + context.renderOffsetX;
            double offsetY = y + context.renderOffsetY;
            double offsetZ = z + context.renderOffsetZ;
            // Uses super.renderLocation because this class's override forwards back to
            // renderSpecial.
            super.renderLocation(new Object[]{context, offsetX, offsetY, offsetZ});
        } else {
        super.renderLocation(new Object[]{context, x, y, z});
        }
    }

    protected void applyItemRotation(Object[] params) {
        RenderContext2 context = (RenderContext2) params[0];
        float ageInTicks = (float)params[1];
        float rotationYaw = (float)params[2];
        float partialTicks = (float)params[3];

        BaseRenderer.saveState();

        // Living, visible entities get three rotations in order: swing angle about Y, death
        // rotation about X, then a fixed 270 degrees about Y. Other entities fall back to the base
        // motion step.
        if (context.isAlive(new Object[0]) && context.isVisible(new Object[0])) {
            float swing = context.getSwingAngle(new Object[0]);
            GlStateManager.rotate(new Object[] {swing, 0.0F, 1.0F, 0.0F});
            float angle = getDeathRotation(new Object[]{context});
            GlStateManager.rotate(new Object[] {angle, 1.0F, 0.0F, 0.0F});
            GlStateManager.rotate(new Object[] {270.0F, 0.0F, 1.0F, 0.0F});
        } else {
        super.applyMotionStep(new Object[]{context, ageInTicks, rotationYaw, partialTicks});
        }
    }

    @Override
	protected NamespacedId getTexture(Object[] args) {
		Entity3 entity3 = (Entity3)args[0];
		// Fails with ClassCastException when the entity is not a RenderContext2.
		RenderContext2 entity2 = (RenderContext2) entity3;
		return getSkinTexture(new Object[] {entity2});
	}

    @Override
    protected void renderLabelOffset(Object[] params) {
        Entity3 entity = (Entity3)params[0];
        double x = (double) params[1];
        double y = (double)params[2];
        double z = (double)params[3];
        String label = (String)params[4];
        float partial = (float)params[5];
        double distance = (double)params[6];

        RenderContext2 entity2 = (RenderContext2) entity;

        // The label and offsets pass through unchanged; only the entity's static type differs.
        renderLabel(new Object[] {entity2, x, y, z, label, partial, distance});
    }

    @Override
    public void updateFrame(Object[] params) {
        Entity3 entity = (Entity3)params[0];
        double x = (double)params[1];
        double y = (double)params[2];
        double z = (double)params[3];
        float rotation = (float)params[4];
        float partial = (float)params[5];

        RenderContext2 entity2 = (RenderContext2) entity;

        renderPlayer(new Object[] {entity2, x, y, z, rotation, partial});
    }

    @Override
    public void onUpdate(Object[] params) {
        Entity2 entity = (Entity2)params[0];
        double x = (double)params[1];
        double y = (double)params[2];
        double z = (double)params[3];
        float rotation = (float)params[4];
        float partial = (float)params[5];

        RenderContext2 context = (RenderContext2) entity;

        // Same route as updateFrame, for the Entity2-typed hook.
        renderPlayer(new Object[] {context, x, y, z, rotation, partial});
    }

    @Override
    protected void onCollide(Object[] params) {
        Entity2 entity = (Entity2)params[0];
        float delta = (float)params[1];

        RenderContext2 context = (RenderContext2) entity;

        // The delta is passed through to scaleSneak.
        scaleSneak(new Object[] {context, delta});
    }

    @Override
    protected void applyMotionStep(Object[] params) {
        Entity2 entity = (Entity2) params[0];
        float ageInTicks = (float)params[1];
        float rotationYaw = (float)params[2];
        float partialTicks = (float)params[3];

        RenderContext2 context2 = (RenderContext2) entity;

        applyItemRotation(new Object[] {context2, ageInTicks, rotationYaw, partialTicks});
    }

    @Override
    protected void renderLocation(Object[] params) {
        Entity2 player = (Entity2)params[0];
        double x = (double)params[1];
        double y = (double)params[2];
        double z = (double)params[3];

        RenderContext2 context2 = (RenderContext2) player;
        renderSpecial(new Object[] {context2, x, y, z});
    }

    @Override
    public SpawnTable getMainModel(Object[] args) {
        // Returns the HumanoidModel through the base return type so the base class draws the same
        // model this class configures.
        return getPlayerModel(new Object[0]);
    }
}
