/*
 * Defines a grassy biome block with one spawn entry and fixed decorator counts. It picks its oak
 * tree feature four times in five and scatters seven grass plants before the inherited decoration.
 * Its variant, GrassPatch, moves temperature and height toward fixed values and chooses surface
 * blocks by noise. GrassPatch reads its decorator counts through decodeInt, which uses the key
 * table that GrassPatch.initStatics fills. That initializer must run before any GrassPatch is
 * constructed. The outer initStatics sets grassDecorator to null.
 */
package unnamed;

import java.io.UnsupportedEncodingException;
import java.util.Random;

public class TallGrassDecorator extends Block {
   private static OakTreeFeature grassDecorator = new OakTreeFeature(false);

   protected TallGrassDecorator(int id) {
      super(id);
      this.spawns.add(new Block.BiomeEntry(Biped.class, 1, 2, 6));
      this.decorator.treeCount = 1;
      this.decorator.graniteVeinCount = 4;
      this.decorator.flowerCount = 20;
   }

   @Override
   public AbstractTreeFeature getRandomTree(Object... args) {
      Random random = (Random)args[0];
      // nextInt(5) > 0 holds for values 1 to 4, so grassDecorator is chosen with odds of 4 in 5
      // and plainDecorator is chosen on 0.
      return random.nextInt(5) > 0 ? grassDecorator : plainDecorator;
   }

   @Override
   protected Block createVariant(Object... args) {
      int id = (Integer)args[0];
      Block variant = new GrassPatch(id, this);
      // Temperature moves halfway toward 1.0, so 0.8 gives 0.9. rootHeight 0.2 becomes 0.4, and
      // heightVariation 0.4 becomes 1.4.
      variant.temperature = (this.temperature + 1.0F) * 0.5F;
      variant.rootHeight = this.rootHeight * 0.5F + 0.3F;
      variant.heightVariation = this.heightVariation * 0.5F + 1.2F;
      return variant;
   }

   @Override
   public void decorate(Object... args) {
      World world = (World)args[0];
      Random random = (Random)args[1];
      BlockPos pos = (BlockPos)args[2];
      BiomeInit.getFlags();
      // The generator is set to the grass variant before the loop, so all seven placements use it.
      plantGenerator.setConfig(new Object[]{ConfiguredPlacer.FlowerVariant.GRASS});

      int attempt = 0;
      while (attempt < 7) {
         int x = random.nextInt(16) + 8;
         int z = random.nextInt(16) + 8;
         // y is drawn below the surface height plus 32. For example, a surface at 64 gives y from
         // 0 to 95.
         int y = random.nextInt(world.getHeight(pos.add(x, 0, z)).getY(new Object[0]) + 32);
         plantGenerator.generate(new Object[]{world, random, pos.add(x, y, z)});
         attempt++;
      }

      super.decorate(world, random, pos);
   }

   static void initStatics() {
      grassDecorator = null;
   }

   public static class GrassPatch extends PatchDecorator {
      private static long[] keys = new long[3];
      private static Integer[] cache = new Integer[3];

      public GrassPatch(int id, Block parent) {
         super(id, parent);
         // Each count is looked up through decodeInt, so the static key table is read during
         // construction.
         this.decorator.treeCount = decodeInt(12315, 807049768623711793L);
         this.decorator.graniteVeinCount = decodeInt(2829, 1847505594782915877L);
         this.decorator.flowerCount = decodeInt(5636, 9032081064556429359L);
      }

      @Override
      public void buildSurface(Object... args) {
         World world = (World)args[0];
         Random random = (Random)args[1];
         ChunkBuilder chunk = (ChunkBuilder)args[2];
         int x = (Integer)args[3];
         int z = (Integer)args[4];
         double noise = (Double)args[5];
         BiomeInit.getFlags();
         // Both surface fields are reset on every call, because they live on this instance and
         // would otherwise carry over from the previous column.
         this.topBlock = Blocks.PATCH_SURFACE.getDefaultState();
         this.fillerBlock = Blocks.DIRT.getDefaultState();
         // Noise above 1.75 gives a peak top and filler. Noise above -0.5 and up to 1.75 gives a
         // coarse dirt top over dirt. Noise at or below -0.5 keeps the patch surface over dirt.
         if (noise > 1.75) {
            this.topBlock = Blocks.PATCH_PEAK_SURFACE.getDefaultState();
            this.fillerBlock = Blocks.PATCH_PEAK_SURFACE.getDefaultState();
         } else if (noise > -0.5) {
            this.topBlock = Blocks.DIRT.getDefaultState().withProperty(Items.VARIANT, Items.Tile.COARSE_DIRT);
         }

         this.generateSurface(world, random, chunk, x, z, noise);
      }

      @Override
      public void decorate(Object... args) {
         World world = (World)args[0];
         Random random = (Random)args[1];
         BlockPos pos = (BlockPos)args[2];
         // super.decorate is not called, so only the decorator's own pass runs, with this block as
         // its biome argument.
         this.decorator.decorate(new Object[]{world, random, this, pos});
      }

      // Unpacks the key table from the embedded data, eight bytes per key.
      static void initStatics() throws UnsupportedEncodingException {
         long mask = 1219190942832727061L;
         long[] values = new long[3];
         int slot = 0;
         String packed = "";
         int length = "".length();
         int offset = 0;
         // Each pass takes the next eight characters, packs their bytes big-endian into a long,
         // and XORs it with mask. Three slots hold at most 24 characters.
         do {
            int start = offset;
            offset += 8;
            byte[] bytes = packed.substring(start, offset).getBytes("");
            values[slot++] = ((bytes[0] & 0xffL) << 56 | (bytes[1] & 0xffL) << 48 | (bytes[2] & 0xffL) << 40
                  | (bytes[3] & 0xffL) << 32 | (bytes[4] & 0xffL) << 24 | (bytes[5] & 0xffL) << 16
                  | (bytes[6] & 0xffL) << 8 | bytes[7] & 0xffL) ^ mask;
         } while (offset < length);
         keys = values;
         cache = new Integer[3];
      }

      private static int decodeInt(int id, long salt) {
         // The slot is id XOR the low 15 bits of salt XOR 0x162a, and it must fall in 0 to 2. The
         // value is keys[slot] XOR salt, truncated to int and cached on first use.
         int slot = id ^ (int)(salt & 0x7fffL) ^ 0x162a;
         if (cache[slot] == null) {
            cache[slot] = (int)(keys[slot] ^ salt);
         }

         return cache[slot];
      }
   }
}
