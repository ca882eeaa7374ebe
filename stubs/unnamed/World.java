// Stand-in for the game's world (not rebuilt here): keeps its time.
package unnamed;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class World {
    private long worldTime;

    public long getWorldTime(Object[] args) {
        return this.worldTime;
    }

    public void setWorldTime(Object[] args) {
        this.worldTime = (Long) args[0];
    }

    public Entity3 getEntityById(Object[] args) {
        return null;
    }

    public static int[] getBlockIds() {
        return null;
    }

    private final Map<List<Integer>, BlockState> blockStates = new HashMap<>();

    public BlockState getBlockState(Object[] args) {
        return this.blockStates.get(key((BlockPos) args[0]));
    }

    public void setBlockState(Object[] args) {
        this.blockStates.put(key((BlockPos) args[0]), (BlockState) args[1]);
    }

    private static List<Integer> key(BlockPos pos) {
        return Arrays.asList(pos.getX(new Object[0]), pos.getY(new Object[0]), pos.getZ(new Object[0]));
    }
}
