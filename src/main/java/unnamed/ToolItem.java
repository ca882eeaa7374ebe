package unnamed;

import com.google.common.collect.Multimap;

import java.util.Set;

/**
 * A tool whose durability, mining efficiency and attack bonus come from a `Stats` material. Blocks
 * in its set mine at the material's efficiency, and all others mine at 1.0. Hitting an entity
 * costs 2 durability, and breaking a block with nonzero hardness costs 1. The material's repair
 * item makes the tool repairable, and the combined damage is added to the superclass's attribute
 * modifiers.
 */
public class ToolItem extends Item3
{

    private Set blocks;
    protected Stats material;
    /**
     * The constructor always replaces this default with the material's efficiency.
     */
    protected float efficiency = 4F;
    private float attackDamage;

    protected ToolItem(float damage, Stats material, Set blocks)
    {
        this.material = material;
        this.blocks = blocks;
        maxStackSize = 1;
        int level = material.getMaxUses(new Object[0]);
        setMaxDamage(new Object[] {level});
        efficiency = material.getEfficiency(new Object[0]);
        // The final damage is the constructor's base value plus the material bonus; for example,
        // 1.0 plus 2.0 gives 3.0.
        attackDamage = damage + material.getAttackDamage(new Object[0]);
        setCreativeTab(new Object[] {Biome.TOOLS});
    }

    @Override
    public float getDestroySpeed(Object[] aobj)
    {
        ItemStack itemstack = (ItemStack)aobj[0];
        Block4 b = (Block4)aobj[1];
        // Membership uses the raw set's `contains`, so it depends on how `Block4` defines
        // equality.
        if(blocks.contains(b))
        {
            return efficiency;
        } else
        {
            return 1.0F;
        }
    }

    @Override
    public boolean hitEntity(Object[] aobj)
    {
        ItemStack itemstack = (ItemStack)aobj[0];
        Entity2 entity = (Entity2)aobj[1];
        Entity2 entitylivingbase = (Entity2)aobj[2];
        // Charges 2 durability, with the attacker in `aobj[2]` passed as the entity that wears it.
        itemstack.damageItem(new Object[] {
            2, entitylivingbase
        });
        return true;
    }

    @Override
    public boolean onBlockDestroyed(Object[] aobj)
    {
        ItemStack itemstack = (ItemStack)aobj[0];
        World world = (World)aobj[1];
        Block4 blk1 = (Block4)aobj[2];
        BlockPos blockpos = (BlockPos)aobj[3];
        Entity2 entitylivingbase = (Entity2)aobj[4];
        Object[] args = new Object[] {
            world, blockpos
        };
        // Blocks with zero hardness leave the tool unworn.
        if(blk1.getHardness(args) != 0.0D)
        {
            itemstack.damageItem(new Object[] {
                1, entitylivingbase
            });
        }
        return true;
    }

    @Override
    public boolean isFull3D(Object[] aobj)
    {
        return true;
    }

    public Stats getToolMaterial(Object[] aobj)
    {
        return material;
    }

    @Override
    public int getEnchantability(Object[] aobj)
    {
        return material.getEnchantability(new Object[0]);
    }

    public String getMaterialName(Object[] aobj)
    {
        return material.toString();
    }

    @Override
    public boolean getIsRepairable(Object[] aobj)
    {
        ItemStack itemstack = (ItemStack)aobj[0];
        ItemStack itemStack1 = (ItemStack)aobj[1];
        // Compares by reference, so only that exact item instance counts as the repair item.
        if(material.getRepairItem(new Object[0]) == itemStack1.getItem(new Object[0]))
        {
            return true;
        } else
        {
            // Otherwise defers to the superclass's repair rule.
            return super.getIsRepairable(new Object[] {
                        itemstack, itemStack1
                    });
        }
    }

    @Override
    public Multimap getAttributeModifiers(Object[] aobj)
    {
        Multimap multimap = super.getAttributeModifiers(new Object[0]);
        // Adds the combined attack damage, with operation 0, to the superclass's map under the
        // attack attribute's name.
        multimap.put(Attributes2.attackDamage.getName(new Object[0]), new AttributeModifier(modifierId, "Tool modifier", attackDamage, 0));
        return multimap;
    }

    private static String decodedString;
    static void initDecodedString()
    {
        // The field stays null until this method is called.
        decodedString = ("").intern();
    }
}
