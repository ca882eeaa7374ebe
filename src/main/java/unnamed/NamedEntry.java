/*
 * Keeps a global registry of named entries, each with a fixed initial code, a changeable value, a
 * label, an active flag and a pending counter. The constructor adds each instance to the static
 * list, registers it with the shared owner under its initial value and records its label. Static
 * methods then reach entries either through owner by code or by walking the list. Because setValue
 * does not re-register an entry, notifyChanged must run after value changes before lookups by the
 * new value can find it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class NamedEntry implements Comparable {
    /**
     * Every constructed entry is appended here and never removed, so resetAll and notifyChanged
     * reach every instance ever created.
     */
    private static final List all = new ArrayList();
    private static final Registry2 owner = new Registry2();
    private static final Set labels = new HashSet();
    private final String name;
    private final int initial;
    private final String label;
    private int value;
    public boolean active;
    private int pending;

    /**
     * Adds one pending use to the entry registered under the Integer code in args[0]; tryConsume
     * later spends these one at a time.
     */
    public static void increment(Object[] args) {
        int code = ((Integer)args[0]);
        ((NamedEntry)owner.lookup(new Object[] { code })).pending++;
    }

    public static void setActive(Object[] args) {
        int code = ((Integer)args[0]);
        boolean active = ((Boolean)args[1]);
        ((NamedEntry)owner.lookup(new Object[] { code })).active = active;
    }

    public static void resetAll(Object[] args) {
        String[] names = Strings.names();
        Iterator iterator = all.iterator();
        String[] namesCopy = names;
        while (iterator.hasNext())
            ((NamedEntry)iterator.next()).reset(new Object[0]);
    }

    public static void notifyChanged(Object[] args) {
        owner.clearAll(new Object[0]);
        String[] names = Strings.names();
        Iterator iterator = all.iterator();
        String[] namesCopy = names;
        while (iterator.hasNext()) {
            NamedEntry entry = (NamedEntry)iterator.next();
            owner.register(new Object[] { entry.value, entry });
        }
    }

    /**
     * Returns the shared set itself, not a copy, holding each distinct label the constructor has
     * seen.
     */
    public static Set getLabels(Object[] args) {
        return labels;
    }

    public NamedEntry(String name, int initial, String label) {
        this.name = name;
        value = initial;
        this.initial = initial;
        this.label = label;
        all.add(this);
        owner.register(new Object[] { initial, this });
        labels.add(label);
    }

    public boolean isActive(Object[] args) {
        return active;
    }

    public String getLabel(Object[] args) {
        return label;
    }

    /**
     * Spends one pending use: after two increment calls it returns true twice, then false, and
     * pending never drops below zero.
     */
    public boolean tryConsume(Object[] args) {
        if(pending == 0)
            return false;
        pending--;
        return true;
    }

    private void reset(Object[] args) {
        pending = 0;
        active = false;
    }

    public String getName(Object[] args) {
        return name;
    }

    public int getInitial(Object[] args) {
        return initial;
    }

    public int getValue(Object[] args) {
        return value;
    }

    public void setValue(Object[] args) {
        value = ((Integer)args[0]);
    }

    /**
     * Orders entries by their names after each is passed through Translator.format; compareTo
     * relies on this, so a non-NamedEntry argument fails the cast there.
     */
    public int compareKeys(Object[] args) {
        NamedEntry other = (NamedEntry)args[0];
        // the label comparison result is not used
        Translator.format(new Object[] { label, new Object[0] }).compareTo(Translator.format(new Object[] { other.label, new Object[0] }));
        return Translator.format(new Object[] { name, new Object[0] }).compareTo(Translator.format(new Object[] { other.name, new Object[0] }));
    }

    @Override
    public int compareTo(Object other) {
        return compareKeys(new Object[] { (NamedEntry)other });
    }
}
