/*
 * Builds a map from each valid state of a block to a value that a subclass computes, and formats a
 * property map as a comma-separated name=value string. buildValueMap walks the block's state
 * container and fills the shared, insertion-ordered values map through the abstract createValue
 * hook, then returns that same map. toPropertyString does not touch that map and works only on the
 * map passed to it.
 */
package unnamed;

import com.google.common.collect.Maps;

import java.util.Iterator;
import java.util.Map;

public abstract class AbstractStateMapper
implements StateMapper {
    /**
     * Insertion-ordered, so entries follow the order in which the state container yields valid
     * states. buildValueMap adds to this map without clearing it and returns this live instance,
     * so a second call overwrites equal keys and keeps the others.
     */
    protected Map values = Maps.newLinkedHashMap();
    private static boolean initialized;
    private static final String stringKey;

    static {
        if (!AbstractStateMapper.ensureInitialized()) {
            AbstractStateMapper.setInitialized(true);
        }
        char[] chars = "".toCharArray();
        int length = chars.length;
        int index = 0;
        int seed = 82;
        // decodes the string by XOR with the seed and a rotating seven-value key
        while (length > index) {
            int key;
            switch (index % 7) {
                case 0: {
                    key = 21;
                    break;
                }
                case 1: {
                    key = 36;
                    break;
                }
                case 2: {
                    key = 39;
                    break;
                }
                case 3: {
                    key = 90;
                    break;
                }
                case 4: {
                    key = 57;
                    break;
                }
                case 5: {
                    key = 42;
                    break;
                }
                default: {
                    key = 30;
                }
            }
            chars[index] = (char) (chars[index] ^ (seed ^ key));
            ++index;
        }
        stringKey = new String(chars).intern();
    }

    /**
     * Expects a map of BlockType to Comparable in os[0]. Each entry becomes name=value through the
     * key's own getName and formatValue, joined in the map's iteration order. For example, entries
     * whose names format as a and b, with values formatting as 1 and 2, give a=1,b=2.
     */
    public String toPropertyString(Object[] os) {
        Map map = (Map) os[0];
        StringBuilder stringBuilder = new StringBuilder();
        boolean flag = AbstractStateMapper.ensureInitialized();
        Iterator iterator = map.entrySet().iterator();
        boolean flagCopy = flag;
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            // A comma goes before every entry except the first, so the result has no leading or
            // trailing separator.
            if (stringBuilder.length() != 0) {
                stringBuilder.append(",");
            }
            BlockType blockType = (BlockType) entry.getKey();
            Comparable comparable = (Comparable) entry.getValue();
            stringBuilder.append(blockType.getName(new Object[0]));
            stringBuilder.append("=");
            stringBuilder.append(blockType.formatValue(new Object[]{comparable}));
        }
        // An empty map yields the literal normal instead of an empty string.
        if (stringBuilder.length() == 0) {
            stringBuilder.append("normal");
        }
        String string = stringBuilder.toString();
        if (Entity3.isFlagged()) {
            AbstractStateMapper.setInitialized(false);
        }
        return string;
    }

    @Override
    public Map buildValueMap(Object[] os) {
        Block4 block4 = (Block4) os[0];
        boolean flag = AbstractStateMapper.ensureInitialized();
        Iterator iterator = block4.getStateContainer(new Object[0]).getValidStates(new Object[0]).iterator();
        boolean flagCopy = flag;
        while (iterator.hasNext()) {
            BlockState blockState = (BlockState) iterator.next();
            this.values.put(blockState, this.createValue(new Object[]{blockState}));
        }
        return this.values;
    }

    /**
     * Subclasses compute the value stored for one state; buildValueMap passes that BlockState as
     * os[0] and calls this once for each valid state.
     */
    protected abstract ResultKey createValue(Object[] os);

    public static void setInitialized(boolean value) {
        AbstractStateMapper.initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static boolean ensureInitialized() {
        AbstractStateMapper.isInitialized();
        return true;
    }
}
