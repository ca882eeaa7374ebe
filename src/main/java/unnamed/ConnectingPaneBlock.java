package unnamed;

import java.util.List;
import java.util.Random;

public class ConnectingPaneBlock extends Block4 {
    public static BooleanArgumentType northProperty = BooleanArgumentType.create(new Object[]{""});
    public static BooleanArgumentType southProperty = BooleanArgumentType.create(new Object[]{""});
    public static BooleanArgumentType eastProperty = BooleanArgumentType.create(new Object[]{""});
    public static BooleanArgumentType westProperty = BooleanArgumentType.create(new Object[]{""});
    private final boolean dropsItem;
    
    protected ConnectingPaneBlock(final BlockRenderRule blockRenderRule, final boolean dropsItem) {
        super(blockRenderRule);
        this.setDefaultState(new Object[] { this.stateContainer.getBaseState(new Object[0]).withProperty(new Object[] { ConnectingPaneBlock.northProperty, false }).withProperty(new Object[] { ConnectingPaneBlock.southProperty, false }).withProperty(new Object[] { ConnectingPaneBlock.eastProperty, false }).withProperty(new Object[] { ConnectingPaneBlock.westProperty, false }) });
        this.dropsItem = dropsItem;
        this.setBiome(new Object[] { Biome.DECORATIONS });
    }
    
    @Override
    public BlockState getActualState(final Object[] array) {
        final BlockState blockState = (BlockState)array[0];
        final IBlockAccess blockAccess = (IBlockAccess)array[1];
        final BlockPos blockPos = (BlockPos)array[2];
        return blockState.withProperty(new Object[] { ConnectingPaneBlock.northProperty, this.canConnectTo(new Object[] { blockAccess.getBlockState(new Object[] { blockPos.north(new Object[0]) }).getBlock(new Object[0]) }) }).withProperty(new Object[] { ConnectingPaneBlock.eastProperty, this.canConnectTo(new Object[] { blockAccess.getBlockState(new Object[] { blockPos.east(new Object[0]) }).getBlock(new Object[0]) }) }).withProperty(new Object[] { ConnectingPaneBlock.westProperty, this.canConnectTo(new Object[] { blockAccess.getBlockState(new Object[] { blockPos.west(new Object[0]) }).getBlock(new Object[0]) }) }).withProperty(new Object[] { ConnectingPaneBlock.southProperty, this.canConnectTo(new Object[] { blockAccess.getBlockState(new Object[] { blockPos.south(new Object[0]) }).getBlock(new Object[0]) }) });
    }
    
    @Override
    public Item getItemDropped(final Object[] array) {
        final BlockState blockState = (BlockState)array[0];
        final Random random = (Random)array[1];
        final int fortune = (int)array[2];
        Item item;
        if (!this.dropsItem) {
            item = null;
        }
        else {
            item = super.getItemDropped(new Object[] { blockState, random, fortune });
        }
        return item;
    }
    
    @Override
    public boolean isOpaqueCube(final Object[] array) {
        return false;
    }
    
    @Override
    public boolean isFullCube(final Object[] array) {
        return false;
    }
    
    @Override
    public boolean shouldSideBeRendered(final Object[] array) {
        final IBlockAccess blockAccess = (IBlockAccess)array[0];
        final BlockPos blockPos = (BlockPos)array[1];
        final Direction side = (Direction)array[2];
        boolean b;
        if (blockAccess.getBlockState(new Object[] { blockPos }).getBlock(new Object[0]) == this) {
            b = false;
        }
        else {
            b = super.shouldSideBeRendered(new Object[] { blockAccess, blockPos, side });
        }
        return b;
    }
    
    @Override
    public void addCollisionBoxes(final Object[] array) {
        final World world = (World)array[0];
        final BlockPos blockPos = (BlockPos)array[1];
        final BlockState blockState = (BlockState)array[2];
        final BoundingBox mask = (BoundingBox)array[3];
        final List list = (List)array[4];
        final Entity entity = (Entity)array[5];
        FlowGuard.INSTANCE.flags();
        final boolean north = this.canConnectTo(new Object[] { world.getBlockState(new Object[] { blockPos.north(new Object[0]) }).getBlock(new Object[0]) });
        final boolean east = this.canConnectTo(new Object[] { world.getBlockState(new Object[] { blockPos.east(new Object[0]) }).getBlock(new Object[0]) });
        final boolean west = this.canConnectTo(new Object[] { world.getBlockState(new Object[] { blockPos.west(new Object[0]) }).getBlock(new Object[0]) });
        final boolean south = this.canConnectTo(new Object[] { world.getBlockState(new Object[] { blockPos.south(new Object[0]) }).getBlock(new Object[0]) });
        // A side's half-arm where only that side connects; the whole bar where both do, or where nothing does.
        final boolean any = north || east || west || south;
        if ((!west || !east) && any) {
            if (west) {
                this.setBlockBounds(new Object[] { 0.0f, 0.0f, 0.4375f, 0.5f, 1.0f, 0.5625f });
                super.addCollisionBoxes(new Object[] { world, blockPos, blockState, mask, list, entity });
            }
            else if (east) {
                this.setBlockBounds(new Object[] { 0.5f, 0.0f, 0.4375f, 1.0f, 1.0f, 0.5625f });
                super.addCollisionBoxes(new Object[] { world, blockPos, blockState, mask, list, entity });
            }
        }
        else {
            this.setBlockBounds(new Object[] { 0.0f, 0.0f, 0.4375f, 1.0f, 1.0f, 0.5625f });
            super.addCollisionBoxes(new Object[] { world, blockPos, blockState, mask, list, entity });
        }
        if ((!north || !south) && any) {
            if (north) {
                this.setBlockBounds(new Object[] { 0.4375f, 0.0f, 0.0f, 0.5625f, 1.0f, 0.5f });
                super.addCollisionBoxes(new Object[] { world, blockPos, blockState, mask, list, entity });
            }
            else if (south) {
                this.setBlockBounds(new Object[] { 0.4375f, 0.0f, 0.5f, 0.5625f, 1.0f, 1.0f });
                super.addCollisionBoxes(new Object[] { world, blockPos, blockState, mask, list, entity });
            }
        }
        else {
            this.setBlockBounds(new Object[] { 0.4375f, 0.0f, 0.0f, 0.5625f, 1.0f, 1.0f });
            super.addCollisionBoxes(new Object[] { world, blockPos, blockState, mask, list, entity });
        }
    }
    
