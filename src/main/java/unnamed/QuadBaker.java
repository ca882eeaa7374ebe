/*
 * Bakes one face of a cuboid model element into a packed int array of four vertices and wraps it
 * in a BakedQuad. The element's from/to corners are scaled to block units, each corner is picked
 * from a per-face corner table, turned by the element rotation and then the block rotation, and
 * written with a shaded color and texture coordinates. The face the finished vertices really point
 * at is then recomputed from their geometry, texture coordinates are rewritten for that face, and
 * positions are snapped to their bounding box. Static fields set once in the class initializer
 * supply the color base and the rescale factors.
 */
package unnamed;

import org.lwjgl.util.vector.Matrix4f;
import org.lwjgl.util.vector.Vector3f;
import org.lwjgl.util.vector.Vector4f;

public class QuadBaker {
  private static String decodedText;
  /**
   * Bits OR'ed into every packed vertex color by packColor, set once in clinitProxy.
   */
  private static long tintBase;
  /**
   * Extra stretch for elements rotated by 22.5 degrees with rescale on, roughly 0.0824; set once
   * in clinitProxy.
   */
  private static float scale22;
  private static float scale45;

  static {
    clinitProxy();
  }

  /**
   * Argument order is from, to, face, uv state, direction, block rotation, element rotation, two
   * flags. The steps must run in this order: findNearestDirection reads the positions
   * createVertexData wrote, fillVertexRows overwrites UVs for the resolved face, and adjustUvs
   * then moves positions and carries each UV along with its original position.
   */
  public BakedQuad bakeFace(Object[] args) {
    // Unwrap the full signature.
    Vector3f from = (Vector3f) args[0];
    Vector3f to = (Vector3f) args[1];
    SlotModel sourceFace = (SlotModel) args[2];
    BiomeState uvLock = (BiomeState) args[3];
    Direction direction = (Direction) args[4];
    BlockRotation blockRotation = (BlockRotation) args[5];
    ElementRotation rotation = (ElementRotation) args[6];
    boolean fullbright = (boolean) args[7];
    boolean sky = (boolean) args[8];

    float[] normalizedBounds = normalizeBounds(from, to);
    int[] vertexData = createVertexData(sourceFace, uvLock, direction, normalizedBounds, blockRotation, rotation, fullbright, sky);
    Direction resolvedFace = findNearestDirection(new Object[] { vertexData });
    TextureRegion sprite = sourceFace.textureRegion;
    fillVertexRows(new Object[] { vertexData, resolvedFace, sprite, uvLock });
    adjustUvs(vertexData, resolvedFace);
    return new BakedQuad(vertexData, sourceFace.tintIndex, resolvedFace, uvLock);
  }

  /**
   * Same pipeline as bakeFace, but any FaceSource can drive the face rotation. The hook receives
   * the same array instance that is then handed to BakedQuad.
   */
  public BakedQuad bakeFaceWithHook(Object[] args) {
    Vector3f from = (Vector3f) args[0];
    Vector3f to = (Vector3f) args[1];
    SlotModel sourceFace = (SlotModel) args[2];
    BiomeState uvLock = (BiomeState) args[3];
    Direction direction = (Direction) args[4];
    FaceSource rotation = (FaceSource) args[5];
    ElementRotation elementRotation = (ElementRotation) args[6];
    boolean fullbright = (boolean) args[7];
    boolean sky = (boolean) args[8];

    float[] normalizedBounds = normalizeBounds(from, to);
    int[] vertexData = createVertexData(sourceFace, uvLock, direction, normalizedBounds, rotation, elementRotation, fullbright, sky);
    Direction resolvedFace = findNearestDirection(new Object[] { vertexData });
    TextureRegion sprite = sourceFace.textureRegion;
    fillVertexRows(new Object[] { vertexData, resolvedFace, sprite, uvLock });
    adjustUvs(vertexData, resolvedFace);

    // Pass the finished quad to the optional hook when it is available.
    if (Game2.quadDataHook.exists(new Object[0])) {
      Game2.callVoid(new Object[] { Game2.quadDataHook, new Object[] { vertexData, resolvedFace } });
    }

    return new BakedQuad(vertexData, sourceFace.tintIndex, resolvedFace, uvLock);
  }

