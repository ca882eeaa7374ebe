// Stand-in for the game's mob entity (not rebuilt here): attributes from the tree's registry, goal lists, navigator and helpers;
// each tick it runs its goals, navigator and move helper, then moves forward along its yaw by a quarter of the helper's speed.
package unnamed;

import java.util.Random;

public class Mob extends LivingEntity {
    public final RegistryCache attributes = new RegistryCache();
    public final GoalSelector taskList = new GoalSelector();
    public final GoalSelector goalSelector = this.taskList;
    public final GoalSelector targetSelector = new GoalSelector();
    public final MoveControl navigation;
    public final MoveHelper moveHelper;
    public final LookControl lookControl = new LookControl();
    public final JumpControl jumpControl = new JumpControl();
    public final Senses senses = new Senses();
    public Entity3 leashHolder;
    public Entity2 revengeTarget;
    public float moveForward;
    public float moveSpeed;
    public boolean aggressive;

    public Mob(World world, Entity3 owner) {
        this(world);
        this.owner = owner;
        this.angler = owner instanceof Entity2 ? (Entity2) owner : null;
    }

    public Mob(World world) {
        super(world);
        this.attributes.register(new Object[]{Attributes2.MAX_HEALTH});
        this.attributes.register(new Object[]{Attributes2.KNOCKBACK_RESISTANCE});
        this.attributes.register(new Object[]{Attributes2.MOVEMENT_SPEED});
        this.attributes.register(new Object[]{Attributes2.FOLLOW_RANGE});
        this.registerAttributes(new Object[0]);
        this.navigation = new PathNavigation(this, world);
        this.moveHelper = new MoveHelper(this);
    }

    public AttributeContainer getAttribute(Object[] args) {
        return this.attributes.getAttribute(args);
    }

    /**
     * The game's entity update: the base update, then the living update, which runs the AI and moves.
     */
    @Override
    public void tickEntity(Object[] args) {
        super.tickEntity(args);
        this.updateAi(new Object[0]);
        this.tickLiving(new Object[0]);
    }

    public void updateAi(Object[] args) {
        if (this.health <= 0.0F) {
            this.updateDeathAnimation(new Object[0]);
        }
    }

    public void tickLiving(Object[] args) {
        this.idleTicks++;
        if (this.ticksExisted - this.revengeTime > 100) {
            this.revengeTarget = null;
        }
        this.targetSelector.tick(new Object[0]);
        this.taskList.tick(new Object[0]);
        this.navigation.update(new Object[0]);
        this.moveHelper.tick(new Object[0]);
        this.travel(new Object[]{0.0F, this.moveForward});
    }

    // The living move: forward along the mob's yaw, a quarter of the forward amount a tick as the ground slows it (no
    // collision or fall).
    public void travel(Object[] args) {
        final float forward = (Float) args[1] * 0.25F;
        final double yaw = Math.toRadians(this.yaw);
        this.move(new Object[]{-Math.sin(yaw) * forward, 0.0D, Math.cos(yaw) * forward});
    }

    protected void registerAttributes(Object[] args) {
    }

    public MoveControl getMoveControl(Object[] args) {
        return this.navigation;
    }

    public MoveControl getNavigator(Object[] args) {
        return this.navigation;
    }

    public MoveControl getNavigation(Object[] args) {
        return this.navigation;
    }

    public MoveControl getController(Object[] args) {
        return this.navigation;
    }

    public MoveControl getEntity(Object[] args) {
        return this.navigation;
    }

    public MoveHelper getMoveHelper(Object[] args) {
        return this.moveHelper;
    }

    public LookControl getLookControl(Object[] args) {
        return this.lookControl;
    }

    public JumpControl getJumpHelper(Object[] args) {
        return this.jumpControl;
    }

    public Senses getTargetSelector(Object[] args) {
        return this.senses;
    }

    public Senses getSelector(Object[] args) {
        return this.senses;
    }

    public Random getRandom(Object[] args) {
        return this.random;
    }

    // When it was last hurt by a living entity, as the hurt-by goal reads it.
    public int getTickCount(Object[] args) {
        return this.revengeTime;
    }

    public void setMoveForward(Object[] args) {
        this.moveForward = (Float) args[0];
    }

    // The speed the move helper gives the mob is also how far it moves forward.
    public void setMoveSpeed(Object[] args) {
        this.moveSpeed = (Float) args[0];
        this.moveForward = this.moveSpeed;
    }

    public boolean canStart(Object[] args) {
        return true;
    }

    protected void updateTask(Object[] args) {
    }

    public boolean hasTarget(Object[] args) {
        return this.leashHolder != null;
    }

    public Entity3 findTarget(Object[] args) {
        return this.leashHolder;
    }

    public void setAggressive(Object[] args) {
        this.aggressive = (Boolean) args[0];
    }

    public SlotCursor getPath(Object[] args) {
        return this.navigation.currentPath;
    }

    public void resetPath(Object[] args) {
        this.navigation.stop(new Object[0]);
    }

    public boolean attack(Object[] args) {
        return ((Entity3) args[0]).hurt(new Object[]{DamageSourceInfo.mob(new Object[]{this}), 2.0F});
    }

