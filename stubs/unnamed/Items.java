// Stand-in for the game's item registry (not rebuilt here): plain items, and the dirt variant property with its values; entries the tree has a class for hold that class and are registered in the item id list (block items also under their block).
package unnamed;

/**
 * Items are made while the class initializes, in declaration order; those passed through register
 * are also appended to Item.REGISTRY, so their order in that list follows the order of the fields.
 * Block items are also stored by Item3.registerItemBlock, so Item3.fromBlock returns that instance
 * for its block. VARIANT is taken from the nested Tile enum's KEY, and IRON holds the tool numbers
 * that the three iron tools are built with.
 */
public class Items {
    public static final BiomeKey VARIANT = Tile.KEY;
    public static final Item3 MELON_SEEDS = new Item3();
    public static final Item3 PUMPKIN_SEEDS = new Item3();
    public static final Item3 LEAD = new LeashKnotBehavior();
    public static final Item3 binding01 = register(new SpeedModifierBehavior());
    public static final Item3 cuttingTool = binding01;
    public static final Item3 wireDrop = new Item3();
    public static final Item3 COUNTED_DROP = new Item3();
    public static final Item3 repeaterDrop = new Item3();
    public static final Item3 STRING = register(new CropHarvestAction(Blocks.wire));
    public static final Item3 CROP_ITEM = new Item3();
    public static final Item3 RARE_CROP_DROP = register(new FoodItem(2, 0.3F, false).setEffect(new Object[]{EffectType.POISON.id, 5, 0, 0.6F}));
    public static final Item3 STEM_ITEM = register(new CropHarvestAction(Blocks.CAULDRON));
    public static final Item3 baseCropItem = new Item3();
    public static final Item3 ripeCropItem = new Item3();

    public enum Tile {
        DIRT,
        COARSE_DIRT,
        PODZOL;

        // the key lives with its values, so the block registry reads it without loading this registry
        public static final BiomeKey KEY = BiomeKey.create("variant", Items.Tile.class);
    }

    public static final Item INK_SAC = new Item();
    public static final Item WHEAT_SEEDS = new Item();
    public static final Item3 WHEAT = new Item3();
    public static final Item CARROT = register(new UpwardFaceRule(3, 0.6F, Blocks.CARROTS, Blocks.FARMLAND));
    public static final Item POTATO = register(new UpwardFaceRule(1, 0.3F, Blocks.POTATOES, Blocks.FARMLAND));
    public static final Item3 SNOWBALL = register(new ItemBow());

    private Items() {
    }

    public static final Item3 GOLDEN_APPLE = register(new RarityEffectItem(4, 1.2F, false));
    public static final Item3 MILK_BUCKET = register(new DrinkItem());
    public static final Item3 ENDER_PEARL = register(new BowShotAction());
    public static final Item3 FISHING_ROD = register(new BowChargeAction());
    public static final Item3 EXPERIENCE_BOTTLE = register(new BowFireAction());
    public static final Item3 FLINT_AND_STEEL = register(new FireIgniteAction());
    public static final Item3 SIGN = register(new FluidFlowHandler());
    public static final Item3 SADDLE = register(new EquipItem());
    public static final Item3 BED = register(new BlockRotateBehavior());
    public static final Item3 REDSTONE = register(new CropPlantAction());
    public static final Item3 PAINTING = register(new ThrowableDispenseBehavior(TileEntity.class));
    public static final Item3 ITEM_FRAME = register(new ThrowableDispenseBehavior(ThrowableEntity.class));
    public static final Item3 CARROT_ON_A_STICK = register(new ReturnHomeAction());
    public static final Item3 MINECART = register(new RailMinecartPlacer(BlockEntity2.EntityType.RIDEABLE));
    public static final Item3 CHEST_MINECART = register(new RailMinecartPlacer(BlockEntity2.EntityType.CHEST));
    public static final Item3 FURNACE_MINECART = register(new RailMinecartPlacer(BlockEntity2.EntityType.FURNACE));
    public static final Item3 TNT_MINECART = register(new RailMinecartPlacer(BlockEntity2.EntityType.TNT));
    public static final Item3 HOPPER_MINECART = register(new RailMinecartPlacer(BlockEntity2.EntityType.HOPPER));
    public static final Item3 COMMAND_BLOCK_MINECART = register(new RailMinecartPlacer(BlockEntity2.EntityType.COMMAND_BLOCK));
    public static final Item3 NAME_TAG = register(new ItemUseBehavior());
    // the iron tool material's numbers
    public static final Item3.Stats IRON = new Item3.Stats(250, 6.0F, 2.0F, 14, null);
    public static final Item3 IRON_SHOVEL = register(new SimpleToolItem(IRON));
    public static final Item3 IRON_SWORD = register(new SwordItem(IRON));
    public static final Item3 IRON_HOE = register(new ProjectileRule(IRON));
    public static final Item3 SNOW_LAYER = Item3.registerItemBlock(Blocks.cropBlock, register(new BlockPlaceSoundBehavior(Blocks.cropBlock)));
    public static final Item3 VINE = Item3.registerItemBlock(Blocks.VINE, register(new SuffixNamedItem(Blocks.VINE, false)));
    public static final Item3 WATERLILY = Item3.registerItemBlock(Blocks.WATERLILY, register(new CountingRule(Blocks.WATERLILY)));
    public static final Item3 WOODEN_SLAB = Item3.registerItemBlock(Blocks.WOODEN_SLAB, register(new StackedBlockRule(Blocks.WOODEN_SLAB, (PropertyBlock) Blocks.WOODEN_SLAB, (PropertyBlock) Blocks.DOUBLE_WOODEN_SLAB)));
    // dirt's block item, named by its variant; the door's item, placing both halves
    public static final Item3 DIRT = Item3.registerItemBlock(Blocks.DIRT, register(new MetaNamedItem(Blocks.DIRT, Blocks.DIRT, new String[]{"default", "coarse", "podzol"})));
    public static final Item OAK_DOOR = register(new Placer((Block2) Blocks.DOOR));

    // the game registers each item in its id list
    private static <T extends Item> T register(T item) {
        Item.REGISTRY.add(item);
        return item;
    }
}