  /**
   * Each vertex occupies length / 4 ints, so 7 without the shader format and 14 with it. Only the
   * first six ints of each vertex are written here; the rest stay zero.
   */
  private int[] createVertexData(SlotModel sourceFace, BiomeState uvLock, Direction direction,
      float[] normalizedBounds, FaceSource rotation,
      ElementRotation elementRotation, boolean fullbright, boolean sky) {
    String signal = BakedQuad.getToken();
    // The shader vertex format needs twice the room per quad.
    byte byte0 = 28;
    if (ShaderState.isActive(new Object[0])) {
      byte0 = 56;
    }

    int[] j = new int[byte0];
    int k = 0;

    while (k < 4) {
      fillVertices(j, k, direction, sourceFace, normalizedBounds, uvLock, rotation,
          elementRotation, fullbright, sky);
      k++;
    }

    return j;
  }

  /**
   * Builds a grey color from the face shade, e.g. shade 0.5 gives (int) 127.5 = 127, so each of
   * the three low bytes is 0x7F.
   */
  private int packColor(Direction direction) {
    float f = this.shadeFactor(direction);
    int k = (int) (255.0F * f);
    // Clamping keeps shader-supplied shades above 1 or below 0 from spilling into neighbouring
    // color bytes.
    k = MathHelper.clamp(new Object[] { k, 0, 255 });
    return (int) QuadBaker.tintBase | k << 16 | k << 8 | k;
  }

  /**
   * Fixed shades are used unless the shader is active, in which case DOWN and the side faces take
   * their values from Logger3; UP and any other value always give full brightness.
   */
  private float shadeFactor(Direction direction) {
    switch (direction) {
    case DOWN:
      return ShaderState.isActive(new Object[0]) ? Logger3.shadeDown : 0.5F;
    case UP:
      return 1.0F;
    case NORTH:
    case SOUTH:
      return ShaderState.isActive(new Object[0]) ? Logger3.shadeNorthSouth : 0.8F;
    case WEST:
    case EAST:
      return ShaderState.isActive(new Object[0]) ? Logger3.shadeWestEast : 0.6F;
    default:
      return 1.0F;
    }
  }

  /**
   * Model coordinates run 0 to 16 per block, so from (4,0,4) and to (12,16,12) become minimums
   * 0.25, 0, 0.25 and maximums 0.75, 1, 0.75. The array is sized by the Direction count and filled
   * through BoundsIndex slots.
   */
  private float[] normalizeBounds(Vector3f from, Vector3f to) {
    float af[] = new float[Direction.values().length];

    af[CornerTable.BoundsIndex.MIN_X] = from.x / 16.0F;
    af[CornerTable.BoundsIndex.MIN_Y] = from.y / 16.0F;
    af[CornerTable.BoundsIndex.MIN_Z] = from.z / 16.0F;
    af[CornerTable.BoundsIndex.MAX_X] = to.x / 16.0F;
    af[CornerTable.BoundsIndex.MAX_Y] = to.y / 16.0F;
    af[CornerTable.BoundsIndex.MAX_Z] = to.z / 16.0F;
    return af;
  }

