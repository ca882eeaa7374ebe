/*
 * Defines a set of shared render-rule constants, each built with a null context and adjusted by
 * chained setters that turn a flag on, turn shadow casting off or set a light level, with every
 * setter returning the same instance. Getters return those fields, while the base predicates
 * return fixed answers that a subclass such as SolidRule can override. shouldRender combines the
 * alpha flag with isTransparent, and a class-wide int state is set during class initialisation.
 */
package unnamed;

public class BlockRenderRule
{
    /**
     * Runs before any constant below is built, since static initialisers execute in textual order.
     * stateValue still holds its default 0 here, so it becomes 109, and because its declaration
     * has no initialiser the value is not reset later.
     */
    static
    {
        if (getState() == 0) {
            setState(109);
        }
    }

    /**
     * Rules with no setter calls, such as NO_RULE, DEFAULT_RULE and SOLID_RULE, keep the defaults:
     * shadows on, light level 0 and every other flag false. Each one is still a distinct instance.
     */
    public static final BlockRenderRule NO_RULE = new BlockRenderRule(null);

    public static final BlockRenderRule DEFAULT_RULE = new BlockRenderRule(null);
    public static final BlockRenderRule OPAQUE_RULE = new BlockRenderRule(null);
    public static final BlockRenderRule SHADOWED_RULE = new BlockRenderRule(null).setOpaque(new Object[0]);
    public static final BlockRenderRule CUTOUT_RULE = new BlockRenderRule(null).setCastsShadowOff(new Object[0]);
    public static final BlockRenderRule LIGHT_RULE = new BlockRenderRule(null).setCastsShadowOff(new Object[0]);
    /**
     * The boolean setters only switch a property one way, so the order of a chain matters only for
     * the light level, where a later light setter overwrites an earlier one.
     */
    public static final BlockRenderRule TRANSLUCENT_RULE = new BlockRenderRule(null).setCastsShadowOff(new Object[0]).setLightLevelDefault(new Object[0]);

    public static final BlockRenderRule LEAVES_RULE = new BlockRenderRule(null);
    public static final BlockRenderRule GLASS_RULE = new BlockRenderRule(null);

    public static final BlockRenderRule FOLIAGE_RULE = new BlockRenderRule(null).setOpaque(new Object[0]).setHasAlpha(new Object[0]).setLightLevelOne(new Object[0]);
    public static final BlockRenderRule WATER_RULE = new BlockRenderRule(null);
    public static final BlockRenderRule ICE_RULE = new BlockRenderRule(null).setLightLevelOne(new Object[0]).setHasEmissive(new Object[0]);
    public static final BlockRenderRule FLUID_RULE = new BlockRenderRule(null);
    public static final BlockRenderRule EMISSIVE_RULE = new BlockRenderRule(null).setOpaque(new Object[0]);
    public static final BlockRenderRule PORTAL_RULE = new BlockRenderRule(null);
    public static final BlockRenderRule PLANT_RULE = new BlockRenderRule(null);
    public static final BlockRenderRule CARPET_RULE = new BlockRenderRule(null);
    public static final BlockRenderRule SOLID_RULE = new BlockRenderRule(null);
    public static final BlockRenderRule MIRROR_RULE = new BlockRenderRule(null).setHasAlpha(new Object[0]).setNoCulling(new Object[0]);
    public static final BlockRenderRule DOUBLE_RULE = new BlockRenderRule(null).setNoCulling(new Object[0]);

    public static final BlockRenderRule GRASS_RULE = new BlockRenderRule(null).setOpaque(new Object[0]).setHasAlpha(new Object[0]);
    public static final BlockRenderRule SNOW_RULE = new BlockRenderRule(null).setLightLevelOne(new Object[0]);

    public static final BlockRenderRule SAND_RULE = new BlockRenderRule(null).setHasAlpha(new Object[0]).setNoCulling(new Object[0]);
    public static final BlockRenderRule DIRT_RULE = new BlockRenderRule(null).setNoCulling(new Object[0]);

    public static final BlockRenderRule STAIR_RULE = new BlockRenderRule(null).setHasAlpha(new Object[0]).setCastsShadowOff(new Object[0]).setLightLevelOne(new Object[0]);
    public static final BlockRenderRule FENCE_RULE = new BlockRenderRule(null).setCastsShadowOff(new Object[0]);
    public static final BlockRenderRule WALL_RULE = new BlockRenderRule(null).setHasAlpha(new Object[0]).setLightLevelOne(new Object[0]);

