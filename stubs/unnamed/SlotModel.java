// Stand-in for the game's block-part face (not rebuilt here): the cull face, tint index, texture name and face UV it is made with.
package unnamed;

public class SlotModel {
    public final Direction cullFace;
    public final int tintIndex;
    public final String texture;
    public final TextureRegion textureRegion;

    public SlotModel(Direction cullFace, int tintIndex, String texture, TextureRegion textureRegion) {
        this.cullFace = cullFace;
        this.tintIndex = tintIndex;
        this.texture = texture;
        this.textureRegion = textureRegion;
    }
}
