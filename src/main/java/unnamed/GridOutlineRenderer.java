/*
 * Draws a tile entity as a grid of thin textured boxes, one for each 16-unit cell of its width and
 * height, at a given position turned by 180 degrees minus the yaw. render casts the entity and
 * passes it to renderBoundingBox, which pushes the matrix, translates, rotates, binds the texture,
 * scales to 1/16 and calls buildGridQuads before restoring state and calling the base render. For
 * each cell, buildGridQuads first calls drawBlockMarker to set the lightmap from world light, then
 * emits and flushes six faces. cachedKey reads the static longKeys and intCache arrays, which only
 * clinitProxy assigns, so clinitProxy must run before any light lookup.
 */
package unnamed;

import java.io.UnsupportedEncodingException;

/**
 * Renders a wall-mounted art entity as 16x16 tiles, each lit by the light level of the block it covers.
 */
public class GridOutlineRenderer extends BaseRenderer {

    public GridOutlineRenderer(RenderManager renderManager) {
        super(renderManager);
    }

    /**
     * Expects args as the tile entity, boxed Double x, y, z, boxed Float yaw and boxed Float
     * partialTicks; any other boxed type throws ClassCastException. The push and pop bracket every
     * transform, so the translation, rotation and 1/16 scale are undone before super.render
     * receives the same six values.
     */
    public void renderBoundingBox(Object[] args) {
        TileEntity tileEntity = (TileEntity) args[0]; double x = (Double) args[1]; double y = (Double) args[2]; double z = (Double) args[3]; float yaw = (Float) args[4]; float partialTicks = (Float) args[5];
        GlStateHelper.pushMatrix(new Object[0]);
        GlStateHelper.translate(new Object[]{Double.valueOf(x), Double.valueOf(y), Double.valueOf(z)});
        // Turns about the vertical (0, 1, 0) axis by 180 minus yaw degrees; a yaw of 90 gives a 90
        // degree turn and a yaw of 0 gives a half turn.
        GlStateManager.rotate(new Object[]{Float.valueOf(180.0F - yaw), Float.valueOf(0.0F), Float.valueOf(1.0F), Float.valueOf(0.0F)});
        // Enabled only around the scaled drawing and disabled again before popMatrix, so the state
        // does not carry into the base render.
        GlStateManager.enableRescaleNormal(new Object[0]);

        bindTexture(new Object[]{tileEntity});
        // One model unit becomes 1/16 of a block, so each 16-unit cell built below spans one
        // block; a size of 32 by 16 draws two cells, two blocks wide and one high.
        float size = 0.0625F;
        GlStateHelper.scale(new Object[]{Float.valueOf(size), Float.valueOf(size), Float.valueOf(size)});

        // These locals are passed by position as sizeX, sizeY, offsetX and offsetY of
        // buildGridQuads: the two sizes set the grid, and the two offsets shift where each cell
        // reads the art texture.
        TileEntity.limits boundingBox = tileEntity.info;
        int islandXZPadding = boundingBox.sizeX;
        int islandYPadding = boundingBox.sizeY;
        int islandPlacementOffsetXZ = boundingBox.offsetX;
        int islandPlacementOffsetY = boundingBox.offsetY;

        buildGridQuads(new Object[]{tileEntity, Integer.valueOf(islandXZPadding), Integer.valueOf(islandYPadding), Integer.valueOf(islandPlacementOffsetXZ), Integer.valueOf(islandPlacementOffsetY)});

        GlStateManager.disableRescaleNormal(new Object[0]);
        GlStateHelper.popMatrix(new Object[0]);
        // Called after popMatrix so the base renderer works from the caller's matrix, not the
        // translated, rotated and scaled one.
        super.render(new Object[]{tileEntity, Double.valueOf(x), Double.valueOf(y), Double.valueOf(z), Float.valueOf(yaw), Float.valueOf(partialTicks)});
    }

    /**
     * Ignores the entity and returns the static model field, which clinitProxy sets to null.
     */
    protected NamespacedId getModel(Object[] args) {
        TileEntity tileEntity = (TileEntity) args[0]; return model;
    }

