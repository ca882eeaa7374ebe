// Stand-in for the game's crafting recipe interface (not rebuilt here): its methods under the names the recipes write.
package unnamed;

public interface Recipe {
    /**
     * Never matches unless overridden; the game's recipes must define these.
     */
    default boolean matches(Object[] args) {
        return this.isValidPair(args);
    }

    default boolean isValidPair(Object[] args) {
        return false;
    }

    default ItemStack assemble(Object[] args) {
        return this.findPair(args);
    }

    default ItemStack findPair(Object[] args) {
        return null;
    }

    default int getPriority(Object[] args) {
        return this.getPairSize(args);
    }

    default int getPairSize(Object[] args) {
        return 0;
    }

    default ItemStack getResult(Object[] args) {
        return this.findEmpty(args);
    }

    default ItemStack findEmpty(Object[] args) {
        return null;
    }

    default ItemStack[] getRemainingItems(Object[] args) {
        return this.getValidArray(args);
    }

    default ItemStack[] getValidArray(Object[] args) {
        return null;
    }
}
