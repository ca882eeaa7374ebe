// Stand-in for the game's living entity (not rebuilt here): head and body yaw, limb swing, hurt and death times, and the potion effects it has.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class Entity2 extends Entity3 {
    public float headYaw;
    public int hurtTime;
    public int deathTime;
    private final List<DataReader> effects = new ArrayList<>();

    public Entity2(World world) {
        super(world);
    }

    public List<DataReader> getEffects(Object[] args) {
        return this.effects;
    }

    public void addEffect(Object[] args) {
        this.effects.add((DataReader) args[0]);
    }

    public static boolean isClientSide() {
        return true;
    }

    public double velocityX;
    public double velocityY;
    public double velocityZ;
    public final EntityMetadata metadataSource = new EntityMetadata();

    public EntityMetadata getMetadataSource(Object[] args) {
        return this.metadataSource;
    }

    public float bodyYaw;
    public float prevHeadYaw;
    // How far its limbs have swung, and how wide.
    public float limbSwing;
    public float limbSwingAmount;

    public Object findEnchantment(Object[] args) {
        return this.armor[(Integer) args[0]];
    }

    private Entity2 attackTarget;

    public Entity2 getAttackTarget(Object[] args) {
        return this.attackTarget;
    }

    public void setAttackTarget(Object[] args) {
        this.attackTarget = (Entity2) args[0];
    }

    public int remainingTicks;

    public int getRemainingTicks(Object[] args) {
        return this.remainingTicks;
    }
    public int idleTicks;

    public int getIdleTicks(Object[] args) {
        return this.idleTicks;
    }

    public ItemStack heldItem;
    public final ItemStack[] armor = new ItemStack[5];

    public ItemStack getHeldItem(Object[] args) {
        return this.heldItem;
    }

    public ItemStack getArmor(Object[] args) {
        return this.armor[(Integer) args[0]];
    }

    public float bodyPitch;
    public float prevBodyPitch;
    public float prevBodyYaw;

    /**
     * Always 0 here; the game's interpolates the arm swing over the partial tick.
     */
    public float getSwingProgress(Object[] args) {
        return 0.0F;
    }

    private static boolean flag;

    public static void setFlag(boolean value) {
        flag = value;
    }

    public static boolean hasFlag() {
        return flag;
    }

    public static boolean isReady() {
        return true;
    }

    /** Puts a stack in one of the entity's five equipment slots (held item, then armour). */
    public void dispenseItem(Object[] args) {
        this.armor[(Integer) args[0]] = (ItemStack) args[1];
    }
}