    /**
     * Cell counts come from integer division by 16, so any remainder is dropped: sizeX 40 gives
     * two columns and the last 8 units are not drawn, and a size below 16 draws nothing.
     */
    private void buildGridQuads(Object[] args) {
        TileEntity tileEntity = (TileEntity) args[0];
        int sizeX = (Integer) args[1];
        int sizeY = (Integer) args[2];
        int offsetX = (Integer) args[3];
        int offsetY = (Integer) args[4];

        // Starts the grid at minus half the size so it is centred on the translated origin; sizeX
        // 32 gives -16, and the cells span -16..0 and 0..16. The int is negated before the float
        // division, so odd sizes keep the half: 17 gives -8.5.
        final float offsetMinX = -sizeX / 2F;
        final float offsetMinY = -sizeY / 2F;
        // Front and back faces sit at -0.5 and +0.5, which makes each box one unit, a sixteenth of
        // a block, thick.
        final float maxZ = 0.5F;
        // Texture region of the back face
        final float backMinU = 0.75F;
        // The back region is 16/256 wide and 16/256 high, one 16-texel square, and every cell uses
        // the same square whatever its position.
        final float backMaxU = 0.8125F;
        final float backMinV = 0.0F;
        final float backMaxV = 0.0625F;
        int[] flags = BaseRenderer.getFlags();
        // Texture region of the top and bottom edges
        final float edgeMinU = 0.75F;
        final float edgeMaxU = 0.8125F;
        final float edgeMinV = 0.001953125F;
        // Min and max V are equal, so the top and bottom faces sample one texel row stretched
        // across the face; the side region likewise has equal min and max U and samples one texel
        // column.
        final float edgeMaxV = 0.001953125F;
        // Texture region of the left and right edges
        final float sideMinU = 0.7519531F;
        final float sideMaxU = 0.7519531F;
        final float sideMinV = 0.0F;
        final float sideMaxV = 0.0625F;

        for(int u = 0; u < sizeX / 16; u++) {

            for(int v = 0; v < sizeY / 16; v++) {
                // Cell bounds in model units; with offsetMinX -16, u 1 gives x0 0 and x1 16.
                float x1 = offsetMinX + ((u + 1) * 16);
                float x0 = offsetMinX + (u * 16);
                float y1 = offsetMinY + ((v + 1) * 16);
                float y0 = offsetMinY + (v * 16);


                // Passes the cell centre, e.g. (0 + 16) / 2 = 8 units, which drawBlockMarker
                // divides by 16 into half a block. The lightmap it sets has to come before this
                // cell's draw call.
                drawBlockMarker(new Object[]{tileEntity, Float.valueOf((x1 + x0) / 2), Float.valueOf((y1 + y0) / 2)});
                // Texture coordinates count down from offset plus size in a 256-texel texture.
                // With offsetX 0 and sizeX 32, u 0 gives 32/256 = 0.125 and 16/256 = 0.0625, and u
                // 1 gives 0.0625 and 0. The x1 vertices take the X1 values, so higher model x
                // reads lower U; likewise the lower y0 edge takes the larger V.
                float srcColumnOffsetX0 = (float) (offsetX + sizeX - u * 16) / 256.0F;
                float srcColumnOffsetX1 = (float) (offsetX + sizeX - (u + 1) * 16) / 256.0F;
                float srcColumnOffsetY0 = (float) (offsetY + sizeY - v * 16) / 256.0F;
                float srcColumnOffsetY1 = (float) (offsetY + sizeY - (v + 1) * 16) / 256.0F;


                // Each cell begins and draws its own batch, so the lightmap set just before
                // applies to this cell's draw; moving begin and draw outside the loops would put
                // every cell under a single lightmap setting.
                Tessellator tessellator = Tessellator.getInstance(new Object[0]);
                VertexBuilder bufferBuilder = tessellator.getBuffer(new Object[0]);

                /* First quad */
                bufferBuilder.begin(new Object[]{Integer.valueOf(7), VertexFormats.POSITION_TEX_NORMAL});
                // Front face at z -0.5 carrying the art; its corners run x1y0, x0y0, x0y1, x1y1,
                // each paired with the matching column and row coordinate computed above.
                bufferBuilder.pos(new Object[]{Double.valueOf(x1), Double.valueOf(y0), Double.valueOf(-maxZ)}).tex(new Object[]{Double.valueOf(srcColumnOffsetX1), Double.valueOf(srcColumnOffsetY0)}).normal(new Object[]{Float.valueOf(0F), Float.valueOf(0F), Float.valueOf(-1F)}).endVertex(new Object[0]);
                bufferBuilder.pos(new Object[]{Double.valueOf(x0), Double.valueOf(y0), Double.valueOf(-maxZ)}).tex(new Object[]{Double.valueOf(srcColumnOffsetX0), Double.valueOf(srcColumnOffsetY0)}).normal(new Object[]{Float.valueOf(0F), Float.valueOf(0F), Float.valueOf(-1F)}).endVertex(new Object[0]);
                bufferBuilder.pos(new Object[]{Double.valueOf(x0), Double.valueOf(y1), Double.valueOf(-maxZ)}).tex(new Object[]{Double.valueOf(srcColumnOffsetX0), Double.valueOf(srcColumnOffsetY1)}).normal(new Object[]{Float.valueOf(0F), Float.valueOf(0F), Float.valueOf(-1F)}).endVertex(new Object[0]);
                bufferBuilder.pos(new Object[]{Double.valueOf(x1), Double.valueOf(y1), Double.valueOf(-maxZ)}).tex(new Object[]{Double.valueOf(srcColumnOffsetX1), Double.valueOf(srcColumnOffsetY1)}).normal(new Object[]{Float.valueOf(0F), Float.valueOf(0F), Float.valueOf(-1F)}).endVertex(new Object[0]);
                /* Back face */
                bufferBuilder.pos(new Object[]{Double.valueOf(x1), Double.valueOf(y1), Double.valueOf(maxZ)}).tex(new Object[]{Double.valueOf(backMinU), Double.valueOf(backMinV)}).normal(new Object[]{Float.valueOf(0F), Float.valueOf(0F), Float.valueOf(1F)}).endVertex(new Object[0]);
                // The back face at z +0.5 lists its corners in the reverse order of the front
                // face, with normal +z, and its U runs against x.
                bufferBuilder.pos(new Object[]{Double.valueOf(x0), Double.valueOf(y1), Double.valueOf(maxZ)}).tex(new Object[]{Double.valueOf(backMaxU), Double.valueOf(backMinV)}).normal(new Object[]{Float.valueOf(0F), Float.valueOf(0F), Float.valueOf(1F)}).endVertex(new Object[0]);
                bufferBuilder.pos(new Object[]{Double.valueOf(x0), Double.valueOf(y0), Double.valueOf(maxZ)}).tex(new Object[]{Double.valueOf(backMaxU), Double.valueOf(backMaxV)}).normal(new Object[]{Float.valueOf(0F), Float.valueOf(0F), Float.valueOf(1F)}).endVertex(new Object[0]);
                bufferBuilder.pos(new Object[]{Double.valueOf(x1), Double.valueOf(y0), Double.valueOf(maxZ)}).tex(new Object[]{Double.valueOf(backMinU), Double.valueOf(backMaxV)}).normal(new Object[]{Float.valueOf(0F), Float.valueOf(0F), Float.valueOf(1F)}).endVertex(new Object[0]);
                /* Top edge */
                bufferBuilder.pos(new Object[]{Double.valueOf(x1), Double.valueOf(y1), Double.valueOf(-maxZ)}).tex(new Object[]{Double.valueOf(edgeMinU), Double.valueOf(edgeMinV)}).normal(new Object[]{Float.valueOf(0F), Float.valueOf(1F), Float.valueOf(0F)}).endVertex(new Object[0]);
                // The top face spans y1 from the front plane to the back plane. Every cell draws
                // its own top, bottom and side faces, including those between neighbouring cells.
                bufferBuilder.pos(new Object[]{Double.valueOf(x0), Double.valueOf(y1), Double.valueOf(-maxZ)}).tex(new Object[]{Double.valueOf(edgeMaxU), Double.valueOf(edgeMinV)}).normal(new Object[]{Float.valueOf(0F), Float.valueOf(1F), Float.valueOf(0F)}).endVertex(new Object[0]);
                bufferBuilder.pos(new Object[]{Double.valueOf(x0), Double.valueOf(y1), Double.valueOf(maxZ)}).tex(new Object[]{Double.valueOf(edgeMaxU), Double.valueOf(edgeMaxV)}).normal(new Object[]{Float.valueOf(0F), Float.valueOf(1F), Float.valueOf(0F)}).endVertex(new Object[0]);
                bufferBuilder.pos(new Object[]{Double.valueOf(x1), Double.valueOf(y1), Double.valueOf(maxZ)}).tex(new Object[]{Double.valueOf(edgeMinU), Double.valueOf(edgeMaxV)}).normal(new Object[]{Float.valueOf(0F), Float.valueOf(1F), Float.valueOf(0F)}).endVertex(new Object[0]);
                /* Bottom edge */
                bufferBuilder.pos(new Object[]{Double.valueOf(x1), Double.valueOf(y0), Double.valueOf(maxZ)}).tex(new Object[]{Double.valueOf(edgeMinU), Double.valueOf(edgeMinV)}).normal(new Object[]{Float.valueOf(0F), Float.valueOf(-1F), Float.valueOf(0F)}).endVertex(new Object[0]);
                // The bottom face at y0 mirrors the top, with the z order reversed so its corners
                // wind the other way.
                bufferBuilder.pos(new Object[]{Double.valueOf(x0), Double.valueOf(y0), Double.valueOf(maxZ)}).tex(new Object[]{Double.valueOf(edgeMaxU), Double.valueOf(edgeMinV)}).normal(new Object[]{Float.valueOf(0F), Float.valueOf(-1F), Float.valueOf(0F)}).endVertex(new Object[0]);
                bufferBuilder.pos(new Object[]{Double.valueOf(x0), Double.valueOf(y0), Double.valueOf(-maxZ)}).tex(new Object[]{Double.valueOf(edgeMaxU), Double.valueOf(edgeMaxV)}).normal(new Object[]{Float.valueOf(0F), Float.valueOf(-1F), Float.valueOf(0F)}).endVertex(new Object[0]);
                bufferBuilder.pos(new Object[]{Double.valueOf(x1), Double.valueOf(y0), Double.valueOf(-maxZ)}).tex(new Object[]{Double.valueOf(edgeMinU), Double.valueOf(edgeMaxV)}).normal(new Object[]{Float.valueOf(0F), Float.valueOf(-1F), Float.valueOf(0F)}).endVertex(new Object[0]);
                /* Right edge */
                bufferBuilder.pos(new Object[]{Double.valueOf(x1), Double.valueOf(y1), Double.valueOf(maxZ)}).tex(new Object[]{Double.valueOf(sideMaxU), Double.valueOf(sideMinV)}).normal(new Object[]{Float.valueOf(-1F), Float.valueOf(0F), Float.valueOf(0F)}).endVertex(new Object[0]);
                // The right face lies on x1 and the left face on x0, each spanning both z planes
                // and the full cell height.
                bufferBuilder.pos(new Object[]{Double.valueOf(x1), Double.valueOf(y0), Double.valueOf(maxZ)}).tex(new Object[]{Double.valueOf(sideMaxU), Double.valueOf(sideMaxV)}).normal(new Object[]{Float.valueOf(-1F), Float.valueOf(0F), Float.valueOf(0F)}).endVertex(new Object[0]);
                bufferBuilder.pos(new Object[]{Double.valueOf(x1), Double.valueOf(y0), Double.valueOf(-maxZ)}).tex(new Object[]{Double.valueOf(sideMinU), Double.valueOf(sideMaxV)}).normal(new Object[]{Float.valueOf(-1F), Float.valueOf(0F), Float.valueOf(0F)}).endVertex(new Object[0]);
                bufferBuilder.pos(new Object[]{Double.valueOf(x1), Double.valueOf(y1), Double.valueOf(-maxZ)}).tex(new Object[]{Double.valueOf(sideMinU), Double.valueOf(sideMinV)}).normal(new Object[]{Float.valueOf(-1F), Float.valueOf(0F), Float.valueOf(0F)}).endVertex(new Object[0]);
                /* Left edge */
                bufferBuilder.pos(new Object[]{Double.valueOf(x0), Double.valueOf(y1), Double.valueOf(-maxZ)}).tex(new Object[]{Double.valueOf(sideMaxU), Double.valueOf(sideMinV)}).normal(new Object[]{Float.valueOf(1F), Float.valueOf(0F), Float.valueOf(0F)}).endVertex(new Object[0]);
                bufferBuilder.pos(new Object[]{Double.valueOf(x0), Double.valueOf(y0), Double.valueOf(-maxZ)}).tex(new Object[]{Double.valueOf(sideMaxU), Double.valueOf(sideMaxV)}).normal(new Object[]{Float.valueOf(1F), Float.valueOf(0F), Float.valueOf(0F)}).endVertex(new Object[0]);
                bufferBuilder.pos(new Object[]{Double.valueOf(x0), Double.valueOf(y0), Double.valueOf(maxZ)}).tex(new Object[]{Double.valueOf(sideMinU), Double.valueOf(sideMaxV)}).normal(new Object[]{Float.valueOf(1F), Float.valueOf(0F), Float.valueOf(0F)}).endVertex(new Object[0]);
                bufferBuilder.pos(new Object[]{Double.valueOf(x0), Double.valueOf(y1), Double.valueOf(maxZ)}).tex(new Object[]{Double.valueOf(sideMinU), Double.valueOf(sideMinV)}).normal(new Object[]{Float.valueOf(1F), Float.valueOf(0F), Float.valueOf(0F)}).endVertex(new Object[0]);

                // Flushes this cell's 24 vertices, six faces of four, before the next cell changes
                // the lightmap.
                tessellator.draw(new Object[0]);
            }
        }
    }

