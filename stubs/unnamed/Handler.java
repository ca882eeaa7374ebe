// Stand-in for the game's block model shapes (not rebuilt here): the model manager it reads from, and how often its models were reloaded.
package unnamed;

public class Handler {
    public final SceneController modelManager;
    public int reloads;

    public Handler(SceneController modelManager) {
        this.modelManager = modelManager;
    }

    public void start(Object[] args) {
        this.reloads++;
    }
}
