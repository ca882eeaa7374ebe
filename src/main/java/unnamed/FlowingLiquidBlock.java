package unnamed;

import java.util.Iterator;
import java.util.Random;

public abstract class FlowingLiquidBlock extends Block4 {
    public static AgeProperty levelKey = AgeProperty.create(new Object[]{"", 0, 15});
    private static String[] encodedStrings;
    private static String[] decodedStrings;
    private static long tickRate;

    protected FlowingLiquidBlock(BlockRenderRule material) {
        super(material);
        this.setDefaultState(new Object[]{this.stateContainer.getBaseState(new Object[0]).withProperty(new Object[]{FlowingLiquidBlock.levelKey, 0})});
        this.setBounds(new Object[]{0f, 0f, 0f, 1f, 1f, 1f});
        this.setRandomlyTicking(new Object[]{true});
    }

    @Override
    public boolean isPassable(Object[] arr) {
        IBlockAccess access = (IBlockAccess) arr[0];
        BlockPos pos = (BlockPos) arr[1];
        return this.material != BlockRenderRule.GLASS_RULE;
    }

    @Override
    public int colorMultiplier(Object[] arr) {
        IBlockAccess access = (IBlockAccess) arr[0];
        BlockPos pos = (BlockPos) arr[1];
        int i = (Integer) arr[2];
        return this.material == BlockRenderRule.LEAVES_RULE ? ColorAverager.averageWithLast(new Object[]{access, pos}) : (int) this.tickRate;
    }

    public static float levelToHeight(Object[] arr) {
        int i = (Integer) arr[0];
        if (i >= 8) {
            i = 0;
        }

        return ((float) (i + 1)) / 9f;
    }

    protected int getLevelOf(Object[] arr) {
        IBlockAccess access = (IBlockAccess) arr[0];
        BlockPos pos = (BlockPos) arr[1];
        return access.getBlockState(new Object[]{pos}).getBlock(new Object[0]).getMaterial(new Object[0]) == this.material ? (Integer) access.getBlockState(new Object[]{pos}).getValue(new Object[]{FlowingLiquidBlock.levelKey}) : -1;
    }

    protected int getEffectiveLevel(Object[] arr) {
        IBlockAccess access = (IBlockAccess) arr[0];
        BlockPos pos = (BlockPos) arr[1];
        int i = this.getLevelOf(new Object[]{access, pos});
        if (i >= 8) {
            i = 0;
        }

        return i;
    }

    @Override
    public boolean isFullCube(Object[] arr) {
        return false;
    }

    @Override
    public boolean isOpaqueCube(Object[] arr) {
        return false;
    }

    @Override
    public boolean canCollideCheck(Object[] arr) {
        BlockState state = (BlockState) arr[0];
        boolean flag = (Boolean) arr[1];
        return (Integer) state.getValue(new Object[]{FlowingLiquidBlock.levelKey}) == 0;
    }

    @Override
    public boolean shouldSideBeRendered(Object[] arr) {
        IBlockAccess access = (IBlockAccess) arr[0];
        BlockPos pos = (BlockPos) arr[1];
        Direction side = (Direction) arr[2];
        return access.getBlockState(new Object[]{pos}).getBlock(new Object[0]).getMaterial(new Object[0]) == this.material ? false : (side == Direction.UP ? true : super.shouldSideBeRendered(new Object[]{access, pos, side}));
    }

    public boolean hasOpenNeighbor(Object[] arr) {
        IBlockAccess access = (IBlockAccess) arr[0];
        BlockPos pos = (BlockPos) arr[1];
        int i = -1;
        if (i <= 1) {
            int j = -1;
            if (j <= 1) {
                BlockPos blockpos = pos.add(new Object[]{i, 0, j});
                Block4 block = access.getBlockState(new Object[]{blockpos}).getBlock(new Object[0]);
                if (block.getMaterial(new Object[0]) != this.material && !block.isFullBlock(new Object[0])) {
                    return true;
                }
                j++;
            }
            i++;
        }

        return false;
    }

    @Override
    public BoundingBox getCollisionBoundingBox(Object[] arr) {
        World world = (World) arr[0];
        BlockPos blockpos = (BlockPos) arr[1];
        BlockState basestate = (BlockState) arr[2];
        return null;
    }

    @Override
    public int getRenderType(Object[] arr) {
        return 1;
    }

    @Override
    public Item3 getItemDropped(Object[] arr) {
        BlockState state = (BlockState) arr[0];
        Random rand = (Random) arr[1];
        int i = (Integer) arr[2];
        return null;
    }

