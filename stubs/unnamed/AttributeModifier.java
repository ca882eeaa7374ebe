// Stand-in for the game's attribute modifier (not rebuilt here): id, name, amount and operation.
package unnamed;

import java.util.UUID;

/**
 * Checks no argument, unlike the game's attribute modifier, which rejects an empty name or an
 * operation outside 0 to 2.
 */
public class AttributeModifier {
    private static String key;
    private final UUID id;
    private final String name;
    private final double amount;
    private final int operation;

    public AttributeModifier(UUID id, String name, double amount, int operation) {
        this.id = id;
        this.name = name;
        this.amount = amount;
        this.operation = operation;
    }

    public UUID getId(Object[] args) {
        return this.id;
    }

    public String getKey(Object[] args) {
        return this.name;
    }

    public String getName(Object[] args) {
        return this.name;
    }

    public double getAmount(Object[] args) {
        return this.amount;
    }

    public int getOperation(Object[] args) {
        return this.operation;
    }

    public static String currentKey() {
        return key;
    }

    public static String nextKey() {
        return key;
    }

    public static String getMarker() {
        return key;
    }

    public static void setKey(String value) {
        key = value;
    }
}
