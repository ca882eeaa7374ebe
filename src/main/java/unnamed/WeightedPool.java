/*
 * Groups weighted children and yields a Choice from them, scaled by the pool's own weight and
 * scale. getWeight sums the children's weights, and pickWeighted rolls against that total and then
 * multiplies the picked Choice's factors. The pool is itself an ArgsFunction whose getValue calls
 * pickWeighted, so pools can nest, and each level's multipliers stack.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.Iterator;
import java.util.List;
import java.util.Random;

public class WeightedPool implements ArgsFunction
{
    /**
     * Each entry is cast to ArgsFunction. addChild appends in order and keeps duplicates.
     */
    private final List children = Lists.newArrayList();
    private final Random random = new Random();
    private final NamespacedId owner;
    private final Selector policy;
    private double weight;
    private double scale;
    
    public WeightedPool(final NamespacedId owner, final double weight, final double scale, final Selector policy) {
        super();
        this.owner = owner;
        this.scale = scale;
        this.weight = weight;
        this.policy = policy;
    }
    
    @Override
    public int getWeight(final Object[] array) {
        // Sums as an int; an empty pool weighs 0.
        int total = 0;
        Constants.getFlags();
        final Iterator iterator = this.children.iterator();
        while (iterator.hasNext()) {
            total += ((ArgsFunction)iterator.next()).getWeight(new Object[0]);
        }
        return total;
    }
    
    public Choice pickWeighted(final Object[] array) {
        Constants.getFlags();
        final int totalWeight = this.getWeight(new Object[0]);
        if (!this.children.isEmpty()) {
            // Random.nextInt needs a positive bound, so children whose weights total 0 or less
            // make this throw IllegalArgumentException.
            final int roll = this.random.nextInt(totalWeight);
            final Iterator iterator = this.children.iterator();
            if (iterator.hasNext()) {
                final ArgsFunction child = (ArgsFunction)iterator.next();
                final int remaining = roll - child.getWeight(new Object[0]);
                final Choice choice = (Choice)child.getValue(new Object[0]);
                // Factors multiply. A weight factor of 2.0 picked by an inner pool of weight 0.5
                // becomes 1.0, and an outer pool of weight 0.5 around it halves that again to 0.5.
                choice.setWeightFactor(new Object[] { choice.getWeightFactor(new Object[0]) * this.weight });
                choice.setScaleFactor(new Object[] { choice.getScaleFactor(new Object[0]) * this.scale });
                return choice;
            }
        }
        // Returned when there are no children.
        return Constants.DEFAULT_CHOICE;
    }
    
    public void addChild(final Object[] array) {
        final ArgsFunction child = (ArgsFunction)array[0];
        this.children.add(child);
    }
    
    public NamespacedId getOwner(final Object[] array) {
        return this.owner;
    }
    
    public Selector getPolicy(final Object[] array) {
        return this.policy;
    }
    
    @Override
    public Object getValue(final Object[] array) {
        // Each call picks again, so repeated calls may return different choices.
        return this.pickWeighted(new Object[0]);
    }
}
