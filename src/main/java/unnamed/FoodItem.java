/*
 * Edible item whose consumption feeds the player and may apply a potion effect. Right-click begins
 * a 32-tick use only when Player2.canEat accepts the forceEat flag. Finishing removes one item and
 * hands this item and the stack to the player's FoodStats, which can read nutrition and saturation
 * through the getters. It then plays a burp sound, rolls for the configured effect and records a
 * stat keyed by item id. setEffect and setForceEat return this, so they can be chained after
 * construction.
 */
package unnamed;

public class FoodItem extends Item3 {

    /**
     * Filled from hashSeed, which the static initializer sets before any instance can be built;
     * nothing in this class reads it.
     */
    public final int usageTicks = (int) hashSeed;
    private final int nutrition;
    private final float saturation;
    private final boolean alwaysEdible;
    /**
     * Passed to Player2.canEat on each right-click; setForceEat turns it on, and nothing here
     * turns it off.
     */
    private boolean forceEat;
    /**
     * The default of 0 makes applyEffect skip the effect roll.
     */
    private int effectId;
    private int effectDuration;
    private int effectAmplifier;
    private float effectChance;

    private static final String decodedName;
    private static final long hashSeed;
    static {
        // decodes the string constant
        {
            char[] chars = "".toCharArray();
            int mul = 40;
            for (int i =0, len=chars.length;i<len; i++){
                switch (i%7){
                    case 0: chars[i] = (char) (((chars[i]) ^ (mul ^ 21))); break;
                    case 1: chars[i] = (char) (((chars[i]) ^ (mul ^ 7))); break;
                    case 2: chars[i] = (char) (((chars[i]) ^ (mul ^ 73))); break;
                    case 3: chars[i] = (char) (((chars[i]) ^ (mul ^ 73))); break;
                    case 4: chars[i] = (char) (((chars[i]) ^ (mul ^ 45))); break;
                    case 5: chars[i] = (char) (((chars[i]) ^ (mul ^ 96))); break;
                    default: chars[i] = (char) (((chars[i]) ^ (mul ^ 71))); break;
                }
            }
            decodedName = new String(chars).intern();
        }
        hashSeed = 0x737f14e3642a12e6L ^ 0x38e8594d642a12c6L;
    }

    public FoodItem(int usageTicks, float saturation, boolean alwaysEdible) {

        // The first argument becomes nutrition; the usageTicks field is not set here.
        this.nutrition = usageTicks;
        this.alwaysEdible = alwaysEdible;
        this.saturation = saturation;

        this.setCreativeTab(new Object[]{Biome.FOOD});
    }

    public FoodItem(int nutrition, boolean alwaysEdible) {
        // Saturation defaults to 0.6.
        this(nutrition, 0.6F, alwaysEdible);
    }

    @Override
    public ItemStack finishUsing(Object[] args) {
        ItemStack stack = (ItemStack) args[0];
        World world = (World) args[1];
        Player2 player = (Player2) args[2];

        // The count drops before FoodStats sees the stack, so it receives the already reduced
        // stack.
        --stack.count;
        FoodStats foodstats = player.getFoodStats(new Object[0]);
        foodstats.addStats(new Object[] {this, stack});
        // Volume is 0.5 and pitch is random between 0.9 and 1.0.
        world.playSound(new Object[]{player, "random.burp", 0.5F, world.rand.nextFloat() * 0.1F + 0.9F});
        this.applyEffect(new Object[]{stack, world, player});

        Item2 item = Effects.effects[Item3.getIdFromItem(new Object[]{this})];

        player.addStat(new Object[]{item});

        return stack;
    }

    protected void applyEffect(Object[] args) {
        ItemStack stack = (ItemStack) args[0];
        World world = (World) args[1];
        Player2 player = (Player2) args[2];

        // Runs only on the server, only when an effect is set, and with probability effectChance.
        // For example, a chance of 0.3 applies the effect whenever the random float is below 0.3,
        // about three times in ten; a chance of 1.0 always applies it, since nextFloat is below 1.
        if (!world.isRemote && this.effectId > 0 && world.rand.nextFloat() < this.effectChance) {
            // Duration is multiplied by 20 before it reaches DataReader, so a duration of 30 given
            // to setEffect is passed on as 600.
            player.addPotionEffect(new Object[]{new DataReader(this.effectId, this.effectDuration * 20, this.effectAmplifier)});
        }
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

        return ResultType.EAT;
    }

    /**
     * Starts using the item if the player can eat it. Args: itemStack, world, player
     */
    @Override
    public ItemStack onItemRightClick(Object[] args) {
        ItemStack stack = (ItemStack) args[0];
        World world = (World) args[1];
        Player2 player = (Player2) args[2];

        // When canEat refuses, the stack is returned unchanged and no use starts.
        if (player.canEat(new Object[]{this.forceEat})) {
            player.setItemInUse(new Object[]{stack, this.getMaxItemUseDuration(new Object[]{stack})});
        }

        return stack;
    }

    public int getNutrition(Object[] args) {
        // The stack is ignored; every stack of this item yields the same nutrition.
        ItemStack stack = (ItemStack) args[0];
        return this.nutrition;
    }

    public float getSaturation(Object[] args) {
        ItemStack stack = (ItemStack) args[0];

        return this.saturation;
    }

    public boolean isAlwaysEdible(Object[] args) {
        return this.alwaysEdible;
    }

    public FoodItem setEffect(Object[] args) {
        int id = (Integer) args[0];
        int duration = (Integer) args[1];
        int amplifier = (Integer) args[2];
        // Arguments must be boxed as Integer, Integer, Integer, Float in that order, or the casts
        // throw ClassCastException.
        float chance = (Float) args[3];

        this.effectId = id;
        this.effectDuration = duration;
        this.effectAmplifier = amplifier;
        this.effectChance = chance;
        return this;
    }

    public FoodItem setForceEat(Object[] args) {
        // The arguments are ignored; the flag can only be switched on.
        this.forceEat = true;
        return this;
    }
}
