// Stand-in for the game's flower block (not rebuilt here): a bush of the tree's, placed only where it stays; its flower types with their colours; the red flower and, overriding its colour, the yellow one, each with its type property of its colour's types (the tree's filter); a type builds its colour's flower block; the door properties callers name by it.
package unnamed;

public class Plant extends PlantBlock {
    public static final BiomeKey TYPE = BiomeKey.create("type", Plant.FlowerType.class);
    public static final Plant FLOWER = new Plant();
    public static final BiomeKey FACING = BiomeKey.create("facing", Direction.class, Direction.Plane.HORIZONTAL);
    public static final BiomeKey HINGE = BiomeKey.create("hinge", Plant.Alignment.class);
    public static final BiomeKey HALF = BiomeKey.create("half", Plant.Anchor.class);

    public Plant() {
        super(BlockRenderRule.PLANT_RULE);
    }

    @Override
    protected BlockStateContainer createBlockState(Object... args) {
        return new BlockStateContainer(this, this.getBlockType());
    }

    private BiomeKey type;

    // The type property of this flower's colour, made as the block's state is (the game's getTypeProperty).
    public BlockType getBlockType(Object... args) {
        if (this.type == null) {
            this.type = BiomeKey.create("type", Plant.FlowerType.class, new FlowerColorPredicate(this.getFlowerColor()));
        }
        return this.type;
    }

    public Plant.FlowerColor getFlowerColor(Object... args) {
        return Plant.FlowerColor.RED;
    }

    // Where the flower may be placed, as the flower generator and the grass's bone meal ask: where the bush stays.
    @Override
    protected boolean canPlaceAt(Object... args) {
        return this.isSupported(args);
    }

    public Plant withDefaults(Object... args) {
        return this;
    }

    public enum FlowerType {
        DANDELION(Plant.FlowerColor.YELLOW),
        POPPY(Plant.FlowerColor.RED),
        RED_TULIP(Plant.FlowerColor.RED),
        ORANGE_TULIP(Plant.FlowerColor.RED),
        WHITE_TULIP(Plant.FlowerColor.RED),
        PINK_TULIP(Plant.FlowerColor.RED),
        BLUE_ORCHID(Plant.FlowerColor.RED);

        private final Plant.FlowerColor color;

        FlowerType(Plant.FlowerColor color) {
            this.color = color;
        }

        public Plant.FlowerColor getColor(Object... args) {
            return this.color;
        }

        public Plant build(Object... args) {
            return this.color.getPlant();
        }
    }

    public enum FlowerColor {
        YELLOW,
        RED;

        public Plant getPlant(Object... args) {
            return this == YELLOW ? Blocks.YELLOW_FLOWER : Plant.FLOWER;
        }
    }

    public enum Alignment {
        LEFT,
        RIGHT
    }

    public enum Anchor {
        LOWER,
        UPPER
    }
}
