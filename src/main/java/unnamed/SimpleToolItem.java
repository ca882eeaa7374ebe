package unnamed;

import com.google.common.collect.Sets;

import java.util.Set;

public class SimpleToolItem extends ToolItem {
    private static final Set EFFECTIVE_BLOCKS;

    public SimpleToolItem(Item3.Stats stats) {
        super(1.0F, stats, EFFECTIVE_BLOCKS);
    }

    @Override
    public boolean isTarget(Object[] args) {
        Block4 block = (Block4)args[0];
        return block == Blocks.TOOL_TARGET?true:block == Blocks.TOOL_TARGET_VARIANT;
    }

    static {
        EFFECTIVE_BLOCKS = Sets.newHashSet(Blocks.TOOL_TARGET, Blocks.TOOL_TARGET_VARIANT);
    }
}
