/*
 * Draws one small colored quad at a block position sixteen times in a row, each pass with its own
 * texture, blending, texture-coordinate generation and texture-matrix transform, so the passes
 * stack into one animated surface. render only unpacks its argument array and forwards to
 * renderLayers, which does all the GL work. Each pass sets up generated texture coordinates,
 * rebuilds the texture matrix from identity, draws the quad and restores the matrix mode; blending
 * and coordinate generation are switched off once after the loop. initStatics must run before any
 * rendering, because it fills the key tables read by decodeKey and creates the shared Random.
 */
package unnamed;

import java.io.UnsupportedEncodingException;
import java.nio.FloatBuffer;
import java.util.Random;

public class CloudRenderer extends LayerRenderer2
{

    
    /**
     * Longs built in initStatics; decodeKey XORs one entry with its encoded argument.
     */
    private static long[] keyTable;
    /**
     * Memo of decodeKey results, one slot per keyTable index, so each value is computed only once.
     */
    private static Long[] keyCache;
    private static NamespacedId cloudTexture;
    private static NamespacedId overlayTexture;
    /**
     * Shared generator, reseeded at the start of every renderLayers call.
     */
    private static Random random;
    
    /**
     * One buffer reused by toFloatBuffer; each call overwrites the previous contents, so a
     * returned buffer must be consumed before the next call.
     */
    FloatBuffer colorBuffer = DisplayLists.createFloatBuffer(new Object[]{16});

    /**
     * Each element of args must be a boxed Float; any other boxed type makes the cast throw
     * ClassCastException.
     */
    private FloatBuffer toFloatBuffer(Object[] args) {//(float a, float b, float c, float d)
        float a = (float)args[0];
        float b = (float)args[1];
        float c = (float)args[2];
        float d = (float)args[3];
        // clear resets position to 0 and limit to capacity, so the four puts always start at the
        // front.
        colorBuffer.clear();
        colorBuffer.put(a).put(b).put(c).put(d);
        // flip sets the limit to 4 and the position to 0, so a reader sees exactly the four values
        // just written.
        colorBuffer.flip();
        return colorBuffer;
    }

