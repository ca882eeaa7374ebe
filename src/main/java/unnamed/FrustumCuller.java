/*
 * Builds a culling volume from the current model-view and projection matrices and a view vector,
 * then rejects axis-aligned boxes that lie wholly behind one of its planes. buildFrustum copies
 * the matrices from Logger3 and extracts six normalized clip planes into the inherited planes
 * array. It then fills planes2: each plane facing along viewVector is kept, and where such a plane
 * meets one facing away, intersectEdge adds a plane through their shared edge parallel to
 * viewVector. isBoxVisible tests the eight box corners against planes2[0..planeCount). getInstance
 * rebuilds the shared instance before returning it, so each call overwrites the planes an earlier
 * caller may still be using.
 */
package unnamed;

public class FrustumCuller extends Frustum {
    /**
     * One shared instance, rebuilt in place by getInstance, so it only ever holds planes from the
     * last rebuild.
     */
    private static FrustumCuller instance = new FrustumCuller();
    float[] cornerBuffer = new float[6];
    /**
     * Culling planes as (a, b, c, d), inside where ax + by + cz + d is positive; only the first
     * planeCount rows are valid, and ten rows is the capacity.
     */
    float[][] planes2 = new float[10][4];
    int planeCount;
    float[] matrix = new float[16];
    /**
     * Scratch vector holding the edge direction inside intersectEdge; it is shared instance state,
     * so two intersectEdge calls must not overlap.
     */
    float[] tmpVec = new float[4];
    /**
     * Same array object as the inherited planes field, so setPlane results written in buildFrustum
     * land in the base class's planes.
     */
    float[][] frustumPlanes = this.planes;

    /**
     * Returns false only when some plane in planes2 has all eight corners at distance zero or
     * below, so a corner lying exactly on a plane counts as outside, and with planeCount zero
     * every box passes. A box outside the volume that straddles each plane separately is still
     * reported visible. Example: plane (1, 0, 0, -5) with x from 0 to 4 gives -5 or -1 at every
     * corner, so the box is rejected.
     */
    @Override
    public boolean isBoxVisible(Object[] acceptedObject) {
        // Границы бокса: сначала min x/y/z, затем max x/y/z
        double minX = (Double) acceptedObject[0];
        double minY = (Double) acceptedObject[1];
        double minZ = (Double) acceptedObject[2];
        double maxX = (Double) acceptedObject[3];
        double maxY = (Double) acceptedObject[4];
        double maxZ = (Double) acceptedObject[5];
        int tick = Clock.currentTick();

        for (int i = 0; i < this.planeCount; ++i) {
            float[] plane = this.planes2[i];
            // The && chain short-circuits, so the first corner with a positive distance ends the
            // check for this plane and the loop moves on.
            if (planeDistance2(new Object[]{plane, minX, minY, minZ}) <= 0.0D &&
                    planeDistance2(new Object[]{plane, maxX, minY, minZ}) <= 0.0D &&
                    planeDistance2(new Object[]{plane, minX, maxY, minZ}) <= 0.0D &&
                    planeDistance2(new Object[]{plane, maxX, maxY, minZ}) <= 0.0D &&
                    planeDistance2(new Object[]{plane, minX, minY, maxZ}) <= 0.0D &&
                    planeDistance2(new Object[]{plane, maxX, minY, maxZ}) <= 0.0D &&
                    planeDistance2(new Object[]{plane, minX, maxY, maxZ}) <= 0.0D &&
                    planeDistance2(new Object[]{plane, maxX, maxY, maxZ}) <= 0.0D) {
                return false;
            }
        }

        return true;
    }

    /**
     * Signed distance of (x, y, z) from the plane in double precision; it is a true distance
     * because setPlane and intersectEdge leave the normal at unit length.
     */
    private double planeDistance2(Object[] args) {
        float[] plane = (float[]) args[0];
        double x = (Double) args[1];
        double y = (Double) args[2];
        double z = (Double) args[3];
        return (double) plane[0] * x + (double) plane[1] * y + (double) plane[2] * z + (double) plane[3];
    }

    /**
     * Uses only the first three components, so a plane's d term at index 3 is ignored.
     */
    private double dot3(Object[] args) {
        float[] a = (float[]) args[0];
        float[] b = (float[]) args[1];
        return (double) a[0] * (double) b[0] + (double) a[1] * (double) b[1] + (double) a[2] * (double) b[2];
    }

    /**
     * The argument is ignored; each call recomputes the planes from Logger3 before returning the
     * shared instance.
     */
    public static Frustum getInstance(Object[] param1) {
        instance.buildFrustum(new Object[0]);
        return instance;
    }