  private void fillVertices(int[] vertexData, int vertexOffset, Direction direction,
      SlotModel sourceFace, float[] normalizedBounds,
      BiomeState uvLock, FaceSource rotation,
      ElementRotation elementRotation, boolean fullbright,
      boolean sky) {
    // Shading uses the face after block rotation, while the corner lookup below still uses the
    // unrotated direction.
    Direction direction1 = rotation.rotate(new Object[] { direction });
    int k = this.packColor(direction1);
    CornerTable.CornerIndex corner = CornerTable.forFace(new Object[] { direction }).corner(new Object[] { vertexOffset });
    Vector3f position = new Vector3f(normalizedBounds[corner.xIndex],
        normalizedBounds[corner.yIndex],
        normalizedBounds[corner.zIndex]);
    this.applyRotation(position, elementRotation);
    // lightAt applies the block rotation to position in place and returns the slot the vertex is
    // stored in, which writeVertex uses as its row.
    int l = this.lightAt(new Object[] { position, direction, vertexOffset, rotation, fullbright });
    TextureRegion sprite = sourceFace.textureRegion;
    this.writeVertex(vertexData, l, vertexOffset, position, k, uvLock, sprite);
  }

  /**
   * Writes one vertex as x, y, z, color, u, v starting at slot times the stride; with stride 7,
   * slot 2 fills ints 14 to 19. The UVs come from the sprite's corner for vertexOffset, not for
   * slot.
   */
  private void writeVertex(int[] vertexData, int slot, int vertexOffset, Vector3f position,
      int color, BiomeState uvLock, TextureRegion sprite) {
    int base = slot * (vertexData.length / 4);
    vertexData[base] = Float.floatToRawIntBits(position.x);
    vertexData[base + 1] = Float.floatToRawIntBits(position.y);
    vertexData[base + 2] = Float.floatToRawIntBits(position.z);
    vertexData[base + 3] = color;
    vertexData[base + 4] = Float.floatToRawIntBits(
        uvLock.getInterpolatedU(new Object[] { sprite.vertexU(new Object[] { vertexOffset }) }));
    vertexData[base + 4 + 1] = Float.floatToRawIntBits(
        uvLock.getInterpolatedV(new Object[] { sprite.vertexV(new Object[] { vertexOffset }) }));
  }

  /**
   * Turns position in place around the element's origin; a null rotation leaves it unchanged.
   */
  private void applyRotation(Vector3f position, ElementRotation elementRotation) {
    String signal = BakedQuad.getToken();
    if (elementRotation == null) {
      return;
    }
    Matrix4f matrix4f = this.identityMatrix();
    Vector3f vector3f = new Vector3f(0.0F, 0.0F, 0.0F);
    // The scale vector gets 1 on the two axes the rotation moves and 0 on the rotation axis, so
    // rescaling below only stretches the moved axes.
    switch (elementRotation.axis) {
    case X:
      // Degrees are converted to radians by multiplying by pi / 180.
      Matrix4f.rotate(elementRotation.angle * 0.017453292F,
          new Vector3f(1.0F, 0.0F, 0.0F), matrix4f, matrix4f);
      vector3f.set(0.0F, 1.0F, 1.0F);
      break;
    case Y:
      Matrix4f.rotate(elementRotation.angle * 0.017453292F,
          new Vector3f(0.0F, 1.0F, 0.0F), matrix4f, matrix4f);
      vector3f.set(1.0F, 0.0F, 1.0F);
      break;
    case Z:
      Matrix4f.rotate(elementRotation.angle * 0.017453292F,
          new Vector3f(0.0F, 0.0F, 1.0F), matrix4f, matrix4f);
      vector3f.set(1.0F, 1.0F, 0.0F);
      break;
    default:
      break;
    }
    if (elementRotation.rescale) {
      // Only an exact magnitude of 22.5 picks the smaller factor; every other angle uses the
      // 45-degree factor.
      if (Math.abs(elementRotation.angle) == 22.5F) {
        vector3f.scale(QuadBaker.scale22);
      } else {
      vector3f.scale(QuadBaker.scale45);
      }

      // Adding 1 turns the stretch into a multiplier, e.g. 45 degrees around Y gives (1.4142, 1,
      // 1.4142).
      Vector3f.add(vector3f, new Vector3f(1.0F, 1.0F, 1.0F), vector3f);
    } else {
    vector3f.set(1.0F, 1.0F, 1.0F);
    }

    Vector3f vector3f2 = new Vector3f(elementRotation.origin);

    this.transformPoint(position, vector3f2, matrix4f, vector3f);
  }