    /**
     * Sets the lightmap coordinates from the combined light at the block covered by the given tile offset.
     */
    private void drawBlockMarker(Object[] args) {
        // Expects the tile entity and two boxed Floats, a horizontal and a vertical offset in
        // model units, and divides both by 16 to get blocks. For height, posY 64.0 with offset 8
        // gives floor(64.5) = 64.
        TileEntity tileEntity = (TileEntity) args[0]; float borderMarkersHorizontalOffset = (Float) args[1]; float borderMarkersVerticalOffset = (Float) args[2];
        double d = tileEntity.posX;
        int x = MathUtil.floor(new Object[]{Double.valueOf(d)});
        double d2 = tileEntity.posY + borderMarkersVerticalOffset / 16.0F;
        int y = MathUtil.floor(new Object[]{Double.valueOf(d2)});
        double d3 = tileEntity.posZ;
        int z = MathUtil.floor(new Object[]{Double.valueOf(d3)});

        // The horizontal offset moves along the axis chosen by facing: NORTH adds to x, SOUTH
        // subtracts from x, WEST subtracts from z, EAST adds to z. Any other facing keeps the
        // floored entity x and z. For NORTH, posX 10.0 and offset -8 give floor(9.5) = 9.
        Direction facing = tileEntity.facing;
        if (facing == Direction.NORTH) {
            double d4 = tileEntity.posX + borderMarkersHorizontalOffset / 16.0F;
            x = MathUtil.floor(new Object[]{Double.valueOf(d4)});
        }
        if (facing == Direction.WEST) {
            double d5 = tileEntity.posZ - borderMarkersHorizontalOffset / 16.0F;
            z = MathUtil.floor(new Object[]{Double.valueOf(d5)});
        }
        if (facing == Direction.SOUTH) {
            double d6 = tileEntity.posX - borderMarkersHorizontalOffset / 16.0F;
            x = MathUtil.floor(new Object[]{Double.valueOf(d6)});
        }
        if (facing == Direction.EAST) {
            double d7 = tileEntity.posZ + borderMarkersHorizontalOffset / 16.0F;
            z = MathUtil.floor(new Object[]{Double.valueOf(d7)});
        }

        World world = GameClient.world;
        // Reads the combined light at the chosen block with 0 as the second argument, then splits
        // it into two lightmap coordinates by remainder and quotient. Both divisors come from
        // cachedKey, so they depend on the keys clinitProxy loaded.
        int combined = world.getCombinedLight(new Object[]{new BlockPos(x, y, z), Integer.valueOf(0)});
        int brightnessX = combined % cachedKey(6250, 3272066174221768010L);
        int brightnessY = combined / cachedKey(25435, 2732869094342766202L);
        LightmapHelper.setLightmapCoords(new Object[]{Integer.valueOf(LightmapHelper.lightmapUnit), Float.valueOf((float) brightnessX), Float.valueOf((float) brightnessY)});
        // Resets the colour to white so that a colour set earlier does not tint the cell.
        GlStateHelper.color(new Object[]{Float.valueOf(1F), Float.valueOf(1F), Float.valueOf(1F)});
    }

