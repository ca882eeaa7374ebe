// Stand-in for the game's block state container (not rebuilt here): one shared state per set of property values, every one made with it.
package unnamed;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.Sets;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Builds every mix of property values up front and caches each state by its immutable value map,
 * so withProperty and cycleProperty return the one shared instance and equal states are identical.
 */
public class BlockStateContainer {
    private final Block4 block;
    private final ImmutableList properties;
    private final Map states = new HashMap();

    public BlockStateContainer(Block4 block, BlockType... properties) {
        this.block = block;
        // Properties keep the order passed, where the game sorts them by name, and their names and
        // value counts go unchecked.
        this.properties = ImmutableList.copyOf(properties);
        // every state, as the game makes them
        final List<Set<Object>> possible = new ArrayList<>();
        for (BlockType property : properties) {
            possible.add(ImmutableSet.copyOf(property.getPossibleValues()));
        }
        for (List<Object> values : Sets.cartesianProduct(possible)) {
            final Map state = new LinkedHashMap();
            for (int i = 0; i < properties.length; i++) {
                state.put(properties[i], values.get(i));
            }
            this.stateFor(state);
        }
    }

    public BlockState getBaseState(Object... args) {
        final Map values = new LinkedHashMap();
        for (Object property : this.properties) {
            values.put(property, ((BlockType) property).getPossibleValues().iterator().next());
        }
        return this.stateFor(values);
    }

    public Collection getProperties(Object... args) {
        return this.properties;
    }

    public Block4 getBlock(Object... args) {
        return this.block;
    }

    private BlockState stateFor(Map values) {
        final ImmutableMap key = ImmutableMap.copyOf(values);
        BlockState state = (BlockState) this.states.get(key);
        if (state == null) {
            state = new StateImplementation(key);
            this.states.put(key, state);
        }
        return state;
    }

    private final class StateImplementation implements BlockState {
        private final ImmutableMap values;

        StateImplementation(ImmutableMap values) {
            this.values = values;
        }

        @Override
        public Block4 getBlock(Object... args) {
            return BlockStateContainer.this.block;
        }

        @Override
        public Comparable getValue(Object... args) {
            if (!this.values.containsKey(args[0])) {
                throw new IllegalArgumentException("Cannot get property " + args[0] + " as it does not exist in " + this);
            }
            return (Comparable) this.values.get(args[0]);
        }

        @Override
        public Comparable get(Object... args) {
            return this.getValue(args);
        }

        @Override
        public BlockState withProperty(Object... args) {
            if (!this.values.containsKey(args[0])) {
                throw new IllegalArgumentException("Cannot set property " + args[0] + " as it does not exist in " + this);
            }
            if (!((BlockType) args[0]).getPossibleValues().contains(args[1])) {
                throw new IllegalArgumentException("Cannot set property " + args[0] + " to " + args[1] + " on " + this);
            }
            final Map changed = new LinkedHashMap(this.values);
            changed.put(args[0], args[1]);
            return BlockStateContainer.this.stateFor(changed);
        }

        @Override
        public BlockState with(Object... args) {
            return this.withProperty(args);
        }

        @Override
        public BlockState cycleProperty(Object... args) {
            final Collection possible = ((BlockType) args[0]).getPossibleValues();
            final Iterator iterator = possible.iterator();
            while (iterator.hasNext()) {
                if (iterator.next().equals(this.values.get(args[0]))) {
                    return this.withProperty(args[0], iterator.hasNext() ? iterator.next() : possible.iterator().next());
                }
            }
            return this;
        }

        @Override
        public Collection getPropertyNames(Object... args) {
            return this.values.keySet();
        }

        @Override
        public ImmutableMap getProperties(Object... args) {
            return this.values;
        }

        @Override
        public String toString() {
            return BlockStateContainer.this.block.getClass().getSimpleName() + this.values;
        }
    }

    /**
     * HashMap values: their order is not the game's product order.
     */
    public Collection getValidStates(Object... args) {
        return this.states.values();
    }
}