  /**
   * Entry that takes a BlockRotation and forwards everything to lightAt.
   */
  public int sampleLight(Object[] args) {
    Vector3f position = (Vector3f) args[0];
    Direction direction = (Direction) args[1];
    int vertexOffset = (int) args[2];
    BlockRotation blockState = (BlockRotation) args[3];
    boolean fullbright = (boolean) args[4];
    return this.lightAt(new Object[] { position, direction, vertexOffset, blockState, fullbright });
  }

  /**
   * Argument order is position, direction, vertex index, rotation source, fullbright flag. The
   * identity rotation X0_Y0 leaves position untouched and keeps the vertex in its own slot.
   */
  public int lightAt(Object[] args) {
    Vector3f position = (Vector3f) args[0];
    Direction direction = (Direction) args[1];
    int vertexOffset = (int) args[2];
    FaceSource rotationSource = (FaceSource) args[3];
    boolean fullbright = (boolean) args[4];
    String signal = BakedQuad.getToken();
    if (rotationSource == BlockRotation.X0_Y0) {
      return vertexOffset;
    }
    if (Game2.vertexTransformHook.exists(new Object[0])) {
      Game2.call(new Object[] { Game2.vertexTransformHook,
          new Object[] { position, rotationSource.getMatrix(new Object[0]) } });
    } else {
    // This branch casts the source to BlockRotation, so it only accepts BlockRotation instances;
    // it turns the point around the block centre with no scaling.
    Vector3f center = new Vector3f(0.5F, 0.5F, 0.5F);
    BlockRotation rotation = (BlockRotation) rotationSource;
    Matrix4f transform = rotation.getTransform(new Object[0]);
    Vector3f scale = new Vector3f(1.0F, 1.0F, 1.0F);

    this.transformPoint(position, center, transform, scale);
    }
    // The rotation source decides which slot this vertex of the face lands in after the turn.
    return rotationSource.rotateAngle(new Object[] { direction, vertexOffset });
  }

  /**
   * Moves the point so the pivot is at the origin, applies the matrix with w = 1, scales each
   * axis, then moves it back, writing into the first argument. Example: point (1,0,0), pivot
   * (0.5,0,0), identity matrix and scale (1.414,1,1) give x = 0.5 * 1.414 + 0.5, about 1.207.
   */
  private void transformPoint(Vector3f vector3f, Vector3f vector3f2, Matrix4f matrix4f,
      Vector3f vector3f3) {
    Vector4f vector4f = new Vector4f(vector3f.x - vector3f2.x,
        vector3f.y - vector3f2.y,
        vector3f.z - vector3f2.z, 1.0F);

    Matrix4f.transform(matrix4f, vector4f, vector4f);
    vector4f.x *= vector3f3.x;
    vector4f.y *= vector3f3.y;
    vector4f.z *= vector3f3.z;
    vector3f.set(vector4f.x + vector3f2.x, vector4f.y + vector3f2.y, vector4f.z + vector3f2.z);
  }

  private Matrix4f identityMatrix() {
    Matrix4f matrix4f = new Matrix4f();

    matrix4f.setIdentity();
    return matrix4f;
  }

