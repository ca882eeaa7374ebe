/*
 * Gate variant used for EventGate.EMPTY: fire and enable refuse every call, and evaluate reports
 * no match.
 */
package unnamed;

final class FrozenEventGate extends EventGate {

    FrozenEventGate() {
    }

    @Override
    protected void fire(Object[] params) {
        // The cast runs before the throw, so a non-layer argument gives ClassCastException
        // instead.
        BlockRenderLayer layer = (BlockRenderLayer) params[0];
        throw new UnsupportedOperationException();
    }

    @Override
    public void enable(Object[] params) {
        BlockRenderLayer layer = (BlockRenderLayer) params[0];
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean evaluate(Object[] params) {
        // Casts still check both arguments before the constant false.
        Direction from = (Direction) params[0];
        Direction to = (Direction) params[1];
        return false;
    }
}
