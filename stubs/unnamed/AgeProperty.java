// Stand-in for the game's integer block-state property (not rebuilt here): keeps its range of values.
package unnamed;

import com.google.common.collect.ImmutableSet;

import java.util.Collection;

/**
 * No range check here, unlike the game's integer property, which throws on a negative min or a max
 * not above min.
 */
public class AgeProperty extends ValueArgumentType {
    private final ImmutableSet values;

    protected AgeProperty(String name, int min, int max) {
        super(name, Integer.class);
        final ImmutableSet.Builder builder = ImmutableSet.builder();
        for (int i = min; i <= max; i++) {
            builder.add(i);
        }
        this.values = builder.build();
    }

    public static AgeProperty create(Object... args) {
        return new AgeProperty((String) args[0], (Integer) args[1], (Integer) args[2]);
    }

    @Override
    public Collection getPossibleValues(Object... args) {
        return this.values;
    }

    @Override
    public String formatValue(Object... args) {
        return String.valueOf(args[0]);
    }
}
