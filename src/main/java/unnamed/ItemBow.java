/*
 * A bow item that uses up one stack item unless the player is in creative mode, plays a bow sound
 * with a random pitch, spawns a `SnowballLauncher` only when the world is not remote, and then
 * records a use stat keyed by this item's id.
 */
package unnamed;

public class ItemBow extends Item3
{

    public ItemBow()
    {
        maxStackSize = (int) decodedSeed;
        setCreativeTab(new Object[] {Biome.MISC});
    }

    @Override
    public ItemStack shootArrow(Object[] aobj)
    {
        ItemStack itemstack = (ItemStack)aobj[0];
        World world = (World)aobj[1];
        Player2 player = (Player2)aobj[2];
        if(!player.abilities.creativeMode)
        {
            itemstack.count--;
        }
        // `nextFloat()` is in `[0, 1)`, so the denominator is in `[0.8, 1.2)` and the pitch falls
        // in `(0.333, 0.5]`.
        float f = 0.4F / (random.nextFloat() * 0.4F + 0.8F);
        world.playSound(new Object[] {player, "random.bow", 0.5F, f});
        if(!world.isRemote)
        {
            SnowballLauncher entityarrow = new SnowballLauncher(world, player);
            world.spawnEntity(new Object[] {entityarrow});
        }
        Item2 item = Effects.itemUseStats[Item3.getIdFromItem(new Object[] {this})];
        player.addStat(new Object[] {item});
        return itemstack;
    }

    private static final String decodedString =
            "".intern();

    private static final long decodedSeed =
             0x9bbcf290d2314f1cL
             ^0x5b7d95bbd2314f0cL
    ;
}
