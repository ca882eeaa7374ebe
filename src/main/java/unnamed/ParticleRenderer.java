package unnamed;

public class ParticleRenderer extends ShapeAction
{
    public ParticleRenderer(final GameContext context, final RenderHandler handler) {
        super(context, ConstantTable.catalog01, handler);
    }
    
    public ItemStack createQuad(final Object[] array) {
        final ProjectileEntity projectile = (ProjectileEntity)array[0];
        return new ItemStack(super.item, 1, projectile.getItemId(new Object[0]));
    }
    
    @Override
    public ItemStack createLayer(final Object[] array) {
        final ProjectileEntity projectile = (ProjectileEntity)(Entity2)array[0];
        final Object[] args = new Object[] { projectile };
        return this.createQuad(args);
    }
}