    public void renderLayers(Object[] args) {//(RenderContext ctx, double blockPosX, double blockPosY, double blockPosZ, float partialTicks, int pass)
        RenderContext ctx3 = (RenderContext)args[0];
        double blockPosX2 = (double)args[1];
        double blockPosY2 = (double)args[2];
        double blockPosZ2 = (double)args[3];
        float partialTicks2 = (float)args[4];
        int destroyStage3 = (int)args[5];
        
        int blockLayer = LayerRenderer2.getRenderPass();
        // The view position is used both to place the modelview translation and, negated, to
        // offset the texture matrix.
        float floatX = (float)BlockEntityRenderers.viewX;
        float floatY = (float)BlockEntityRenderers.viewY;
        float floatZ = (float)BlockEntityRenderers.viewZ;
        GlStateManager.disableLighting(new Object[0]);
        int layers = blockLayer;
        // Reseeding with a fixed value makes every frame draw the same random sequence, so the
        // passes do not flicker.
        random.setSeed(decodeKey(19502,8868753476583829167L));
        float cloudCenterY = 0.75F;
        
        int k = 0;
        // Sixteen passes, k from 0 to 15.
        while (k < 16)
        {
            GlStateManager.pushMatrix(new Object[0]);
            float f2 = 16 - k;
            float f3 = 0.0625F;
            float f4 = 1.0F / (f2 + 1.0F);
            int textureIndex = k;
            NamespacedId texture = cloudTexture;
            this.bindTexture(new Object[]{ texture });
            f4 = 1.0F * 0.1F;
            // f5 is a depth constant shared by the height offset f7 and the parallax offsets mx
            // and my.
            float f5 = 65;
            // f3 becomes the texture-matrix scale: 0.125 for every pass except pass 1.
            f3 = 1 * 0.125F;
            
            GlStateManager.enableBlend(new Object[0]);
            GlStateManager.blendFunc(new Object[]{770, 771});
            
            // Pass 0 keeps cloudTexture; every later pass rebinds overlayTexture.
            if (k >= 1)
            {
                texture = overlayTexture;
                this.bindTexture(new Object[]{ texture });
            }
            
            // Only pass 1 switches to a different blend factor pair and the larger scale 0.5.
            if (k == 1)
            {
                GlStateManager.enableBlend(new Object[0]);
                GlStateManager.blendFunc(new Object[]{1, 1});
                f3 = 0.5F;
            }
            
            // f6 is the negated height of the quad plane. With blockPosY 0 and projection 0, f6 is
            // -0.75 and f7 is 0.75 + (-0.75 / 64.25), about 0.738.
            float f6 = (float)-(blockPosY2 + (double)cloudCenterY);
            float f7 = (float)(blockPosY2 + (double)cloudCenterY) + (f6 + (float) BetterCameraAPI.getCameraPos(new Object[0]).projection) / (f6 + f5 + (float) BetterCameraAPI.getCameraPos(new Object[0]).projection);
            // This translation sits inside the push at 51 and is popped at 111, so the modelview
            // matrix is unchanged once the coordinate-generation setup is done.
            GlStateManager.translate(new Object[]{floatX, f7, floatZ});
            GlStateManager.TexGen localS = GlStateManager.TexGen.S;
            
            // texture coordinates are generated from object planes (S, T, R) and an eye plane (Q)
            GlStateManager.texGenMode(new Object[]{localS, 9217});
            GlStateManager.TexGen localT = GlStateManager.TexGen.T;
            GlStateManager.texGenMode(new Object[]{localT, 9217});
            GlStateManager.TexGen localR = GlStateManager.TexGen.R;
            GlStateManager.texGenMode(new Object[]{localR, 9217});
            GlStateManager.TexGen localQ = GlStateManager.TexGen.Q;
            GlStateManager.texGenMode(new Object[]{localQ, 9216});
            GlStateManager.TexGen localS2 = GlStateManager.TexGen.S;
            // Coefficients take S from x, T from z, R from the constant w term and Q from y; each
            // buffer is handed on at once because toFloatBuffer reuses colorBuffer.
            FloatBuffer FLB = this.toFloatBuffer(new Object[]{1.0F, 0.0F, 0.0F, 0.0F});
            GlStateManager.texGenPlane(new Object[]{localS2, 9473, FLB});
            GlStateManager.TexGen localT2 = GlStateManager.TexGen.T;
            FloatBuffer FLB2 = this.toFloatBuffer(new Object[]{0.0F, 0.0F, 1.0F, 0.0F});
            GlStateManager.texGenPlane(new Object[]{localT2, 9473, FLB2});
            GlStateManager.TexGen localR2 = GlStateManager.TexGen.R;
            FloatBuffer FLB3 = this.toFloatBuffer(new Object[]{0.0F, 0.0F, 0.0F, 1.0F});
            GlStateManager.texGenPlane(new Object[]{localR2, 9473, FLB3});
            GlStateManager.TexGen localQ2 = GlStateManager.TexGen.Q;
            FloatBuffer FLB4 = this.toFloatBuffer(new Object[]{0.0F, 1.0F, 0.0F, 0.0F});
            GlStateManager.texGenPlane(new Object[]{localQ2, 9474, FLB4});
            GlStateManager.TexGen localS3 = GlStateManager.TexGen.S;
            GlStateManager.enableTexGen(new Object[]{localS3});
            GlStateManager.TexGen localT3 = GlStateManager.TexGen.T;
            GlStateManager.enableTexGen(new Object[]{localT3});
            GlStateManager.TexGen localR3 = GlStateManager.TexGen.R;
            GlStateManager.enableTexGen(new Object[]{localR3});
            GlStateManager.TexGen localQ3 = GlStateManager.TexGen.Q;
            GlStateManager.enableTexGen(new Object[]{localQ3});
            GlStateManager.popMatrix(new Object[0]);
            // The following transforms go to the texture matrix, which is pushed and reset to
            // identity so passes do not accumulate; it is popped at 156 and the mode restored at
            // 157.
            GlStateManager.matrixMode(new Object[]{5890});
            GlStateManager.pushMatrix(new Object[0]);
            GlStateManager.loadIdentity(new Object[0]);
            // Scroll offset: elapsed milliseconds wrapped by a decoded modulus, then divided by
            // 700000, so a remainder of 350000 gives 0.5.
            float f8 = GameSession.getTimeMillis(new Object[0]) % decodeKey(16483,3872437332457169633L) / (700000.0F);
            GlStateManager.translate(new Object[]{0.0F, f8, 0.0F});
            // Matrix operations compose, so texture coordinates are shifted by the view and
            // parallax first, then rotated about (0.5, 0.5), then scaled, then scrolled.
            GlStateManager.scale(new Object[]{f3, f3, f3});
            
            GlStateManager.translate(new Object[]{0.5F, 0.5F, 0.0F});
            // Each pass gets its own angle; for k = 2 it is (4 * 4321 + 18) * 2 = 34604, and for k
            // = 0 it is 0.
            GlStateManager.rotate(new Object[]{(k * k * 4321 + k * 9) * 2.0F, 0.0F, 0.0F, 1.0F});
            GlStateManager.translate(new Object[]{-0.5F, -0.5F, 0.0F});
            GlStateManager.translate(new Object[]{-floatX, -floatZ, -floatY});
            
            // nx divides the look components, so the parallax offsets shrink as the plane moves
            // farther from the projection point.
            float nx = f6 + (float) BetterCameraAPI.getCameraPos(new Object[0]).projection;
            float mx =((float)(( BetterCameraAPI.getCameraPos(new Object[0]).lookZ)) * f5) / nx;
            float my =((float)(( BetterCameraAPI.getCameraPos(new Object[0]).lookY)) * f5) / nx;
            GlStateManager.translate(new Object[]{mx, my, -floatY});
            
            Tessellator tess = Tessellator.getInstance(new Object[0]);
            VertexBuilder bb = tess.getBuffer(new Object[0]);
            Colors format = Colors.POSITION_COLOR;
            // Four vertices with position and color follow, drawn as a single quad.
            bb.begin(new Object[]{7, format});
            // Three draws per pass, so pass k always reads the same three values after the reseed
            // at 45.
            float f10 = (random.nextFloat() * 0.5F + 0.1F) * 0.1F;
            float f11 = (random.nextFloat() * 0.5F + 0.4F) * 0.1F;
            float f12 = (random.nextFloat() * 0.5F + 0.5F) * 0.1F;
            
            int loopNum = k;
            float pass = 0.1F;
            float luminance = 1.0F;
            // All three channels come out as 0.1 with alpha 1; the textures and blending supply
            // the visible variation.
            float red = luminance * pass;
            float green = luminance * pass;
            float blue = luminance * pass;
            double x2 = blockPosX2;
            
            // The quad lies on the plane 0.75 above the block position and spans one unit in x and
            // z.
            double y = blockPosY2 + (double)cloudCenterY;
            double z = blockPosZ2;
            double z2 = z + 1.0D;
            double x3 = x2 + 1.0D;
            
            // Corners go (x, z), (x, z+1), (x+1, z+1), (x+1, z), one winding around the square.
            bb.pos(new Object[]{x2, y, z}).color(new Object[]{red, green, blue, 1.0F}).endVertex(new Object[0]);
            bb.pos(new Object[]{x2, y, z2}).color(new Object[]{red, green, blue, 1.0F}).endVertex(new Object[0]);
            bb.pos(new Object[]{x3, y, z2}).color(new Object[]{red, green, blue, 1.0F}).endVertex(new Object[0]);
            bb.pos(new Object[]{x3, y, z}).color(new Object[]{red, green, blue, 1.0F}).endVertex(new Object[0]);
            tess.draw(new Object[0]);
            
            GlStateManager.popMatrix(new Object[0]);
            GlStateManager.matrixMode(new Object[]{5888});
            // Rebinding cloudTexture leaves it bound for the start of the next pass.
            texture = cloudTexture;
            this.bindTexture(new Object[]{ texture });
            k++;
        }
        
        // Cleanup runs once after all passes and undoes the lighting change made at 43.
        GlStateManager.disableBlend(new Object[0]);
        GlStateManager.TexGen localS4 = GlStateManager.TexGen.S;
        GlStateManager.disableTexGen(new Object[]{localS4});
        GlStateManager.TexGen localT4 = GlStateManager.TexGen.T;
        GlStateManager.disableTexGen(new Object[]{localT4});
        GlStateManager.TexGen localR4 = GlStateManager.TexGen.R;
        GlStateManager.disableTexGen(new Object[]{localR4});
        GlStateManager.TexGen localQ4 = GlStateManager.TexGen.Q;
        GlStateManager.disableTexGen(new Object[]{localQ4});
        GlStateManager.enableLighting(new Object[0]);
    }


    
    
