// Stand-in for the game's simple baked model (not rebuilt here): the quads, per-face quads, flags, sprite and transforms it is made with.
package unnamed;

import java.util.List;

public class ParticleSpec implements Command2 {
    public final List generalQuads;
    public final List faceQuads;
    public final boolean ambientOcclusion;
    public final boolean gui3d;
    public final BiomeState sprite;
    public final Defaults transforms;

    public ParticleSpec(List generalQuads, List faceQuads, boolean ambientOcclusion, boolean gui3d, BiomeState sprite, Defaults transforms) {
        this.generalQuads = generalQuads;
        this.faceQuads = faceQuads;
        this.ambientOcclusion = ambientOcclusion;
        this.gui3d = gui3d;
        this.sprite = sprite;
        this.transforms = transforms;
    }

    public List getFaceQuads(Object[] args) {
        return (List) this.faceQuads.get(((Direction) args[0]).ordinal());
    }

    // The game's block-damage model: each quad read again in the breaking sprite, as the tree's UvRotatedQuad.
    public ParticleSpec withBreakingSprite(Object[] args) {
        final BiomeState crack = (BiomeState) args[0];
        final List<List> faces = new java.util.ArrayList<>();
        for (Object face : this.faceQuads) {
            final List<BakedQuad> quads = new java.util.ArrayList<>();
            for (Object quad : (List) face) {
                quads.add(new UvRotatedQuad((BakedQuad) quad, crack));
            }
            faces.add(quads);
        }
        // The general quads come back empty; the game's builder remakes them in the breaking
        // sprite too.
        return new ParticleSpec(new java.util.ArrayList(), faces, this.ambientOcclusion, this.gui3d, crack, this.transforms);
    }
}
