/*
 * An attribute registry that adds a name index and a set of marked containers. register delegates
 * to the superclass and then indexes attributes that have a name. createAttribute makes every
 * container a ModifiableAttributeInstance, and the lookups cast to that type. onRegister records
 * marked containers and calls markDirty on the handle of each child attribute listed under the
 * registered attribute in childrenByParent.
 */
package unnamed;

import com.google.common.collect.Sets;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class RegistryCache extends AttributeRegistry {
	private final Set marked = Sets.newHashSet();
	/**
	 * Maps names to containers. It is filled only by register and read by findByName.
	 */
	protected final Map handles = new CaseInsensitiveMap();

	public ModifiableAttributeInstance getHandle(Object[] args) {
		AttributeBase attribute = (AttributeBase) args[0];
		// The cast holds for containers built by createAttribute below. A container of any other
		// type would throw ClassCastException.
		return (ModifiableAttributeInstance) super.getAttribute(new Object[] { attribute });
	}

	public ModifiableAttributeInstance findByName(Object[] args) {
		String name = (String) args[0];
		super.getAttributeByName(new Object[] { name });
		// The result comes from handles, not from the superclass lookup. A name that was never
		// indexed by register yields null.
		return (ModifiableAttributeInstance) (AttributeContainer) this.handles.get(name);
	}

	@Override
	public AttributeContainer register(Object[] args) {
		AttributeBase attribute = (AttributeBase) args[0];
		AttributeContainer container = super.register(new Object[] { attribute });
		// Only Named attributes with a non-null name are indexed. Registering the same name again
		// replaces the earlier entry through Map.put.
		if (attribute instanceof Named && ((Named) attribute).getName(new Object[0]) != null) {
			this.handles.put(((Named) attribute).getName(new Object[0]), container);
		}

		return container;
	}

	@Override
	protected AttributeContainer createAttribute(Object[] args) {
		AttributeBase attribute = (AttributeBase) args[0];
		return new ModifiableAttributeInstance(this, attribute);
	}

	@Override
	public void onRegister(Object[] args) {
		AttributeContainer container = (AttributeContainer) args[0];
		AttributeModifier.nextKey();
		if (container.getAttribute(new Object[0]).isMarked(new Object[0])) {
			this.marked.add(container);
		}

		// Each child of the newly registered attribute is marked dirty through its handle, so
		// values derived from the parent get recomputed.
		Iterator iterator = this.childrenByParent.get(container.getAttribute(new Object[0])).iterator();
		while (iterator.hasNext()) {
			AttributeBase child = (AttributeBase) iterator.next();
			this.getHandle(new Object[] { child }).markDirty(new Object[0]);
		}

	}

	/**
	 * Returns the live set itself, so later registrations show up in it.
	 */
	public Set getMarked(Object[] args) {
		return this.marked;
	}

	public Collection collectReady(Object[] args) {
		Set result = Sets.newHashSet();
		String key = AttributeModifier.nextKey();
		// Scans every attribute on each call and returns a new set. The caller may change that set
		// without affecting marked.
		Iterator iterator = this.getAllAttributes(new Object[0]).iterator();

		while (iterator.hasNext()) {
			AttributeContainer container = (AttributeContainer) iterator.next();
			if (container.getAttribute(new Object[0]).isMarked(new Object[0])) {
				result.add(container);
			}
		}

		return result;
	}

	@Override
	public AttributeContainer getAttributeByName(Object[] args) {
		String name = (String) args[0];
		// Name and attribute lookups both go through the handle methods, so callers always receive
		// the ModifiableAttributeInstance type.
		return this.findByName(new Object[] { name });
	}

	@Override
	public AttributeContainer getAttribute(Object[] args) {
		AttributeBase attribute = (AttributeBase) args[0];
		return this.getHandle(new Object[] { attribute });
	}
}
