/*
 * Tests whether an axis-aligned box may be visible against six planes stored in the shared planes
 * array, each held as four floats (a, b, c, d) for a*x + b*y + c*z + d. A subclass fills these
 * planes and the matrix arrays, so they must be refreshed before isBoxVisible is called.
 */
package unnamed;

public class Frustum {
   public float[][] planes = new float[6][4];
   public float[] modelview = new float[16];
   public float[] projection = new float[16];
   public float[] clipMatrix = new float[16];
   private static final String stringKey;
   private static String cachedString;

   static {
	   if (Frustum.getCachedString() == null) Frustum.setCachedString("");

	   char[] charArray = ("").toCharArray();
	   int i = 0;
	   while (i < charArray.length) {
		   charArray[i] ^= '\036' ^ switch (i % 7) {
			   case 0 -> 'a';
			   case 1 -> ';';
			   case 2 -> 'X';
			   case 3 -> 'E';
			   case 4 -> '\024';
			   case 5 -> '?';
			   default -> 'e';
		   };
		   i++;
	   }
	   stringKey = new String(charArray).intern();
   }

    /**
     * Returns the signed value of the plane equation at the point; when the normal is unit length
     * this is the distance, positive on the inner side.
     */
    private float planeDistance(float[] plane, float x, float y, float z) {
        return plane[0] * x + plane[1] * y + plane[2] * z + plane[3];
    }

    /**
     * os must hold six Doubles in the order minX, minY, minZ, maxX, maxY, maxZ; any other boxed
     * type fails the cast with a ClassCastException.
     */
    public boolean isBoxVisible(Object[] os) {
        double minX = (Double) os[0];
        double minY = (Double) os[1];
        double minZ = (Double) os[2];
        double maxX = (Double) os[3];
        double maxY = (Double) os[4];
        double maxZ = (Double) os[5];
        final float minX2 = (float) minX;
        final String cachedStr = Frustum.getCachedString();
        final float minY2 = (float) minY;
        final float minZ2 = (float) minZ;
        final float maxX2 = (float) maxX;
        final float maxY2 = (float) maxY;
        final float maxZ2 = (float) maxZ;

        // A box is rejected only when all eight corners lie on or behind one single plane; a box
        // outside the volume but straddling several planes still returns true. Example: plane (1,
        // 0, 0, 0) with x from -3 to -1 gives -3 or -1 at every corner, so the result is false. A
        // box lying exactly on a plane (all values 0) also counts as outside.
        for (int i = 0; i < 6; i++) {
            float plane[] = planes[i];
            if (planeDistance(plane, minX2, minY2, minZ2) <= 0 &&
                    planeDistance(plane, minX2, minY2, maxZ2) <= 0 &&
                    planeDistance(plane, minX2, maxY2, minZ2) <= 0 &&
                    planeDistance(plane, minX2, maxY2, maxZ2) <= 0 &&
                    planeDistance(plane, maxX2, minY2, minZ2) <= 0 &&
                    planeDistance(plane, maxX2, minY2, maxZ2) <= 0 &&
                    planeDistance(plane, maxX2, maxY2, minZ2) <= 0 &&
                    planeDistance(plane, maxX2, maxY2, maxZ2) <= 0) {
                return false;
            }
        }

	    if (Entity3.isReady()) Frustum.setCachedString("");
        return true;
    }

	public static void setCachedString(String cachedString) {
		Frustum.cachedString = cachedString;
	}

	public static String getCachedString() {
		return Frustum.cachedString;
	}
}
