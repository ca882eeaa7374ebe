/*
 * Defines a forest biome block whose tree and grass choices are weighted random picks. After the
 * inherited pass, its decoration adds one reed patch and fifty vine attempts. The sparse flag only
 * removes the big-tree option. The three static block states are passed to the tree features
 * exactly as they are held.
 */
package unnamed;

import java.util.Random;

public class TreeForestDecorator extends Block {
   private boolean sparse;
   private static BlockState surfaceState;
   private static BlockState trunkState;
   private static BlockState undergroundState;

   public TreeForestDecorator(int id, boolean sparse) {
      super(id);
      this.sparse = sparse;
      this.decorator.treeCount = 2;
      this.decorator.flowerCount = 25;
      this.decorator.graniteVeinCount = 4;
      this.subEntries.add(new Block.BiomeEntry(Cow.class, 2, 1, 1));
      this.spawns.add(new Block.BiomeEntry(Pig.class, 10, 4, 4));
   }

   @Override
   public AbstractTreeFeature getRandomTree(Object... args) {
      Random random = (Random)args[0];
      // Rare feature: 1 in 10. SurfaceCoverFeature: half of the rest. Of what remains, non-sparse
      // blocks take BigTreeFeature2 one time in three, and every other case gets a TreeFeature
      // with a size argument of 4 to 10. For a non-sparse block the odds are 2/20, 9/20, 3/20 and
      // 6/20.
      return random.nextInt(10) == 0
         ? rareFeature
         : (
            random.nextInt(2) == 0
               ? new SurfaceCoverFeature(surfaceState, undergroundState)
               : (
                  !this.sparse && random.nextInt(3) == 0
                     ? new BigTreeFeature2(false, 10, 20, surfaceState, trunkState)
                     : new TreeFeature(false, 4 + random.nextInt(7), surfaceState, trunkState, true)
               )
         );
   }

   @Override
   public FeatureBase getRandomGrass(Object... args) {
      Random random = (Random)args[0];
      // A fern one time in four, grass otherwise.
      return random.nextInt(4) == 0
         ? new RandomScatterGenerator(BlockSetter.Kind.FERN)
         : new RandomScatterGenerator(BlockSetter.Kind.GRASS);
   }

   @Override
   public void decorate(Object... args) {
      World world = (World)args[0];
      Random random = (Random)args[1];
      BlockPos pos = (BlockPos)args[2];
      BiomeInit.getFlags();
      // The inherited decoration runs first, and the reed patch and vines are then placed over it.
      super.decorate(world, random, pos);
      int x = random.nextInt(16) + 8;
      int z = random.nextInt(16) + 8;
      // y is drawn below twice the surface height. For example, a surface at 70 gives 0 to 139.
      int y = random.nextInt(world.getHeight(pos.add(x, 0, z)).getY(new Object[0]) * 2);
      new ReedPatchFeature().generate(new Object[]{world, random, pos.add(x, y, z)});
      VineFeature vines = new VineFeature();

      int attempt = 0;
      while (attempt < 50) {
         int vineX = random.nextInt(16) + 8;
         // Every vine attempt starts at a fixed height of 128 above pos.
         int vineY = 128;
         int vineZ = random.nextInt(16) + 8;
         vines.generate(new Object[]{world, random, pos.add(vineX, vineY, vineZ)});
         attempt++;
      }
   }

   static void initStatics() {
      Object[] surfaceLookup = new Object[0];
      Object[] surfaceArgs = new Object[2];
      surfaceArgs[1] = null;
      surfaceArgs[0] = null;
      surfaceState = null;
      Object[] trunkLookup = new Object[0];
      Object[] trunkArgs = new Object[2];
      trunkArgs[1] = null;
      trunkArgs[0] = null;
      Boolean trunkFlag = false;
      Object[] trunkFlagArgs = new Object[2];
      trunkFlagArgs[1] = trunkFlag;
      trunkFlagArgs[0] = null;
      trunkState = null;
      Object[] undergroundLookup = new Object[0];
      Object[] undergroundArgs = new Object[2];
      undergroundArgs[1] = null;
      undergroundArgs[0] = null;
      Boolean undergroundFlag = false;
      Object[] undergroundFlagArgs = new Object[2];
      undergroundFlagArgs[1] = undergroundFlag;
      undergroundFlagArgs[0] = null;
      undergroundState = null;
   }
}
