/*
 * Applying this controller with a context loads a scene through a SceneLoader that shares this
 * controller's texture config and handler. It then caches the command stored under the loader's
 * result key and starts the handler.
 */
package unnamed;

public class SceneController implements Controller {

	private Scene model;
	private final Textures config;
	private final Handler handler;
	private Command2 result;

	public SceneController(Textures config) {
		this.config = config;
		// The handler is created once, bound to this controller, and handed to every loader that
		// apply builds.
		this.handler = new Handler(this);
	}

	@Override
	public void apply(Object[] args) {
		Context context = (Context)args[0];

		this.model = new SceneLoader(context, this.config, this.handler).load(new Object[0]);
		// The result is cached before the handler starts, and both result getters return null
		// until apply has run.
		this.result = (Command2)this.model.get(new Object[] {SceneLoader.RESULT_KEY});
		this.handler.start(new Object[0]);
	}

	public Command2 getResultFor(Object[] args) {
		// The key is cast but not used, so every key gets the same cached result.
		ResultKey key = (ResultKey)args[0];
		return this.result;
	}

	public Command2 getResult(Object[] args) {
		return this.result;
	}

	public Textures getConfig(Object[] args) {
		return this.config;
	}

	public Handler getHandler(Object[] args) {
		return this.handler;
	}
}