    public boolean canTarget(Object[] args) {
        return false;
    }

    public Entity2 asEntity(Object[] args) {
        return this.revengeTarget;
    }

    public boolean isAllyOf(Object[] args) {
        return false;
    }

    public int getVerticalFaceSpeed(Object[] args) {
        return 40;
    }

    public int getMaxHeadXRot(Object[] args) {
        return 40;
    }

    public void clearTarget(Object[] args) {
        this.setAttackTarget(new Object[]{null});
    }

    public Entity2 getTargetEntity(Object[] args) {
        return this.getAttackTarget(new Object[0]);
    }

    public void setTargetEntity(Object[] args) {
        this.setAttackTarget(args);
    }

    public boolean isAcceptable(Object[] args) {
        return true;
    }

    public static int getEnchantability(Object[] args) {
        return 0;
    }

    public interface Handler {
    }

    public int age;

    public int getAge(Object[] args) {
        return this.age;
    }

    private int air = 300;

    /**
     * Gives false for every mob in this stub, so none ever despawns, whereas the game's base
     * living mob answers true unless a subclass overrides it.
     */
    public boolean canDespawn(Object[] args) {
        return false;
    }

    public boolean isAggressive(Object[] args) {
        return this.aggressive;
    }

    public int getMaxAge(Object[] args) {
        return 80;
    }

    protected boolean shouldRetreat(Object[] args) {
        return false;
    }

    protected int getBounceCount(Object[] args) {
        return 0;
    }

    public boolean isSwimming(Object[] args) {
        return false;
    }

    protected boolean canUseItem(Object[] args) {
        return false;
    }

    public float getStandingEyeHeight(Object[] args) {
        return this.height * 0.85F;
    }

    protected String getAmbientSound(Object[] args) {
        return null;
    }

    protected String getHurtSound(Object[] args) {
        return null;
    }

    protected String getDeathSound(Object[] args) {
        return null;
    }

    protected float getSoundVolume(Object[] args) {
        return 1.0F;
    }

    protected Item getLootTable(Object[] args) {
        return null;
    }

    protected boolean canBeLeashed(Object[] args) {
        return true;
    }

    protected void dropDeathLoot(Object[] args) {
    }

    public boolean canSpawnHere(Object[] args) {
        return true;
    }

    public void handleStatusEvent(Object[] args) {
    }

    public int getAir(Object[] args) {
        return this.air;
    }

    public void setAir(Object[] args) {
        this.air = (Integer) args[0];
    }

    public boolean isInvulnerable(Object[] args) {
        return false;
    }

    public boolean damage(Object[] args) {
        return this.hurt(args);
    }

    // When it was last hurt by a living entity.
    public int revengeTime;

    // A hurt mob takes the living entity behind the damage as its revenge target (for 100 ticks, as the game keeps it).
    @Override
    public boolean hurt(Object[] args) {
        final Object attacker = ((DamageSourceInfo) args[0]).getEntity(new Object[0]);
        if (attacker instanceof Entity2) {
            this.revengeTarget = (Entity2) attacker;
            this.revengeTime = this.ticksExisted;
        }
        return super.hurt(args);
    }

    public boolean persistenceRequired;
    public float randomYawVelocity;
    public int attackCooldown;
    public int lerpSteps;
    public double lerpX;
    public double lerpY;
    public double lerpZ;
    public double lerpYRot;
    public double lerpXRot;
    /**
     * A new mob starts at 1.0 health in this stub, not at its maximum health as a freshly built
     * living entity does in the game, so a caller must use setHealth to start it full.
     */
    private float health = 1.0F;

    public float getHealth(Object[] args) {
        return this.health;
    }

    public void setHealth(Object[] args) {
        this.health = Math.max(0.0F, Math.min((Float) args[0], this.getMaxHealth(new Object[0])));
    }

    public float getMaxHealth(Object[] args) {
        return (float) this.getAttribute(new Object[]{Attributes2.MAX_HEALTH}).getAttributeValue(new Object[0]);
    }

    public void doEnchantDamageEffects(Object[] args) {
    }

    protected void onSpawn(Object[] args) {
    }

    public void updateDeath(Object[] args) {
    }

    protected void updateDeathAnimation(Object[] args) {
    }

    public Projectile createProjectile(Object[] args) {
        return (Projectile) args[1];
    }

    public boolean burning;

    public boolean needsShelter(Object[] args) {
        return this.burning;
    }

    public Entity3 owner;

    // As a fishing hook: the living entity that cast it.
    public Entity2 angler;

    public String customName;

    public boolean persistent;

    public int getQuiverSlot(Object[] args) {
        return 0;
    }

    public void setCustomName(Object[] args) {
        this.customName = (String) args[0];
    }

    public void persist(Object[] args) {
        this.persistent = true;
    }

    public void applyKnockback(Object[] args) {
    }

    public boolean isLeashable(Object[] args) {
        return this.leashHolder != null;
    }

    public Entity3 getHolder(Object[] args) {
        return this.leashHolder;
    }

    public void attachLeash(Object[] args) {
        this.leashHolder = (Entity3) args[0];
    }

    public void detachLeash(Object[] args) {
        this.leashHolder = null;
    }
}
