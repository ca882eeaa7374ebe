package unnamed;

import java.util.List;

class SidebarMover implements Listener4 {

	final Item item;

	SidebarMover(Item item) {
		this.item = item;
	}

	@Override
	public void onUpdate(Object[] args) {
		((Boolean)args[0]).booleanValue();
		((Integer)args[1]).intValue();
		Container2 container = item.container;
		Item owner = item;
		List list = container.getListFor(new Object[] {owner});
		GameSession session = item.session;
		Container2 current = item.container;
		session.refresh(new Object[] {current});
		list.remove(item);
		item.container.getItems(new Object[0]).add(0, item);
	}
}