    @Override
    public int quantityDropped(Object[] arr) {
        Random rand = (Random) arr[0];
        return 0;
    }

    protected Vec3 getFlowVector(Object[] arr) {
        IBlockAccess access = (IBlockAccess) arr[0];
        BlockPos pos = (BlockPos) arr[1];
        Vec3 vec3 = new Vec3(0.0, 0.0, 0.0);
        int i = this.getEffectiveLevel(new Object[]{access, pos});
        Iterator iterator = Direction.Plane.HORIZONTAL.iterator();
        flow:
        {
            while (iterator.hasNext()) {
                Direction side = (Direction) iterator.next();
                BlockPos blockpos = pos.offset(new Object[]{side});
                int j = this.getEffectiveLevel(new Object[]{access, blockpos});
                if (j < 0) {
                    if (access.getBlockState(new Object[]{blockpos}).getBlock(new Object[0]).getMaterial(new Object[0]).isTransparent(new Object[0])) {
                        continue;
                    }
                    j = this.getEffectiveLevel(new Object[]{access, blockpos.down(new Object[0])});
                    int k = j - (i - 8);
                    double dx = (blockpos.getX(new Object[0]) - pos.getX(new Object[0])) * k;
                    double dy = (blockpos.getY(new Object[0]) - pos.getY(new Object[0])) * k;
                    double dz = (blockpos.getZ(new Object[0]) - pos.getZ(new Object[0])) * k;
                    vec3 = vec3.addVector(new Object[]{dx, dy, dz});
                }
                int l = j - i;
                double dx = (blockpos.getX(new Object[0]) - pos.getX(new Object[0])) * l;
                double dy = (blockpos.getY(new Object[0]) - pos.getY(new Object[0])) * l;
                double dz = (blockpos.getZ(new Object[0]) - pos.getZ(new Object[0])) * l;
                vec3 = vec3.addVector(new Object[]{dx, dy, dz});
            }
        }

        if ((Integer) access.getBlockState(new Object[]{pos}).getValue(new Object[]{FlowingLiquidBlock.levelKey}) >= 8) {
            Iterator iterator2 = Direction.Plane.HORIZONTAL.iterator();
            if (iterator2.hasNext()) {
                Direction side2 = (Direction) iterator2.next();
                BlockPos blockpos2 = pos.offset(new Object[]{side2});
                Object[] sideArgs = new Object[]{access, blockpos2, side2};
                // compares this block with an argument array, so it is never equal
                if ((Object) this == sideArgs) {
                    Object[] upperSideArgs = new Object[]{access, blockpos2.up(new Object[0]), side2};
                    if ((Object) this != upperSideArgs) {
                        return vec3.normalize(new Object[0]);
                    }
                }
                vec3 = vec3.normalize(new Object[0]).addVector(new Object[]{0.0, -6.0, 0.0});
            }
        }

        return vec3.normalize(new Object[0]);
    }

    @Override
    public Vec3 modifyAcceleration(Object[] arr) {
        World world = (World) arr[0];
        BlockPos pos = (BlockPos) arr[1];
        Entity3 entity = (Entity3) arr[2];
        Vec3 vec3 = (Vec3) arr[3];
        return vec3.add(new Object[]{this.getFlowVector(new Object[]{world, pos})});
    }

    @Override
    public int getTickRate(Object[] arr) {
        World world = (World) arr[0];
        return this.material == BlockRenderRule.LEAVES_RULE ? 5 : (this.material == BlockRenderRule.GLASS_RULE ? (world.dimension.hasFastLava(new Object[0]) ? 10 : 30) : 0);
    }

    @Override
    public int getMixedBrightness(Object[] arr) {
        IBlockAccess access = (IBlockAccess) arr[0];
        BlockPos pos = (BlockPos) arr[1];
        int i = access.getCombinedLight(new Object[]{pos, 0});
        int j = access.getCombinedLight(new Object[]{pos.up(new Object[0]), 0});
        int k = i & 255;
        int l = j & 255;
        int i1 = i >> 16 & 255;
        int j1 = j >> 16 & 255;
        return (k > l ? k : l) | (i1 > j1 ? i1 : j1) << 16;
    }

    @Override
    public BlockRenderLayer getRenderLayer(Object[] arr) {
        return this.material == BlockRenderRule.LEAVES_RULE ? BlockRenderLayer.TRANSLUCENT : BlockRenderLayer.SOLID;
    }

