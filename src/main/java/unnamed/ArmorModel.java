/*
 * Builds a small boxy model and draws it: the constructor lays out one 8-unit body cube, or, for a
 * positive texture row, a 6-unit body plus three tiny cubes. applyBounds passes the pose arguments
 * to applyOffsets, then renders each existing part with the last argument as scale.
 */
package unnamed;

public class ArmorModel extends SpawnTable
{
    ModelPart body;
    ModelPart leftWing;
    ModelPart rightWing;
    ModelPart tail;

    public ArmorModel(final int textureOffsetY)
    {
        this.body = new ModelPart(this, 0, textureOffsetY);
        this.body.addCube(new Object[] { -4.0f, 16.0f, -4.0f, 8, 8, 8 });
        // A positive textureOffsetY replaces the 8-unit body just built with a 6-unit one and
        // creates the three extra parts; at 0 or below they stay null.
        if (textureOffsetY > 0)
        {
            this.body = new ModelPart(this, 0, textureOffsetY);
            this.body.addCube(new Object[] { -3.0f, 17.0f, -3.0f, 6, 6, 6 });
            this.leftWing = new ModelPart(this, 32, 0);
            this.leftWing.addCube(new Object[] { -3.25f, 18.0f, -3.5f, 2, 2, 2 });
            this.rightWing = new ModelPart(this, 32, 4);
            this.rightWing.addCube(new Object[] { 1.25f, 18.0f, -3.5f, 2, 2, 2 });
            this.tail = new ModelPart(this, 32, 8);
            this.tail.addCube(new Object[] { 0.0f, 21.0f, -3.5f, 1, 1, 1 });
        }
    }

    @Override
    public void applyBounds(final Object[] objects)
    {
        final Entity3 entity = (Entity3)objects[0];
        final float f = (float)objects[1];
        final float f2 = (float)objects[2];
        final float f3 = (float)objects[3];
        final float f4 = (float)objects[4];
        final float f5 = (float)objects[5];
        final float f6 = (float)objects[6];
        // applyOffsets takes the six floats first and the entity last, the reverse of how they
        // arrive here.
        this.applyOffsets(new Object[] { f, f2, f3, f4, f5, f6, entity });
        this.body.render(new Object[] { f6 });
        // leftWing serves as the flag for all three extra parts: it is set only together with
        // rightWing and tail, so checking it alone is enough.
        if (this.leftWing != null)
        {
            this.leftWing.render(new Object[] { f6 });
            this.rightWing.render(new Object[] { f6 });
            this.tail.render(new Object[] { f6 });
        }
    }
}
