/*
 * Holds shared entity predicates. Four constants wrap the package's filter classes, and
 * PlacementFilter tests an entity against an ItemStack that it captures at construction. Each
 * predicate's apply casts its argument to Entity3 and passes it in a one-element array to its test
 * method.
 */
package unnamed;

import com.google.common.base.Predicate;

public final class EntityPredicates {

    /**
     * By their classes: NONE accepts living entities, SELECTABLE accepts living entities whose
     * passenger and vehicle fields are null, TARGETABLE accepts living Containers, and INVALID
     * accepts anything except a spectating Player2.
     */
    public static final Predicate NONE = new ValidFilter();
    public static final Predicate SELECTABLE = new UnclaimedFilter();
    public static final Predicate TARGETABLE = new TypeFilter();
    public static final Predicate INVALID = new ActiveFilter();

    public static class PlacementFilter implements Predicate {

        private final ItemStack owner;

        public PlacementFilter(ItemStack owner) {
            this.owner = owner;
        }

        /**
         * The checks run in order: dead entities and non-Entity2 entities are rejected first, then
         * any candidate for which findEnchantment finds something using the owner's
         * enchantability.
         */
        public boolean matches(Object[] paramVarArgs) {
            Entity3 entity = (Entity3) paramVarArgs[0];
            boolean stack = entity.isAlive(new Object[0]);
            if (!stack)
                return false;
            else if (!(entity instanceof Entity2))
                return false;
            else {
                Entity2 candidate = (Entity2) entity;
                int enchantability = Mob.getEnchantability(new Object[]{this.owner});
                boolean hasEnchantment = candidate.findEnchantment(new Object[]{enchantability}) != null;
                if (hasEnchantment)
                    return false;
                else if (candidate instanceof Mob)
                    return ((Mob) candidate).isAcceptable(new Object[0]);
                else if (candidate instanceof Monster)
                    return true;
                else
                    return candidate instanceof Player2;
            }
        }

        @Override
        public boolean apply(Object target) {
            Entity3 entity = (Entity3) target;
            return this.matches(new Object[]{entity});
        }
    }

}
