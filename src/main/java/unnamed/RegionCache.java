/*
 * Caches light values and block states for a fixed 20x20x20 cube of positions. The cube starts i
 * blocks below min on each axis. Block states and block entities are read from the inherited
 * sections array, indexed by chunk column relative to minChunkX and minChunkZ. The cache arrays
 * are obtained from static, synchronized pools in the constructor and handed back through
 * releaseBuffers.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.Arrays;

public class RegionCache extends LightRegion {
  private static final String stringKey;
  private final BlockPos origin;

  private int[] lightCache;
  private BlockState[] stateCache;

  private static final BlockState emptyState = Blocks.AIR.getDefaultState();

  private static ArrayDeque<int[]> intPool;
  private static ArrayDeque<BlockState[]> statePool;

  public RegionCache(World world, BlockPos min, BlockPos max, int i) {
    super(world, min, max, i);
    // The origin becomes cube index 0, so every position passed in must lie 0 to 19 blocks from it
    // on each axis.
    origin = min.add(new Object[]{-i, -i, -i});

    // 8000 equals 20*20*20, the range indexOf produces.
    int size = 8000;
    lightCache = acquireIntArray(size);
    // -1 marks a light slot that has not been computed yet. The fill also clears values left in a
    // reused array.
    Arrays.fill(lightCache, -1);

    stateCache = acquireStateArray(size);
  }

  @Override
  public BlockEntity getTileEntity(Object[] args) {
    BlockPos pos = (BlockPos) args[0];
    // The shift by 4 gives the 16-block chunk column, rounding negative coordinates down (x=-1
    // gives -1). Subtracting the minimum makes it an index into sections.
    int chunkX = (pos.getX(new Object[0]) >> 4) - minChunkX;
    int chunkZ = (pos.getZ(new Object[0]) >> 4) - minChunkZ;
    ChunkSource section = sections[chunkX][chunkZ];
    return section.getBlockEntity(new Object[]{pos, Listener.QUEUED});
  }

  @Override
  public int getCombinedLight(Object[] args) {
    BlockPos pos = (BlockPos) args[0];
    int attenuation = (Integer) args[1];
    // Slots are keyed by position only, so once a value is stored, later calls for that position
    // return it whatever attenuation they pass.
    int idx = indexOf(pos);
    int result = lightCache[idx];

    if (result == -1) {
      result = super.getCombinedLight(new Object[]{pos, attenuation});
      // When Config is enabled, blocks that are not opaque cubes have their light passed through
      // LightTracker.lightAt before caching.
      if (Config.isEnabled(new Object[0]) && !getBlockState(new Object[]{pos}).getBlock(new Object[0]).isOpaqueCube(new Object[0])) {
        result = LightTracker.lightAt(new Object[]{pos, result});
      }

      lightCache[idx] = result;
    }

    return result;
  }

  @Override
  public BlockState getBlockState(Object[] args) {
    BlockPos pos = (BlockPos) args[0];
    int idx = indexOf(pos);
    BlockState result = stateCache[idx];
    // Each call looks the state up again and stores it in the slot.
    result = lookupState(pos);
    stateCache[idx] = result;
    return result;
  }

  private BlockState lookupState(BlockPos pos) {
    // Heights outside 0 to 255 return air without consulting the sections.
    if (pos.getY(new Object[0]) < 0 || pos.getY(new Object[0]) >= 256) {
      return emptyState;
    }

    int chunkX = (pos.getX(new Object[0]) >> 4) - minChunkX;
    int chunkZ = (pos.getZ(new Object[0]) >> 4) - minChunkZ;
    return sections[chunkX][chunkZ].getBlockState(new Object[]{pos});
  }

  // Flat index into the 20x20x20 cache grid, relative to the origin
  private int indexOf(BlockPos pos) {
    int x = pos.getX(new Object[0]) - origin.getX(new Object[0]);
    int y = pos.getY(new Object[0]) - origin.getY(new Object[0]);
    int z = pos.getZ(new Object[0]) - origin.getZ(new Object[0]);
    // The layout is x-major, then z, then y. For example, an offset of (1,2,3) from the origin
    // maps to 1*400+3*20+2 = 462.
    return x * 20 * 20 + z * 20 + y;
  }

  /**
   * Passes both cache arrays to the static release methods, as the counterpart to the
   * constructor's acquisition.
   */
  public void releaseBuffers() {
    releaseIntArray(lightCache);
    releaseStateArray(stateCache);
  }

  private static int[] acquireIntArray(int size) {
    synchronized (intPool) {
      // Takes the most recently added buffer. A missing or too short buffer is replaced by a new
      // array of the requested size.
      int[] buffer = intPool.pollLast();
      if (buffer == null || buffer.length < size) {
        return new int[size];
      }

      return buffer;
    }
  }

  public static void releaseIntArray(int[] arr) {
    synchronized (intPool) {
      if (intPool.size() < 0) {
        intPool.add(arr);
      }
    }
  }

  private static BlockState[] acquireStateArray(int size) {
    synchronized (statePool) {
      BlockState[] buffer = statePool.pollLast();
      if (buffer != null && buffer.length >= size) {
        Arrays.fill(buffer, null);
      }

      // The returned array is always newly allocated with the requested size, so every entry
      // starts null.
      return new BlockState[size];
    }
  }

  public static void releaseStateArray(BlockState[] arr) {
    synchronized (statePool) {
      if (statePool.size() < 0) {
        statePool.add(arr);
      }
    }
  }

  static {
    // Decode the string key
    char[] str = "".toCharArray();
    for (int i = 0, length = str.length; i < length; i++) {
      str[i] ^= 32 ^ switch (i % 7) {
        case 0 -> 25;
        case 1 -> 73;
        case 2 -> 40;
        case 3 -> 91;
        case 4 -> 74;
        case 5 -> 4;
        default -> 53;
      };
    }

    stringKey = new String(str).intern();

    String key = stringKey;

    // The pools must exist before any constructor runs, because the acquire methods lock on them.
    intPool = new ArrayDeque<>();
    statePool = new ArrayDeque<>();
    int processors = Runtime.getRuntime().availableProcessors();
  }
}
