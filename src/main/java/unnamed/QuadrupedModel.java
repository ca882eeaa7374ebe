/*
 * Builds a 20x16 plate, four 16x8 wall boxes placed along its edges and turned about Y, and a
 * smaller inner plate. Sizes come from the locals in the constructor. applyBounds moves the inner
 * plate by the age parameter and then renders the six parts the constructor creates.
 */
package unnamed;

public class QuadrupedModel extends SpawnTable {
    public ModelPart[] parts = new ModelPart[7];

    public QuadrupedModel() {
        super();
        this.parts[0] = new ModelPart(this, 0, 10);
        this.parts[1] = new ModelPart(this, 0, 0);
        this.parts[2] = new ModelPart(this, 0, 0);
        this.parts[3] = new ModelPart(this, 0, 0);
        this.parts[4] = new ModelPart(this, 0, 0);
        this.parts[5] = new ModelPart(this, 44, 10);
        // The divisions are done in int before the float casts. For example, -w/2 = -10, and -ow-1
        // = -9 puts each wall box's top edge 9 units up from its pivot.
        int w = 20, ow = 8, h = 16, lh = 4;
        this.parts[0].addInflatedBox(new Object[]{(float) (-w / 2), (float) (-h / 2), -1.0f, w, h, 2, 0.0f});
        this.parts[0].setPosition(new Object[]{0.0f, (float) lh, 0.0f});
        // The inner plate is 18x14x1, two units smaller than the 20x16 plate in each direction,
        // and one unit thick instead of two.
        this.parts[5].addInflatedBox(new Object[]{(float) (-w / 2 + 1), (float) (-h / 2 + 1), -1.0f, w - 2, h - 2, 1, 0.0f});
        this.parts[5].setPosition(new Object[]{0.0f, (float) lh, 0.0f});
        this.parts[1].addInflatedBox(new Object[]{(float) (-w / 2 + 2), (float) (-ow - 1), -1.0f, w - 4, ow, 2, 0.0f});
        // Walls sit at x = -9 and x = 9, then at z = -7 and z = 7, one unit inside the plate's
        // half-width of 10 and half-depth of 8.
        this.parts[1].setPosition(new Object[]{(float) (-w / 2 + 1), (float) lh, 0.0f});
        this.parts[2].addInflatedBox(new Object[]{(float) (-w / 2 + 2), (float) (-ow - 1), -1.0f, w - 4, ow, 2, 0.0f});
        this.parts[2].setPosition(new Object[]{(float) (w / 2 - 1), (float) lh, 0.0f});
        this.parts[3].addInflatedBox(new Object[]{(float) (-w / 2 + 2), (float) (-ow - 1), -1.0f, w - 4, ow, 2, 0.0f});
        this.parts[3].setPosition(new Object[]{0.0f, (float) lh, (float) (-h / 2 + 1)});
        this.parts[4].addInflatedBox(new Object[]{(float) (-w / 2 + 2), (float) (-ow - 1), -1.0f, w - 4, ow, 2, 0.0f});
        this.parts[4].setPosition(new Object[]{0.0f, (float) lh, (float) (h / 2 - 1)});
        // The plates are turned a quarter turn about X, in opposite directions. The walls are
        // turned 270°, 90° and 180° about Y, while parts[4] keeps 0°.
        this.parts[0].rotateX = 1.5707963267948966f;
        this.parts[1].rotateY = 4.71238898f;
        this.parts[2].rotateY = 1.5707963267948966f;
        this.parts[3].rotateY = 3.1415927f;
        this.parts[5].rotateX = -1.5707963267948966f;
    }

    @Override
    public void applyBounds(Object[] params) {
        Entity3 entity = (Entity3) params[0];
        float limbSwing = (float) params[1];
        float limbSwingAmount = (float) params[2];
        float ageInTicks = (float) params[3];
        float headYaw = (float) params[4];
        float headPitch = (float) params[5];
        float scale = (float) params[6];
        SpawnTable.getLabel();
        // The inner plate starts at offsetY 4 and moves by the age value: at age 2 it is at 2, and
        // at age 6 it is at -2.
        this.parts[5].offsetY = 4.0f - ageInTicks;
        // The loop covers indices 0 through 5, the parts the constructor assigns.
        for (int i = 0; i < 6; i += 1) this.parts[i].render(new Object[]{scale});
    }
}
