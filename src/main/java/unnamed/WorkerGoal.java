/*
 * A goal that starts a worker's job as soon as the worker is ready, not busy, on the ground and
 * not paused.
 */
package unnamed;

public class WorkerGoal extends Goal {
   private Worker worker;

   public WorkerGoal(Worker worker) {
      this.worker = worker;
      this.setFlags(new Object[]{Integer.valueOf(5)});
   }

   // Starts the work directly and never runs as a regular goal.
   @Override
   public boolean canUse(Object[] args) {
      // Checks run in this order, and the first failing one returns false without touching the
      // worker.
      if(!this.worker.isReady(new Object[0])) {
         return false;
      } else if(this.worker.isBusy(new Object[0])) {
         return false;
      } else if(!this.worker.onGround) {
         return false;
      } else if(this.worker.paused) {
         return false;
      } else {
         this.worker.startWork(new Object[0]);
         return false;
      }
   }

   @Override
   public void start(Object[] args) {
      this.worker.getNavigation(new Object[0]).clearPath(new Object[0]);
   }

   @Override
   public void stop(Object[] args) {
      // Clears the target by passing a null Player2 in the argument array.
      this.worker.setTarget(new Object[]{(Player2)null});
   }
}
