/*
 * Callable adapter: call delegates to computeTitle, which returns the wrapped InfoSource's
 * getTitle result, so the lookup can run wherever a Callable is accepted.
 */
package unnamed;

import java.util.concurrent.Callable;

class TitleCallable implements Callable {

	final InfoSource owner;

	TitleCallable(final InfoSource hlogicsignal) {
		this.owner = hlogicsignal;
	}

	public String computeTitle(final Object[] array) throws Exception {
		return this.owner.getTitle(new Object[0]);
	}

	@Override
	public Object call() throws Exception {
		return this.computeTitle(new Object[0]);
	}

}
