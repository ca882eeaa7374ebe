/*
 * Returns false from isTransparent, so the inherited shouldRender always returns false.
 */
package unnamed;

final class SolidRule extends BlockRenderRule
{
    SolidRule(Item4 item4)
    {
        super(item4);
    }

    @Override
    public boolean isTransparent(Object[] args)
    {
        return false;
    }
}
