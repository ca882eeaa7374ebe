/*
 * Resolver that ignores its context and returns the given item stack unchanged.
 */
package unnamed;

final class Identity implements Resolver {
    /**
     * Returns the given stack unchanged.
     */
    @Override
    public ItemStack resolve(Object[] arguments) {
        Context context = (Context) arguments[0];
        return (ItemStack) arguments[1];
    }
}
