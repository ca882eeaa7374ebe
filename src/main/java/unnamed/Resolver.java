/*
 * Resolves an item stack from its arguments; the NONE constant is null.
 */
package unnamed;

public interface Resolver {
    final Resolver NONE = null;

    ItemStack resolve(Object[] arguments);
}