    /**
     * Dividing all four components by the normal's length keeps the same set of points with a unit
     * normal; a zero normal yields NaN or Infinity, since float division by zero does not throw.
     */
    private void normalizePlane(Object[] param1) {
        float[] p = (float[]) param1[0];
        float mag = MathHelper.sqrt(new Object[]{p[0] * p[0] + p[1] * p[1] + p[2] * p[2]});
        p[0] /= mag;
        p[1] /= mag;
        p[2] /= mag;
        p[3] /= mag;
    }

    /**
     * Unlike normalizePlane, a zero-length vector is divided by 1 and stays zero, and index 3 is
     * left untouched.
     */
    private void normalize3(Object[] param1) {
        float[] v = (float[]) param1[0];
        float len = MathHelper.sqrt(new Object[]{v[0] * v[0] + v[1] * v[1] + v[2] * v[2]});
        if (len == 0.0F) {
            len = 1.0F;
        }

        v[0] /= len;
        v[1] /= len;
        v[2] /= len;
    }

    /**
     * Scaling a, b, c and d by the same 1/|(a, b, c)| keeps the plane's points and makes
     * planeDistance2 return world distances.
     */
    private void setPlane(Object[] param) {
        float[] plane = (float[]) param[0];
        float a = (Float) param[1];
        float b = (Float) param[2];
        float c = (Float) param[3];
        float d = (Float) param[4];
        float mag = (float) Math.sqrt(a * a + b * b + c * c);
        plane[0] = a / mag;
        plane[1] = b / mag;
        plane[2] = c / mag;
        plane[3] = d / mag;
    }

    private void copyVec4(Object[] param1) {
        float[] dst = (float[]) param1[0];
        float[] src = (float[]) param1[1];
        dst[0] = src[0];
        dst[1] = src[1];
        dst[2] = src[2];
        dst[3] = src[3];
    }

    /**
     * out must be a separate array from a and b, because out[0] is written before a[0] and b[0]
     * are read again for out[1].
     */
    private void cross(Object[] param1) {
        float[] out = (float[]) param1[0];
        float[] a = (float[]) param1[1];
        float[] b = (float[]) param1[2];
        out[0] = a[1] * b[2] - a[2] * b[1];
        out[1] = a[2] * b[0] - a[0] * b[2];
        out[2] = a[0] * b[1] - a[1] * b[0];
    }

    /**
     * Copies the values rather than storing the reference, so later writes to frustumPlanes leave
     * planes2 unchanged; an eleventh entry throws ArrayIndexOutOfBoundsException.
     */
    private void pushPlane(Object[] param1) {
        float[] src = (float[]) param1[0];
        float[] dst = this.planes2[this.planeCount++];
        this.copyVec4(new Object[]{dst, src});
    }

    private float length3(Object[] param1) {
        float x = (Float) param1[0];
        float y = (Float) param1[1];
        float z = (Float) param1[2];
        return (float) Math.sqrt(x * x + y * y + z * z);
    }

    /**
     * Euclidean distance between two points, computed as length3 of their difference.
     */
    private float distance3(Object[] param1) {
        float x1 = (Float) param1[0];
        float y1 = (Float) param1[1];
        float z1 = (Float) param1[2];
        float x2 = (Float) param1[3];
        float y2 = (Float) param1[4];
        float z2 = (Float) param1[5];
        float dx = x1 - x2;
        float dy = y1 - y2;
        float dz = z1 - z2;
        return this.length3(new Object[]{dx, dy, dz});
    }

    // Плоскость через линию пересечения двух плоскостей, параллельная направлению взгляда
    private void intersectEdge(Object[] param1) {
        // At the call sites, aabb is the plane facing along the view vector, axis is its neighbour
        // facing away, and plane is viewVector.
        float[] out = (float[]) param1[0];
        float[] aabb = (float[]) param1[1];
        float[] axis = (float[]) param1[2];
        float[] plane = (float[]) param1[3];
        // tmpVec is the direction of the two planes' common line; crossing it with the view vector
        // gives a normal perpendicular to both, so the new plane contains that line and runs
        // parallel to the view vector.
        this.cross(new Object[]{this.tmpVec, aabb, axis});
        this.cross(new Object[]{out, this.tmpVec, plane});
        this.normalize3(new Object[]{out});
        // out is perpendicular to the common line, so it lies in the span of the two normals as
        // α·aabb + β·axis; removing one normal's component and comparing lengths gives |α| as
        // ratio1 and |β| as ratio2.
        float d1 = (float) this.dot3(new Object[]{aabb, axis});
        float d2 = (float) this.dot3(new Object[]{out, axis});
        float dist1 = this.distance3(new Object[]{out[0], out[1], out[2], axis[0] * d2, axis[1] * d2, axis[2] * d2});
        float dist2 = this.distance3(new Object[]{aabb[0], aabb[1], aabb[2], axis[0] * d1, axis[1] * d1, axis[2] * d1});
        float ratio1 = dist1 / dist2;
        float d3 = (float) this.dot3(new Object[]{out, aabb});
        dist1 = this.distance3(new Object[]{out[0], out[1], out[2], aabb[0] * d3, aabb[1] * d3, aabb[2] * d3});
        dist2 = this.distance3(new Object[]{axis[0], axis[1], axis[2], aabb[0] * d1, aabb[1] * d1, aabb[2] * d1});
        float ratio2 = dist1 / dist2;
        // Example: aabb (1, 0, 0, w1), axis (0, 1, 0, w2) and view vector (1, -1, 0) give tmpVec
        // (0, 0, 1), out ≈ (0.707, 0.707, 0), d1 = 0 and both ratios 0.707. Then out[3] =
        // 0.707·(w1 + w2), which is zero on the line x = -w1, y = -w2.
        out[3] = aabb[3] * ratio1 + axis[3] * ratio2;
    }

