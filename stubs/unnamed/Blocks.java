// Stand-in for the game's block registry (not rebuilt here): registers its blocks in the block id list; entries the tree has a class for hold that class; the world generator's blocks are plain blocks (the terrain's with the game's hardness), the plants among them staying on their ground; one block can stand under several names.
package unnamed;

/**
 * Creates and registers the blocks during class initialization: each register call appends its
 * block to Block4.REGISTRY and adds its states to Block2.registry, so ids follow declaration order
 * here rather than the game's fixed numbers, and moving or inserting a field shifts every later
 * id. Alias fields reuse an instance made above and add no entry. Blocks made with new alone stay
 * outside both registries. The menu and bed blocks read the player as the fourth argument of
 * onBlockActivated.
 */
public class Blocks {
    public static final Block4 AIR = register(new NoCube(BlockRenderRule.NO_RULE));
    public static final Block4 DIRT = register(new Block4(BlockRenderRule.DIRT_RULE) {
        @Override
        protected BlockStateContainer createBlockState(Object... args) {
            return new BlockStateContainer(this, Items.Tile.KEY);
        }

        // Metadata 1 and 2 are coarse dirt and podzol, both ways.
        @Override
        protected BlockState getStateFromMeta(Object... args) {
            final int meta = (Integer) args[0];
            return this.getDefaultState().withProperty(new Object[]{Items.Tile.KEY, Items.Tile.values()[meta >= 0 && meta < 3 ? meta : 0]});
        }

        @Override
        protected int getMetaFromState(Object... args) {
            return ((Items.Tile) ((BlockState) args[0]).getValue(new Object[]{Items.Tile.KEY})).ordinal();
        }
    }).setHardness(new Object[]{0.5F});
    public static final Block4 FARMLAND = register(new Block4(BlockRenderRule.DIRT_RULE) {
        @Override
        protected BlockStateContainer createBlockState(Object... args) {
            return new BlockStateContainer(this, CropKeys.moistureKey);
        }
    }).setHardness(new Object[]{0.6F});
    public static final Block4 GRASS = register(new GrassBlock()).setHardness(new Object[]{0.6F});
    public static final Block4 GRASS_PLANT = register(new Block4(BlockRenderRule.PLANT_RULE) {
        @Override
        protected BlockStateContainer createBlockState(Object... args) {
            return new BlockStateContainer(this, BlockSetter.KIND);
        }

        // Tall grass stays on the plants' ground, and lets the light through.
        @Override
        protected boolean canSurvive(Object... args) {
            return this.canPlaceOn(((World) args[0]).getBlockState(((BlockPos) args[1]).down(new Object[0])).getBlock(new Object[0]));
        }

        @Override
        protected boolean isOpaqueCube(Object... args) {
            return false;
        }
    });
    public static final Block4 COVER_LAYER = register(new CropBlock3());
    public static final Block4 COVER_BLOCK = register(new CropBlock2());
    public static final TripwireHook hook = (TripwireHook) register(new TripwireHook());
    public static final Block4 wire = register(new RedstoneWire());
    public static final Block4 piston = register(new BlockPistonBase(false));
    public static final Block4 stickyPiston = register(new BlockPistonBase(true));
    public static final Block4 PISTON = register(new PistonExtension());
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
    /**
     * The pumpkin, melon, glass, wool, bookshelf, command block and other blocks without
     * setHardness keep Block4's default, where the game gives pumpkin and melon 1.0, glass 0.3,
     * wool 0.8, the bookshelf 1.5 and the command block -1, unbreakable.
     */
    public static final Block4 PUMPKIN = register(new Block4(BlockRenderRule.DEFAULT_RULE));
    public static final Block4 MELON_BLOCK = register(new Block4(BlockRenderRule.DEFAULT_RULE));
    public static final Block4 GLASS = register(new GlassBlock());
    public static final Block4 STAINED_GLASS = register(new ColorBlock(BlockRenderRule.GLASS_RULE));
    public static final Block4 SEA_LANTERN = register(new RepeaterBlock(BlockRenderRule.GLASS_RULE));
    public static final Block4 WATERLILY = register(new SurfacePlant());
    // Glass and the command block keep the tree's answer without arguments; asked with the world and position, as a block
    // placed on them asks, they are not replaceable, as other blocks.
    public static final Block4 TRANSPARENT_GLASS = register(new TransparentBlock(BlockRenderRule.GLASS_RULE, false) {
        @Override
        protected boolean isReplaceable(Object[] args) {
            return args.length == 0 && super.isReplaceable(args);
        }
    });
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
    // The door: its facing, hinge and half, which the door item sets; it stands on a solid top, below height 255, where
    // both its cells are free or replaceable.
    public static final Block4 DOOR = register(new Block2() {
        @Override
        protected BlockStateContainer createBlockState(Object... args) {
            return new BlockStateContainer(this, Plant.FACING, Plant.HINGE, Plant.HALF);
        }

        @Override
        protected boolean canPlaceAt(Object... args) {
            final World world = (World) args[0];
            final BlockPos pos = (BlockPos) args[1];
            return pos.getY(new Object[0]) < 255 && World.hasSolidTopSurface(world, pos.down(new Object[0])) && world.mayPlace(new Object[]{this, pos}) && world.mayPlace(new Object[]{this, pos.up(new Object[0])});
        }
    });
    public static final Block4 COMMAND_BLOCK = register(new HangingSignBlock() {
        @Override
        public boolean isReplaceable(Object[] args) {
            return args.length == 0 && super.isReplaceable(args);
        }
    });
    public static final Block4 MYCELIUM = register(new TownAuraBiome()).setHardness(new Object[]{0.6F});