    @Override
    public void randomDisplayTick(Object[] arr) {
        World world = (World) arr[0];
        BlockPos pos = (BlockPos) arr[1];
        BlockState state = (BlockState) arr[2];
        Random rand = (Random) arr[3];
        double d0 = ((double) pos.getX(new Object[0]));
        double d1 = ((double) pos.getY(new Object[0]));
        double d2 = ((double) pos.getZ(new Object[0]));
        waterEffects:
        {
            if (this.material == BlockRenderRule.LEAVES_RULE) {
                if ((Integer) state.getValue(new Object[]{FlowingLiquidBlock.levelKey}) < 8) {
                    if (rand.nextInt(64) != 0) {
                        break waterEffects;
                    }
                    float f = rand.nextFloat() * 0.25f + 0.75f;
                    float f2 = rand.nextFloat() * 1f + 0.5f;
                    world.playSound(new Object[]{d0 + 0.5, d1 + 0.5, d2 + 0.5, "liquid.water", f, f2, false});
                }

                if (rand.nextInt(10) == 0) {
                    world.spawnParticle(new Object[]{ParticleType.SUSPENDED, d0 + rand.nextFloat(), d1 + rand.nextFloat(), d2 + rand.nextFloat(), 0.0, 0.0, 0.0, new int[0]});
                }
            }
        }

        if (this.material == BlockRenderRule.GLASS_RULE && world.getBlockState(new Object[]{pos.up(new Object[0])}).getBlock(new Object[0]).getMaterial(new Object[0]) == BlockRenderRule.NO_RULE && !world.getBlockState(new Object[]{pos.up(new Object[0])}).getBlock(new Object[0]).isOpaqueCube(new Object[0])) {
            if (rand.nextInt(100) == 0) {
                double d3 = d0 + rand.nextFloat();
                double d4 = d1 + this.maxY;
                double d5 = d2 + rand.nextFloat();
                world.spawnParticle(new Object[]{ParticleType.LAVA, d3, d4, d5, 0.0, 0.0, 0.0, new int[0]});
                float f = 0.2f + rand.nextFloat() * 0.2f;
                float f2 = 0.9f + rand.nextFloat() * 0.15f;
                world.playSound(new Object[]{d3, d4, d5, "liquid.lavapop", f, f2, false});
            }

            if (rand.nextInt(200) == 0) {
                float f = 0.2f + rand.nextFloat() * 0.2f;
                float f2 = 0.9f + rand.nextFloat() * 0.15f;
                world.playSound(new Object[]{d0, d1, d2, "liquid.lava", f, f2, false});
            }
        }

        if (rand.nextInt(10) == 0 && World.hasSolidTopSurface(new Object[]{world, pos.down(new Object[0])})) {
            BlockPos down2 = pos.downBy(new Object[]{2});
            BlockRenderRule belowMaterial = world.getBlockState(new Object[]{down2}).getBlock(new Object[0]).getMaterial(new Object[0]);
            if (!belowMaterial.isTransparent(new Object[0]) && !belowMaterial.isSolid(new Object[0])) {
                double d3 = d0 + rand.nextFloat();
                double d4 = d1 - 1.05;
                double d5 = d2 + rand.nextFloat();
                if (this.material == BlockRenderRule.LEAVES_RULE) {
                    world.spawnParticle(new Object[]{ParticleType.DRIP_WATER, d3, d4, d5, 0.0, 0.0, 0.0, new int[0]});
                }
                world.spawnParticle(new Object[]{ParticleType.DRIP_LAVA, d3, d4, d5, 0.0, 0.0, 0.0, new int[0]});
            }
        }
    }

    public static double getFlowAngle(Object[] arr) {
        IBlockAccess access = (IBlockAccess) arr[0];
        BlockPos pos = (BlockPos) arr[1];
        BlockRenderRule material = (BlockRenderRule) arr[2];
        Fluid fluid = FlowingLiquidBlock.getFluidFor(new Object[]{material});
        Vec3 vec3 = fluid.getFlowVector(new Object[]{access, pos});
        return vec3.x == 0.0 && vec3.z == 0.0 ? -1000.0 : MathHelper.atan2(new Object[]{vec3.z, vec3.x}) - 1.5707963267948966;
    }

    @Override
    public void onBlockAdded(Object[] arr) {
        World world = (World) arr[0];
        BlockPos pos = (BlockPos) arr[1];
        BlockState state = (BlockState) arr[2];
        this.tryConvertOnContact(new Object[]{world, pos, state});
    }

