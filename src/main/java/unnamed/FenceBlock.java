package unnamed;

import java.util.List;

public class FenceBlock extends Block4 {

    public static BooleanArgumentType northLink = BooleanArgumentType.create(new Object[]{""});
    public static BooleanArgumentType eastLink = BooleanArgumentType.create(new Object[]{""});
    public static BooleanArgumentType southLink = BooleanArgumentType.create(new Object[]{""});
    public static BooleanArgumentType westLink = BooleanArgumentType.create(new Object[]{""});

    public FenceBlock(BlockRenderRule material) {
        this(material, material.getContext(new Object[0]));
    }

    public FenceBlock(BlockRenderRule material, Item4 customTab) {
        super(material, customTab);
        BlockState defaultState = this.stateContainer.getBaseState(new Object[0]);
        defaultState = defaultState.withProperty(new Object[]{northLink, Boolean.valueOf(false)});
        defaultState = defaultState.withProperty(new Object[]{eastLink, Boolean.valueOf(false)});
        defaultState = defaultState.withProperty(new Object[]{southLink, Boolean.valueOf(false)});
        defaultState = defaultState.withProperty(new Object[]{westLink, Boolean.valueOf(false)});
        this.setDefaultState(new Object[]{defaultState});
        this.setBiome(new Object[]{Biome.FENCE});
    }

    @Override
    public void addCollisionBoxes(Object[] args) {
        World world = (World) args[0];
        BlockPos pos = (BlockPos) args[1];
        BlockState state = (BlockState) args[2];
        BoundingBox mask = (BoundingBox) args[3];
        List list = (List) args[4];
        Entity3 entity = (Entity3) args[5];
        this.canConnect(new Object[]{world, pos.north(new Object[0])});
        this.canConnect(new Object[]{world, pos.south(new Object[0])});
        this.canConnect(new Object[]{world, pos.west(new Object[0])});
        this.canConnect(new Object[]{world, pos.east(new Object[0])});
        float postMin = 0.375F;
        float postMax = 0.625F;
        float postMinZ = 0.375F;
        float postMaxZ = 0.625F;
        float edgeMin = 0.0F;
        float edgeMax = 1.0F;
        this.setBlockBounds(new Object[]{postMin, 0.0F, edgeMin, postMax, 1.5F, edgeMax});
        super.addCollisionBoxes(new Object[]{world, pos, state, mask, list, entity});

        this.setBlockBounds(new Object[]{edgeMin, 0.0F, postMin, edgeMax, 1.5F, postMax});
        super.addCollisionBoxes(new Object[]{world, pos, state, mask, list, entity});

        this.setBlockBounds(new Object[]{edgeMin, 0.0F, edgeMin, edgeMax, 1.0F, edgeMax});
    }

    @Override
    public void setBlockBoundsBasedOnState(Object[] args) {
        IBlockAccess access = (IBlockAccess) args[0];
        BlockPos pos = (BlockPos) args[1];
        this.canConnect(new Object[]{access, pos.north(new Object[0])});
        this.canConnect(new Object[]{access, pos.south(new Object[0])});
        this.canConnect(new Object[]{access, pos.west(new Object[0])});
        this.canConnect(new Object[]{access, pos.east(new Object[0])});
        float postMinX = 0.375F;
        float postMaxX = 0.625F;
        float postMinZ = 0.375F;
        float postMaxZ = 0.625F;
        float boundMin = 0.0F;
        float boundMax = 1.0F;
        float sideMin = 0.0F;
        float sideMax = 1.0F;
        this.setBlockBounds(new Object[]{sideMin, 0.0F, boundMin, sideMax, 1.0F, boundMax});
    }

    @Override
    public boolean isFullCube(Object[] args) {
        return false;
    }

    @Override
    public boolean isNormalCube(Object[] args) {
        return false;
    }

    @Override
    public boolean isPathfindable(Object[] args) {
        IBlockAccess access = (IBlockAccess) args[0];
        BlockPos pos = (BlockPos) args[1];
        return false;
    }

    public boolean canConnect(Object[] args) {
        IBlockAccess access = (IBlockAccess) args[0];
        BlockPos pos = (BlockPos) args[1];
        Block4 block = access.getBlockState(new Object[]{pos}).getBlock(new Object[0]);
        if(block == Blocks.BARRIER) {
            return false;
        } else if(block instanceof FenceBlock && block.material == this.material) {
            return true;
        } else {
            return block instanceof PaneBlock?true:(block.material.shouldRender(new Object[0]) && block.isNormalCube(new Object[0])?block.material != BlockRenderRule.DOOR_RULE:false);
        }
    }

    @Override
    public boolean shouldSideBeRendered(Object[] args) {
        IBlockAccess access = (IBlockAccess) args[0];
        BlockPos pos = (BlockPos) args[1];
        Direction side = (Direction) args[2];
        return true;
    }