	 /**
	  * source must be a RenderContext, otherwise the cast throws ClassCastException; the other
	  * arguments pass through unchanged.
	  */
	 @Override
	public void render(Object[] args) {
        RenderSource source = (RenderSource)args[0];
        double blockPosX = (double)args[1];
        double blockPosY = (double)args[2];
        double blockPosZ = (double)args[3];
        float partialTicks = (float)args[4];
        int destroyStage2 = (int)args[5];
        RenderContext ctx2 = (RenderContext)source;
        
        renderLayers(new Object[]{ctx2,blockPosX,blockPosY,blockPosZ,partialTicks,destroyStage2});
     }
     
   

        /**
         * Initializes the static fields of this class.
         */
        static void initStatics() throws UnsupportedEncodingException {
            // packed is split into chunks; after each chunk the next character gives the next
            // chunk's length, and the loop stops once offset reaches packedLength.
            String[] names = new String[2];
            int count = 0;
            String packed = "";
            int packedLength = "".length();
            char chunkLength = '\u001e';
            int offset = -1;
            while (true) {
                offset++;
                char[] chars = packed.substring(offset, offset + chunkLength).toCharArray();
                int j = 0;
                // every character is XORed with 92 and a key picked by its position
                do {
                    int mask;
                    switch (j % 7) {
                        case 0:
                            mask = 126;
                            break;
                        case 1:
                            mask = 24;
                            break;
                        case 2:
                            mask = 62;
                            break;
                        case 3:
                            mask = 29;
                            break;
                        case 4:
                            mask = 8;
                            break;
                        case 5:
                            mask = 28;
                            break;
                        default:
                            mask = 114;
                            break;
                    }
                    // XOR with the same value twice restores a character; for j % 7 == 0 the
                    // combined value is 92 ^ 126 = 34.
                    chars[j] = (char) (chars[j] ^ (92 ^ mask));
                    j++;
                } while (j < chars.length);
                names[count++] = new String(chars).intern();
                if ((offset += chunkLength) >= packedLength) {
                    break;
                }
                // offset points at the length character here; the increment at the top of the loop
                // steps past it.
                chunkLength = packed.charAt(offset);
            }
            long key = 5949952001845339612L;
            long[] temp1 = new long[3];
            int i = 0;
            String s = "";
            int size = "".length();
            int fromIndex = 0;
            do {
                int p = fromIndex;
                fromIndex += 8;
                byte[] b = s.substring(p, fromIndex).getBytes("");
                // Eight bytes form one big-endian long, b[0] in the top byte, which is then XORed
                // with key.
                temp1[i++] = (((long) b[0] & 0xFF) << 56 | ((long) b[1] & 0xFF) << 48 | ((long) b[2] & 0xFF) << 40 | ((long) b[3] & 0xFF) << 32 | ((long) b[4] & 0xFF) << 24 | ((long) b[5] & 0xFF) << 16 | ((long) b[6] & 0xFF) << 8 | (long) b[7] & 0xFF) ^ key;
            } while (fromIndex < size);
            keyTable = temp1;
            keyCache = new Long[3];
            {
                cloudTexture = null;
                overlayTexture = null;
            }
            // This seed only matters until renderLayers reseeds the generator.
            random = new Random(decodeKey(3861,4132532086701976982L));
        }
        
        /**
         * Needs keyTable and keyCache set by initStatics first. Because 0xFFFFFFFF is the int -1,
         * the mask keeps every bit and low is simply the lower 32 bits of encoded; XORed with
         * part1 and 0x6283 and cut to 15 bits, it must land in 0..2 or the array access throws
         * ArrayIndexOutOfBoundsException.
         */
        private static long decodeKey(int part1, long encoded) {
            int index;
            int low = (int) (encoded & 0xFFFFFFFF);
            index = (low ^ part1 ^ 0x6283) & 0x7FFF;
            if (keyCache[index] == null) keyCache[index] = keyTable[index] ^ encoded;
            return keyCache[index];
        }
}
