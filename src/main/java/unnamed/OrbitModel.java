/*
 * Builds a 16-unit cube with nine thin columns set in three staggered rows. Column heights come
 * from a Random seeded with a fixed key, so every instance gets the same heights. applyOffsets
 * tilts each column by a sine of the age value. applyBounds calls applyOffsets itself before
 * drawing, so each render animates without a separate call.
 */
package unnamed;

import java.util.Random;

public class OrbitModel extends SpawnTable {
    ModelPart core;
    ModelPart[] orbs = new ModelPart[9];
    private static final long key = 1660L;

    public OrbitModel() {
        SpawnTable.getLabel();
        int yOffset = -16;
        core = new ModelPart(this, 0, 0);
        core.addCube(new Object[]{-8F, -8F, -8F, 16, 16, 16});
        // With yOffset -16, the core's offsetY becomes 24 - 16 = 8, and each column's offsetY
        // becomes 31 - 16 = 15.
        core.offsetY += 24 + yOffset;

        Random rand = new Random(key);
        for (int i = 0; i < orbs.length; i += 1) {
            orbs[i] = new ModelPart(this, 0, 0);
            // The x position steps by i%3 and shifts every second row by half a step. The /2*2 in
            // the next line leaves x unchanged. For i=0: x = 0.25, giving (0.25-1)*5 = -3.75, and
            // z = -5. For i=4: x = 0.75, giving -1.25, and z = 0. For i=8: x = 3.75 and z = 5.
            float x = (float) (i % 3 - i / 3 % 2 * 0.5F + 0.25F);
            float z = (float) (i / 3 / 2.0F);
            x = (x / 2.0F * 2.0F - 1.0F) * 5.0F;
            z = (z * 2.0F - 1.0F) * 5.0F;
            // nextInt(7)+8 gives heights from 8 to 14.
            int height = rand.nextInt(7) + 8;

            orbs[i].addCube(new Object[]{-1.0F, 0.0F, -1.0F, 2, height, 2});
            orbs[i].offsetX = x;
            orbs[i].offsetZ = z;
            orbs[i].offsetY = 31 + yOffset;
        }
    }

    @Override
    public void applyOffsets(Object[] params) {
        float f = (float) params[0];
        float f1 = (float) params[1];
        float f2 = (float) params[2];
        float f3 = (float) params[3];
        float f4 = (float) params[4];
        float f5 = (float) params[5];
        Entity2 entity = (Entity2) params[6];
        SpawnTable.getLabel();

        for (int i = 0; i < orbs.length; i += 1) {
            // The tilt ranges from 0.2 to 0.6. Adding i to the phase keeps the columns from moving
            // in step.
            orbs[i].rotateX = 0.2F * MathHelper.sin(new Object[]{f2 * 0.3F + i}) + 0.4F;
        }
    }

    @Override
    public void applyBounds(Object[] params) {
        Entity2 entity = (Entity2) params[0];
        float f = (float) params[1];
        float f1 = (float) params[2];
        float f2 = (float) params[3];
        float f3 = (float) params[4];
        float f4 = (float) params[5];
        float f5 = (float) params[6];
        // The entity-first array is rearranged into the floats-then-entity layout that
        // applyOffsets reads.
        applyOffsets(new Object[]{f, f1, f2, f3, f4, f5, entity});
        GlStateHelper.pushMatrix(new Object[0]);
        GlStateHelper.translate(new Object[]{0F, 0.6F, 0F});
        SpawnTable.getLabel();
        core.render(new Object[]{f5});
        for (ModelPart orb : orbs)
            orb.render(new Object[]{f5});
        GlStateHelper.popMatrix(new Object[0]);
    }
}
