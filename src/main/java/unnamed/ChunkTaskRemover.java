/*
 * Runnable that, when run, removes its stored ChunkTask from whatever
 * ChunkTaskDispatcher._access$000 returns for the owner dispatcher.
 */
package unnamed;

class ChunkTaskRemover implements Runnable {

	final ChunkTaskDispatcher owner;
	final ChunkTask task;

	ChunkTaskRemover(final ChunkTaskDispatcher owner, final ChunkTask task) {
		this.owner = owner;
		this.task = task;
	}

	@Override
	public void run() {
		ChunkTaskDispatcher._access$000(this.owner).remove(this.task);
	}

}