  /**
   * Takes the first three vertices of a packed quad, builds the face normal from their positions
   * and returns the direction whose axis vector best matches it. A zero-area triangle gives a zero
   * length, so the normal becomes NaN, no dot product passes the test, and the result falls back
   * to UP.
   */
  public static Direction findNearestDirection(Object[] args) {
    int[] j = (int[]) args[0];
    int k = j.length / 4;
    int i1 = k * 2;
    int j1 = k * 3;
    String sig = BakedQuad.getToken();

    Vector3f vector3f = new Vector3f(Float.intBitsToFloat(j[0]),
        Float.intBitsToFloat(j[1]),
        Float.intBitsToFloat(j[2]));
    Vector3f vector3f2 = new Vector3f(Float.intBitsToFloat(j[k]),
        Float.intBitsToFloat(j[k + 1]),
        Float.intBitsToFloat(j[k + 2]));
    Vector3f vector3f3 = new Vector3f(Float.intBitsToFloat(j[i1]),
        Float.intBitsToFloat(j[i1 + 1]),
        Float.intBitsToFloat(j[i1 + 2]));
    Vector3f vector3f4 = new Vector3f();

    Vector3f.sub(vector3f, vector3f2, vector3f4);
    Vector3f vector3f5 = new Vector3f();

    Vector3f.sub(vector3f3, vector3f2, vector3f5);
    Vector3f vector3f6 = new Vector3f();

    // Cross of (v2 - v1) with (v0 - v1); swapping the operands would flip the normal and pick the
    // opposite face.
    Vector3f.cross(vector3f5, vector3f4, vector3f6);
    float f = (float) Math.sqrt(vector3f6.x * vector3f6.x + vector3f6.y * vector3f6.y + vector3f6.z * vector3f6.z);

    vector3f6.x /= f;
    vector3f6.y /= f;
    vector3f6.z /= f;
    Direction direction = null;
    float f1 = 0.0F;
    Direction[] aenumfacing = Direction.values();
    int l = aenumfacing.length;
    int i2 = 0;

    while (i2 < l) {
      Direction direction1 = aenumfacing[i2];
      ArrayUtil vec3i = direction1.directionVector(new Object[0]);
      Vector3f vector3f7 = new Vector3f(vec3i.getX(new Object[0]), vec3i.getY(new Object[0]), vec3i.getZ(new Object[0]));
      float f2 = Vector3f.dot(vector3f6, vector3f7);

      // Only a strictly positive dot product beats the starting value of 0, and on equal scores
      // the earlier direction in Direction.values() wins.
      if (f2 >= 0.0F && f2 > f1) {
        f1 = f2;
        direction = direction1;
      }
      i2++;
      Entity3.setFlag(!Entity3.getFlag());
    }

    // When no axis matches well enough, including when none matched at all, a horizontal winner
    // becomes NORTH and anything else becomes UP.
    if (f1 < 0.719F) {
      if (direction != Direction.EAST && direction != Direction.WEST && direction != Direction.NORTH
          && direction != Direction.SOUTH) {
        direction = Direction.UP;
      } else {
      direction = Direction.NORTH;
      }
    }

    Direction nearest = direction;
    return nearest == null ? Direction.UP : nearest;
  }

  /**
   * Recomputes the UVs of all four vertices from their current positions, so it must run after
   * positions are final for the face.
   */
  public void fillVertexRows(Object[] args) {
    int[] quadData = (int[]) args[0];
    Direction face = (Direction) args[1];
    TextureRegion sprite = (TextureRegion) args[2];
    BiomeState uvLock = (BiomeState) args[3];
    String signal = BakedQuad.getToken();
    int vertex = 0;

    while (vertex < 4) {
      writeUv(vertex, quadData, face, sprite, uvLock);
      vertex++;
    }
  }

