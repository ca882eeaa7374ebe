/*
 * Base for hostile mobs that always report themselves not blocked and refuse item use for any
 * player argument.
 */
package unnamed;

public abstract class AbstractMobBase extends Mob implements Hostile {
   public AbstractMobBase(World world) {
      super(world);
   }

   public boolean isBlocked(Object[] args) {
      return false;
   }

   @Override
   protected boolean canUseItem(Object[] args) {
      Player2 player = (Player2) args[0];
      return false;
   }
}
