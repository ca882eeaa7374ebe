// Stand-in for the game's flower block (not rebuilt here): its flower types with their colours and its type property; a type builds the one flower block; the door properties callers name by it.
package unnamed;

public class Plant extends Block4 {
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
        return new BlockStateContainer(this, TYPE);
    }

    public BlockType getBlockType(Object... args) {
        return TYPE;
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
            return FLOWER;
        }
    }

    public enum FlowerColor {
        YELLOW,
        RED;

        public Plant getPlant(Object... args) {
            return Plant.FLOWER;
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
