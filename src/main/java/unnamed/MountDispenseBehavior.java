/*
 * Dispenser action that hands the dispensed item to an entity standing in front of the source
 * instead of firing it. It builds the one-block box the source faces and filters entities with
 * EntityPredicates.INVALID and a PlacementFilter for the stack. The first match receives a single
 * copy; with no match, the inherited firing runs.
 */
package unnamed;

import com.google.common.base.Predicates;

import java.util.List;

final class MountDispenseBehavior extends ShotHandler {
    @Override
    protected ItemStack fire(Object[] args) {
        BlockContext source = (BlockContext) args[0];
        ItemStack stack = (ItemStack) args[1];
        BlockPos blockpos = source.getPos(new Object[0]);
        int state = source.getIndex(new Object[0]);
        Direction facing = FacingBlock.directionFromIndex(new Object[]{state});
        BlockPos blockpos_facing_pos = blockpos.offset(new Object[]{facing});
        double x0 = blockpos_facing_pos.getX(new Object[0]);
        double y0 = blockpos_facing_pos.getY(new Object[0]);
        double z0 = blockpos_facing_pos.getZ(new Object[0]);
        // The box covers the whole unit cube of the facing block, from its corner to that corner
        // plus one on each axis.
        BoundingBox axisalignedbb = new BoundingBox(x0, y0, z0, x0 + 1.0D, y0 + 1.0D, z0 + 1.0D);

        // look for a matching entity in the block the source faces.
        List list = source.getWorld(new Object[0]).getEntitiesInBoxMatching(new Object[]{
                Entity2.class,
                axisalignedbb,
                Predicates.and(EntityPredicates.INVALID, new EntityPredicates.PlacementFilter(stack))});

        if (list.size() > 0) {
            Entity2 entity = (Entity2) list.get(0);
            // For players, the value passed to dispenseItem is one lower than the value from
            // Mob.getEnchantability; for example, 3 becomes 2 for a player and stays 3 otherwise.
            int playerOffset = entity instanceof Player2 ? 1 : 0;
            int count = Mob.getEnchantability(new Object[]{stack});
            // Only a one-item copy goes to the entity, and the source stack loses exactly one.
            ItemStack itemstack1 = stack.copy(new Object[0]);
            itemstack1.count = 1;
            entity.dispenseItem(new Object[]{count - playerOffset, itemstack1});

            // Mobs also have applyKnockback called with the unadjusted value and 2.0F.
            if (entity instanceof Mob) {
                ((Mob) entity).applyKnockback(new Object[]{count, 2.0F});
            }

            --stack.count;
            return stack;
        } else {
            return super.fire(new Object[]{source, stack});
        }
    }
}
