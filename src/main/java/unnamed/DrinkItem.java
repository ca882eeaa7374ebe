/*
 * A drinkable item that stacks to one. Right-click always starts a 32-tick use. Finishing it uses
 * one item (unless the player has the instabuild ability), clears the player's active potion
 * effects on the server, and records a stat looked up by this item's id.
 */
package unnamed;

public class DrinkItem extends Item3 {

    public DrinkItem() {
        this.setMaxStackSize(new Object[] {1});
        this.setCreativeTab(new Object[]{Biome.MISC});
    }

    @Override
    public ItemStack finishUsing(Object[] args) {
        ItemStack stack = (ItemStack) args[0];
        World world = (World) args[1];
        Player2 player = (Player2) args[2];

        // Players with the instabuild ability keep the item.
        if (!player.abilities.instabuild) {
            --stack.count;
        }

        if (!world.isRemote) {
            player.clearActivePotions(new Object[0]);
        }

        // Effects.effects is indexed by this item's numeric id to find the stat to award.
        Item2 item = Effects.effects[Item3.getIdFromItem(new Object[]{this})];
        player.addStat(new Object[]{item});

        // An emptied stack is replaced by a new ItemStack of ConstantTable.handle54 rather than
        // being returned with a count of zero.
        return stack.count <= 0 ? new ItemStack(ConstantTable.handle54) : stack;
    }

    /**
     * How long it takes to use or consume an item
     */
    @Override
    public int getMaxItemUseDuration(Object[] args) {
    	 ItemStack stack = (ItemStack) args[0];

        return 32;
    }

    /**
     * returns the action of this item when it is being used
     */
    @Override
    public ResultType getItemUseAction(Object[] args) {
    	 ItemStack stack = (ItemStack) args[0];

        return ResultType.DRINK;
    }

    /**
     * Starts using the item. Args: itemStack, world, player
     */
    @Override
    public ItemStack onItemRightClick(Object[] args) {
        ItemStack stack = (ItemStack) args[0];
        World world = (World) args[1];
        Player2 player = (Player2) args[2];
        // Unlike food, no check is made before the use starts.
        int i = this.getMaxItemUseDuration(new Object[]{stack});
        player.setItemInUse(new Object[]{stack, i});

        return stack;
    }
}