    public static final BlockRenderRule BARE_RULE = new BlockRenderRule(null);
    public static final BlockRenderRule DOOR_RULE = new BlockRenderRule(null).setLightLevelOne(new Object[0]);
    public static final BlockRenderRule GATE_RULE = new BlockRenderRule(null).setLightLevelOne(new Object[0]);

    public static final BlockRenderRule NULL_RULE = new BlockRenderRule(null);
    public static final BlockRenderRule ROOF_RULE = new BlockRenderRule(null).setLightLevelOne(new Object[0]);
    public static final BlockRenderRule PANE_RULE = new BlockRenderRule(null).setLightLevelOne(new Object[0]);

    public static final BlockRenderRule CHEST_RULE = new BlockRenderRule(null).setLightLevelDefault(new Object[0]);
    public static final BlockRenderRule BEACON_RULE = new BlockRenderRule(null).setCastsShadowOff(new Object[0]).setLightLevelDefault(new Object[0]);

    private boolean fullyOpaque;
    private boolean hasEmissive;
    private boolean hasAlpha;
    private final Item4 context;
    private boolean castsShadow = true;
    private int lightLevel;
    private boolean ignoresCulling;
    private static int stateValue;

    public BlockRenderRule(Item4 context)
    {
        this.context = context;
    }

    /**
     * These base answers ignore args. isTransparent is the one that shouldRender consults, so
     * overriding it also changes rendering decisions.
     */
    public boolean isSolid(Object[] args)
    {
        return false;
    }

    public boolean isOccluding(Object[] args)
    {
        return true;
    }

    public boolean canPassLight(Object[] args)
    {
        return true;
    }

    public boolean isTransparent(Object[] args)
    {
        return true;
    }

    /**
     * Unlike the other setters it is private, so alpha can only be enabled by code inside this
     * class.
     */
    private BlockRenderRule setHasAlpha(Object[] args)
    {
        this.hasAlpha = true;
        return this;
    }

    protected BlockRenderRule setCastsShadowOff(Object[] args)
    {
        this.castsShadow = false;
        return this;
    }

    protected BlockRenderRule setOpaque(Object[] args)
    {
        this.fullyOpaque = true;
        return this;
    }

    public boolean isOpaque(Object[] args)
    {
        return this.fullyOpaque;
    }

    public BlockRenderRule setHasEmissive(Object[] args)
    {
        this.hasEmissive = true;
        return this;
    }

    public boolean hasEmissive(Object[] args)
    {
        return this.hasEmissive;
    }

    /**
     * Returns false whenever hasAlpha is set and otherwise returns isTransparent. GRASS_RULE gives
     * false, DEFAULT_RULE gives true through the base isTransparent, and a SolidRule without alpha
     * gives false.
     */
    public boolean shouldRender(Object[] args)
    {
        return !this.hasAlpha ? isTransparent(new Object[0]) : false;
    }

    public boolean castsShadow(Object[] args)
    {
        return this.castsShadow;
    }

    public int getLightLevel(Object[] args)
    {
        return this.lightLevel;
    }

    protected BlockRenderRule setLightLevelOne(Object[] args)
    {
        this.lightLevel = 1;
        return this;
    }

    protected BlockRenderRule setLightLevelDefault(Object[] args)
    {
        // The int cast keeps only the low 32 bits of seedKey.
        this.lightLevel = ((int) seedKey);
        return this;
    }

    protected BlockRenderRule setNoCulling(Object[] args)
    {
        this.ignoresCulling = true;
        return this;
    }

    public Item4 getContext(Object[] args)
    {
        return this.context;
    }

    public static void setState(int newState) {
        stateValue = newState;
    }

    public static int getState() {
        return stateValue;
    }

    public static int getVersion() {
        // The result of getState is discarded, so 52 is returned whatever the state.
        getState();
        return 52;
    }

    /**
     * Both operands are literals, so this is a compile-time constant. It already holds its value
     * when the constants above call setLightLevelDefault, even though it is declared last.
     */
    private static final long seedKey = 0xd80067176835aec9L ^ 0x1df5123f6835aecbL;

}