  /**
   * Replaces the four positions with the corners of their axis-aligned bounding box, ordered by
   * the resolved face's corner table, and moves each UV pair with its matching position. Colors
   * and the remaining ints are left as they are.
   */
  private void adjustUvs(int[] j, Direction enumfacing) {
    int[] j_unused = new int[j.length];
    String sig = BakedQuad.getToken();
    // The snapshot is needed because j is overwritten in place while later rows still have to read
    // the old positions and UVs.
    System.arraycopy(j, 0, j_unused, 0, j.length);

    float[] bounds = new float[Direction.values().length];
    // Starting at 999 and -999 lets any realistic coordinate replace the minimums and maximums on
    // the first vertex.
    bounds[CornerTable.BoundsIndex.MIN_X] = 999.0F;
    bounds[CornerTable.BoundsIndex.MIN_Y] = 999.0F;
    bounds[CornerTable.BoundsIndex.MIN_Z] = 999.0F;
    bounds[CornerTable.BoundsIndex.MAX_X] = -999.0F;
    bounds[CornerTable.BoundsIndex.MAX_Y] = -999.0F;
    bounds[CornerTable.BoundsIndex.MAX_Z] = -999.0F;
    int k = j.length / 4;
    int i = 0;

    while (i < 4) {
      int l = k * i;
      float f6 = Float.intBitsToFloat(j_unused[l]);
      float f7 = Float.intBitsToFloat(j_unused[l + 1]);
      float f8 = Float.intBitsToFloat(j_unused[l + 2]);

      if (f6 < bounds[CornerTable.BoundsIndex.MIN_X]) {
        bounds[CornerTable.BoundsIndex.MIN_X] = f6;
      }

      if (f7 < bounds[CornerTable.BoundsIndex.MIN_Y]) {
        bounds[CornerTable.BoundsIndex.MIN_Y] = f7;
      }

      if (f8 < bounds[CornerTable.BoundsIndex.MIN_Z]) {
        bounds[CornerTable.BoundsIndex.MIN_Z] = f8;
      }

      if (f6 > bounds[CornerTable.BoundsIndex.MAX_X]) {
        bounds[CornerTable.BoundsIndex.MAX_X] = f6;
      }

      if (f7 > bounds[CornerTable.BoundsIndex.MAX_Y]) {
        bounds[CornerTable.BoundsIndex.MAX_Y] = f7;
      }

      if (f8 > bounds[CornerTable.BoundsIndex.MAX_Z]) {
        bounds[CornerTable.BoundsIndex.MAX_Z] = f8;
      }
      i++;
    }

    CornerTable corners = CornerTable.forFace(new Object[] { enumfacing });
    int i1 = 0;

    while (i1 < 4) {
      int j1 = k * i1;
      CornerTable.CornerIndex corner = corners.corner(new Object[] { i1 });
      float f9 = bounds[corner.xIndex];
      float f10 = bounds[corner.yIndex];
      float f11 = bounds[corner.zIndex];

      j[j1] = Float.floatToRawIntBits(f9);
      j[j1 + 1] = Float.floatToRawIntBits(f10);
      j[j1 + 2] = Float.floatToRawIntBits(f11);
      int k1 = 0;

      while (k1 < 4) {
        int l1 = k * k1;
        float f12 = Float.intBitsToFloat(j_unused[l1]);
        float f13 = Float.intBitsToFloat(j_unused[l1 + 1]);
        float f14 = Float.intBitsToFloat(j_unused[l1 + 2]);

        // A new corner takes the UVs of every old vertex at the same position within epsilon, so
        // the last match wins; with no match the UVs already in that row stay.
        if (MathHelper.epsilonEquals(new Object[] { f9, f12 })
            && MathHelper.epsilonEquals(new Object[] { f10, f13 })
            && MathHelper.epsilonEquals(new Object[] { f11, f14 })) {
          j[j1 + 4] = j_unused[l1 + 4];
          j[j1 + 4 + 1] = j_unused[l1 + 4 + 1];
        }
        k1++;
      }
      i1++;
    }
  }

