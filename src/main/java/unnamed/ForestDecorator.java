/*
 * Configures a block with fixed decorator counts, a mycelium top surface, and one spawn entry that
 * replaces every inherited spawn list.
 */
package unnamed;

public class ForestDecorator extends Block {
   public ForestDecorator(int id) {
      super(id);
      this.decorator.treeCount = -100;
      this.decorator.graniteVeinCount = -100;
      this.decorator.flowerCount = -100;
      this.decorator.mushroomCount = 1;
      this.decorator.sandCount = 1;
      this.topBlock = Blocks.MYCELIUM.getDefaultState();
      // The three inherited lists are cleared before the add, so the ShearSheepGoal entry ends up
      // as the only spawn.
      this.subEntries.clear();
      this.spawns.clear();
      this.waterSpawns.clear();
      this.spawns.add(new Block.BiomeEntry(ShearSheepGoal.class, 8, 4, 8));
   }
}
