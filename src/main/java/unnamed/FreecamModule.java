/*
 * Freecam module that, while enabled, places a copy of the player in the world as a separate
 * entity and holds the real player's rotation fixed. onEnable picks a random negative id, spawns
 * the copy under that id and saves yaw and pitch. On each pre-phase motion event the listener
 * reapplies the saved rotation and turns movement keys into motion along the camera's yaw.
 * onDisable removes the copy by the same id and sets the id back to -1.
 */
package unnamed;

import best.azura.eventbus.handler.EventHandler;
import best.azura.eventbus.handler.Listener;

@ModuleInfo(name = "Freecam", description = "Detatches the player's camera from their body", category = ModuleCategory.RENDER)
public class FreecamModule extends Module {
    // Upper bound for the random negative id given to the camera entity
    private static final int CAMERA_ID_RANGE = 1000000;

    /**
     * Values are read as Integer and divided by 1000, so the value 150 gives 0.15 of motion per
     * held key per tick.
     */
    private final StepNumber speedSetting = new StepNumber("Speed", 150, 100, 1000, 25);

    /**
     * -1 means unset: onDisable writes it, and the listener replaces it with the player's own id
     * and snapshots the rotation.
     */
    private int viewId = -1;
    private float savedYaw = 0.0F;
    private float savedPitch = 0.0F;

    @EventHandler
    private final Listener<MotionEvent> updateListener = event -> {
        MotionEvent motionEvent = (MotionEvent) event;
        // Only the PRE phase runs, so every step below happens once per tick, before motion is
        // applied.
        if (motionEvent.getPhase(new Object[0]) != EventPhase.PRE) {
            return;
        }
        // Direction comes from the camera angles, not from the locked player yaw, so movement
        // follows where the view faces.
        double playerYaw = GameClient.player.cameraYaw;
        double playerPitch = GameClient.player.cameraPitch;

        // No camera entity id yet: use the player's own id
        if (viewId == -1) {
            viewId = GameClient.player.getEntityId(new Object[0]);

            // Lock our current yaw/pitch so it doesn't change
            savedYaw = GameClient.player.yaw;
            savedPitch = GameClient.player.pitch;
        }
        // yaw/pitch consistency
        GameClient.player.yaw = savedYaw;
        // Rewritten on every tick so the player's rotation stays at the snapshot.
        GameClient.player.pitch = savedPitch;

        // Directions
        if (GameClient.settings.keyForward.isKeyDown(new Object[0])) {
            // With yaw 0 and speed 150, sin gives 0 and cos gives 1, so X is unchanged and Z grows
            // by 0.15.
            GameClient.getMotion(new Object[0]).motionX -= Math.sin(Math.toRadians(playerYaw)) * ((Integer) speedSetting.getValue(new Object[0])).intValue() / 1000d;
            GameClient.getMotion(new Object[0]).motionZ += Math.cos(Math.toRadians(playerYaw)) * ((Integer) speedSetting.getValue(new Object[0])).intValue() / 1000d;
        }

        if (GameClient.settings.keyBack.isKeyDown(new Object[0])) {
            GameClient.getMotion(new Object[0]).motionX += Math.sin(Math.toRadians(playerYaw)) * ((Integer) speedSetting.getValue(new Object[0])).intValue() / 1000d;
            GameClient.getMotion(new Object[0]).motionZ -= Math.cos(Math.toRadians(playerYaw)) * ((Integer) speedSetting.getValue(new Object[0])).intValue() / 1000d;
        }

        if (GameClient.settings.keyRight.isKeyDown(new Object[0])) {
            // Shifting yaw by -90 turns the forward vector sideways; at yaw 0, sin(-90) is -1, so
            // X drops by 0.15 and Z is unchanged.
            GameClient.getMotion(new Object[0]).motionX += Math.sin(Math.toRadians(playerYaw - 90)) * ((Integer) speedSetting.getValue(new Object[0])).intValue() / 1000d;
            GameClient.getMotion(new Object[0]).motionZ -= Math.cos(Math.toRadians(playerYaw - 90)) * ((Integer) speedSetting.getValue(new Object[0])).intValue() / 1000d;
        }

        if (GameClient.settings.keyLeft.isKeyDown(new Object[0])) {
            GameClient.getMotion(new Object[0]).motionX += Math.sin(Math.toRadians(playerYaw + 90)) * ((Integer) speedSetting.getValue(new Object[0])).intValue() / 1000d;
            GameClient.getMotion(new Object[0]).motionZ -= Math.cos(Math.toRadians(playerYaw + 90)) * ((Integer) speedSetting.getValue(new Object[0])).intValue() / 1000d;
        }

        // Moving up and down
        if (GameClient.settings.keyJump.isKeyDown(new Object[0])) {
            // Vertical motion gets the speed value divided by 1000, with no trigonometry.
            GameClient.getMotion(new Object[0]).motionY += ((Integer) speedSetting.getValue(new Object[0])).intValue() / 1000d;
        }

        if (GameClient.settings.keySneak.isKeyDown(new Object[0])) {
            GameClient.getMotion(new Object[0]).motionY -= ((Integer) speedSetting.getValue(new Object[0])).intValue() / 1000d;
        }

        // Keeping the player stationary
        GameClient.getMotion(new Object[0]).motionX = 0;
        GameClient.getMotion(new Object[0]).motionY = 0;
        GameClient.getMotion(new Object[0]).motionZ = 0;
    };

    public FreecamModule() {
        Setting[] settings = {speedSetting};
        addSettings(new Object[]{settings});
    }

    @Override
    protected void onEnable(Object[] args) {
        super.onEnable(new Object[0]);

        // The id must be set before the copy is added, because onDisable removes the entity by
        // this same id.
        this.viewId = computeViewId();
        setCameraState(this.viewId);

        this.savedYaw = GameClient.player.yaw;
        this.savedPitch = GameClient.player.pitch;
    }

    @Override
    protected void onDisable(Object[] args) {
        super.onDisable(new Object[0]);

        restoreCameraState(this.viewId);

        this.viewId = -1;
    }

    private int computeViewId() {
        // The result is zero or negative; a draw of 1 gives -1, the same value the listener treats
        // as unset.
        return -RandomUtil.randomInt(new Object[]{0, CAMERA_ID_RANGE});
    }

    private void setCameraState(int viewId) {
        InterpolatedPlayer view = new InterpolatedPlayer(GameClient.world, GameClient.player.getProfile(new Object[0]));
        // The copy gets the player's state, position and head yaw before it is added, so it
        // appears where the player stands.
        view.copyFrom(new Object[]{GameClient.player, true});
        view.copyPosition(new Object[]{GameClient.player});
        view.headYaw = GameClient.player.headYaw;

        GameClient.world.addEntity(new Object[]{viewId, view});
    }

    private void restoreCameraState(int viewId) {
        GameClient.world.removeEntity(new Object[]{viewId});
    }
}
