/*
 * Guava predicate that accepts a block state only when its block is the exact instance passed to
 * of.
 */
package unnamed;

import com.google.common.base.Predicate;

public class TargetMatcher implements Predicate
{
	private final Block2 target;

	private TargetMatcher(Block2 target)
	{
		this.target = target;
	}

	public static TargetMatcher of(Object[] args) {
		final Block2 b = (Block2) args[0];
		return new TargetMatcher(b);
	}

	public boolean matchesTarget(Object[] args) {
		// Compares by reference, not equals.
		return ((BlockState)args[0]).getBlock(new Object[0]) == target;
	}

	@Override
	public boolean apply(Object input)
	{
		// Input that is not a BlockState makes this cast throw.
		return matchesTarget(new Object[] {((BlockState) input)});
	}
}
