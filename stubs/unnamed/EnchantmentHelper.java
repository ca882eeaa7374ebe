// Stand-in for the game's enchanting helper (not rebuilt here): no enchantability and no enchantments are offered.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class EnchantmentHelper {
    public static int calcEnchantability(Object[] args) {
        return 0;
    }

    public static List buildEnchantmentList(Object[] args) {
        return new ArrayList();
    }
}