    /**
     * Casts through Entity3 to TileEntity and returns getModel's result, so the texture and model
     * ids are the same value.
     */
    @Override
    protected NamespacedId getTexture(Object[] args) {
        TileEntity tileEntity = (TileEntity) (Entity3) args[0]; return getModel(new Object[]{tileEntity});
    }

    @Override
    public void render(Object[] args) {
        // Any entity that is not a TileEntity throws ClassCastException here; otherwise all six
        // values pass unchanged to renderBoundingBox.
        Entity3 entity = (Entity3) args[0]; double x = (Double) args[1]; double y = (Double) args[2]; double z = (Double) args[3]; float yaw = (Float) args[4]; float partialTicks = (Float) args[5]; TileEntity tile = (TileEntity) entity; renderBoundingBox(new Object[]{tile, Double.valueOf(x), Double.valueOf(y), Double.valueOf(z), Float.valueOf(yaw), Float.valueOf(partialTicks)});
    }

    /**
     * Fills the static state that cachedKey and getModel use. The first loop rewrites a char array
     * in place and interns the result without keeping it; the second packs eight-byte groups into
     * longs for longKeys.
     */
    static void clinitProxy() throws UnsupportedEncodingException {

        char[] encodedChars = "".toCharArray();
        int index = 0;
        // Each character is XORed with 18 and a key that repeats every seven positions
        do {
            char c = encodedChars[index];
            int mask;
            switch (index % 7) {
                case 0:
                    mask = 61;
                    break;
                case 1:
                    mask = 49;
                    break;
                case 2:
                    mask = 29;
                    break;
                case 3:
                    mask = 12;
                    break;
                case 4:
                    mask = 49;
                    break;
                case 5:
                    mask = 81;
                    break;
                default:
                    mask = 41;
            }
            // Each mask is first combined with 18, e.g. mask 61 gives 18 ^ 61 = 47, and the
            // character is XORed with that value; applying the same step again restores the
            // character.
            encodedChars[index] = (char) (c ^ (18 ^ mask));
            index++;
        } while (index < encodedChars.length);

        // The interned string is not stored; only the intern pool keeps it.
        new String(encodedChars).intern();


        // keys holds two entries, so a third eight-byte group would throw
        // ArrayIndexOutOfBoundsException at the store below.
        long keyMask = 992550525638810380L;
        long[] keys = new long[2];
        int keyCount = 0;
        String encodedKeys = "";
        int encodedKeysLength = "".length();
        int offset = 0;
        // Every eight bytes form one big-endian long, masked with the key
        do {
            int start = offset;
            offset += 8;
            byte[] keyBytes = encodedKeys.substring(start, offset).getBytes("");
            // Masking with 255 drops the sign extension of Java's signed bytes: byte -1
            // contributes 0xFF rather than all ones, so one byte cannot overwrite the bits of the
            // others.
            long packed = ((long) keyBytes[0] & 255) << 56
                    | ((long) keyBytes[1] & 255) << 48
                    | ((long) keyBytes[2] & 255) << 40
                    | ((long) keyBytes[3] & 255) << 32
                    | ((long) keyBytes[4] & 255) << 24
                    | ((long) keyBytes[5] & 255) << 16
                    | ((long) keyBytes[6] & 255) << 8
                    | ((long) keyBytes[7] & 255);

            keys[keyCount++] = packed ^ keyMask;
        } while (offset < encodedKeysLength);


        // intCache starts with two null slots, which cachedKey fills on first use.
        longKeys = keys;
        intCache = new Integer[2];
        model = null;
    }

    private static NamespacedId model;
    /**
     * Two unpacked longs, indexed by the slot that cachedKey computes.
     */
    private static long[] longKeys;
    /**
     * Boxed results of cachedKey, one for each longKeys entry; null means not yet computed.
     */
    private static Integer[] intCache;

    /**
     * Folds slot, the low 15 bits of seed and 19744 into an index that must be 0 or 1, or the
     * array access throws. The first call for an index stores the low 32 bits of longKeys[index]
     * XOR seed; later calls return that stored value even when they pass a different seed.
     */
    private static int cachedKey(int slot, long seed) {
        int index = slot ^ (int) (seed & 32767) ^ 19744;
        if (intCache[index] == null) {
            intCache[index] = (int) (longKeys[index] ^ seed);
        }
        return intCache[index];
    }
}
