// Stand-in for the game's block state interface (not rebuilt here): a block with property values; plain defaults.
package unnamed;

import com.google.common.collect.ImmutableMap;

import java.util.Collection;

/**
 * Its defaults give a null block and value, this same state, and no properties.
 */
public interface BlockState {
    default Block4 getBlock(Object... args) {
        return null;
    }

    default Comparable getValue(Object... args) {
        return null;
    }

    default Comparable get(Object... args) {
        return this.getValue(args);
    }

    default BlockState withProperty(Object... args) {
        return this;
    }

    default BlockState with(Object... args) {
        return this.withProperty(args);
    }

    default BlockState cycleProperty(Object... args) {
        return this;
    }

    default Collection getPropertyNames(Object... args) {
        return ImmutableMap.of().keySet();
    }

    default ImmutableMap getProperties(Object... args) {
        return ImmutableMap.of();
    }

    default BlockState setValue(Object[] args) {
        return this;
    }
}
