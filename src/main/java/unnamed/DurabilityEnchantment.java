/*
 * Defines an enchantment of the BREAKABLE type with levels 1 to 3. It sets a per-level
 * enchantability range and provides a static random check that an item passes more often at higher
 * levels.
 */
package unnamed;

import java.util.Random;

public class DurabilityEnchantment extends Enchantment {

    protected DurabilityEnchantment(int enchId, NamespacedId resource, int level) {
		super(enchId, resource, level, EnchantmentType.BREAKABLE);
	}


    {setName(new Object[]{"durability"});}


    /**
     * Starts at 5 and adds 8 per level above 1: level 1 gives 5 and level 3 gives 21.
     */
    @Override public int getMinEnchantability (Object[] term) { return 5 + ((Integer) term[0] - 1) * 8;               }
    /**
     * Calls the parent's getMinEnchantability, not the one in this class, so the upper bound is
     * the parent's minimum plus 50.
     */
    @Override public int getMaxEnchantability (Object[] term) {return super.getMinEnchantability(new Object[]{(Integer) term[0]}) + 50;          }
    @Override public int getMaxLevel          (Object[] term) {return 3;                                      }

    @Override
    public boolean canEnchant (Object[] term) {
        ItemStack stack = (ItemStack)term[0];
        
        // Damageable stacks are always accepted; any other stack falls back to the parent's rule.
        return stack.isDamageable(new Object[0]) ? true : super.canEnchant(new Object[]{stack});
    }

    public static boolean passesRandomCheck(Object[] term) {
        ItemStack stack = (ItemStack)term[0];
        int level = (Integer)term[1];
        Random rng = (Random)term[2];
        
        // Armour fails up front 60% of the time. Otherwise the check passes with chance
        // level/(level+1); at level 3 that is 3/4 for other items and 0.4 × 3/4 = 0.3 for armour.
        return (stack.getItem(new Object[0]) instanceof ArmorItem && rng.nextFloat() < 0.6F) ? false : rng.nextInt(level + 1) > 0;
    }

}
