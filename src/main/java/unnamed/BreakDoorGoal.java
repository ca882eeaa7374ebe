/*
 * Door goal with four conditions: the parent goal allows it, the "mobGriefing" rule is on, and the
 * door at path is not open. Each tick it raises breakProgress toward 240 and sends a crack stage
 * whenever the stage changes. At exactly 240 it removes the block only on HARD difficulty, and
 * stop sends stage -1 for this mob.
 */
package unnamed;

public class BreakDoorGoal extends DoorInteractGoal {
    /**
     * This counts ticks spent breaking and is reset to zero in start.
     */
    private int breakProgress;
    /**
     * It starts at -1 so the very first tick, whose stage is 0, always differs and gets sent.
     */
    private int lastStage = -1;
    private static final String TEXT;

    static {
        // Decodes the packed text
        char[] chars = "".toCharArray();
        int index = 0;
        while (index < chars.length) {
            int key;
            switch (index % 7) {
                case 0:
                    key = 122;
                    break;
                case 1:
                    key = 48;
                    break;
                case 2:
                    key = 23;
                    break;
                case 3:
                    key = 117;
                    break;
                case 4:
                    key = 82;
                    break;
                case 5:
                    key = 99;
                    break;
                default:
                    key = 35;
                    break;
            }
            chars[index] = (char) (chars[index] ^ (11 ^ key));
            index++;
        }
        TEXT = new String(chars).intern();
    }

    public BreakDoorGoal(Mob mob) { super(mob); }

    @Override
    public boolean canUse(Object[] unused) { if (!super.canUse(new Object[0])) { return false; }

        if (!mob.world.getGameRules(new Object[0]).getBoolean(new Object[]{"mobGriefing"})) { return false; }

        return !BlockUtils.isOpen(new Object[]{mob.world, path}); }

    @Override
    public void start(Object[] unused) { super.start(new Object[0]);
        this.breakProgress = 0; }

    /**
     * The goal continues while progress is at most 240, the door stays closed and the squared
     * distance is under 4.0, which means the mob is within 2 blocks.
     */
    @Override
    public boolean canContinueToUse(Object[] unused) { double distance = mob.distanceSqrToBlock(new Object[]{path});
        return breakProgress <= 240 && !BlockUtils.isOpen(new Object[]{mob.world, path}) && distance < 4.0D; }

    @Override
    public void stop(Object[] unused) { super.stop(new Object[0]);

        // Stage -1 lies outside the 0 to 10 range that tick sends.
        mob.world.sendBlockBreakProgress(new Object[]{mob.getId(new Object[0]), path, -1}); }

    @Override
    public void tick(Object[] unused) { super.tick(new Object[0]);

        // There is a random 1-in-20 chance on each tick.
        if (mob.getRandom(new Object[0]).nextInt(20) == 0) { mob.world.levelEvent(new Object[]{1010, path, 0}); }

        breakProgress++;
        // Float division keeps the fraction before truncation. For example, 120 gives 120/240*10 =
        // 5.0, so stage 5, and 240 gives stage 10.
        int stage = (int) (breakProgress / 240.0F * 10.0F);

        if (stage != lastStage) { mob.world.sendBlockBreakProgress(new Object[]{mob.getId(new Object[0]), path, stage});
            lastStage = stage; }

        // Removal happens only when progress equals exactly 240. On other difficulties, progress
        // reaches 241 and canContinueToUse then ends the goal with the block still in place.
        if (breakProgress == 240 && mob.world.getDifficulty(new Object[0]) == Difficulty.HARD) { mob.world.removeBlock(new Object[]{path});
            mob.world.levelEvent(new Object[]{1012, path, 0});
            mob.world.levelEvent(new Object[]{2001, path, Block4.getBlockId(new Object[]{this.doorBlock})}); } }
}
