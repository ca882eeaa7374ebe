/*
 * Navigation that keeps a direct target position alongside the normal path. When it can update, it
 * steers the mob's move helper straight at that position instead of calling the base update.
 * setPath and createPath record the target, and update clears it once the mob is close enough.
 */
package unnamed;

public class PathNavigation extends TamableAnimal {
   /**
    * The direct target. While it is null and canUpdate is true, update does nothing further.
    */
   private BlockPos path;

   public PathNavigation(Mob mob, World world) {
      super(mob, world);
   }

   @Override
   public SlotCursor setPath(Object[] args) {
      if(!(args[0] instanceof BlockPos)) {
         // Arguments that are not a BlockPos go straight to the base class and leave the stored
         // target untouched.
         return super.setPath(args);
      }
      BlockPos pos = (BlockPos)args[0];
      this.path = pos;
      return super.setPath(new Object[]{pos});
   }

   @Override
   public SlotCursor createPath(Object[] args) {
      Entity3 entity = (Entity3)args[0];
      // Records the entity's block position, so tryMove also sets a direct target.
      this.path = new BlockPos(entity);
      return super.createPath(new Object[]{entity});
   }

   @Override
   public boolean tryMove(Object[] args) {
      Entity3 entity = (Entity3)args[0];
      double moveSpeed = ((Double)args[1]).doubleValue();
      SlotCursor cursor = this.createPath(new Object[]{entity});
      return this.moveTo(new Object[]{cursor, Double.valueOf(moveSpeed)});
   }

   @Override
   public void update(Object[] args) {
      MoveControl.reset();
      boolean updatable = this.canUpdate(new Object[0]);
      if(!updatable) {
         super.update(new Object[0]);
      } else if(this.path != null) {
         // The reach threshold is the mob's width squared, compared against squared distances. For
         // example, width 0.6 gives 0.36.
         double minDistanceSq = (double)(this.mob.width * this.mob.width);
         // Move directly towards the target while it is out of reach, unless only its column is reached from above.
         boolean farAway = this.mob.distanceSqTo(new Object[]{this.path}) >= minDistanceSq && (this.mob.posY <= (double)this.path.getY(new Object[0]) || this.mob.distanceSqTo(new Object[]{new BlockPos(this.path.getX(new Object[0]), MathHelper.floor(new Object[]{new Double(this.mob.posY)}), this.path.getZ(new Object[0]))}) >= minDistanceSq);
         if(farAway) {
            double targetX = (double)this.path.getX(new Object[0]);
            double targetY = (double)this.path.getY(new Object[0]);
            double targetZ = (double)this.path.getZ(new Object[0]);
            double targetSpeed = speed;
            this.mob.getMoveHelper(new Object[0]).setWantedPosition(new Object[]{new Double(targetX), new Double(targetY), new Double(targetZ), new Double(targetSpeed)});
         } else {
            // The direct target is dropped once it is reached.
            this.path = null;
         }
      }
   }
}