    @Override
    public boolean onBlockActivated(Object[] args) {
        World world = (World) args[0];
        BlockPos pos = (BlockPos) args[1];
        BlockState state = (BlockState) args[2];
        Player2 player = (Player2) args[3];
        Direction side = (Direction) args[4];
        ((Float) args[5]).floatValue();
        ((Float) args[6]).floatValue();
        ((Float) args[7]).floatValue();
        return world.isRemote?true:LeashKnotBehavior.attachLeashToKnot(new Object[]{player, world, pos});
    }

    @Override
    public int getMetaFromState(Object[] args) {
        BlockState state = (BlockState) args[0];
        return 0;
    }

    @Override
    public BlockState getActualState(Object[] args) {
        BlockState state = (BlockState) args[0];
        IBlockAccess access = (IBlockAccess) args[1];
        BlockPos pos = (BlockPos) args[2];
        return state.withProperty(new Object[]{northLink, Boolean.valueOf(this.canConnect(new Object[]{access, pos.north(new Object[0])}))})
                .withProperty(new Object[]{eastLink, Boolean.valueOf(this.canConnect(new Object[]{access, pos.east(new Object[0])}))})
                .withProperty(new Object[]{southLink, Boolean.valueOf(this.canConnect(new Object[]{access, pos.south(new Object[0])}))})
                .withProperty(new Object[]{westLink, Boolean.valueOf(this.canConnect(new Object[]{access, pos.west(new Object[0])}))});
    }

    @Override
    protected BlockStateContainer createBlockState(Object[] args) {
        return new BlockStateContainer(this, northLink, eastLink, westLink, southLink);
    }

    // Decodes the packed property names.
    static void clinitProxy() {
        String[] names = new String[4];
        int count = 0;
        String packed = "";
        int packedLength = "".length();
        char chunkLength = '\u0004';
        int position = -1;
        nextChunk: while (true) {
            int seed = 36;
            position++;
            String chunk = packed.substring(position, position + chunkLength);
            int mode = -1;
            while (true) {
                int currentMode = mode;
                int modeCopy = mode;
                char[] chars = chunk.toCharArray();
                int charCount = chars.length;
                int index = 0;
                int limit = charCount;
                char[] buffer = chars;
                int key = seed;
                int pending;
                if (charCount <= 1) {
                    pending = 0;
                } else {
                    pending = 1;
                }
                while (true) {
                    if (pending != 0) {
                        int savedLimit = limit;
                        char[] savedBuffer = buffer;
                        int savedKey = key;
                        limit = savedLimit;
                        if (savedLimit <= index) {
                            String decoded = new String(buffer).intern();
                            int decodedLength = limit;
                            switch (currentMode) {
                                case 0:
                                    {
                                        names[count++] = decoded;
                                        if ((position += chunkLength) < packedLength) {
                                            chunkLength = packed.charAt(position);
                                            break;
                                        }
                                        String northName = names[2];
                                        (new Object[1])[0] = northName;
                                        northLink = null;
                                        String eastName = names[1];
                                        (new Object[1])[0] = eastName;
                                        eastLink = null;
                                        String southName = names[3];
                                        (new Object[1])[0] = southName;
                                        southLink = null;
                                        String westName = names[0];
                                        (new Object[1])[0] = westName;
                                        westLink = null;
                                        return;
                                    }
                                default:
                                    names[count++] = decoded;
                                    if ((position += chunkLength) < packedLength) {
                                        chunkLength = packed.charAt(position);
                                        continue nextChunk;
                                    }
                                    packed = "";
                                    packedLength = "".length();
                                    chunkLength = '\u0005';
                                    position = -1;
                                    break;
                            }
                            seed = 95;
                            position++;
                            chunk = packed.substring(position, position + chunkLength);
                            mode = 0;
                            break;
                        }
                        pending = 0;
                        continue;
                    }
                    int mixKey = key;
                    char[] target = buffer;
                    int targetIndex = index;
                    while (true) {
                        char[] output = target;
                        int outputIndex = targetIndex;
                        int outputKey = mixKey;
                        char original = target[targetIndex];
                        int salt;
                        switch (index % 7) {
                            case 0:
                                salt = 39;
                                break;
                            case 1:
                                salt = 58;
                                break;
                            case 2:
                                salt = 7;
                                break;
                            case 3:
                                salt = 72;
                                break;
                            case 4:
                                salt = 48;
                                break;
                            case 5:
                                salt = 105;
                                break;
                            default:
                                salt = 46;
                                break;
                        }
                        output[outputIndex] = (char) (original ^ (outputKey ^ salt));
                        index++;
                        if (key != 0) {
                            pending = 1;
                            break;
                        }
                        mixKey = key;
                        target = buffer;
                        targetIndex = key;
                    }
                }
            }
        }
    }
}
