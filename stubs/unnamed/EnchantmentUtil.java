// Stand-in for the game's stack enchantment access (not rebuilt here): reads and writes the enchantments kept on a stack (none on no stack).
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public class EnchantmentUtil {
    public static Map getEnchantments(Object[] args) {
        return args[0] == null ? new LinkedHashMap() : new LinkedHashMap(((ItemStack) args[0]).enchantments);
    }

    public static void setEnchantments(Object[] args) {
        final ItemStack stack = (ItemStack) args[1];
        stack.enchantments.clear();
        stack.enchantments.putAll((Map<Integer, Integer>) args[0]);
    }
}
