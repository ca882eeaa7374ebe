// Stand-in for the game's model bakery (not rebuilt here): no model files are read; the missing model is the cube the tree's SlotFactory bakes.
package unnamed;

public class SceneLoader {
    public static final ResultKey RESULT_KEY = new ResultKey(null, "missing");
    public final Context resourceManager;
    public final Textures textures;
    public final Handler handler;
    public final BiomeState missingSprite = new BiomeState();

    public SceneLoader(Context resourceManager, Textures textures, Handler handler) {
        this.resourceManager = resourceManager;
        this.textures = textures;
        this.handler = handler;
    }

    public Scene load(Object[] args) {
        final Scene registry = new Scene();
        registry.put(new Object[]{RESULT_KEY, SlotFactory.buildSlots(new Object[]{this.missingSprite, -1})});
        return registry;
    }
}
