/*
 * Builds a model spec with one single-quad face list per direction, all sharing one sprite and an
 * integer value. createSlot looks that sprite up by name in the client atlas and passes it to
 * buildSlots, which calls buildEntry to bake a full-cube face for each direction.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.lwjgl.util.vector.Vector3f;

public class SlotFactory {

	public static Command2 createSlot(Object[] args) {
		String name = (String)args[0];
		int value = (Integer)args[1];
		BiomeState state = Config.getClient(new Object[0]).getAtlas(new Object[0]).getSprite(new Object[] {name});
		return buildSlots(new Object[] {state, value});
	}

	public static Command2 buildSlots(Object[] args) {
		BiomeState state = (BiomeState)args[0];
		int value = (Integer)args[1];
		// This list is passed to the spec empty, so every quad lives in the per-direction face
		// lists.
		List quads = new ArrayList();
		Direction[] directions = Direction.VALUES;
		List faces = new ArrayList<>(directions.length);
		int[] ordinals = OrdinalTable.get();
		int index = 0;

		// The face lists follow the order of Direction.VALUES, so a six-direction array yields six
		// lists holding one quad each.
		while (index < directions.length) {
			Direction direction = directions[index];
			List face = new ArrayList<>();
			face.add(buildEntry(new Object[] {direction, state, value}));
			faces.add(face);
			index++;
		}

		boolean enabled = true;
		return new ParticleSpec(quads, faces, true, enabled, state, Defaults.DEFAULT);
	}

	private static BakedQuad buildEntry(Object[] args) {
		Direction direction = (Direction)args[0];
		BiomeState state = (BiomeState)args[1];
		int value = (Integer)args[2];
		// Bakes a face spanning 0 to 16 on all three axes, with UVs covering 0 to 16 and rotation
		// 0, whose texture reference is "#" followed by the direction's name.
		BakedQuad quad = new QuadBaker().bakeFace(new Object[] {
			new Vector3f(0.0F, 0.0F, 0.0F), new Vector3f(16.0F, 16.0F, 16.0F),
			new SlotModel(direction, value, "#" + direction.getName(new Object[0]), new TextureRegion(new float[] {0.0F, 0.0F, 16.0F, 16.0F}, 0)), state, direction, BlockRotation.X0_Y0,
			null, false, true
		});
		return quad;
	}
}