    @Override
    public void onNeighborBlockChange(Object[] arr) {
        World world = (World) arr[0];
        BlockPos pos = (BlockPos) arr[1];
        BlockState state = (BlockState) arr[2];
        Block4 block = (Block4) arr[3];
        this.tryConvertOnContact(new Object[]{world, pos, state});
    }

    public boolean tryConvertOnContact(Object[] arr) {
        World world = (World) arr[0];
        BlockPos pos = (BlockPos) arr[1];
        BlockState state = (BlockState) arr[2];
        if (this.material == BlockRenderRule.GLASS_RULE) {
            boolean flag = false;
            Direction[] directions = Direction.values();
            int length = directions.length;
            int index = 0;
            while (index < length) {
                Direction side = directions[index];
                if (side != Direction.DOWN && world.getBlockState(new Object[]{pos.offset(new Object[]{side})}).getBlock(new Object[0]).getMaterial(new Object[0]) == BlockRenderRule.LEAVES_RULE) {
                    flag = true;
                }
                index++;
            }

            if (flag) {
            Integer integer = (Integer) state.getValue(new Object[]{FlowingLiquidBlock.levelKey});
            if (integer == 0) {
                world.setBlockState(new Object[]{pos, Blocks.hardenedLavaSource.getDefaultState(new Object[0])});
                this.playFizzEffects(new Object[]{world, pos});
                return true;
            }

            if (integer <= 4) {
                world.setBlockState(new Object[]{pos, Blocks.hardenedLavaFlow.getDefaultState(new Object[0])});
                this.playFizzEffects(new Object[]{world, pos});
                return true;
            }
            }
        }

        return false;
    }

    protected void playFizzEffects(Object[] arr) {
        World world = (World) arr[0];
        BlockPos pos = (BlockPos) arr[1];
        double d0 = ((double) pos.getX(new Object[0]));
        double d1 = ((double) pos.getY(new Object[0]));
        double d2 = ((double) pos.getZ(new Object[0]));
        world.playSoundEffect(new Object[]{d0 + 0.5, d1 + 0.5, d2 + 0.5, "random.fizz", 0.5f, 2.6f + (world.rand.nextFloat() - world.rand.nextFloat()) * 0.8f});

        int k = 0;
        if (k < 8) {
            world.spawnParticle(new Object[]{ParticleType.SMOKE_LARGE, d0 + Math.random(), d1 + 1.2, d2 + Math.random(), 0.0, 0.0, 0.0, new int[0]});
            k++;
        }
    }

    @Override
    public BlockState getStateFromMeta(Object[] arr) {
        int i = (Integer) arr[0];
        return this.getDefaultState(new Object[0]).withProperty(new Object[]{FlowingLiquidBlock.levelKey, i});
    }

    @Override
    public int getMetaFromState(Object[] arr) {
        BlockState state = (BlockState) arr[0];
        return (Integer) state.getValue(new Object[]{FlowingLiquidBlock.levelKey});
    }

    @Override
    protected BlockStateContainer createBlockState(Object[] arr) {
        return new BlockStateContainer(this, this.levelKey);
    }

    public static Fluid getFluidFor(Object[] arr) {
        BlockRenderRule material = (BlockRenderRule) arr[0];
        if (material == BlockRenderRule.LEAVES_RULE) {
            return Blocks.waterFluid;
        }
        if (material == BlockRenderRule.GLASS_RULE) {
            return Blocks.lavaFluid;
        }
        throw new IllegalArgumentException("Invalid material");
    }

    public static FluidTextures getFluidTextures(Object[] arr) {
        BlockRenderRule material = (BlockRenderRule) arr[0];
        if (material == BlockRenderRule.LEAVES_RULE) {
            return Blocks.waterTextures;
        }
        if (material == BlockRenderRule.GLASS_RULE) {
            return Blocks.lavaTextures;
        }
        throw new IllegalArgumentException("Invalid material");
    }

