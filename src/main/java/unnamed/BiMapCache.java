/*
 * Keeps a two-way cache on a Guava HashBiMap, with an IdentityRegistry that gives each value an
 * integer id. putPair fills both: it registers the value under its id, then stores the key/value
 * pair in the map. Lookups then run four ways: key to value through the superclass, value to key
 * through the inverse view, value to id and id to value through the registry. Iteration walks the
 * registry, not the map.
 */
package unnamed;

import com.google.common.collect.BiMap;
import com.google.common.collect.HashBiMap;

import java.util.Iterator;
import java.util.Map;

public class BiMapCache extends AbstractCache implements ItemSequence {
    protected final IdentityRegistry cache = new IdentityRegistry();
    protected final Map inverse;

    public BiMapCache() {
        super();
        // The cast holds only while map is the HashBiMap that createMap returns; Guava's inverse()
        // is a live view, so pairs added later by putPair show up in getKeyFor.
        this.inverse = ( (BiMap) map).inverse();
    }

    public void putPair(Object[] arguments) {
        int intId = (int) arguments[0]; Object key = (Object) arguments[1]; Object value = (Object) arguments[2];
        cache.register(new Object[]{value, intId});
        put(new Object[]{key, value});
    }

    @Override
    protected Map createMap(Object[] arguments) {
        return HashBiMap.create();
    }

    @Override
    public Object lookup(Object[] arguments) {
        Object key = (Object) arguments[0];
        return super.lookup(new Object[]{key});
    }

    public Object getKeyFor(Object[] arguments) {
        Object valueName = (Object) arguments[0];
        return inverse.get(valueName);
    }

    @Override
    public boolean containsValue(Object[] arguments) {
        Object valueName = (Object) arguments[0];
        return super.containsValue(new Object[]{valueName});
    }

    public int indexOf(Object[] arguments) {
        Object valueName = (Object) arguments[0];
        return cache.getId(new Object[]{valueName});
    }

    public Object getByIndex(Object[] arguments) {
        int value = (int) arguments[0];
        return cache.get(new Object[]{value});
    }

    @Override
    public Iterator iterator() {
        return cache.iterator();
    }
}
