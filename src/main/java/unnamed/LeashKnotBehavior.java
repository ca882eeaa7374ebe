/*
 * Ties the player's leashed mobs to a fence. onItemUse reacts only to fence blocks and, on the
 * server, hands off to attachLeashToKnot. That method searches a cube around the fence for living
 * mobs held by this player and attaches each one to a knot spawned at the fence. The item stack is
 * not changed.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

public class LeashKnotBehavior extends Item3 {

    public LeashKnotBehavior() {

        this.setCreativeTab(new Object[]{Biome.TOOLS});
    }

    @Override
    public boolean onItemUse(Object[] args) {
        ItemStack stack = (ItemStack) args[0];
        Player2 player = (Player2) args[1];
        World world = (World) args[2];
        BlockPos pos = (BlockPos) args[3];
        Direction side = (Direction) args[4];
        float hitX = (Float) args[5];
        float hitY = (Float) args[6];
        float hitZ = (Float) args[7];

        Block4 block = world.getBlockState(new Object[]{pos}).getBlock(new Object[0]);
        // Any other block leaves the use unhandled.
        if (block instanceof FenceBlock) {
            
        	// The client claims the click without acting; only the server moves leashes.
        	if (world.isRemote) {
                return true;
            } else {
                // The result is ignored, so clicking a fence counts as handled even when no mob
                // was attached.
                attachLeashToKnot(new Object[]{player, world, pos});
                return true;
            }
        }
        return false;
    }

    public static boolean attachLeashToKnot(Object[] args) {
        Player2 player = (Player2) args[0];
        World world = (World) args[1];
        BlockPos pos = (BlockPos) args[2];
        int i = ItemStack.getDefaultCount();

        BlockAttachedEntity.findExisting(new Object[]{world, pos});
        boolean attached = false;
        double range = 7.0D;
        int x = pos.getX(new Object[0]);
        int y = pos.getY(new Object[0]);
        int z = pos.getZ(new Object[0]);
        // The box reaches 7 blocks each way from the fence's integer coordinates, a 14-block cube,
        // and only Mob entities are returned.
        List mobs = world.getEntities(new Object[]{Mob.class, new BoundingBox((double) x - range, (double) y - range, (double) z - range, (double) x + range, (double) y + range, (double) z + range)});
        Iterator iterator = mobs.iterator();

        while (iterator.hasNext()) {
            Mob mob = (Mob) iterator.next();

            // Dead mobs and mobs held by anyone else are skipped; spawn is called once for each
            // qualifying mob.
            if (mob.isAlive(new Object[0]) && mob.getHolder(new Object[0]) == player) {
                BlockAttachedEntity knot = BlockAttachedEntity.spawn(new Object[]{world, pos});

                mob.attachLeash(new Object[]{knot, true});
                attached = true;
            }
        }


        // True when at least one mob was attached.
        return attached;
    }
}
