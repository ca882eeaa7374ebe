/*
 * Recipe that merges two matching damageable items, each a stack of one, into one item.
 * isValidPair and findPair scan the container the same way: they gather non-null stacks and reject
 * as soon as a later stack has a different item from the first, either count is not one, or the
 * item is not damageable. Success needs exactly two stacks. findPair then adds the remaining
 * durability of both to a bonus and turns the total back into a damage value. getValidArray
 * reports, slot by slot, the container item each input leaves behind.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.List;

public class PairTileFinder implements Recipe {

    @Override
    public boolean isValidPair(Object[] arguments) {
        CraftingContainer container = (CraftingContainer)arguments[0];
        World level = (World) arguments[1];
        List<ItemStack> inputs = Lists.newArrayList();
        for (int i = 0; i < container.getSize(new Object[0]); ++i) {
            ItemStack isC = container.getStack(new Object[]{i});
            if (isC != null) {
                inputs.add(isC);
                // Each new stack is checked only against the first one, so a third matching stack
                // passes here and is rejected by the final size check instead.
                if (inputs.size() > 1) {
                    ItemStack isF = (ItemStack)inputs.get(0);
                    if (isC.getItem(new Object[0]) != isF.getItem(new Object[0]) || isF.count != 1 || isC.count != 1 || !isF.getItem(new Object[0]).isDamageable(new Object[0])) {
                        return false;
                    }
                }
            }
        }
        // An empty grid or a single stack fails here as well.
        return inputs.size() == 2;
    }

    @Override
    public ItemStack findPair(Object[] arguments) {
        CraftingContainer container = (CraftingContainer)arguments[0];
        List<ItemStack> inputs = Lists.newArrayList();
        for (int i = 0; i < container.getSize(new Object[0]); ++i) {
            ItemStack isC = container.getStack(new Object[]{i});
            if (isC != null) {
                inputs.add(isC);
                if (inputs.size() > 1) {
                    ItemStack isF = (ItemStack)inputs.get(0);
                    if (isC.getItem(new Object[0]) != isF.getItem(new Object[0]) || isF.count != 1 || isC.count != 1 || !isF.getItem(new Object[0]).isDamageable(new Object[0])) {
                        return null;
                    }
                }
            }
        }
        // Repeats the pair checks on the two collected stacks before building the result.
        if (inputs.size() == 2) {
            ItemStack isC = (ItemStack)inputs.get(0);
            ItemStack isF = (ItemStack)inputs.get(1);
            if (isC.getItem(new Object[0]) == isF.getItem(new Object[0]) && isC.count == 1 && isF.count == 1 && isC.getItem(new Object[0]).isDamageable(new Object[0])) {
                Item item = isC.getItem(new Object[0]);
                int k = item.getMaxDamage(new Object[0]) - isC.getDamage(new Object[0]);
                int k2 = item.getMaxDamage(new Object[0]) - isF.getDamage(new Object[0]);
                // Integer arithmetic makes the bonus 5% of max damage rounded down. Max 100 with
                // damages 60 and 70 gives k 40, k2 30, l 40+30+5 = 75, and a result damage of 25.
                int l = k + k2 + item.getMaxDamage(new Object[0]) * 5 / 100;
                int i2 = item.getMaxDamage(new Object[0]) - l;
                return new ItemStack(isC.getItem(new Object[0]), 1, i2);
            }
        }
        return null;
    }

    @Override
    public int getPairSize(Object[] arguments) {
        return 4;
    }

    @Override
    public ItemStack findEmpty(Object[] arguments) {
        return null;
    }

    @Override
    public ItemStack[] getValidArray(Object[] arguments) {
        CraftingContainer container = (CraftingContainer)arguments[0];
        // One slot per container slot, left null where the slot is empty or its item has no
        // container item.
        ItemStack[] aIS = new ItemStack[container.getSize(new Object[0])];
        for (int i = 0; i < aIS.length; ++i) {
            ItemStack isC = container.getStack(new Object[]{i});
                if (isC != null && isC.getItem(new Object[0]).hasContainerItem(new Object[0])) {
                aIS[i] = new ItemStack(isC.getItem(new Object[0]).getContainerItem(new Object[0]));
                }
        }
        return aIS;
    }
}
