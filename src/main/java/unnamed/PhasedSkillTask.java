/*
 * canUse, once the inherited cooldown has run out, reads a boolean game rule keyed by stateKey. It
 * resets phase to -1 and records whether the creature can harvest and plant. isValidPosition sets
 * phase as a side effect when it accepts a position: 0 for a ripe crop, 1 for empty space. tick
 * keeps the creature looking at the target and, on arrival, acts on the block at adjacent()
 * according to phase, then resets phase and restarts the cooldown. Because canContinueToUse
 * requires phase >= 0, that reset ends the goal after one visit.
 */
package unnamed;

/**
 * Walks to a farmland position and either breaks the fully grown crop next to it
 * or plants a carried item there.
 */
public class PhasedSkillTask extends RandomPosGoal {

    private static final String stateKey;
    /**
     * The cooldown stored after every completed visit; it is fixed when the class loads.
     */
    private static final long cooldown2 = 0xa94008f915a63ca4L ^ 0x42f6f17115a63caeL;

    static {
        char[] chars = "".toCharArray();
        int length = chars.length;
        int index = 0;
        int key = 12;
        boolean checkNext = length > 1;
        String text;
        // Each outer pass either transforms one character (key is 12, so the inner loop always
        // breaks after one) or checks whether every character is done; the interned text becomes
        // stateKey.
        while (true) {
            if (!checkNext && index < length) {
                int position = index;
                while (true) {
                    char c = chars[position];
                    int mask;
                    switch (index % 7) {
                        case 0:
                            mask = 83;
                            break;
                        case 1:
                            mask = 70;
                            break;
                        case 2:
                            mask = 90;
                            break;
                        case 3:
                            mask = 74;
                            break;
                        case 4:
                            mask = 19;
                            break;
                        case 5:
                            mask = 123;
                            break;
                        default:
                            mask = 102;
                            break;
                    }
                    chars[position] = (char) (c ^ (key ^ mask));
                    index++;
                    if (key != 0) {
                        break;
                    }
                    position = key;
                }
                checkNext = true;
                continue;
            }
            if (length <= index) {
                text = new String(chars).intern();
                break;
            }
            checkNext = false;
        }
        stateKey = text;
    }

    private final FarmingMob creature;
    /**
     * Set from canHarvest; it allows phase 0 targets.
     */
    private boolean hasPrimary;
    /**
     * Set from canPlant; it allows phase 1 targets.
     */
    private boolean hasSecondary;
    /**
     * -1 means no action chosen, 0 means harvest, 1 means plant.
     */
    private int phase;

    public PhasedSkillTask(FarmingMob creature, double speed) {
        super(creature, speed, 16);
        this.creature = creature;
    }

    @Override
    public boolean canUse(Object[] args) {
        // The rule and abilities are re-read only when the cooldown is over; otherwise the
        // previous phase and flags stay and only the superclass decides.
        if (this.cooldown <= 0) {
            World.GameRules settings;
            settings = this.creature.world.getSettings(new Object[0]);
            String key=stateKey;
            Object[] args01=new Object[]{key};
            // When the rule is off, the goal does not start and phase keeps its old value.
            if (!settings.getBoolean(args01)) return false;

            // The reset lets the next isValidPosition call choose either action.
            this.phase = -1;
            this.hasSecondary = this.creature.canPlant(new Object[0]);
            this.hasPrimary = this.creature.canHarvest(new Object[0]);
        }

        Object[] args01=new Object[0];
        boolean can=super.canUse(args01);
        return can;
    }

    @Override
    public boolean canContinueToUse(Object[] args) {
        // A negative phase ends the goal, which is how tick stops it after acting.
        boolean c = this.phase >= 0 && super.canContinueToUse(new Object[0]);
        return c;
    }

    @Override
    public void start(Object[] args) {
        super.start(new Object[0]);
    }

    @Override
    public void stop(Object[] args) {
        super.stop(new Object[0]);
    }

