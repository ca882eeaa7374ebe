/*
 * Moves a copy of the source entity toward the target entity on screen, and removes itself after a
 * fixed number of ticks. Each frame, renderParticle blends the source's current position with the
 * target's tick-interpolated position plus a lift. The blend uses squared progress, so the motion
 * starts slow and speeds up. The frame index sets lightmap coordinates before the source entity is
 * drawn through the render manager. tick advances the counter that drives progress, and integer
 * constants come from decodeInt's lazily filled table.
 */
package unnamed;

public class InterpolatingMover extends Particle2 {

  private Entity3 from;
  private Entity3 to;
  private int elapsedTicks;
  private int durationTicks;
  private float arcHeight;
  private RenderManager sender;
  /**
   * ENCODED_INTS holds the unpacked 64-bit values. DECODED_INTS caches each slot's int result once
   * it is first requested.
   */
  private static final long[] ENCODED_INTS;
  private static final Integer[] DECODED_INTS;

  // Unpacks the obfuscated integer constants used by decodeInt
  static {
    try {
      long key = 4018101062071232400L;
      long[] values = new long[3];
      int count = 0;
      String packed = "\u00e0+]\u00b93(\u00bd\u00ac'\u00dd{\u00a3\u00e6n\u001b\u00ca\u009d\u00cc*\u00edJb\u00f9!";
      int length = packed.length();
      int offset = 0;
      // Each pass turns 8 characters into 8 bytes, packs them big-endian into a long and XORs it
      // with key. The array holds three values, so packed must supply exactly three 8-character
      // blocks.
      do {
        int start = offset;
        offset += 8;
        byte[] bytes = packed.substring(start, offset).getBytes("ISO-8859-1");
        values[count++] = ((bytes[0] & 0xffL) << 56 | (bytes[1] & 0xffL) << 48 | (bytes[2] & 0xffL) << 40
            | (bytes[3] & 0xffL) << 32 | (bytes[4] & 0xffL) << 24 | (bytes[5] & 0xffL) << 16
            | (bytes[6] & 0xffL) << 8 | bytes[7] & 0xffL) ^ key;
      } while (offset < length);
      ENCODED_INTS = values;
      DECODED_INTS = new Integer[3];
    } catch (Throwable thrown) {
      // sneakyThrow lets the initializer rethrow a checked exception, such as one from getBytes,
      // without declaring it.
      throw sneakyThrow(thrown);
    }
  }

  public InterpolatingMover(World world, Entity3 from, Entity3 to,
      float arcHeight) {
    super(world, from.posX, from.posY, from.posZ, from.motionX, from.motionY, from.motionZ);
    this.sender = GameSession.getInstance(new Object[0]).getRenderManager(new Object[0]);
    this.from = from;
    this.to = to;
    // tick removes the mover only when elapsedTicks equals this value exactly, so the duration
    // must be at least 1 for it to expire.
    this.durationTicks = decodeInt(8693, 22792531360651839L);
    // the given arc height is ignored; a fixed lift is used
    this.arcHeight = 0.5F;
  }

  @Override public void renderParticle(Object[] args
  ) {
    VertexBuilder buffer = (VertexBuilder)args[0];
    Entity3 viewer = (Entity3)args[1];
    float partialTicks = (Float)args[2];
    // the remaining render parameters are unused but still type-checked
    ((Float)args[3]).floatValue();
    ((Float)args[4]).floatValue();
    ((Float)args[5]).floatValue();
    ((Float)args[6]).floatValue();
    ((Float)args[7]).floatValue();

    // For example, with elapsed 5, partial 0.5 and a duration of 20, progress is 0.275 and
    // smoothProgress is about 0.0756.
    float progress = (elapsedTicks + partialTicks) / (float)durationTicks;
    float smoothProgress = progress * progress;

    // Source position (current entity position)
    double x0 = from.posX;
    double y0 = from.posY;
    double z0 = from.posZ;

    // Destination position, interpolated between ticks and raised by arcHeight
    double x1 = to.prevPosX + (to.posX - to.prevPosX) * partialTicks;
    double y1 = to.prevPosY + (to.posY - to.prevPosY) * partialTicks + arcHeight;
    double z1 = to.prevPosZ + (to.posZ - to.prevPosZ) * partialTicks;

    // Interpolate between from and to
    double x = x0 + (x1 - x0) * smoothProgress;
    double y = y0 + (y1 - y0) * smoothProgress;
    double z = z0 + (z1 - z0) * smoothProgress;

    int frame = computeFrame(new Object[]{partialTicks});
    int col = frame % decodeInt(1937, 3581433188210130010L);
    int row = frame / decodeInt(25977, 7702331770552966833L);

    int bindId = LightmapHelper.lightmapUnit;
    LightmapHelper.setLightmapCoords(new Object[]{bindId, col / 1.0f, row / 1.0f});
    RenderState.setColor(new Object[]{1.0F, 1.0F, 1.0F, 1.0F});

    // Subtracting the inherited camera fields makes the position camera-relative before it is
    // passed to renderEntityAt.
    double px = x - cameraX;
    double py = y - cameraY;
    double pz = z - cameraZ;

    // The casts through float round the offsets to float precision.
    sender.renderEntityAt(new Object[]{from, from.yaw, (double)(float)px, (double)(float)py,
        (double)(float)pz, partialTicks});

  }

  @Override public void tick(Object[] args
  ){
    elapsedTicks++;
    // elapsedTicks rises by one per tick, so this equality fires once.
    if (elapsedTicks == durationTicks) {
      remove(new Object[0]);
    }
  }

  @Override public int getType(Object[] args
  ){
    return 3;
  }

  private static int decodeInt(int index, long key) {
    // The slot must land in 0 to 2. A null entry means the value is computed and boxed on first
    // use.
    int slot = index ^ (int) (key & 0x7fffL) ^ 0x3bca;
    if (DECODED_INTS[slot] == null) {
      DECODED_INTS[slot] = (int) (ENCODED_INTS[slot] ^ key);
    }
    return DECODED_INTS[slot];
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

}
