/*
 * Walks a young creature to a position chosen by BestPositionFinder. canUse passes only while the
 * creature's age is under 100 and a 1-in-interval random roll succeeds, unless force was called
 * first. canContinueToUse keeps the goal running while the navigator has a path.
 */
package unnamed;

public class SpawnGoal extends Goal {

  private TargetingTask creature;
  private double x;
  private double y;
  private double z;
  private double speed;
  private int interval;
  /**
   * The flag is cleared only when a target is found, so a failed search leaves it set for the next
   * call.
   */
  private boolean forced;

  public SpawnGoal(TargetingTask creature, double speed) {
    this(creature, speed, 120);
  }

  public SpawnGoal(TargetingTask creature, double speed, int ticks) {
    this.creature = creature;
    this.speed = speed;
    this.interval = ticks;
    this.setMutexBits(new Object[]{Integer.valueOf(1)});
  }

  @Override public boolean canUse(Object[] args
  ){
    if (!forced) {
      if (creature.getAge(new Object[0]) >= 100) {
        return false;
      }

      // Random.nextInt needs interval above zero. With the default of 120, this passes about once
      // per 120 calls.
      if (creature.getRandom(new Object[0]).nextInt(interval) != 0) {
        return false;
      }
    }

    Vec3 target = BestPositionFinder.findBest(new Object[]{creature, 10, 7});
    if (target == null) {
      return false;
    }
    this.x = target.x;
    this.y = target.y;
    this.z = target.z;
    this.forced = false;
    return true;
  }

  @Override public boolean canContinueToUse(Object[] args
  ){
    return !creature.getNavigator(new Object[0]).noPath(new Object[0]);
  }

  @Override public void start(Object[] args
  ) {
    this.creature.getNavigator(new Object[0]).tryMoveTo(new Object[]{x, y, z, speed});
  }

  public void force(Object[] args) {
    forced = true;
  }

  public void setInterval(Object[] args) {
    // args[0] must be an Integer, since a null fails on unboxing.
    this.interval = (Integer) args[0];
  }
}
