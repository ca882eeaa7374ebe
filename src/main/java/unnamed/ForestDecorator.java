package unnamed;

public class ForestDecorator extends Block {
   public ForestDecorator(int id) {
      super(id);
      this.decorator.treesPerChunk = -100;
      this.decorator.flowersPerChunk = -100;
      this.decorator.grassPerChunk = -100;
      this.decorator.mushroomsPerChunk = 1;
      this.decorator.bigMushroomsPerChunk = 1;
      this.topState = Blocks.FOREST_SURFACE.getDefaultState();
      this.subEntries.clear();
      BiomeRegistry.clear();
      Selector.clear();
      BiomeRegistry.add(new Block.BiomeEntry(ShearSheepGoal.class, 8, 4, 8));
   }
}