    /**
     * Must run before isBoxVisible, since it rebuilds planes2 and planeCount from scratch on every
     * call.
     */
    public void buildFrustum(Object[] param1) {
        float[] m0 = this.modelview;
        float[] m1 = this.projection;
        float[] rm = this.clipMatrix;
        System.arraycopy(Logger3.modelViewMatrix, 0, m0, 0, 16);
        System.arraycopy(Logger3.projectionMatrix, 0, m1, 0, 16);
        MatrixUtil.multiplyMatrices(new Object[]{rm, m1, m0});
        // With column-major storage, rm[3], rm[7], rm[11] and rm[15] form the fourth row; each
        // plane is that row plus or minus row one, two or three, so pairs 0/1, 2/3 and 4/5 bound
        // clip x, y and z with inward normals.
        this.setPlane(new Object[]{this.frustumPlanes[0], rm[3] - rm[0], rm[7] - rm[4], rm[11] - rm[8], rm[15] - rm[12]});
        this.setPlane(new Object[]{this.frustumPlanes[1], rm[3] + rm[0], rm[7] + rm[4], rm[11] + rm[8], rm[15] + rm[12]});
        this.setPlane(new Object[]{this.frustumPlanes[2], rm[3] + rm[1], rm[7] + rm[5], rm[11] + rm[9], rm[15] + rm[13]});
        this.setPlane(new Object[]{this.frustumPlanes[3], rm[3] - rm[1], rm[7] - rm[5], rm[11] - rm[9], rm[15] - rm[13]});
        this.setPlane(new Object[]{this.frustumPlanes[4], rm[3] - rm[2], rm[7] - rm[6], rm[11] - rm[10], rm[15] - rm[14]});
        this.setPlane(new Object[]{this.frustumPlanes[5], rm[3] + rm[2], rm[7] + rm[6], rm[11] + rm[10], rm[15] + rm[14]});
        // A zero or positive dot keeps the plane, because moving a point along viewVector never
        // takes it outside that plane; a plane with a negative dot is dropped.
        float[] axis = Logger3.viewVector;
        float da = (float) this.dot3(new Object[]{this.frustumPlanes[0], axis});
        float dbb = (float) this.dot3(new Object[]{this.frustumPlanes[1], axis});
        float dc = (float) this.dot3(new Object[]{this.frustumPlanes[2], axis});
        float dd = (float) this.dot3(new Object[]{this.frustumPlanes[3], axis});
        float de = (float) this.dot3(new Object[]{this.frustumPlanes[4], axis});
        float df = (float) this.dot3(new Object[]{this.frustumPlanes[5], axis});
        // Reset here because pushPlane and the edge calls only append.
        this.planeCount = 0;
        // A strictly positive dot also adds one edge plane per neighbour with a negative dot;
        // opposite planes are never paired, and a dot of exactly zero keeps the plane but adds no
        // edges. The result bounds the region the frustum sweeps when moved along viewVector.
        if (da >= 0.0F) {
            this.pushPlane(new Object[]{this.frustumPlanes[0]});
            if (da > 0.0F) {
                if (dc < 0.0F) {
                    // planeCount++ reserves the next planes2 row before intersectEdge fills it.
                    this.intersectEdge(new Object[]{this.planes2[this.planeCount++], this.frustumPlanes[0], this.frustumPlanes[2], axis});
                }

                if (dd < 0.0F) {
                    this.intersectEdge(new Object[]{this.planes2[this.planeCount++], this.frustumPlanes[0], this.frustumPlanes[3], axis});
                }

                if (de < 0.0F) {
                    this.intersectEdge(new Object[]{this.planes2[this.planeCount++], this.frustumPlanes[0], this.frustumPlanes[4], axis});
                }

                if (df < 0.0F) {
                    this.intersectEdge(new Object[]{this.planes2[this.planeCount++], this.frustumPlanes[0], this.frustumPlanes[5], axis});
                }
            }
        }

        if (dbb >= 0.0F) {
            this.pushPlane(new Object[]{this.frustumPlanes[1]});
            if (dbb > 0.0F) {
                if (dc < 0.0F) {
                    this.intersectEdge(new Object[]{this.planes2[this.planeCount++], this.frustumPlanes[1], this.frustumPlanes[2], axis});
                }

                if (dd < 0.0F) {
                    this.intersectEdge(new Object[]{this.planes2[this.planeCount++], this.frustumPlanes[1], this.frustumPlanes[3], axis});
                }

                if (de < 0.0F) {
                    this.intersectEdge(new Object[]{this.planes2[this.planeCount++], this.frustumPlanes[1], this.frustumPlanes[4], axis});
                }

                if (df < 0.0F) {
                    this.intersectEdge(new Object[]{this.planes2[this.planeCount++], this.frustumPlanes[1], this.frustumPlanes[5], axis});
                }
            }
        }

        // Same pattern for plane 2, whose neighbours are planes 0, 1, 4 and 5.
        if (dc >= 0.0F) {
            this.pushPlane(new Object[]{this.frustumPlanes[2]});
            if (dc > 0.0F) {
                if (da < 0.0F) {
                    this.intersectEdge(new Object[]{this.planes2[this.planeCount++], this.frustumPlanes[2], this.frustumPlanes[0], axis});
                }

                if (dbb < 0.0F) {
                    this.intersectEdge(new Object[]{this.planes2[this.planeCount++], this.frustumPlanes[2], this.frustumPlanes[1], axis});
                }

                if (de < 0.0F) {
                    this.intersectEdge(new Object[]{this.planes2[this.planeCount++], this.frustumPlanes[2], this.frustumPlanes[4], axis});
                }

                if (df < 0.0F) {
                    this.intersectEdge(new Object[]{this.planes2[this.planeCount++], this.frustumPlanes[2], this.frustumPlanes[5], axis});
                }
            }
        }

        if (dd >= 0.0F) {
            this.pushPlane(new Object[]{this.frustumPlanes[3]});
            if (dd > 0.0F) {
                if (da < 0.0F) {
                    this.intersectEdge(new Object[]{this.planes2[this.planeCount++], this.frustumPlanes[3], this.frustumPlanes[0], axis});
                }

                if (dbb < 0.0F) {
                    this.intersectEdge(new Object[]{this.planes2[this.planeCount++], this.frustumPlanes[3], this.frustumPlanes[1], axis});
                }

                if (de < 0.0F) {
                    this.intersectEdge(new Object[]{this.planes2[this.planeCount++], this.frustumPlanes[3], this.frustumPlanes[4], axis});
                }

                if (df < 0.0F) {
                    this.intersectEdge(new Object[]{this.planes2[this.planeCount++], this.frustumPlanes[3], this.frustumPlanes[5], axis});
                }
            }
        }

        if (de >= 0.0F) {
            this.pushPlane(new Object[]{this.frustumPlanes[4]});
            if (de > 0.0F) {
                if (da < 0.0F) {
                    this.intersectEdge(new Object[]{this.planes2[this.planeCount++], this.frustumPlanes[4], this.frustumPlanes[0], axis});
                }

                if (dbb < 0.0F) {
                    this.intersectEdge(new Object[]{this.planes2[this.planeCount++], this.frustumPlanes[4], this.frustumPlanes[1], axis});
                }

                if (dc < 0.0F) {
                    this.intersectEdge(new Object[]{this.planes2[this.planeCount++], this.frustumPlanes[4], this.frustumPlanes[2], axis});
                }

                if (dd < 0.0F) {
                    this.intersectEdge(new Object[]{this.planes2[this.planeCount++], this.frustumPlanes[4], this.frustumPlanes[3], axis});
                }
            }
        }

        // Last plane; once this block ends, planeCount is final for isBoxVisible.
        if (df >= 0.0F) {
            this.pushPlane(new Object[]{this.frustumPlanes[5]});
            if (df > 0.0F) {
                if (da < 0.0F) {
                    this.intersectEdge(new Object[]{this.planes2[this.planeCount++], this.frustumPlanes[5], this.frustumPlanes[0], axis});
                }

                if (dbb < 0.0F) {
                    this.intersectEdge(new Object[]{this.planes2[this.planeCount++], this.frustumPlanes[5], this.frustumPlanes[1], axis});
                }

                if (dc < 0.0F) {
                    this.intersectEdge(new Object[]{this.planes2[this.planeCount++], this.frustumPlanes[5], this.frustumPlanes[2], axis});
                }

                if (dd < 0.0F) {
                    this.intersectEdge(new Object[]{this.planes2[this.planeCount++], this.frustumPlanes[5], this.frustumPlanes[3], axis});
                }
            }
        }

    }
}
