// Stand-in for the game's block registry (not rebuilt here): registers its blocks in the block id list; entries the tree has a class for hold that class.
package unnamed;

public class Blocks {
    public static final Block4 AIR = register(new Block4(BlockRenderRule.NO_RULE) {
        @Override
        protected boolean isOpaqueCube(Object... args) {
            return false;
        }

        @Override
        protected boolean isFullCube(Object... args) {
            return false;
        }

        @Override
        protected boolean isFullBlock(Object... args) {
            return false;
        }
    });
    public static final Block4 DIRT = register(new Block4(BlockRenderRule.DIRT_RULE) {
        @Override
        protected BlockStateContainer createBlockState(Object... args) {
            return new BlockStateContainer(this, Items.VARIANT);
        }
    });
    public static final Block4 FARMLAND = register(new Block4(BlockRenderRule.DIRT_RULE) {
        @Override
        protected BlockStateContainer createBlockState(Object... args) {
            return new BlockStateContainer(this, CropKeys.moistureKey);
        }
    });
    public static final Block4 GRASS = register(new GrassBlock());
    public static final Block4 GRASS_PLANT = register(new Block4(BlockRenderRule.PLANT_RULE) {
        @Override
        protected BlockStateContainer createBlockState(Object... args) {
            return new BlockStateContainer(this, BlockSetter.KIND);
        }
    });
    public static final Block4 COVER_LAYER = register(new Block4(BlockRenderRule.SNOW_RULE));
    public static final Block4 COVER_BLOCK = register(new Block4(BlockRenderRule.SNOW_RULE));
    public static final TripwireHook hook = (TripwireHook) register(new TripwireHook());
    public static final Block4 wire = register(new RedstoneWire());
    public static final Block4 piston = register(new BlockPistonBase(false));
    public static final Block4 stickyPiston = register(new BlockPistonBase(true));
    public static final Block4 PISTON_EXTENSION = register(new PistonHeadBlock());
    public static final Block4 SPAWNER_BLOCK = register(new Block4(BlockRenderRule.DEFAULT_RULE));
    public static final Block4 CAMPFIRE = register(new CampfireBlock(false));
    public static final Block4 LIT_CAMPFIRE = register(new CampfireBlock(true));
    public static final Block4 SUPPORT_BLOCK = register(new Block4(BlockRenderRule.DEFAULT_RULE));
    public static final Block4 SECOND_SUPPORT_BLOCK = register(new Block4(BlockRenderRule.DEFAULT_RULE));
    public static final Block4 THIRD_SUPPORT_BLOCK = register(new Block4(BlockRenderRule.DEFAULT_RULE));
    public static final Block4 HARVESTED_BLOCK = register(new Block4(BlockRenderRule.DEFAULT_RULE));
    public static final Block4 FLOWING_WATER = register(new FlowingLiquidBlock(BlockRenderRule.LEAVES_RULE) {
    });
    public static final Block4 FLOWING_LAVA = register(new FlowingLiquidBlock(BlockRenderRule.GLASS_RULE) {
    });
    public static final Block4 hardenedLavaSource = register(new Block4(BlockRenderRule.DEFAULT_RULE));
    public static final Block4 hardenedLavaFlow = register(new Block4(BlockRenderRule.DEFAULT_RULE));
    public static final Fluid waterFluid = new Fluid();
    public static final Fluid lavaFluid = new Fluid();
    public static final FluidTextures waterTextures = new FluidTextures();
    public static final FluidTextures lavaTextures = new FluidTextures();
    public static final Block4 GROUND_BLOCK = register(new Block4(BlockRenderRule.DEFAULT_RULE));
    public static final Block4 PUMPKIN = register(new Block4(BlockRenderRule.DEFAULT_RULE));
    public static final Block4 MELON_BLOCK = register(new Block4(BlockRenderRule.DEFAULT_RULE));
    public static final Block4 GLASS = register(new GlassBlock());
    public static final Block4 STAINED_GLASS = register(new Block4(BlockRenderRule.GLASS_RULE));
    public static final Block4 STAINED_GLASS_PANE = register(new ColoredPaneBlock());
    public static final Block4 SKULL = register(new Block4(BlockRenderRule.DEFAULT_RULE));
    public static final Block4 VALID_BLOCK_1 = register(new Block4(BlockRenderRule.DEFAULT_RULE));
    public static final Block4 VALID_BLOCK_2 = register(new Block4(BlockRenderRule.DEFAULT_RULE));

    public static final Block4 PUMPKIN_STEM = register(new CropBlock5(PUMPKIN));
    public static final Block4 MELON_STEM = register(new CropBlock5(MELON_BLOCK));
    public static final Block4 WHEAT = register(new CropBlock4());
    public static final Block4 POTATOES = register(new GrowingMob());
    public static final Block4 CARROTS = register(new CropBlock4());
    public static final Block4 NETHER_WART = register(new CountedBlock());
    public static final Block4 DEADBUSH = register(new GrowingBlock());
    public static final Block4 CACTUS = register(new AgedBlock());
    public static final Block4 WOOL = register(new ColoredBlock(BlockRenderRule.DEFAULT_RULE));
    public static final Block4 GLASS_PANE = register(new ConnectingPaneBlock(BlockRenderRule.MIRROR_RULE, false));
    public static final Block4 RAIL = register(new HorizontalFacingBlock());
    public static final Block4 DETECTOR_RAIL = register(new Fence());
    public static final Block4 LADDER = register(new FacingBlock2());
    public static final Block4 WALL_BLOCK = register(new PaneBlock2());
    public static final Block4 END_PORTAL_FRAME = register(new DefaultShapeBlock());
    public static final Block4 DRAGON_EGG = register(new PortalTeleporter());
    public static final Block4 CAULDRON = register(new StemBlock());
    public static final Block4 CAKE = register(new CropBlock());
    public static final Block4 COMMAND_BLOCK = register(new HangingSignBlock());
    public static final Block4 MYCELIUM = register(new TownAuraBiome());

    public static Block4 register(Block4 block) {
        Block4.REGISTRY.add(block);
        return block;
    }

    public static int getId(Block4 block) {
        return Block4.REGISTRY.indexOf(block);
    }

    public static Block4 byId(int id) {
        return id >= 0 && id < Block4.REGISTRY.size() ? Block4.REGISTRY.get(id) : AIR;
    }
    public static final Block4 EMPTY = AIR;
    public static final Block4 STONE = new Block4(BlockRenderRule.DEFAULT_RULE, 30.0F);
    public static final Block4 FIRE = new Block4(BlockRenderRule.LIGHT_RULE, 0.0F);
    public static final Block4 BEDROCK = new Block4(BlockRenderRule.DEFAULT_RULE, 1.8E7F);
    public static final Block4 OBSIDIAN = new Block4(BlockRenderRule.DEFAULT_RULE, 6000.0F);
    public static final Block4 END_STONE = new Block4(BlockRenderRule.DEFAULT_RULE, 45.0F);
    public static final Block4 END_PORTAL = new Block4(BlockRenderRule.PORTAL_RULE, 1.8E7F);
    public static final Block4 BARRIER = new Block4(BlockRenderRule.DEFAULT_RULE, 1.8E7F);
    public static final Block4 TORCH = new Block4(BlockRenderRule.DOUBLE_RULE, 0.0F);

    private Blocks() {
    }
}