    public static final Block4 ALT_A = register(new Block4(BlockRenderRule.DEFAULT_RULE));
    public static final Block4 ALT_B = register(new Block4(BlockRenderRule.DEFAULT_RULE));
    public static final Block4 AXIS_BLOCK = register(new Block4(BlockRenderRule.DEFAULT_RULE));
    public static final Block4 AXIS_FACING_FIRST = register(new Block4(BlockRenderRule.DEFAULT_RULE));
    public static final Block4 AXIS_FACING_SECOND = register(new Block4(BlockRenderRule.DEFAULT_RULE));
    public static final Block4 AXIS_FACING_THIRD = register(new Block4(BlockRenderRule.DEFAULT_RULE));
    public static final Block4 BIRCH_LOG = register(new Block4(BlockRenderRule.DEFAULT_RULE) {
        @Override
        protected BlockStateContainer createBlockState(Object... args) {
            return new BlockStateContainer(this, TreeShapes.LEAF_POSITION_KEY);
        }
    });
    public static final PlantBlock BROWN_MUSHROOM = (PlantBlock) register(new Mushroom());
    public static final Block4 BUSH = register(new Block4(BlockRenderRule.PLANT_RULE) {
        @Override
        protected boolean isValidNeighbor(Object... args) {
            return true;
        }

        @Override
        protected BlockStateContainer createBlockState(Object... args) {
            return new BlockStateContainer(this, BushBlock.FACING);
        }
    });
    public static final Block4 CHORUS_PLANT = register(new Block4(BlockRenderRule.PLANT_RULE));
    public static final Block4 CLAY = register(new Block4(BlockRenderRule.DEFAULT_RULE)).setHardness(new Object[]{0.6F});
    public static final Block4 CLOUD = register(new Block4(BlockRenderRule.DEFAULT_RULE));
    /**
     * Coarse dirt and podzol are blocks of their own here, besides the DIRT states with those
     * metadata, while in the game they exist only as DIRT states.
     */
    public static final Block4 COARSE_DIRT = register(new Block4(BlockRenderRule.DEFAULT_RULE));
    public static final Block4 COCOA = register(new RotatingBlock());
    public static final Block4 DIAMOND_ORE = register(new Block4(BlockRenderRule.DEFAULT_RULE)).setHardness(new Object[]{3.0F});
    /**
     * Diorite and granite (below) are separate blocks here, with stone's hardness; in the game
     * they are STONE states of its variant property.
     */
    public static final Block4 DIORITE = register(new Block4(BlockRenderRule.DEFAULT_RULE)).setHardness(new Object[]{1.5F});
    public static final Block4 DIRECTED_BLOCK = register(new Block4(BlockRenderRule.DEFAULT_RULE));
    public static final Block4 DISK_BASE = register(new Block4(BlockRenderRule.DEFAULT_RULE));
    public static final Block4 EMERALD_ORE = register(new Block4(BlockRenderRule.DEFAULT_RULE)).setHardness(new Object[]{3.0F});
    public static final Block4 FACING_CONTAINER = register(new Block4(BlockRenderRule.DEFAULT_RULE));
    public static final Block4 FACING_INDEX_BLOCK = register(new Block4(BlockRenderRule.DEFAULT_RULE));
    public static final Block4 FLOWER = register(new Block4(BlockRenderRule.PLANT_RULE) {
        @Override
        protected boolean isSupported(Object... args) {
            return true;
        }
    });
    public static final ConfiguredPlacer FLOWER_PLACER = (ConfiguredPlacer) register(new ConfiguredPlacer());
    public static final Block4 GRANITE = register(new Block4(BlockRenderRule.DEFAULT_RULE)).setHardness(new Object[]{1.5F});
    public static final Block4 GRAVEL = register(new Block4(BlockRenderRule.DEFAULT_RULE)).setHardness(new Object[]{0.6F});
    public static final Block4 GROUND = register(new Block4(BlockRenderRule.DEFAULT_RULE));
    public static final Block4 HORIZONTAL_BLOCK = register(new Block4(BlockRenderRule.DEFAULT_RULE));
    public static final Block4 ICE = register(new Block4(BlockRenderRule.ICE_RULE)).setHardness(new Object[]{0.5F});
    public static final Block4 LAPIS_ORE = register(new Block4(BlockRenderRule.DEFAULT_RULE)).setHardness(new Object[]{3.0F});
    public static final Block4 LAVA = register(new NoCube(BlockRenderRule.GLASS_RULE));
    public static final Block4 LOOT_CONTAINER = register(new Block4(BlockRenderRule.DEFAULT_RULE));
    public static final PlantBlock MUSHROOM = (PlantBlock) register(new Mushroom());
    public static final Block4 NUMBERED_SIDE_BLOCK = register(new Block4(BlockRenderRule.DEFAULT_RULE));
    public static final Block4 OAK_LOG = register(new Block4(BlockRenderRule.DEFAULT_RULE) {
        @Override
        protected BlockStateContainer createBlockState(Object... args) {
            return new BlockStateContainer(this, TreeShapes.LEAF_POSITION_KEY);
        }
    });
    public static final Block4 PATCH_PEAK_SURFACE = register(new Block4(BlockRenderRule.DEFAULT_RULE));
    public static final Block4 PATCH_SURFACE = register(new Block4(BlockRenderRule.DEFAULT_RULE));
    public static final Block4 PILLAR_BLOCK = register(new Block4(BlockRenderRule.DEFAULT_RULE, 6000.0F)).setHardness(new Object[]{50.0F});
    public static final Block4 PODZOL = register(new Block4(BlockRenderRule.DEFAULT_RULE));
    public static final Block4 REDSTONE_ORE = register(new ExpandingBlock(false)).setHardness(new Object[]{3.0F});
    public static final Block4 LIT_REDSTONE_ORE = register(new ExpandingBlock(true)).setHardness(new Object[]{3.0F});
    public static final Block4 RED_SANDSTONE = register(new Block4(BlockRenderRule.DEFAULT_RULE)).setHardness(new Object[]{0.8F});
    public static final Block4 REEDS = register(new Block4(BlockRenderRule.PLANT_RULE) {
        @Override
        protected boolean isValidNeighbor(Object... args) {
            return true;
        }
    });
    public static final Block4 ROOTED_DIRT = GRASS;
    public static final Block4 SAND = register(new Block4(BlockRenderRule.DEFAULT_RULE) {
        @Override
        protected BlockStateContainer createBlockState(Object... args) {
            return new BlockStateContainer(this, BlockTypes.VARIANT);
        }
    }).setHardness(new Object[]{0.5F});
    public static final Block4 SANDSTONE = register(new Block4(BlockRenderRule.DEFAULT_RULE)).setHardness(new Object[]{0.8F});
    // Fire, which the Nether places under this name (also FIRE); it ticks randomly, as the game's does.
    public static final Block4 SCATTER_BLOCK = register(new NoCube(BlockRenderRule.LIGHT_RULE)).setTickRandomly(new Object[]{true});
    public static final Block4 SIDE = register(new Block4(BlockRenderRule.DEFAULT_RULE));
    public static final Block4 SOFT_GROUND = register(new Block4(BlockRenderRule.DEFAULT_RULE));
    public static final Block4 SOIL = register(new Block4(BlockRenderRule.DEFAULT_RULE));
    public static final Block4 SOIL_A = register(new Block4(BlockRenderRule.DEFAULT_RULE));
    public static final Block4 SOIL_B = register(new Block4(BlockRenderRule.DEFAULT_RULE));
    public static final Block4 SOIL_C = register(new Block4(BlockRenderRule.DEFAULT_RULE));
    public static final Block4 SPIKE_BASE = register(new Block4(BlockRenderRule.DEFAULT_RULE));
    public static final Block4 SPIKE_BLOCK = register(new Block4(BlockRenderRule.DEFAULT_RULE));
    public static final Block4 SPIKE_SURFACE = register(new Block4(BlockRenderRule.DEFAULT_RULE));
    public static final Block4 STONE = register(new Block2(BlockRenderRule.DEFAULT_RULE, 30.0F) {
        @Override
        protected BlockStateContainer createBlockState(Object... args) {
            return new BlockStateContainer(this, OreType.VARIANT);
        }
    }).setHardness(new Object[]{1.5F});
    public static final Block4 SURFACE = register(new Block4(BlockRenderRule.DEFAULT_RULE));
    public static final Block4 SWAPPED_SIDE_FIFTH = register(new Block4(BlockRenderRule.DEFAULT_RULE));
    public static final Block4 SWAPPED_SIDE_FIRST = register(new Block4(BlockRenderRule.DEFAULT_RULE));
    public static final Block4 SWAPPED_SIDE_FOURTH = register(new Block4(BlockRenderRule.DEFAULT_RULE));
    public static final Block4 SWAPPED_SIDE_SECOND = register(new Block4(BlockRenderRule.DEFAULT_RULE));
    public static final Block4 SWAPPED_SIDE_THIRD = register(new Block4(BlockRenderRule.DEFAULT_RULE));
    public static final Block4 TOP = register(new Block4(BlockRenderRule.DEFAULT_RULE));
    public static final Block4 TOPSOIL = register(new Block4(BlockRenderRule.DEFAULT_RULE));
    public static final Block4 VINE = register(new Block4(BlockRenderRule.PLANT_RULE) {
        @Override
        protected boolean canAttachTo(Object... args) {
            return true;
        }

        @Override
        protected BlockStateContainer createBlockState(Object... args) {
            return new BlockStateContainer(this, BlockProperties.NORTH, BlockProperties.EAST, BlockProperties.SOUTH, BlockProperties.WEST);
        }
    });
    // Still water, with the level the lily pad reads under it.
    public static final Block4 WATER = register(new NoCube(BlockRenderRule.LEAVES_RULE) {
        @Override
        protected BlockStateContainer createBlockState(Object... args) {
            return new BlockStateContainer(this, FlowingLiquidBlock.levelKey);
        }
    }).setLightOpacity(new Object[]{3});
    public static final Plant YELLOW_FLOWER = (Plant) register(new Plant() { public Plant.FlowerColor getFlowerColor(Object... args) { return Plant.FlowerColor.YELLOW; } });
    public static final Block4 bedrock = register(new Block4(BlockRenderRule.DEFAULT_RULE, 1.8E7F)).setHardness(new Object[]{-1.0F});
    // Bedrock, under the name the End's spikes read for their cap.
    public static final Block4 PILLAR_CAP = bedrock;
    // Mycelium, grass, dirt and ice, under the names the lake's shore and its ice read.
    public static final Block4 coverBlock = MYCELIUM;
    public static final Block4 decorationBlock = register(new Block4(BlockRenderRule.DEFAULT_RULE));
    public static final Block4 fillBlock = GRASS;
    public static final Block4 filler = register(new Block4(BlockRenderRule.DEFAULT_RULE, 45.0F)).setHardness(new Object[]{3.0F});
    // The End's stone, under the names its surface step and its spikes read.
    public static final Block4 base = filler;
    public static final Block4 featureBlock = filler;
    public static final Block4 groundBlock = DIRT;
    public static final Block4 mossBlock = ICE;
    public static final Block4 netherBrick = register(new Block4(BlockRenderRule.DEFAULT_RULE));
    public static final Block4 netherrack = register(new Block2()).setHardness(new Object[]{0.4F});
    // Netherrack, under the names the Nether's fire, glowstone and lava spring features read.
    public static final Block4 SCATTER_GROUND = netherrack;
    public static final Block4 END_GROUND = netherrack;
    public static final Block4 CACTUS = netherrack;
    public static final Block4 SOUL_SAND = register(new Block4(BlockRenderRule.DEFAULT_RULE)).setHardness(new Object[]{0.5F});
    public static final Block4 quartzOre = register(new Block4(BlockRenderRule.DEFAULT_RULE)).setHardness(new Object[]{3.0F});
    public static final PlantBlock redMushroom = (PlantBlock) register(new Mushroom());
    public static final Block4 effectBlock = register(new Block4(BlockRenderRule.DEFAULT_RULE));
    public static final Block4 surfaceBlock = register(new Block4(BlockRenderRule.DEFAULT_RULE));
    // Stone, under the name the ores and lakes read.
    public static final Block4 targetBlock = STONE;
    // Stone, under the name the springs read.
    public static final Block4 GRASS_BLOCK = STONE;
    public static final Block4 top = filler;
    // Air, under the name the lake's upper half reads.
    public static final Block4 upperBlock = AIR;
    public static final Block4 ANVIL = register(new Block4(BlockRenderRule.DEFAULT_RULE) {
        @Override
        protected BlockStateContainer createBlockState(Object... args) {
            return new BlockStateContainer(this, AnvilBlock.DAMAGE);
        }

        // The anvil opens its menu for the player who right-clicks it.
        @Override
        protected boolean onBlockActivated(Object... args) {
            ((Player2) args[3]).displayAnvil(new Object[]{args[1]});
            return true;
        }
    });
    // The bed (the tree's bed item places it): the player who right-clicks it goes to sleep.
    public static final Block4 BLOCK_DIRECTIONAL = register(new Block4(BlockRenderRule.DEFAULT_RULE) {
        @Override
        protected BlockStateContainer createBlockState(Object... args) {
            return new BlockStateContainer(this, BlockProperties.ENABLED, BlockProperties.FACING, BlockProperties.HALF);
        }

        // Sleep is set outright, without the game's checks for night, nearby monsters, distance or
        // a bed already taken.
        @Override
        protected boolean onBlockActivated(Object... args) {
            ((Player2) args[3]).sleeping = true;
            return true;
        }
    });
    public static final Block4 BOOKSHELF = register(new Block4(BlockRenderRule.DEFAULT_RULE));
    public static final Block4 COBWEB = register(new CutoutBlock());
    // The crafting and enchanting tables open their menus for the player who right-clicks them.
    public static final Block4 CRAFTING_TABLE = register(new Block4(BlockRenderRule.DEFAULT_RULE) {
        @Override
        protected boolean onBlockActivated(Object... args) {
            ((Player2) args[3]).displayCraftingTable(new Object[]{args[1]});
            return true;
        }
    });
    public static final Block4 ENCHANTING_TABLE = register(new Block4(BlockRenderRule.DEFAULT_RULE) {
        @Override
        protected boolean onBlockActivated(Object... args) {
            ((Player2) args[3]).displayEnchantment(new Object[]{args[1]});
            return true;
        }
    });
    public static final Block4 REDSTONE_WIRE = register(new Block4(BlockRenderRule.DEFAULT_RULE));
    public static final Block4 SUPPORT = register(new AgedBlock());
    public static final Block4 TALL_GRASS = register(new Block4(BlockRenderRule.DEFAULT_RULE));
    public static final Block4 TOOL_TARGET = register(new Block4(BlockRenderRule.DEFAULT_RULE));
    public static final Block4 TOOL_TARGET_VARIANT = register(new Block4(BlockRenderRule.DEFAULT_RULE));
    public static final Block4 TRIPWIRE = register(new Block4(BlockRenderRule.DEFAULT_RULE));
    public static final Block4 WEB = COBWEB;
    public static final Block4 cropBlock = COVER_LAYER;
    public static final Block4 plantBlock = register(new Block4(BlockRenderRule.DEFAULT_RULE));

