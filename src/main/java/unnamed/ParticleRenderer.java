/*
 * Turns a thrown-potion entity into an item stack: createLayer casts its argument and hands it to
 * createQuad, which builds a stack of the superclass's target with count 1 and the potion's item
 * id.
 */
package unnamed;

public class ParticleRenderer extends ShapeAction
{
    public ParticleRenderer(final RenderManager context, final RenderHandler handler) {
        super(context, ConstantTable.catalog01, handler);
    }
    
    public ItemStack createQuad(final Object[] array) {
        final ThrownPotion projectile = (ThrownPotion)array[0];
        return new ItemStack(super.target, 1, projectile.getItemId(new Object[0]));
    }
    
    @Override
    public ItemStack createLayer(final Object[] array) {
        final ThrownPotion projectile = (ThrownPotion)(Entity3)array[0];
        final Object[] args = new Object[] { projectile };
        return this.createQuad(args);
    }
}
