/*
 * Forwards title, subtitle, label, visibility and count queries to the wrapped Module, and keeps a
 * static initialized flag shared by every instance.
 */
package unnamed;

public final class StateView {

	private final Module source;

	static {
		// checkSupported is true in every case, so class loading always sets initialized to true.
		if(checkSupported()) {
			setInitialized(true);
		}
	}

	public StateView(final Module Module) {
		StateView.checkSupported();
		this.source = Module;
		// Constructing while Entity3's flag is false clears the static flag for all instances.
		if(!Entity3.getFlag()) {
			StateView.setInitialized(false);
		}
	}

	public String getTitle(final Object[] array) {
		return this.source.getTitle(new Object[0]);
	}

	public String getSubtitle(final Object[] array) {
		return this.source.getSubtitle(new Object[0]);
	}

	public String getLabel(final Object[] array) {
		return this.source.getLabel(new Object[0]);
	}

	public boolean isVisible(final Object[] array) {
		return this.source.isVisible(new Object[0]);
	}

	public int getCount(final Object[] array) {
		return this.source.getCount(new Object[0]);
	}

	public static void setInitialized(final boolean initialized) {
		StateView.initialized = initialized;
	}
	private static boolean initialized;

	public static boolean isInitialized() {
		return StateView.initialized;
	}

	public static boolean checkSupported() {
		// The || true makes the result true whatever isInitialized returns.
		return isInitialized() || true;
	}

}
