// Stand-in for the game's enchanting helper (not rebuilt here): the level an enchanting table offers on each of its three rows
// for an item (none for an item that takes no enchantments; more on lower rows and with more bookshelves around the table),
// and the enchantments given at a level: of the game's that fit the item, each at the highest of its levels that the level,
// raised by the item's enchantability, reaches, one picked by weight, then more while the random lets.
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class EnchantmentHelper {
    // Arguments: random, row (0 to 2), bookshelves, stack.
    public static int calcEnchantability(Object[] args) {
        final Random random = (Random) args[0];
        final int row = (Integer) args[1];
        final int bookshelves = Math.min((Integer) args[2], 15);
        final ItemStack stack = (ItemStack) args[3];
        if (stack.getItem(new Object[0]).getEnchantability(new Object[0]) <= 0) {
            return 0;
        }
        final int top = 2 + bookshelves * 2 + random.nextInt(5);
        return Math.max(top * (row + 1) / 3, row + 1);
    }

    // Arguments: random, stack, level. Of the fitting ones, one is picked by weight (the tree's WeightedRandom); then, while
    // a random below 50 stays within the level (halved each time), another of those that go with all picked.
    public static List buildEnchantmentList(Object[] args) {
        final Random random = (Random) args[0];
        final ItemStack stack = (ItemStack) args[1];
        // A plain sum here; the game adds randomized shares of the enchantability and a 15%
        // spread.
        final int level = (Integer) args[2] + stack.getItem(new Object[0]).getEnchantability(new Object[0]);
        final List<EnchantmentData> fitting = new ArrayList<>();
        for (int id = 0; id < 256; id++) {
            final Enchantment enchantment = Enchantment.getById(new Object[]{id});
            if (enchantment == null || !enchantment.canApply(new Object[]{stack})) {
                continue;
            }
            for (int at = enchantment.getMaxLevel(new Object[0]); at > 0; at--) {
                // Only the minimum is checked here; the game also requires the level to be within
                // the maximum.
                if (enchantment.getMinEnchantability(new Object[]{at}) <= level) {
                    fitting.add(new EnchantmentData(enchantment, at));
                    break;
                }
            }
        }
        final List<EnchantmentData> list = new ArrayList<>();
        if (fitting.isEmpty()) {
            return list;
        }
        list.add((EnchantmentData) WeightedRandom.pickRandom(random, fitting));
        for (int at = level; random.nextInt(50) <= at; at >>= 1) {
            fitting.removeIf(data -> list.stream().anyMatch(picked -> !picked.enchantment.canApplyTogether(new Object[]{data.enchantment})));
            if (!fitting.isEmpty()) {
                list.add((EnchantmentData) WeightedRandom.pickRandom(random, fitting));
            }
        }
        return list;
    }
}
