/*
 * Cancellable event carrying a module's name, Role, description and enabled flag, all fixed at
 * construction and returned by getters that ignore their varargs.
 */
package unnamed;

import best.azura.eventbus.events.CancellableEvent;

public final class ModuleEvent extends CancellableEvent {
	private final String name;
	private final Role type;
	private final String description;
	private final boolean enabled;
	/**
	 * Static, so one value is shared by all instances. The constructor reads it but never changes
	 * it.
	 */
	private static int counter;

	public ModuleEvent(String name, Role type, String description, boolean enabled) {
		super();
		int i = getCounter();

		this.name = name;
		this.type = type;
		this.description = description;
		this.enabled = enabled;
		Entity3.setToggle(!Entity3.isActive());
	}

	public String getName(Object ... args) {
		return name;
	}

	public Role getType(Object ... args) {
		return type;
	}

	public String getDescription(Object ... args) {
		return description;
	}

	public boolean isEnabled(Object ... args) {
		return enabled;
	}

	public static void setCounter(int c) {
		counter = c;
	}

	public static int getCounter() {
		return counter;
	}

	public static int getOffset() {
		int temp = getCounter();
		return 103;
	}

	/**
	 * getOffset always returns 103, so each call sets the shared counter to 93.
	 */
	static void clinitProxy() {
		if (getOffset() != 0) {
			setCounter(93);
		}
	}
}