    @Override
    public void setBoundsForItemRender(final Object[] array) {
        this.setBlockBounds(new Object[] { 0.0f, 0.0f, 0.0f, 1.0f, 1.0f, 1.0f });
    }
    
    @Override
    public void setBlockBoundsBasedOnState(final Object[] array) {
        final IBlockAccess blockAccess = (IBlockAccess)array[0];
        final BlockPos blockPos = (BlockPos)array[1];
        FlowGuard.INSTANCE.flags();
        this.canConnectTo(new Object[] { blockAccess.getBlockState(new Object[] { blockPos.north(new Object[0]) }).getBlock(new Object[0]) });
        this.canConnectTo(new Object[] { blockAccess.getBlockState(new Object[] { blockPos.east(new Object[0]) }).getBlock(new Object[0]) });
        this.canConnectTo(new Object[] { blockAccess.getBlockState(new Object[] { blockPos.west(new Object[0]) }).getBlock(new Object[0]) });
        this.canConnectTo(new Object[] { blockAccess.getBlockState(new Object[] { blockPos.south(new Object[0]) }).getBlock(new Object[0]) });
        this.setBlockBounds(new Object[] { 0.0f, 0.0f, 0.0f, 1.0f, 1.0f, 1.0f });
    }
    
    public final boolean canConnectTo(final Object[] array) {
        final Block4 block = (Block4)array[0];
        return block.isSolid(new Object[0]) || block == this || block == Blocks.GLASS || block == Blocks.STAINED_GLASS || block == Blocks.STAINED_GLASS_PANE || block instanceof ConnectingPaneBlock;
    }
    
    protected boolean canPaneConnect(final Object[] array) {
        return true;
    }
    
    @Override
    public BlockRenderLayer getRenderLayer(final Object[] array) {
        return BlockRenderLayer.CUTOUT_MIPPED;
    }
    
    @Override
    public int getMetaFromState(final Object[] array) {
        final BlockState blockState = (BlockState)array[0];
        return 0;
    }
    
    @Override
    protected BlockStateContainer createBlockState(final Object[] array) {
        return new BlockStateContainer(this, ConnectingPaneBlock.northProperty, ConnectingPaneBlock.southProperty, ConnectingPaneBlock.westProperty, ConnectingPaneBlock.eastProperty);
    }
    
    // Decodes the property names from two packed tables; the properties themselves are left unset.
    static void clinitProxy() {
        final String[] names = new String[4];
        int count = 0;
        String packed = "";
        int packedLength = "".length();
        char partLength = '\u0005';
        int offset = -1;
        int stage = -1;
        int xorKey = 107;
        ++offset;
        String part = packed.substring(offset, offset + partLength);
        while (true) {
            final char[] chars = part.toCharArray();
            final int length = chars.length;
            int index = 0;
            boolean checkEnd = length > 1;
            while (true) {
                if (checkEnd) {
                    if (length <= index) {
                        break;
                    }
                    checkEnd = false;
                    continue;
                }
                int mask;
                switch (index % 7) {
                    case 0:
                        mask = 122;
                        break;
                    case 1:
                        mask = 54;
                        break;
                    case 2:
                        mask = 91;
                        break;
                    case 3:
                        mask = 66;
                        break;
                    case 4:
                        mask = 12;
                        break;
                    case 5:
                        mask = 51;
                        break;
                    default:
                        mask = 122;
                        break;
                }
                chars[index] = (char)(chars[index] ^ (xorKey ^ mask));
                ++index;
                checkEnd = true;
            }
            names[count++] = new String(chars).intern();
            if ((offset += partLength) < packedLength) {
                partLength = packed.charAt(offset);
            }
            else if (stage == 0) {
                final Object[] northArgs = { names[0] };
                ConnectingPaneBlock.northProperty = null;
                final Object[] southArgs = { names[3] };
                ConnectingPaneBlock.southProperty = null;
                final Object[] eastArgs = { names[2] };
                ConnectingPaneBlock.eastProperty = null;
                final Object[] westArgs = { names[1] };
                ConnectingPaneBlock.westProperty = null;
                return;
            }
            else {
                packed = "";
                packedLength = "".length();
                partLength = '\u0005';
                offset = -1;
                stage = 0;
            }
            xorKey = (stage == 0) ? 26 : 107;
            ++offset;
            part = packed.substring(offset, offset + partLength);
        }
    }
}
