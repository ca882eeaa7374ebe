/*
 * Callable adapter: call delegates to computeName, which returns the wrapped InfoSource's getName
 * result, so the lookup can run wherever a Callable is accepted.
 */
package unnamed;

import java.util.concurrent.Callable;

class NameCallable implements Callable {

	final InfoSource owner;

	NameCallable(final InfoSource logicsignalinputs) {
		this.owner = logicsignalinputs;
	}

	public String computeName(final Object[] array) throws Exception {
		return this.owner.getName(new Object[0]);
	}

	@Override
	public Object call() throws Exception {
		return this.computeName(new Object[0]);
	}

}