    // As it registers, each of its states takes its id in the block state registry, the block's id with its metadata below
    // (id << 4 | metadata, as the block change carries it), but for one its metadata cannot say (-1: a facing up or down
    // where the block reads horizontal ones only); then each metadata's own state takes its id last, so an id reads back
    // the state its metadata gives.
    public static Block4 register(Block4 block) {
        Block4.REGISTRY.add(block);
        final int id = getId(block) << 4;
        final java.util.Set<Integer> metas = new java.util.TreeSet<>();
        for (Object state : block.getBlockState().getValidStates()) {
            final int meta = block.getMetaFromState(new Object[]{state});
            if (meta >= 0) {
                Block2.registry.register(new Object[]{state, id | meta});
                metas.add(meta);
            }
        }
        for (int meta : metas) {
            Block2.registry.register(new Object[]{block.getStateFromMeta(new Object[]{meta}), id | meta});
        }
        return block;
    }

    public static int getId(Block4 block) {
        return Block4.REGISTRY.indexOf(block);
    }

    public static Block4 byId(int id) {
        return id >= 0 && id < Block4.REGISTRY.size() ? Block4.REGISTRY.get(id) : AIR;
    }
    public static final Block4 EMPTY = AIR;
    // One block under the names the fire, the dragon and the End's spikes read.
    public static final Block4 FIRE = SCATTER_BLOCK;
    public static final Block4 BEDROCK = bedrock;
    public static final Block4 OBSIDIAN = PILLAR_BLOCK;
    public static final Block4 END_STONE = filler;
    /**
     * END_PORTAL, BARRIER and TORCH, like SNOW_LAYER and DEFAULT_BLOCK below, never pass through
     * register, so getId finds none of them and none of their states has a state id, unlike the
     * game's blocks.
     */
    public static final Block4 END_PORTAL = new Block4(BlockRenderRule.PORTAL_RULE, 1.8E7F);
    public static final Block4 BARRIER = new Block4(BlockRenderRule.DEFAULT_RULE, 1.8E7F);
    public static final Block4 TORCH = new Block4(BlockRenderRule.DOUBLE_RULE, 0.0F);
    public static final Block4 WALL = register(new Wall());
    public static final Block4 TRAPDOOR = register(new Block4(BlockRenderRule.DEFAULT_RULE));
    public static final Block4 IRON_TRAPDOOR = register(new Block4(BlockRenderRule.DEFAULT_RULE));
    public static final Block4 LOG2 = register(new LeavesBlock2());
    public static final Block4 SAPLING = register(new Block4(BlockRenderRule.PLANT_RULE));
    public static final Block4 LEAVES2 = register(new LeavesBlock());
    public static final Block4 LEAVES = register(new SaplingBlock());
    public static final Block4 FENCE = register(new FenceBlock(BlockRenderRule.FENCE_RULE));
    public static final Block4 FENCE_GATE = register(new PaneBlock(ConfigHolder.instance));
    public static final Block4 HAY_BLOCK = register(new LeafTypeBiome());
    public static final Block4 LOG = register(new ForestBiome());
    public static final Block4 STONE_SLAB = register(new PropertyBlock() {
        @Override
        protected BlockStateContainer createBlockState(Object... args) {
            return new BlockStateContainer(this, PropertyBlock.HALF, SandProperties.MATERIAL);
        }
    });
    public static final Block4 DISPENSER = register(new FacingBlock());
    public static final Block4 DROPPER = register(new TickAction());
    public static final Block4 ENDER_CHEST = register(new FenceBlock2());
    public static final Block4 LIGHT_WEIGHTED_PRESSURE_PLATE = register(new CountingCropBlock(BlockRenderRule.DEFAULT_RULE, 15));
    public static final Block4 HEAVY_WEIGHTED_PRESSURE_PLATE = register(new CountingCropBlock(BlockRenderRule.DEFAULT_RULE, 150));
    public static final Block4 WOODEN_SLAB = register(new DoublePlantBlock() {
    });
    public static final Block4 DOUBLE_WOODEN_SLAB = register(new DoublePlantBlock() {
        @Override
        public boolean isDouble(Object... args) {
            return true;
        }
    });

    private Blocks() {
    }

    public static Block4 habitatBlock;
    public static Block4 shearDrop;

    public static final Block4 SNOW_LAYER = new Block4(BlockRenderRule.PLANT_RULE);

    public static final Block4 MOSSY_COBBLESTONE = register(new Block4(BlockRenderRule.DEFAULT_RULE));
    public static final Block4 TNT = register(new Block4(BlockRenderRule.DEFAULT_RULE));

    public static final Block4 DEFAULT_BLOCK = new Block4(BlockRenderRule.DEFAULT_RULE);

    // Air, still water, lava and fire: no opaque or full cube, so nothing stands on them and the light passes them
    // (water stops 3 of it, as the game's does).
    private static class NoCube extends Block4 {
        NoCube(BlockRenderRule material) {
            super(material);
        }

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

        @Override
        protected boolean isNormalCube(Object... args) {
            return false;
        }
    }

    // The mushrooms stay on a full block (the game also wants them in the dark, but the light here is full).
    private static final class Mushroom extends PlantBlock {
        @Override
        protected boolean canPlaceOn(Object... args) {
            return !(args[0] instanceof Block4) || ((Block4) args[0]).isFullBlock(new Object[0]);
        }
    }
}
