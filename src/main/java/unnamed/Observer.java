/*
 * Caches lookups at one block position in a World. The block state is fetched until a non-null
 * result is obtained, then reused. The block entity is fetched only once, even when the result is
 * null, which secondaryLoaded records. forResult adapts a Guava Predicate on block states into a
 * Predicate on Observer instances by testing each observer's getResult.
 */
package unnamed;

import com.google.common.base.Predicate;

public class Observer {
    private final World provider;
    private final BlockPos source;
    private final boolean lazy;
    private BlockState primaryResult;
    private BlockEntity secondaryResult;
    private boolean secondaryLoaded;

    public Observer(final World provider, final BlockPos source, final boolean lazy) {
        this.provider = provider;
        this.source = source;
        this.lazy = lazy;
    }

    /**
     * When lazy is false, the state is read only if the position is loaded, so the method can
     * return null and retry on a later call. When lazy is true, it reads without that check. A
     * null result from getBlockState is also retried next time.
     */
    public BlockState getResult(final Object[] array) {
        if (this.primaryResult == null) {
            if (!this.lazy) {
                if (this.provider.isLoaded((Object[]) new Object[] { this.source })) {
                    this.primaryResult = this.provider.getBlockState(new Object[] { this.source });
                }
            }
            else {
                this.primaryResult = this.provider.getBlockState(new Object[] { this.source });
            }
        }
        return this.primaryResult;
    }

    public BlockEntity getSecondary(final Object[] array) {
        // secondaryLoaded stops repeated world lookups when the world reports no block entity at
        // the source.
        if (this.secondaryResult == null && !this.secondaryLoaded) {
            this.secondaryResult = this.provider.getBlockEntity(new Object[] { this.source });
            this.secondaryLoaded = true;
        }
        return this.secondaryResult;
    }

    public BlockPos getSource(final Object[] array) {
        return this.source;
    }

    /**
     * array[0] must be a Predicate. The returned predicate casts each input to Observer, so other
     * input types throw ClassCastException.
     */
    public static Predicate forResult(final Object[] array) {
        final Predicate predicate = (Predicate)array[0];
        return (Predicate)new Predicate() {
            final Predicate filter;

            {
                this.filter = predicate;
            }

            public boolean testResult(final Object[] array) {
                return this.filter.apply((Object)((Observer)array[0]).getResult((Object[]) new Object[0]));
            }

            @Override
            public boolean apply(final Object o) {
                return this.testResult(new Object[] { o });
            }
        };
    }
}
