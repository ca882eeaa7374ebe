/*
 * Presents a list of Slot3 entries as an ItemSource. The limit, base, fallback and repeat settings
 * come straight from the constructor, and per-slot queries take a boxed Integer index in array[0]
 * that must lie within the list's bounds.
 */
package unnamed;

import com.google.common.collect.Sets;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class SlotSource implements ItemSource
{
    /**
     * Held by reference and cast to Slot3 on every read, so it must contain only Slot3 objects.
     */
    private final List slots;
    private final int stackLimit;
    private final int baseCount;
    private final int fallback;
    private final boolean repeatable;
    
    public SlotSource(final List slots, final int stackLimit, final int baseCount, final int fallback, final boolean repeatable) {
        this.slots = slots;
        this.stackLimit = stackLimit;
        this.baseCount = baseCount;
        this.fallback = fallback;
        this.repeatable = repeatable;
    }
    
    public int getBase(final Object[] array) {
        return this.baseCount;
    }
    
    public int getLimit(final Object[] array) {
        return this.stackLimit;
    }
    
    public int getSize(final Object[] array) {
        return this.slots.size();
    }
    
    public int getFallback(final Object[] array) {
        return this.fallback;
    }
    
    public boolean isRepeatable(final Object[] array) {
        return this.repeatable;
    }
    
    private Slot3 getSlot(final Object[] array) {
        final int intValue = (Integer)array[0];
        return (Slot3)this.slots.get(intValue);
    }
    
    public int getValue(final Object[] array) {
        final int intValue = (Integer)array[0];
        final Slot3 slot = this.getSlot(new Object[] { intValue });
        // An empty slot reports fallback instead of its own value; with fallback 0, an empty slot
        // gives 0.
        return slot.isEmpty(new Object[0]) ? this.fallback : slot.getValue(new Object[0]);
    }
    
    public boolean hasItem(final Object[] array) {
        final int intValue = (Integer)array[0];
        return !((Slot3)this.slots.get(intValue)).isEmpty(new Object[0]);
    }
    
    public int getCount(final Object[] array) {
        final int intValue = (Integer)array[0];
        // Unlike getValue, this makes no emptiness check.
        return ((Slot3)this.slots.get(intValue)).getCount(new Object[0]);
    }
    
    public Set collectNames(final Object[] array) {
        StringTable.values();
        final Set set = Sets.newHashSet();
        final Iterator iterator = this.slots.iterator();
        while (iterator.hasNext()) {
            // Counts are boxed into a HashSet, so duplicates collapse: slots holding 1, 1 and 64
            // give a two-element set.
            set.add(((Slot3)iterator.next()).getCount(new Object[0]));
        }
        return set;
    }
}
