/*
 * Builds a stack of eight flat 8x8 slices, one unit apart at y 16 through 23, plus a separate
 * 4x4x4 cube. applyBlockTint spreads the slices vertically by an interpolated progress value, and
 * applyBounds poses the model through applyOffsets, then renders the cube followed by every slice.
 */
package unnamed;

public class TailModel extends SpawnTable {
	ModelPart[] tail = new ModelPart[8];
	ModelPart lastPart;

	public TailModel() {
		SpawnTable.getLabel();
		int i = 0;

		while (i < this.tail.length) {
			int va = 0;
			int ver = i;
			// Every slice uses (0, i) as its constructor arguments except slices 2 and 3, which
			// use (24, 10) and (24, 19).
			if (i == 2) {
				va = 24;
				ver = 10;
			}
			if (i == 3) {
				va = 24;
				ver = 19;
			}
			this.tail[i] = new ModelPart(this, va, ver);
			this.tail[i].addCube(new Object[] { Float.valueOf(-4.0F), Float.valueOf(16 + i), Float.valueOf(-4.0F), Integer.valueOf(8), Integer.valueOf(1), Integer.valueOf(8) });
			i++;
		}

		this.lastPart = new ModelPart(this, 0, 16);
		this.lastPart.addCube(new Object[] { Float.valueOf(-2.0F), Float.valueOf(18.0F), Float.valueOf(-2.0F), Integer.valueOf(4), Integer.valueOf(4), Integer.valueOf(4) });
	}

	@Override
	public void applyBlockTint(Object[] args) {
		Entity2 mc =  (Entity2) args[0];
		float limbSwing = ((Float) args[1]).floatValue();
		float limbSwingAmount = ((Float) args[2]).floatValue();
		float partialTicks = ((Float) args[3]).floatValue();
		WalkingEntity walker = (WalkingEntity)mc;
		SpawnTable.getLabel();
		// Blends the previous and current progress by partialTicks, then clamps below at zero; the
		// cast throws if the entity is not a WalkingEntity.
		float progress = walker.prevProgress + (walker.progress - walker.prevProgress) * partialTicks;

		if (progress < 0.0F) {
			progress = 0.0F;
		}
		int index = 0;
		while (index < this.tail.length) {
			// Slice 4 stays put and the others move in proportion to their distance from it, in
			// opposite directions on each side: with progress 1, slice 0 gets -6.8 and slice 7
			// gets 5.1.
			this.tail[index].offsetY = (-(4 - index) * progress * 1.7F);
			index++;
		}
	}

	@Override
	public void applyBounds(Object[] args) {
		Entity3 entity = (Entity3) args[0];
		float limbSwing = ((Float) args[1]).floatValue();
		float limbSwingAmount = ((Float) args[2]).floatValue();
		float ageInTicks = ((Float) args[3]).floatValue();
		float yaw = ((Float) args[4]).floatValue();
		float pitch = ((Float) args[5]).floatValue();
		float scale = ((Float) args[6]).floatValue();
		SpawnTable.getLabel();
		applyOffsets(new Object[] { Float.valueOf(limbSwing), Float.valueOf(limbSwingAmount), Float.valueOf(ageInTicks), Float.valueOf(yaw), Float.valueOf(pitch), Float.valueOf(scale), entity });
		this.lastPart.render(new Object[] { Float.valueOf(scale) });

		int index = 0;
		while (index < this.tail.length) {
			this.tail[index].render(new Object[] { Float.valueOf(scale) });
			index++;
		}
	}
}
