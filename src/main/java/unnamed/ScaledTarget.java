package unnamed;

/**
 * Pairs a model part with a part index and a scale factor. apply calls postRender on the part that
 * WoolLayer.getPartByIndex returns for the index, then renders the target with the passed value
 * times scale. For example, 0.0625 with scale 1.5 renders at 0.09375.
 */
public class ScaledTarget {
    private int index = 0;
    private float scale = 0f;
    private ModelPart target = null;

    public ScaledTarget(final int index, final float scale, final ModelPart target) {
        this.index = index;
        this.scale = scale;
        this.target = target;
    }

    public ModelPart getTarget(final Object[] array) {
        return this.target;
    }

    public void apply(final Object[] array) {
        // array[0] must be a BipedModel and array[1] a boxed Float; other types throw
        // ClassCastException on the casts.
        final BipedModel bipedModel = (BipedModel)array[0];
        final float floatValue = (float)array[1];
        WoolLayer.getPartByIndex((Object[])new Object[] { bipedModel, this.index }).postRender((Object[])new Object[] { floatValue });
        this.target.render((Object[])new Object[] { floatValue * this.scale });
    }
}
