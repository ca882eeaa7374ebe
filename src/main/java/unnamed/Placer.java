/*
 * Places a two-block-tall block when its item is used on the top face of a block. tryMove chooses
 * the lower position and checks the player's edit rights and the block's own placement rule. It
 * then calls updateNeighbours, which writes a lower and an upper half facing the player's yaw and
 * notifies the neighbours of both. The stack shrinks by one only after a placement succeeds.
 */
package unnamed;

public class Placer extends Item {

    /**
     * Block that tryMove always places; set in the constructor and passed to updateNeighbours as
     * the block to write.
     */
    private Block2 session;

    public Placer(Block2 block) {
        session = block;
        this.setCategory(new Object[]{Biome.DEFAULT});
    }

    @Override
    public boolean tryMove(Object[] args) {
        ItemStack item = (ItemStack) args[0];
        Player2 player = (Player2) args[1];
        World world = (World) args[2];
        BlockPos pos = (BlockPos) args[3];
        Direction side = (Direction) args[4];
        float hitX = (Float) args[5];
        float hitY = (Float) args[6];
        float hitZ = (Float) args[7];

        // Only a click on the top face places anything; any other side returns false and leaves
        // the stack unchanged.
        if (side == Direction.UP) {
            // If the clicked block is replaceable, the lower half goes into its space; otherwise
            // it goes one block higher, on top of it.
            if (!world.getBlockState(new Object[]{pos}).getBlock(new Object[0]).isReplaceable(new Object[]{world, pos})) {
                pos = pos.offset(new Object[]{side});
            }
            if (!player.canEdit(new Object[]{pos, side, item})) {
                return false;
            } else if (!session.canPlaceAt(new Object[]{world, pos})) {
                return false;
            } else {
                // The halves face the direction derived from the player's yaw.
                Direction dir = Direction.fromAngle(new Object[]{(double) player.yaw});
                updateNeighbours(new Object[]{world, pos, dir, session});
                item.count--;
                return true;
            }
        }
        return false;
    }


    public static void updateNeighbours(Object[] args) {
        World world = (World) args[0];
        BlockPos pos = (BlockPos) args[1];
        Direction rotationIn = (Direction) args[2];
        Block2 block = (Block2) args[3];
        BlockPos posLeft = pos.offset(new Object[]{rotationIn.rotateLeft(new Object[0])});
        BlockPos posRight = pos.offset(new Object[]{rotationIn.rotateRight(new Object[0])});

        int right = (world.getBlockState(new Object[]{posRight}).getBlock(new Object[0]).isSolid(new Object[0]) ? 1 : 0);
        right += (world.getBlockState(new Object[]{posRight.up(new Object[0])}).getBlock(new Object[0]).isSolid(new Object[0]) ? 1 : 0);

        int left = (world.getBlockState(new Object[]{posLeft}).getBlock(new Object[0]).isSolid(new Object[0]) ? 1 : 0);
        left += (world.getBlockState(new Object[]{posLeft.up(new Object[0])}).getBlock(new Object[0]).isSolid(new Object[0]) ? 1 : 0);


        boolean flag = world.getBlockState(new Object[]{posRight}).getBlock(new Object[0]) == block || world.getBlockState(new Object[]{posRight.up(new Object[0])}).getBlock(new Object[0]) == block;
        boolean flag1 = world.getBlockState(new Object[]{posLeft}).getBlock(new Object[0]) == block || world.getBlockState(new Object[]{posLeft.up(new Object[0])}).getBlock(new Object[0]) == block;
        boolean flag2 = false;
        if (left > right) {
            flag2 = true;
        }

        // posLeft now holds the position directly above pos, which is where the upper half goes.
        posLeft = pos.up(new Object[0]);
        // the hinge side is always RIGHT; the computed preference is not applied
        BlockState blockstate = block.getDefaultState(new Object[0])
                .withProperty(new Object[]{Plant.FACING, rotationIn})
                .withProperty(new Object[]{Plant.HINGE, Plant.Alignment.RIGHT});

        // Both halves share facing and hinge and differ only in HALF; both writes use update flag
        // 2, and neighbours are notified separately once both halves exist.
        world.setBlockState(new Object[]{pos, blockstate.withProperty(new Object[]{Plant.HALF, Plant.Anchor.LOWER}), 2});
        world.setBlockState(new Object[]{posLeft, blockstate.withProperty(new Object[]{Plant.HALF, Plant.Anchor.UPPER}), 2});
        world.notifyNeighbors(new Object[]{pos, block});
        world.notifyNeighbors(new Object[]{posLeft, block});
    }
}
