// Stand-in for the game's enum block-state property (not rebuilt here): keeps its allowed values.
package unnamed;

import com.google.common.base.Predicate;
import com.google.common.collect.Collections2;
import com.google.common.collect.ImmutableSet;

import java.util.Arrays;
import java.util.Collection;

public class BiomeKey extends ValueArgumentType {
    private final ImmutableSet values;

    protected BiomeKey(String name, Class valueClass, Collection values) {
        super(name, valueClass);
        this.values = ImmutableSet.copyOf(values);
    }

    public static BiomeKey create(Object... args) {
        final Class valueClass = (Class) args[1];
        Collection values = Arrays.asList(valueClass.getEnumConstants());
        if (args.length > 2 && args[2] instanceof Collection) {
            values = (Collection) args[2];
        } else if (args.length > 2 && args[2] != null) {
            values = Collections2.filter(values, (Predicate) args[2]);
        }
        return new BiomeKey((String) args[0], valueClass, values);
    }

    @Override
    public Collection getPossibleValues(Object... args) {
        return this.values;
    }

    @Override
    public String formatValue(Object... args) {
        // The value's toString here; the game's enum property gives the value's own serialized
        // name instead.
        return String.valueOf(args[0]);
    }
}
