/*
 * A two-slot inventory for EnchantmentContainer whose markDirty also makes the container recompute
 * its offers after each change; getCooldown reports 64.
 */
package unnamed;

class EnchantmentTableEntity extends TileEntityBase {
    final EnchantmentContainer container;

    EnchantmentTableEntity(EnchantmentContainer container, String name, boolean flag, int size) {
        super(name, flag, size);
        this.container = container;
    }

    @Override
    public int getCooldown(Object[] params) {
        return 64;
    }

    @Override
    public void markDirty(Object[] params) {
        super.markDirty(new Object[0]);
        this.container.onCraftMatrixChanged(new Object[]{this});
    }
}
