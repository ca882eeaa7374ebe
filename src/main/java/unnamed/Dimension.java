package unnamed;

public abstract class Dimension {

   public static final float[] BRIGHTNESS_TABLE;
   protected World level;
   private GenType dimensionType;
   private String name;
   protected BiomeInit fog;
   protected boolean hasSkylight;
   protected boolean hasCeiling;
   protected final float[] lightBrightness = new float[16];
   protected int seaLevel;
   private final float[] colorBuffer = new float[4];
   private static final long[] keyBits;
   private static final Long[] decodeCache;


   public final void setup(Object[] args) {
      this.level = (World)args[0];
      this.dimensionType = this.level.getWorldInfo(new Object[0]).getGenType(new Object[0]);
      this.name = this.level.getWorldInfo(new Object[0]).getGeneratorOptions(new Object[0]);
      this.setupFog(new Object[0]);
      this.computeLightmap(new Object[0]);
   }

   protected void computeLightmap(Object[] args) {
      int[] flags = World.flags();
      float minLight = 0.0F;
      int index = 0;

      while(index <= 15) {
         float ratio = 1.0F - (float)index / 15.0F;
         this.lightBrightness[index] = (1.0F - ratio) / (ratio * 3.0F + 1.0F) * (1.0F - minLight) + minLight;
         ++index;
      }

   }

   protected void setupFog(Object[] args) {
      int[] flags = World.flags();
      GenType genType = this.level.getWorldInfo(new Object[0]).getGenType(new Object[0]);
      if(genType == GenType.CONFIGURED) {
         String options = this.level.getWorldInfo(new Object[0]).getGeneratorOptions(new Object[0]);
         GeneratorOptions settings = GeneratorOptions.parse(new Object[]{options});
         int blockId = settings.getBlockId(new Object[0]);
         this.fog = new ConstantFiller(Block.byId(new Object[]{Integer.valueOf(blockId), Block.FALLBACK}), 0.5F);
      } else if(genType == GenType.SIMPLE) {
         this.fog = new ConstantFiller(Block.DEFAULT, 0.0F);
      } else {
         this.fog = new BiomeInit(this.level);
      }
   }

   public Chunk createRenderer(Object[] args) {
      return this.dimensionType == GenType.CONFIGURED?new ConfiguredChunk(this.level, this.level.getSeed(new Object[0]), this.level.getWorldInfo(new Object[0]).getGeneratorOptions(new Object[0]), this.name):(this.dimensionType == GenType.SIMPLE?new SimpleChunk(this.level):(this.dimensionType == GenType.ALTERNATE?new DefaultChunk(this.level, this.level.getSeed(new Object[0]), this.level.getWorldInfo(new Object[0]).getGeneratorOptions(new Object[0]), this.name):new DefaultChunk(this.level, this.level.getSeed(new Object[0]), this.level.getWorldInfo(new Object[0]).getGeneratorOptions(new Object[0]), this.name)));
   }

   public boolean isBlockVisible(Object[] args) {
      int x = ((Integer)args[0]).intValue();
      int z = ((Integer)args[1]).intValue();
      BlockPos pos = new BlockPos(x, 0, z);
      return this.level.getTopBlock(new Object[]{pos}) == Blocks.SURFACE;
   }

   public float getSunBrightness(Object[] args) {
      long time = (Long)args[0];
      float partialTicks = ((Float)args[1]).floatValue();
      int dayTime = (int)(time % decodeConstant(4122, 2341873303461381338L));
      float angle = ((float)dayTime + partialTicks) / 24000.0F - 0.25F;
      if(angle < 0.0F) {
         ++angle;
      }

      if(angle > 1.0F) {
         --angle;
      }

      float brightness = 1.0F - (float)((Math.cos((double)angle * 3.141592653589793D) + 1.0D) / 2.0D);
      brightness = angle + (brightness - angle) / 3.0F;
      return brightness;
   }

   public int getMoonPhase(Object[] args) {
      Long time = (Long)args[0];
      return (int)(time.longValue() / decodeConstant(22960, 8356881467884309873L) % decodeConstant(25098, 5675010983328560841L) + decodeConstant(12879, 4869284928738256525L)) % 8;
   }

   public boolean hasGround(Object[] args) {
      return true;
   }

   public float[] getSunriseColor(Object[] args) {
      float angle = ((Float)args[0]).floatValue();
      float partialTicks = ((Float)args[1]).floatValue();
      float range = 0.4F;
      float cosine = MathHelper.cos(new Object[]{Float.valueOf(angle * 3.1415927F * 2.0F)}) - 0.0F;
      float center = -0.0F;
      if(cosine >= center - range && cosine <= center + range) {
         float ratio = (cosine - center) / range * 0.5F + 0.5F;
         float alpha = 1.0F - (1.0F - MathHelper.sin(new Object[]{Float.valueOf(ratio * 3.1415927F)})) * 0.99F;
         alpha *= alpha;
         this.colorBuffer[0] = ratio * 0.3F + 0.7F;
         this.colorBuffer[1] = ratio * ratio * 0.7F + 0.2F;
         this.colorBuffer[2] = ratio * ratio * 0.0F + 0.2F;
         this.colorBuffer[3] = alpha;
         return this.colorBuffer;
      } else {
         return null;
      }
   }

