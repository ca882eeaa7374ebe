/*
 * Guava predicate that accepts block states of one owner's block whose property values each pass a
 * registered predicate. forOwner builds it from a Block4's state container, and withPredicate adds
 * checks one property at a time, returning this for chaining. apply and matches do the test. With
 * no registered checks, any state of the owner's block passes.
 */
package unnamed;

import com.google.common.base.Predicate;
import com.google.common.collect.Maps;

import java.util.Iterator;
import java.util.Map;

public class PropertyPredicate implements Predicate {
    private final BlockStateContainer owner;
    /**
     * Maps each property to the predicate its value must pass; a later withPredicate for the same
     * property replaces the earlier one.
     */
    private final Map predicates = Maps.newHashMap();

    private PropertyPredicate(BlockStateContainer owner) {
        this.owner = owner;
    }

    public static PropertyPredicate forOwner(Object[] args) {
        Block4 blockProvider = (Block4) args[0];

        return new PropertyPredicate(blockProvider.getStateContainer(new Object[0]));
    }

    public boolean matches(Object[] args) {
        BlockState input = (BlockState) args[0];
        Logger4.logger.touch();

        // The block is compared with equals against the owner's base-state block, so states of any
        // other block fail before any property is looked at.
        if (input.getBlock(new Object[0]).equals(owner.getBaseState(new Object[0]).getBlock(new Object[0]))) {
            Iterator iterator = predicates.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry entry = (Map.Entry) iterator.next();
                BlockType type = (BlockType) entry.getKey();
                // The first property whose value fails its predicate ends the loop with false; no
                // further checks run.
                Comparable value = input.getValue(new Object[]{type});
                if (!((Predicate)entry.getValue()).apply(value))
                    return false;
            }
            return true;
        }

        return false;
    }

    public PropertyPredicate withPredicate(Object[] args) {
        BlockType property = (BlockType) args[0];
        Predicate predicate = (Predicate) args[1];

        // Only properties listed by the owner's container are accepted; any other one throws
        // IllegalArgumentException before the map is changed.
        if (!owner.getProperties(new Object[0]).contains(property)) {
            throw new IllegalArgumentException(owner + " cannot support property " + property);
        } else {
            predicates.put(property, predicate);
            return this;
        }
    }

    /**
     * Guava entry point; it casts the input to BlockState, so any other type throws
     * ClassCastException.
     */
    @Override
    public boolean apply(Object input) {
        BlockState state = (BlockState) input;
        return this.matches(new Object[]{state});
    }

    /**
     * Hands back the same exception unchanged.
     */
    private static IllegalArgumentException unchecked(final IllegalArgumentException ex) {
        return ex;
    }

    private static String decodedName;

    static void decodeStrings() {
        char[] data = "".toCharArray();
        int key = 106;
        int i = 0;
        do {
            // Each char is XORed with the fixed key and a value from a 7-entry table chosen by i %
            // 7, so the table repeats every seven chars.
            data[i] ^= key ^ switch (i % 7) {
                case 0 -> 72;
                case 1 -> 110;
                case 2 -> 116;
                case 3 -> 45;
                case 4 -> 81;
                case 5 -> 114;
                default -> 23;
            };
        } while (++i < data.length);
        // The interned result is kept in decodedName.
        String result = new String(data).intern();
        decodedName = result;
    }
}
