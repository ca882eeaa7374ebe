/*
 * Keeps one static map from Class keys to Mob.Handler values, filled once by the static
 * initializer when the class loads. Callers look handlers up through getHandler and never change
 * the map afterwards.
 */
package unnamed;

import java.util.HashMap;

public class HandlerRegistry {
	private static final HashMap handlers = new HashMap();
	/**
	 * Casts args[0] to Class and uses it as the key; a class without an entry yields null, and a
	 * first argument that is not a Class throws ClassCastException.
	 */
	public static Mob.Handler getHandler(Object... args) {
		return (Mob.Handler) handlers.get(((Class) args[0]));
	}
	static {
		handlers.put(null, null);
		handlers.put(null, null);
		handlers.put(null, null);
		handlers.put(null, null);
		handlers.put(null, null);
		handlers.put(null, null);
		handlers.put(null, null);
		handlers.put(null, null);
		handlers.put(null, null);
		handlers.put(null, null);
		handlers.put(null, null);
		handlers.put(null, null);
		handlers.put(null, null);
		handlers.put(null, null);
		handlers.put(null, null);
		handlers.put(null, null);
		handlers.put(null, null);
		handlers.put(null, null);
		handlers.put(null, null);
		handlers.put(null, null);
		handlers.put(null, null);
		handlers.put(null, null);
		handlers.put(null, null);
		handlers.put(null, null);
		handlers.put(null, null);
		handlers.put(null, null);
		handlers.put(null, null);
		handlers.put(null, null);
		handlers.put(null, null);
		handlers.put(null, null);
		handlers.put(null, null);
		handlers.put(null, null);
	}
}
