/*
 * On update, this listener redisplays the entry's screen and moves the entry to the front of its
 * screen's item list.
 */
package unnamed;

import java.util.List;

class SidebarMover implements Listener4 {

	final PackEntry item;

	SidebarMover(PackEntry item) {
		this.item = item;
	}

	@Override
	public void onUpdate(Object[] args) {
		((Boolean)args[0]).booleanValue();
		((Integer)args[1]).intValue();
		PackScreen container = item.container;
		PackEntry owner = item;
		List list = container.getListFor(new Object[] {owner});
		GameSession session = item.session;
		PackScreen current = item.container;
		session.displayScreen(new Object[] {current});
		// The entry is removed from the list the screen returns for it, then inserted at index 0
		// of the screen's item list.
		list.remove(item);
		item.container.getItems(new Object[0]).add(0, item);
	}
}
