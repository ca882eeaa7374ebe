/*
 * Defines a ranged mob that registers its movement and targeting goals when built, sets its base
 * health and speed, and applies environment effects on each server-side awareness update. When the
 * location is wet or hot, the mob takes damage. Where it is cold, it places snow layers on the
 * blocks around it. Its ranged attack aims a SnowballLauncher at the target, plays a bow sound and
 * spawns the projectile. A static helper builds cachedString from a char array by combining each
 * char with a per-position key.
 */
package unnamed;

public class BowSkeletonMob extends CreatureEntity implements RangedAttacker {

    private static String cachedString;

    public BowSkeletonMob(World world) {
        super(world);
        // The two values are the width and height, so the eye height of 1.7 returned below sits
        // inside the 1.9 height.
        this.setSize(new Object[]{0.7F, 1.9F});
        ((TamableAnimal)this.getNavigator(new Object[0])).setAvoidsWater(new Object[]{true});

        this.goalSelector.addTask(new Object[]{1, new ArrowAttackGoal(this, 1.25D, 20, 10.0F)});
        this.goalSelector.addTask(new Object[]{2, new SpawnGoal(this, 1.0D)});

        this.goalSelector.addTask(new Object[]{3, new Effect(this, Player2.class, 6.0F)});
        this.goalSelector.addTask(new Object[]{4, new RestrictSunGoal(this)});

        // Targeting runs in its own selector, separate from the movement goals added above.
        this.targetSelector.addTask(new Object[]{1, new ClassTargetGoal(this, Mob.class, 10, true, false, Selectable.SELECTABLE)});
    }

    @Override
    protected void initAttributes(Object[] os) {
        super.initAttributes(new Object[0]);
        this.getAttribute(new Object[]{Attributes2.MAX_HEALTH}).setBaseValue(new Object[]{4.0D});
        // This literal is the exact double value of the float 0.2F.
        this.getAttribute(new Object[]{Attributes2.MOVEMENT_SPEED}).setBaseValue(new Object[]{0.20000000298023224D});
    }