    static void clinitProxy() {
        String[] chunks = new String[7];
        int count = 0;
        String data = "";
        int dataLength = ""
                .length();
        char chunkLength = '\u0010';
        int offset = -1;
        nextChunk:
        while (true) {
            int seed = 45;
            offset++;
            String chunk = data.substring(offset, offset + chunkLength);
            int stage = -1;
            while (true) {
                int currentStage = stage;
                char[] chars = chunk.toCharArray();
                int charCount = chars.length;
                int index = 0;
                int chunkSeed = seed;
                int checkEnd;
                if (charCount <= 1) {
                    checkEnd = 0;
                } else {
                    checkEnd = 1;
                }
                while (true) {
                    if (checkEnd != 0) {
                        if (charCount <= index) {
                            String value = new String(chars).intern();
                            switch (currentStage) {
                                case 0:
                                    {
                                        chunks[count++] = value;
                                        if ((offset += chunkLength) < dataLength) {
                                            chunkLength = data.charAt(offset);
                                            break;
                                        }
                                        encodedStrings = chunks;
                                        decodedStrings = new String[7];
                                        tickRate = 0xf670a9ae06a453e3L ^ 0x537e67a8065bac1cL;
                                        Object[] levelArgs = new Object[3];
                                        levelArgs[2] = 15;
                                        levelArgs[1] = 0;
                                        levelArgs[0] = "level";
                                        levelKey = null;
                                        return;
                                    }
                                default:
                                    chunks[count++] = value;
                                    if ((offset += chunkLength) < dataLength) {
                                        chunkLength = data.charAt(offset);
                                        continue nextChunk;
                                    }
                                    data = "";
                                    dataLength = ""
                                            .length();
                                    chunkLength = '\u000b';
                                    offset = -1;
                                    break;
                            }
                            seed = 32;
                            offset++;
                            chunk = data.substring(offset, offset + chunkLength);
                            stage = 0;
                            break;
                        }
                        checkEnd = 0;
                        continue;
                    }
                    int keySeed = chunkSeed;
                    int position = index;
                    while (true) {
                        char original = chars[position];
                        int key;
                        switch (index % 7) {
                            case 0:
                                key = 71;
                                break;
                            case 1:
                                key = 23;
                                break;
                            case 2:
                                key = 59;
                                break;
                            case 3:
                                key = 54;
                                break;
                            case 4:
                                key = 5;
                                break;
                            case 5:
                                key = 16;
                                break;
                            default:
                                key = 22;
                                break;
                        }
                        chars[position] = (char) (original ^ (keySeed ^ key));
                        index++;
                        if (chunkSeed != 0) {
                            checkEnd = 1;
                            break;
                        }
                        keySeed = chunkSeed;
                        position = chunkSeed;
                    }
                }
            }
        }
    }

    private static IllegalArgumentException passThroughException(final IllegalArgumentException ex) {
        return ex;
    }

