/*
 * Keeps registry entries in the inherited entries map under string keys. register stores a value,
 * replacing any earlier one for that key, and lookup reads it back using only the key.
 */
package unnamed;

public class ResourceRegistry extends BaseRegistry
{
	public ResourceRegistry()
	{
		super(null);
	}

	@Override
	public RegistryEntry lookup(Object[] args) {
		Class<?> type = (Class<?>)args[0];
		String key = (String)args[1];
		return (RegistryEntry) entries.get(key);
	}

	@Override
	public void register(Object[] args) {
		String key = (String)args[0];
		RegistryEntry value = (RegistryEntry)args[1];
		entries.put(key, value);
	}

	@Override
	public void clear(Object[] args) {}

	@Override
	public int indexOf(Object[] args) {
		String key = (String)args[0];
		return 0;
	}
}