    /**
     * Takes damage in water and in hot places, and places a layer block beside the mob where it is cold.
     */
    @Override
    public void updateAwareness(Object[] os) {
        int[] flags = FlowState.INSTANCE.getFlags();
        super.updateAwareness(new Object[0]);

        if (!this.world.isRemote) {
            double x = this.posX;
            int blockX = MathHelper.floor(new Object[]{x});
            double y = this.posY;
            int blockY = MathHelper.floor(new Object[]{y});
            double z = this.posZ;
            int blockZ = MathHelper.floor(new Object[]{z});
            if (this.isInWater(new Object[0])) {
                this.hurt(new Object[]{DamageSourceInfo.DROWN, 1.0F});
            }

            World world = this.world;

            // The block is read at height 0 of the mob's column, but its temperature is taken at
            // the mob's own position.
            Block groundBlock = world.getBlock(new Object[]{new BlockPos(blockX, 0, blockZ)});

            if (groundBlock.getTemperature(new Object[]{new BlockPos(blockX, blockY, blockZ)}) > 1.0F) {
                this.hurt(new Object[]{DamageSourceInfo.ON_FIRE, 1.0F});
            }

            // Each of the four passes checks one corner 0.25 from the centre. The x offset is -,
            // +, -, + and the z offset is -, -, +, +, so i=3 checks (x+0.25, z+0.25).
            for(int i = 0; i < 4; ++i) {
                blockX = MathHelper.floor(new Object[]{x + ((float)(i % 2 * 2 - 1) * 0.25F)});
                blockY = MathHelper.floor(new Object[]{y});
                blockZ = MathHelper.floor(new Object[]{z + ((float)(i / 2 % 2 * 2 - 1) * 0.25F)});
                BlockPos pos = new BlockPos(blockX, blockY, blockZ);

                // Only blocks whose render rule is NO_RULE are considered for a snow layer.
                if (world.getBlockState(new Object[]{pos}).getBlock(new Object[0]).getRenderRule(new Object[0]) == BlockRenderRule.NO_RULE) {
                    Block floorBlock = world.getBlock(new Object[]{new BlockPos(blockX, 0, blockZ)});
                    // Snow is placed only below 0.8, while damage applies only above 1.0, so
                    // temperatures from 0.8 to 1.0 trigger neither effect.
                    if (floorBlock.getTemperature(new Object[]{pos}) < 0.8F) {
                        if (Blocks.SNOW_LAYER.canPlaceBlockAt(new Object[]{world, pos})) {
                            world.setBlockState(new Object[]{pos, Blocks.SNOW_LAYER.getDefaultState(new Object[0])});
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns the item this mob drops.
     */
    @Override
    protected Item getArrowItem(Object[] os) {
        return ConstantTable.handle61;
    }

    /**
     * Drops as many items of this mob's type as the roll (0 to 15) gives.
     * @param args - whether a player hit this mob recently, and the looting level
     */
    @Override
    protected void dropEquipment(Object[] args) {
        boolean recentlyHit = ((Boolean)args[0]).booleanValue();
        int lootingLevel = ((Integer)args[1]).intValue();
        int[] flags = FlowState.INSTANCE.getFlags();
        // nextInt(16) gives 0 to 15, and that many single items are dropped, so a roll of 0 drops
        // nothing.
        int i = this.random.nextInt(16);
        for(int j = 0; j < i; ++j) {
            this.dropItem(new Object[]{ConstantTable.handle61, 1});
        }
    }

    /**
     * Attack the specified entity using a ranged attack.
     * @param args - the entity to attack and the charge of the shot
     */
    @Override
    public void attackTarget(Object[] args) {
        Entity2 target = (Entity2)args[0];
        float charge = ((Float)args[1]).floatValue();
        SnowballLauncher entityarrow = new SnowballLauncher(this.world, this);
        // The aim point is 1.1 below the target's eye level.
        double targetY = target.posY + (double)target.getEyeHeight(new Object[0]) - 1.100000023841858D;
        double dx = target.posX - this.posX;
        // The vertical offset is measured from the projectile's starting Y, not from the mob's
        // posY.
        double dy = targetY - entityarrow.posY;
        double dz = target.posZ - this.posZ;
        // The added lift is 0.2 of the horizontal distance. For example, dx=3 and dz=4 give a
        // distance of 5, which adds 1.0 to dy to arc the shot.
        double lift = MathHelper.sqrt(new Object[]{dx * dx + dz * dz}) * 0.2F;
        entityarrow.setThrowableHeading(new Object[]{dx, dy + lift, dz, 1.6F, 12.0F});
        // The divisor ranges from 0.8 to 1.2, so the pitch ranges from about 0.83 to 1.25.
        float pitch = 1.0F / (this.getRNG(new Object[0]).nextFloat() * 0.4F + 0.8F);
        this.playSound(new Object[]{"random.bow", 1.0F, pitch});

        // The projectile is spawned only after its heading has been set.
        this.world.spawnEntity(new Object[]{entityarrow});
    }

    /**
     * Returns the eye height of this entity.
     */
    @Override
    public float getEyeHeight(Object[] os) {
        return 1.7F;
    }

    /**
     * Combines each char with a key chosen by its position, then stores the interned result in
     * cachedString.
     */
    static void clinitProxy() {
        char[] chars = "".toCharArray();
        // arrays of at most one element are decoded once before the bounds check
        int forceFirst = chars.length > 1 ? 0 : 1;

        int length = chars.length;

        for(int i = 0; forceFirst != 0 || length > i; ) {
            forceFirst = 0;
            char current = chars[i];
            int shift = 113;
            byte xorKey;
            switch(i%7) {
                case 0:xorKey = 35;
                    break;

                case 1:xorKey = 126;
                    break;

                case 2:xorKey = 14;
                    break;

                case 3:xorKey = 80;
                    break;

                case 4:xorKey = 115;
                    break;

                case 5:xorKey = 58;
                    break;

                default:xorKey = 46;
                    break;
            }
            // The effective key is xorKey XOR 113, and the seven keys repeat by position modulo 7.
            chars[i%chars.length] = (char)(current^(xorKey^shift));
            i = i + 1;
        }

        // Interning makes equal strings share one instance.
        cachedString = new String(chars).intern();
    }
}
