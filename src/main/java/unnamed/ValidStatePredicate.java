/*
 * A predicate that accepts a block state only when its block is Blocks.VALID_BLOCK_1 or
 * Blocks.VALID_BLOCK_2; apply casts its argument to BlockState and delegates to isValidState.
 */
package unnamed;

import com.google.common.base.Predicate;

final class ValidStatePredicate implements Predicate
{
    public boolean isValidState(final Object[] array) {
        final BlockState blockState = (BlockState) array[0];
        return blockState.getBlock(new Object[0]) == Blocks.VALID_BLOCK_1 || blockState.getBlock(new Object[0]) == Blocks.VALID_BLOCK_2;
    }
    
    @Override
    public boolean apply(final Object o) {
        return this.isValidState(new Object[] { (BlockState) o});
    }
}
