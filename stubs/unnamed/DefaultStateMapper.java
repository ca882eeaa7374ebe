// Stand-in for the game's default block-state mapper (not rebuilt here): keys each state by its block and the tree's property string.
package unnamed;

public class DefaultStateMapper extends AbstractStateMapper {
    @Override
    protected ResultKey createValue(Object[] args) {
        final BlockState state = (BlockState) args[0];
        return new ResultKey(state.getBlock(), this.toPropertyString(new Object[]{state.getProperties()}));
    }
}
