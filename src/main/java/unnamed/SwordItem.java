/*
 * Models a one-per-stack weapon whose durability, damage, enchantability and repair material are
 * read from an Item3.Stats given at construction. A hit costs one durability, and breaking any
 * block of nonzero hardness costs two. Destroy speed is 15 on webs, 1.5 for five listed material
 * rules and 1.0 otherwise. Using it sets the player's item in use for a duration read from the
 * static cachedKey, and getModifiers adds an attack-damage modifier sized by bonus.
 */
package unnamed;

import com.google.common.collect.Multimap;

public class SwordItem extends Item3
{
    private final Item3.Stats stats;
    /**
     * Fixed at construction as 4 plus the stats damage, so damage 3 gives 7; it is not recomputed
     * afterwards.
     */
    private float bonus;
    private static String cachedText;
    /**
     * Only clinitProxy writes this field; before that it holds 0, the default for a static long.
     */
    private static long cachedKey;
    
    public SwordItem(final Item3.Stats stats) {
        this.stats = stats;
        this.maxStackSize = 1;
        this.setMaxDamage(new Object[] { stats.getMaxUses(new Object[0]) });
        this.setCategory(new Object[] { Biome.COMBAT });
        this.bonus = 4.0f + stats.getDamage(new Object[0]);
    }
    
    /**
     * Returns the raw stats damage, without the 4 that is added into bonus.
     */
    public float getAttackDamage(final Object[] array) {
        return this.stats.getDamage(new Object[0]);
    }
    
    @Override
    public float getDestroySpeed(final Object[] array) {
        final ItemStack itemStack = (ItemStack)array[0];
        final Block4 block4 = (Block4)array[1];
        // Webs are matched by identity before the material is looked up.
        if (block4 == Blocks.WEB) {
            return 15.0f;
        }
        final BlockRenderRule rule = block4.getMaterial(new Object[0]);
        // Any other block, whatever its material, gets the base speed of 1.0.
        return (rule == BlockRenderRule.WATER_RULE || rule == BlockRenderRule.ICE_RULE || rule == BlockRenderRule.SNOW_RULE || rule == BlockRenderRule.FOLIAGE_RULE || rule == BlockRenderRule.DOOR_RULE) ? 1.5f : 1.0f;
    }
    
    @Override
    public boolean onHit(final Object[] array) {
        final ItemStack itemStack = (ItemStack)array[0];
        final LivingEntity target = (LivingEntity)array[1];
        final LivingEntity attacker = (LivingEntity)array[2];
        // The durability cost is charged with the attacker, not the target, passed to damage.
        itemStack.damage(new Object[] { 1, attacker });
        return true;
    }
    
    @Override
    public boolean onBlockBroken(final Object[] array) {
        final ItemStack itemStack = (ItemStack)array[0];
        final World world = (World)array[1];
        final Block4 block4 = (Block4)array[2];
        final BlockPos pos = (BlockPos)array[3];
        final Entity2 entity = (Entity2)array[4];
        // Only zero hardness is free; any other value, negative included, costs two durability.
        if (block4.getHardness(new Object[] { world, pos }) != 0.0) {
            itemStack.damage(new Object[] { 2, entity });
        }
        return true;
    }
    
    @Override
    public boolean isHandheld(final Object[] array) {
        return true;
    }
    
    @Override
    public ResultType getUseAction(final Object[] array) {
        final ItemStack itemStack = (ItemStack)array[0];
        return ResultType.BLOCK;
    }
    
    @Override
    public int getUseDuration(final Object[] array) {
        final ItemStack itemStack = (ItemStack)array[0];
        // Narrowing the static long keeps its low 32 bits, so every stack gets the same duration.
        return (int)SwordItem.cachedKey;
    }
    
    @Override
    public ItemStack use(final Object[] array) {
        final ItemStack itemStack = (ItemStack)array[0];
        final World world = (World)array[1];
        final Player player = (Player)array[2];
        // Going through getUseDuration lets a subclass override change the duration used here.
        final int duration = this.getUseDuration(new Object[] { itemStack });
        player.setItemInUse(new Object[] { itemStack, duration });
        return itemStack;
    }
    
    @Override
    public boolean canHarvest(final Object[] array) {
        return (Block4)array[0] == Blocks.WEB;
    }
    
    @Override
    public int getEnchantability(final Object[] array) {
        return this.stats.getEnchantability(new Object[0]);
    }
    
    public String describe(final Object[] array) {
        return this.stats.toString();
    }
    
    @Override
    public boolean isRepairable(final Object[] array) {
        final ItemStack itemStack = (ItemStack)array[0];
        final ItemStack itemStack2 = (ItemStack)array[1];
        // The stats repair item is compared by identity with the other stack's item; if they
        // differ, the superclass rule decides.
        return (this.stats.getRepairItem(new Object[0]) == itemStack2.getItem(new Object[0])) || super.isRepairable(new Object[] { itemStack, itemStack2 });
    }
    
    @Override
    public Multimap getModifiers(final Object[] array) {
        final Multimap multimap = super.getModifiers(new Object[0]);
        // Adds one ATTACK_DAMAGE entry with amount bonus and operation 0, keyed by the inherited
        // attackModifierId, on top of whatever the superclass returned.
        multimap.put(Attributes2.ATTACK_DAMAGE.getName(new Object[0]), new AttributeModifier(this.attackModifierId, "Weapon modifier", this.bonus, 0));
        return multimap;
    }
    
    static void clinitProxy() {
        char[] chars = "".toCharArray();
        int length = chars.length;
        int index = 0;
        int key = 101;
        boolean checkDone = length > 1;
        while (true) {
            if (checkDone) {
                if (length <= index) {
                    SwordItem.cachedText = new String(chars).intern();
                    SwordItem.cachedKey = 0x175c4cb128b224e5L ^ 0x5a1e805d28b33da5L;
                    return;
                }
                checkDone = false;
                continue;
            }
            int xorKey = key;
            int position = index;
            while (true) {
                char current = chars[position];
                int mask;
                switch (index % 7) {
                    case 0:
                        mask = 86;
                        break;
                    case 1:
                        mask = 38;
                        break;
                    case 2:
                        mask = 124;
                        break;
                    case 3:
                        mask = 125;
                        break;
                    case 4:
                        mask = 10;
                        break;
                    case 5:
                        mask = 112;
                        break;
                    default:
                        mask = 82;
                        break;
                }
                chars[position] = (char) (current ^ (xorKey ^ mask));
                index++;
                if (key != 0) {
                    checkDone = true;
                    break;
                }
                xorKey = key;
                position = key;
            }
        }
    }
}