   public Vec3 getSkyColor(Object[] args) {
      float angle = ((Float)args[0]).floatValue();
      float partialTicks = ((Float)args[1]).floatValue();
      float brightness = MathHelper.cos(new Object[]{Float.valueOf(angle * 3.1415927F * 2.0F)}) * 2.0F + 0.5F;
      brightness = MathHelper.clampFloat(new Object[]{Float.valueOf(brightness), Float.valueOf(0.0F), Float.valueOf(1.0F)});
      float red = 0.7529412F;
      float green = 0.84705883F;
      float blue = 1.0F;
      red *= brightness * 0.94F + 0.06F;
      green *= brightness * 0.94F + 0.06F;
      blue *= brightness * 0.91F + 0.09F;
      return new Vec3(red, green, blue);
   }

   public boolean canRespawn(Object[] args) {
      return true;
   }

   public static Dimension create(Object[] args) {
      return ((Integer)args[0]).intValue() == -1?new SecondaryDimension():(((Integer)args[0]).intValue() == 1?new EndDimension():new PrimaryDimension());
   }

   public abstract String getRespawnMessage(Object[] args);

   public float getCloudHeight(Object[] args) {
      return 128.0F;
   }

   public boolean isSkyEnabled(Object[] args) {
      return true;
   }

   public BlockPos getSpawnPos(Object[] args) {
      return null;
   }

   public abstract String getDisplayName(Object[] args);

   public int getHeight(Object[] args) {
      return this.dimensionType == GenType.CONFIGURED?4:this.level.getBaseHeight(new Object[0]) + 1;
   }

   public double getCoordinateScale(Object[] args) {
      return this.dimensionType == GenType.CONFIGURED?1.0D:0.03125D;
   }

   public boolean hasWeather(Object[] args) {
      ((Integer)args[0]).intValue();
      ((Integer)args[1]).intValue();
      return false;
   }

   public BiomeInit getFog(Object[] args) {
      return this.fog;
   }

   public boolean isSkylightEnabled(Object[] args) {
      return this.hasSkylight;
   }

   public boolean isCeiling(Object[] args) {
      return this.hasCeiling;
   }

   public float[] getLightmap(Object[] args) {
      return this.lightBrightness;
   }

   public int getSeaLevelValue(Object[] args) {
      return this.seaLevel;
   }

   public ZoomAnimator createBorder(Object[] args) {
      return new ZoomAnimator();
   }

   // Decodes a constant from the key table once and caches it
   private static long decodeConstant(int index, long key) {
      int slot = (index ^ (int)key ^ 0x54c0) & 0x7fff;
      if(decodeCache[slot] == null) {
         decodeCache[slot] = Long.valueOf(keyBits[slot] ^ key);
      }

      return decodeCache[slot].longValue();
   }

   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T)thrown;
   }

   static {
      try {
         long key = 6192404890638323959L;
         long[] values = new long[4];
         int count = 0;
         String data = "";
         int length = "".length();
         int offset = 0;

         decode:
         while(offset < length) {
            int start = offset;
            offset += 8;
            byte[] bytes = data.substring(start, offset).getBytes("");
            long[] target = values;
            int slot = count;
            ++count;
            long packed = (bytes[0] & 0xffL) << 56 | (bytes[1] & 0xffL) << 48 | (bytes[2] & 0xffL) << 40
                  | (bytes[3] & 0xffL) << 32 | (bytes[4] & 0xffL) << 24 | (bytes[5] & 0xffL) << 16
                  | (bytes[6] & 0xffL) << 8 | bytes[7] & 0xffL;
            int stage = -1;

            while(true) {
               long decoded = packed ^ key;
               switch(stage) {
               case 0:
                  target[slot] = decoded;
                  if(offset >= length) {
                     break decode;
                  }
                  break;
               default:
                  target[slot] = decoded;
                  if(offset >= length) {
                     data = "";
                     length = "".length();
                     offset = 0;
                     break;
                  }
                  continue decode;
               }

               start = offset;
               offset += 8;
               bytes = data.substring(start, offset).getBytes("");
               target = values;
               slot = count;
               ++count;
               packed = (bytes[0] & 0xffL) << 56 | (bytes[1] & 0xffL) << 48 | (bytes[2] & 0xffL) << 40
                     | (bytes[3] & 0xffL) << 32 | (bytes[4] & 0xffL) << 24 | (bytes[5] & 0xffL) << 16
                     | (bytes[6] & 0xffL) << 8 | bytes[7] & 0xffL;
               stage = 0;
            }
         }

         keyBits = values;
         decodeCache = new Long[4];
         BRIGHTNESS_TABLE = new float[]{1.0F, 0.75F, 0.5F, 0.25F, 0.0F, 0.25F, 0.5F, 0.75F};
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }
}
