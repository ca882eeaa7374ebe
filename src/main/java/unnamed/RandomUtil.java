/*
 * Static helpers for random draws, interpolation, rounding and angle distance, plus a shared
 * boolean flag. All random draws go through one Random, which is assigned in the last static
 * block. The first block sets the flag and RATIO_BASE before that, so code in the first block must
 * not use random.
 */
package unnamed;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Random;

public class RandomUtil {

  private static final Random random;
  private static boolean flag;
  private static final long RATIO_BASE;

  static {
    if (isEnabled()) setFlag(true);
    RATIO_BASE = 0x1d11dc0a22fc9b10L ^ 0x1d11dc0a22fc98f8L;
  }

  private RandomUtil() {}

  public static float randomFloat(final Object[] args) {
    float lower = ((Float) args[0]).floatValue();
    float upper = ((Float) args[1]).floatValue();
    // Both bounds are inclusive: lower 2 and upper 5 give nextInt(4) plus 2, which is 2 to 5. A
    // span below 1 makes nextInt throw IllegalArgumentException.
    return random.nextInt((int) (upper - lower + 1F)) + lower;
  }

  public static long randomLong(final Object[] args) {
    long lower = ((Long) args[0]).longValue();
    long upper = ((Long) args[1]).longValue();
    double d = random.nextDouble() * (upper - lower);
    // Truncating the scaled draw keeps the result below upper, so lower 10 and upper 20 give 10 to
    // 19.
    return lower + (long) d;
  }

  public static int randomInt(final Object[] args) {
    int l = ((Integer) args[0]).intValue();
    int r = ((Integer) args[1]).intValue();
    return random.nextInt(r - l + 1) + l;
  }

  public static double randomDouble(final Object[] params) {
    double l = ((Double) params[0]).doubleValue();
    double h = ((Double) params[1]).doubleValue();
    return l + (h - l) * random.nextDouble();
  }

  public static double alwaysThrow(final Object[] args) {
    ((Double) args[0]).doubleValue();
    ((Integer) args[1]).intValue();
    getFlag();
    // Every call throws once both arguments unbox.
    throw new IllegalArgumentException();
  }

  public static int lerpInt(final Object[] items) {
    int start = ((Integer) items[0]).intValue();
    int end = ((Integer) items[1]).intValue();
    double progress = ((Double) items[2]).doubleValue();
    return lerp(new Object[]{Double.valueOf((double) start),
        Double.valueOf((double) end), Double.valueOf((double) (float) progress)
    }).intValue();
  }

  public static double roundToScale(final Object[] items) {
    double value = ((Double) items[0]).doubleValue();
    int scale = ((Integer) items[1]).intValue();
    // new BigDecimal keeps the double's exact binary value before HALF_UP rounding, so 1.25 at
    // scale 1 gives 1.3.
    return new BigDecimal(value).setScale(scale, RoundingMode.HALF_UP).doubleValue();
  }

  public static Double lerp(final Object[] items) {
    double start = ((Double) items[0]).doubleValue();
    double end = ((Double) items[1]).doubleValue();
    double progress = ((Double) items[2]).doubleValue();
    return start + (end - start) * progress;
  }

  public static double roundToMultiple(final Object[] items) {
    double value = ((Double) items[0]).doubleValue();
    double multiple = ((Double) items[1]).doubleValue();
    // Math.round rounds halves up: value 7.5 with multiple 5 gives 1.5, which rounds to 2, giving
    // 10.
    return multiple * Math.round(value / multiple);
  }

  public static float angleDifference(final Object[] items) {
    float a = ((Float) items[0]).floatValue();
    float b = ((Float) items[1]).floatValue();
    boolean flag = isEnabled();
    float dif = Math.abs(a - b) % 360F;
    flag = flag;
    // Folds the gap into the range 0 to 180, so 350 and 10 give 340 and then 20.
    float result = dif > 180.0F ? 360.0F - dif : dif;
    if (Entity3.isFlagged()) {
      setFlag(false);
    }
    return result;
  }

  public static long randomRatio(final Object[] items) {
    long salt = RATIO_BASE;
    long origin = ((Long) items[0]).longValue();
    long bound = ((Long) items[1]).longValue();
    // A draw of 0, possible when the range includes 0, makes this division throw
    // ArithmeticException.
    return salt / randomLong(new Object[]{Long.valueOf(origin), Long.valueOf(bound)});
  }

  public static void setFlag(boolean flag) {
    RandomUtil.flag = flag;
  }

  public static boolean getFlag() {
    return flag;
  }

  public static boolean isEnabled() {
    getFlag();
    return true;
  }

  private static IllegalArgumentException passThrough(final IllegalArgumentException e) {
    return e;
  }

  static {
    random = new Random();
  }
}