  /**
   * Derives a texture coordinate in 0 to 16 units from the vertex position by projecting it onto
   * the face plane, flipping axes so the texture reads the right way round. Example: NORTH with x
   * 0.25 and y 0.75 gives U = 12 and V = 4; a direction not listed leaves both at 0.
   */
  private void writeUv(int vertex, int[] vertexData, Direction face, TextureRegion sprite, BiomeState uvLock) {
    String signal = BakedQuad.getToken();
    int vertexCount = vertexData.length / 4;
    int offset = vertexCount * vertex;
    float u = Float.intBitsToFloat(vertexData[offset]);
    float v = Float.intBitsToFloat(vertexData[offset + 1]);
    float w = Float.intBitsToFloat(vertexData[offset + 2]);
    float targetU = 0.0F;
    float targetV = 0.0F;
    // Coordinates outside -0.1 to 1.1 wrap into the unit range, e.g. 1.25 becomes 0.25, while 1.0
    // itself stays 1.0 so block edges keep their full range.
    if (u < -0.1F || u >= 1.1F) {
      u -= (float) MathHelper.floor(new Object[] { u });
    }
    if (v < -0.1F || v >= 1.1F) {
      v -= (float) MathHelper.floor(new Object[] { v });
    }
    if (w < -0.1F || w >= 1.1F) {
      w -= (float) MathHelper.floor(new Object[] { w });
    }
    switch (face) {
    case DOWN : {
      targetU = u * 16.0F;
      targetV = (1.0F - w) * 16.0F;
      break;
    }
    case UP : {
      targetU = u * 16.0F;
      targetV = w * 16.0F;
      break;
    }
    case NORTH : {
      targetU = (1.0F - u) * 16.0F;
      targetV = (1.0F - v) * 16.0F;
      break;
    }
    case SOUTH : {
      targetU = u * 16.0F;
      targetV = (1.0F - v) * 16.0F;
      break;
    }
    case WEST : {
      targetU = w * 16.0F;
      targetV = (1.0F - v) * 16.0F;
      break;
    }
    case EAST : {
      targetU = (1.0F - w) * 16.0F;
      targetV = (1.0F - v) * 16.0F;
      break;
    }
    default:
      break;
    }
    // The UVs are stored at the row the sprite maps this vertex to, which may be a different
    // vertex's row.
    int uvOffset = sprite.rotatedVertexIndex(new Object[] { vertex }) * vertexCount;
    vertexData[uvOffset + 4] = Float.floatToRawIntBits(uvLock.getInterpolatedU(new Object[] { (double) targetU }));
    vertexData[uvOffset + 4 + 1] = Float.floatToRawIntBits(uvLock.getInterpolatedV(new Object[] { (double) targetV }));
  }

  /**
   * Runs once from the static initializer. The loop alternates between an end check and
   * transforming one character with a key that cycles every 7 positions; checkEnd starts true
   * unless there is exactly one character, which is then transformed before the first check. After
   * the loop the result is interned into decodedText and the other statics are set.
   */
  static void clinitProxy() {
    char[] chars = "".toCharArray();
    int length = chars.length;
    int index = 0;
    boolean checkEnd = length != 1;
    while (true) {
      if (checkEnd) {
        if (length <= index) {
          String intern = new String(chars).intern();
          QuadBaker.decodedText = intern;
          // The low 32 bits hold the opaque alpha of the packed vertex color.
          QuadBaker.tintBase = 0xc29512304e566b93L ^ 0x229638a7b1566b93L;
          // 0.3927 and 0.7854 radians are pi/8 and pi/4, i.e. 22.5 and 45 degrees, giving factors
          // of about 0.0824 and 0.4142.
          QuadBaker.scale22 = 1.0F / (float) Math.cos(0.39269909262657166) - 1.0F;
          QuadBaker.scale45 = 1.0F / (float) Math.cos(0.7853981633974483) - 1.0F;
          return;
        }
        checkEnd = false;
        continue;
      }
      int key;
      switch (index % 7) {
      case 0:
        key = 121;
        break;
      case 1:
        key = 31;
        break;
      case 2:
        key = 16;
        break;
      case 3:
        key = 97;
        break;
      case 4:
        key = 31;
        break;
      case 5:
        key = 70;
        break;
      default:
        key = 109;
        break;
      }
      chars[index] = (char) (chars[index] ^ (0x34 ^ key));
      index++;
      checkEnd = true;
    }
  }
}