    private static String decodeString(int id, int seed) {
        final int slot = (id ^ 0x451b) & 0xffff;
        if (FlowingLiquidBlock.decodedStrings[slot] == null) {
            int key = 0;
            final char[] charArray = FlowingLiquidBlock.encodedStrings[slot].toCharArray();
            switch (charArray[0] & 255) {
                case 0: {
                    key = 45;
                    break;
                }
                case 1: {
                    key = 247;
                    break;
                }
                case 2: {
                    key = 194;
                    break;
                }
                case 3: {
                    key = 237;
                    break;
                }
                case 4: {
                    key = 189;
                    break;
                }
                case 5: {
                    key = 94;
                    break;
                }
                case 6: {
                    key = 124;
                    break;
                }
                case 7: {
                    key = 119;
                    break;
                }
                case 8: {
                    key = 162;
                    break;
                }
                case 9: {
                    key = 55;
                    break;
                }
                case 10: {
                    key = 144;
                    break;
                }
                case 11: {
                    key = 234;
                    break;
                }
                case 12: {
                    key = 98;
                    break;
                }
                case 13: {
                    key = 233;
                    break;
                }
                case 14: {
                    key = 13;
                    break;
                }
                case 15: {
                    key = 24;
                    break;
                }
                case 16: {
                    key = 110;
                    break;
                }
                case 17: {
                    key = 250;
                    break;
                }
                case 18: {
                    key = 164;
                    break;
                }
                case 19: {
                    key = 68;
                    break;
                }
                case 20: {
                    key = 72;
                    break;
                }
                case 21: {
                    key = 42;
                    break;
                }
                case 22: {
                    key = 35;
                    break;
                }
                case 23: {
                    key = 235;
                    break;
                }
                case 24: {
                    key = 47;
                    break;
                }
                case 25: {
                    key = 145;
                    break;
                }
                case 26: {
                    key = 48;
                    break;
                }
                case 27: {
                    key = 127;
                    break;
                }
                case 28: {
                    key = 116;
                    break;
                }
                case 29: {
                    key = 100;
                    break;
                }
                case 30: {
                    key = 122;
                    break;
                }
                case 31: {
                    key = 240;
                    break;
                }
                case 32: {
                    key = 169;
                    break;
                }
                case 33: {
                    key = 212;
                    break;
                }
                case 34: {
                    key = 173;
                    break;
                }
                case 35: {
                    key = 159;
                    break;
                }
                case 36: {
                    key = 187;
                    break;
                }
                case 37: {
                    key = 184;
                    break;
                }
                case 38: {
                    key = 160;
                    break;
                }
                case 39: {
                    key = 174;
                    break;
                }
                case 40: {
                    key = 19;
                    break;
                }
                case 41: {
                    key = 134;
                    break;
                }
                case 42: {
                    key = 149;
                    break;
                }
                case 43: {
                    key = 155;
                    break;
                }
                case 44: {
                    key = 27;
                    break;
                }
                case 45: {
                    key = 245;
                    break;
                }
                case 46: {
                    key = 147;
                    break;
                }
                case 47: {
                    key = 51;
                    break;
                }
                case 48: {
                    key = 151;
                    break;
                }
                case 49: {
                    key = 205;
                    break;
                }
                case 50: {
                    key = 121;
                    break;
                }
                case 51: {
                    key = 103;
                    break;
                }
                case 52: {
                    key = 20;
                    break;
                }
                case 53: {
                    key = 2;
                    break;
                }
                case 54: {
                    key = 40;
                    break;
                }
                case 55: {
                    key = 33;
                    break;
                }
                case 56: {
                    key = 120;
                    break;
                }
                case 57: {
                    key = 23;
                    break;
                }
                case 58: {
                    key = 171;
                    break;
                }
                case 59: {
                    key = 54;
                    break;
                }
                case 60: {
                    key = 36;
                    break;
                }
                case 61: {
                    key = 61;
                    break;
                }
                case 62: {
                    key = 139;
                    break;
                }
                case 63: {
                    key = 217;
                    break;
                }
                case 64: {
                    key = 17;
                    break;
                }
                case 65: {
                    key = 104;
                    break;
                }
                case 66: {
                    key = 113;
                    break;
                }
                case 67: {
                    key = 218;
                    break;
                }
                case 68: {
                    key = 106;
                    break;
                }
                case 69: {
                    key = 146;
                    break;
                }
                case 70: {
                    key = 92;
                    break;
                }
                case 71: {
                    key = 136;
                    break;
                }
                case 72: {
                    key = 213;
                    break;
                }
                case 73: {
                    key = 43;
                    break;
                }
                case 74: {
                    key = 192;
                    break;
                }
                case 75: {
                    key = 202;
                    break;
                }
                case 76: {
                    key = 200;
                    break;
                }
                case 77: {
                    key = 10;
                    break;
                }
                case 78: {
                    key = 165;
                    break;
                }
                case 79: {
                    key = 15;
                    break;
                }
                case 80: {
                    key = 44;
                    break;
                }
                case 81: {
                    key = 59;
                    break;
                }
                case 82: {
                    key = 178;
                    break;
                }
                case 83: {
                    key = 74;
                    break;
                }
                case 84: {
                    key = 126;
                    break;
                }
                case 85: {
                    key = 252;
                    break;
                }
                case 86: {
                    key = 26;
                    break;
                }
                case 87: {
                    key = 81;
                    break;
                }
                case 88: {
                    key = 193;
                    break;
                }
                case 89: {
                    key = 7;
                    break;
                }
                case 90: {
                    key = 158;
                    break;
                }
                case 91: {
                    key = 207;
                    break;
                }
                case 92: {
                    key = 150;
                    break;
                }
                case 93: {
                    key = 242;
                    break;
                }
                case 94: {
                    key = 255;
                    break;
                }
                case 95: {
                    key = 90;
                    break;
                }
                case 96: {
                    key = 107;
                    break;
                }
                case 97: {
                    key = 9;
                    break;
                }
                case 98: {
                    key = 221;
                    break;
                }
                case 99: {
                    key = 34;
                    break;
                }
                case 100: {
                    key = 102;
                    break;
                }
                case 101: {
                    key = 244;
                    break;
                }
                case 102: {
                    key = 123;
                    break;
                }
                case 103: {
                    key = 176;
                    break;
                }
                case 104: {
                    key = 175;
                    break;
                }
                case 105: {
                    key = 246;
                    break;
                }
                case 106: {
                    key = 223;
                    break;
                }
                case 107: {
                    key = 214;
                    break;
                }
                case 108: {
                    key = 4;
                    break;
                }
                case 109: {
                    key = 115;
                    break;
                }
                case 110: {
                    key = 57;
                    break;
                }
                case 111: {
                    key = 163;
                    break;
                }
                case 112: {
                    key = 93;
                    break;
                }
                case 113: {
                    key = 125;
                    break;
                }
                case 114: {
                    key = 142;
                    break;
                }
                case 115: {
                    key = 154;
                    break;
                }
                case 116: {
                    key = 101;
                    break;
                }
                case 117: {
                    key = 191;
                    break;
                }
                case 118: {
                    key = 53;
                    break;
                }
                case 119: {
                    key = 215;
                    break;
                }
                case 120: {
                    key = 199;
                    break;
                }
                case 121: {
                    key = 183;
                    break;
                }
                case 122: {
                    key = 89;
                    break;
                }
                case 123: {
                    key = 166;
                    break;
                }
                case 124: {
                    key = 249;
                    break;
                }
                case 125: {
                    key = 231;
                    break;
                }
                case 126: {
                    key = 129;
                    break;
                }
                case 127: {
                    key = 75;
                    break;
                }
                case 128: {
                    key = 49;
                    break;
                }
                case 129: {
                    key = 209;
                    break;
                }
                case 130: {
                    key = 105;
                    break;
                }
                case 131: {
                    key = 112;
                    break;
                }
                case 132: {
                    key = 153;
                    break;
                }
                case 133: {
                    key = 79;
                    break;
                }
                case 134: {
                    key = 5;
                    break;
                }
                case 135: {
                    key = 99;
                    break;
                }
                case 136: {
                    key = 182;
                    break;
                }
                case 137: {
                    key = 18;
                    break;
                }
                case 138: {
                    key = 65;
                    break;
                }
                case 139: {
                    key = 14;
                    break;
                }
                case 140: {
                    key = 133;
                    break;
                }
                case 141: {
                    key = 41;
                    break;
                }
                case 142: {
                    key = 80;
                    break;
                }
                case 143: {
                    key = 152;
                    break;
                }
                case 144: {
                    key = 76;
                    break;
                }
                case 145: {
                    key = 73;
                    break;
                }
                case 146: {
                    key = 78;
                    break;
                }
                case 147: {
                    key = 32;
                    break;
                }
                case 148: {
                    key = 88;
                    break;
                }
                case 149: {
                    key = 195;
                    break;
                }
                case 150: {
                    key = 118;
                    break;
                }
                case 151: {
                    key = 254;
                    break;
                }
                case 152: {
                    key = 141;
                    break;
                }
                case 153: {
                    key = 157;
                    break;
                }
                case 154: {
                    key = 211;
                    break;
                }
                case 155: {
                    key = 85;
                    break;
                }
                case 156: {
                    key = 109;
                    break;
                }
                case 157: {
                    key = 201;
                    break;
                }
                case 158: {
                    key = 172;
                    break;
                }
                case 159: {
                    key = 232;
                    break;
                }
                case 160: {
                    key = 226;
                    break;
                }
                case 161: {
                    key = 22;
                    break;
                }
                case 162: {
                    key = 3;
                    break;
                }
                case 163: {
                    key = 31;
                    break;
                }
                case 164: {
                    key = 177;
                    break;
                }
                case 165: {
                    key = 181;
                    break;
                }
                case 166: {
                    key = 229;
                    break;
                }
                case 167: {
                    key = 12;
                    break;
                }
                case 168: {
                    key = 30;
                    break;
                }
                case 169: {
                    key = 253;
                    break;
                }
                case 170: {
                    key = 52;
                    break;
                }
                case 171: {
                    key = 219;
                    break;
                }
                case 172: {
                    key = 228;
                    break;
                }
                case 173: {
                    key = 186;
                    break;
                }
                case 174: {
                    key = 0;
                    break;
                }
                case 175: {
                    key = 37;
                    break;
                }
                case 176: {
                    key = 84;
                    break;
                }
                case 177: {
                    key = 180;
                    break;
                }
                case 178: {
                    key = 167;
                    break;
                }
                case 179: {
                    key = 8;
                    break;
                }
                case 180: {
                    key = 21;
                    break;
                }
                case 181: {
                    key = 170;
                    break;
                }
                case 182: {
                    key = 198;
                    break;
                }
                case 183: {
                    key = 63;
                    break;
                }
                case 184: {
                    key = 91;
                    break;
                }
                case 185: {
                    key = 230;
                    break;
                }
                case 186: {
                    key = 206;
                    break;
                }
                case 187: {
                    key = 132;
                    break;
                }
                case 188: {
                    key = 64;
                    break;
                }
                case 189: {
                    key = 96;
                    break;
                }
                case 190: {
                    key = 204;
                    break;
                }
                case 191: {
                    key = 95;
                    break;
                }
                case 192: {
                    key = 70;
                    break;
                }
                case 193: {
                    key = 161;
                    break;
                }
                case 194: {
                    key = 188;
                    break;
                }
                case 195: {
                    key = 227;
                    break;
                }
                case 196: {
                    key = 117;
                    break;
                }
                case 197: {
                    key = 82;
                    break;
                }
                case 198: {
                    key = 38;
                    break;
                }
                case 199: {
                    key = 140;
                    break;
                }
                case 200: {
                    key = 66;
                    break;
                }
                case 201: {
                    key = 130;
                    break;
                }
                case 202: {
                    key = 86;
                    break;
                }
                case 203: {
                    key = 137;
                    break;
                }
                case 204: {
                    key = 224;
                    break;
                }
                case 205: {
                    key = 216;
                    break;
                }
                case 206: {
                    key = 56;
                    break;
                }
                case 207: {
                    key = 77;
                    break;
                }
                case 208: {
                    key = 69;
                    break;
                }
                case 209: {
                    key = 87;
                    break;
                }
                case 210: {
                    key = 25;
                    break;
                }
                case 211: {
                    key = 62;
                    break;
                }
                case 212: {
                    key = 128;
                    break;
                }
                case 213: {
                    key = 239;
                    break;
                }
                case 214: {
                    key = 138;
                    break;
                }
                case 215: {
                    key = 16;
                    break;
                }
                case 216: {
                    key = 131;
                    break;
                }
                case 217: {
                    key = 114;
                    break;
                }
                case 218: {
                    key = 28;
                    break;
                }
                case 219: {
                    key = 6;
                    break;
                }
                case 220: {
                    key = 11;
                    break;
                }
                case 221: {
                    key = 71;
                    break;
                }
                case 222: {
                    key = 243;
                    break;
                }
                case 223: {
                    key = 168;
                    break;
                }
                case 224: {
                    key = 135;
                    break;
                }
                case 225: {
                    key = 29;
                    break;
                }
                case 226: {
                    key = 156;
                    break;
                }
                case 227: {
                    key = 83;
                    break;
                }
                case 228: {
                    key = 220;
                    break;
                }
                case 229: {
                    key = 208;
                    break;
                }
                case 230: {
                    key = 238;
                    break;
                }
                case 231: {
                    key = 251;
                    break;
                }
                case 232: {
                    key = 190;
                    break;
                }
                case 233: {
                    key = 58;
                    break;
                }
                case 234: {
                    key = 1;
                    break;
                }
                case 235: {
                    key = 179;
                    break;
                }
                case 236: {
                    key = 248;
                    break;
                }
                case 237: {
                    key = 148;
                    break;
                }
                case 238: {
                    key = 210;
                    break;
                }
                case 239: {
                    key = 203;
                    break;
                }
                case 240: {
                    key = 60;
                    break;
                }
                case 241: {
                    key = 143;
                    break;
                }
                case 242: {
                    key = 222;
                    break;
                }
                case 243: {
                    key = 197;
                    break;
                }
                case 244: {
                    key = 39;
                    break;
                }
                case 245: {
                    key = 185;
                    break;
                }
                case 246: {
                    key = 241;
                    break;
                }
                case 247: {
                    key = 46;
                    break;
                }
                case 248: {
                    key = 225;
                    break;
                }
                case 249: {
                    key = 196;
                    break;
                }
                case 250: {
                    key = 50;
                    break;
                }
                case 251: {
                    key = 97;
                    break;
                }
                case 252: {
                    key = 108;
                    break;
                }
                case 253: {
                    key = 67;
                    break;
                }
                case 254: {
                    key = 236;
                    break;
                }
                default: {
                    key = 111;
                    break;
                }
            }
            int mask = (seed & 255) - key;
            mask += 256;
            for (int i = 0; i < charArray.length; i++) {
                charArray[i] ^= mask;
                mask = ((mask >>> 3 | mask << 5) ^ charArray[i]) & 255;
            }
            FlowingLiquidBlock.decodedStrings[slot] = new String(charArray).intern();
        }
        return FlowingLiquidBlock.decodedStrings[slot];
    }
}