    @Override
    public void tick(Object[] args) {
        int idle = Goal.flowFlag();

        super.tick(new Object[0]);

        LookControl look = this.creature.getLookControl(new Object[0]);
        // The look target is the top centre of the farmland block: +0.5 centres x and z, and +1 is
        // its upper face. For example, target (10, 64, -3) gives (10.5, 65, -2.5).
        double x = this.targetPos.getX(new Object[0]) + 0.5d;
        double y = this.targetPos.getY(new Object[0]) + 1;
        double z = this.targetPos.getZ(new Object[0]) + 0.5d;
        float d = this.creature.getPitchSpeed(new Object[0]);
        look.setLookAt(new Object[]{x, y, z, (float) 10, d});

        if (hasArrived(new Object[0])) {
            World world = this.creature.world;
            BlockPos pos = this.targetPos.adjacent(new Object[0]);
            BlockState state = world.getBlockState(new Object[]{pos});
            Block4 block = state.getBlock(new Object[0]);

            // Only a crop at age 7 is broken. A younger crop is left, but phase still resets
            // below, so the visit ends anyway.
            if (this.phase == 0 && block instanceof CropBlock4) {
                AgeProperty t = CropBlock4.ageKey;
                Integer age = (Integer) state.getValue(new Object[]{t});

                if (age == 7) {
                    world.destroyBlock(new Object[]{pos, true });
                }
            }

            if (this.phase==1 && block==Blocks.AIR) {
                Inventory inv=this.creature.getInventory(new Object[0]);
                int t=inv.getSize(new Object[0]);
                // Slots are scanned in order, and the first slot holding wheat seeds, a carrot or
                // a potato plants the matching crop. The break after a placement uses at most one
                // item per visit.
                for (int s = 0; s < t; s++) {
                    ItemStack item=inv.getStack(new Object[]{s});
                    boolean placed = false;
                    if (item == null) {
                        continue;
                    }

                    if (item.getItem(new Object[0]) == Items.WHEAT_SEEDS) {
                        BlockState planted = Blocks.WHEAT.getDefaultState(new Object[0]);
                        world.setBlockState(new Object[]{pos, planted, 3});
                        placed = true;
                    }

                    if (item.getItem(new Object[0]) == Items.CARROT) {
                        BlockState planted = Blocks.CARROTS.getDefaultState(new Object[0]);
                        world.setBlockState(new Object[]{pos, planted, 3});
                        placed = true;
                    }

                    if (item.getItem(new Object[0]) == Items.POTATO) {
                        BlockState planted = Blocks.POTATOES.getDefaultState(new Object[0]);
                        world.setBlockState(new Object[]{pos, planted, 3});
                        placed = true;
                    }

                    if (!placed) {
                        continue;
                    }
                    // Take one from the stack and clear the slot once it reaches zero or below; a
                    // count of 1 becomes 0, and the slot is set to null.
                    int count = item.count;
                    item.count = count-1;
                    count=item.count;
                    if (count <=0) {
                        inv.setStack(new Object[]{s, (ItemStack) null});
                    }
                    break;
                }
            }

            // This runs on every arrival, whether or not anything was harvested or planted.
            this.phase = -1;
            this.cooldown = (int) cooldown2;
        }
    }

    @Override
    protected boolean isValidPosition(Object[] args) {
        World world = (World) args[0];
        BlockPos pos = (BlockPos) args[1];

        BlockState tsw=world.getBlockState(new Object[]{pos});

        Block4 tswt = tsw.getBlock(new Object[0]);
        // Only farmland qualifies; the crop or empty space is looked up at its adjacent()
        // position.
        if (tswt != Blocks.FARMLAND) return false;

        BlockPos posD = pos.adjacent(new Object[0]);
        BlockState state = world.getBlockState(new Object[]{posD});
        Block4 block = state.getBlock(new Object[0]);

        if (block instanceof CropBlock4) {
            AgeProperty t = CropBlock4.ageKey;
            Integer age = (Integer) state.getValue(new Object[]{t});

            // The condition accepts harvest targets only while no phase is chosen or harvest
            // already is. Once a phase is picked, candidates for the other action are rejected
            // until canUse resets it.
            if ((age == 7) && this.hasPrimary && (this.phase == 0 || this.phase < 0)) {
                this.phase = 0;
                return true;
            }
        }

        // Planting mirrors the harvest check: empty space, the plant ability, and phase unset or
        // already 1.
        if (block == Blocks.AIR && this.hasSecondary && (this.phase == 1 || this.phase < 0)) {
            this.phase = 1;
            return true;
        }

        return false;
    }
}
