// Stand-in for the game's shared mob attributes (not rebuilt here): the attribute definitions entities register.
package unnamed;

public class Attributes2 {
    public static final AttributeBase MAX_HEALTH = new SimpleAttribute(null, "generic.maxHealth", 20.0D, true);
    public static final AttributeBase FOLLOW_RANGE = new SimpleAttribute(null, "generic.followRange", 32.0D, false);
    public static final AttributeBase KNOCKBACK_RESISTANCE = new SimpleAttribute(null, "generic.knockbackResistance", 0.0D, false);
    public static final AttributeBase MOVEMENT_SPEED = new SimpleAttribute(null, "generic.movementSpeed", 0.7D, true);
    public static final AttributeBase ATTACK_DAMAGE = new SimpleAttribute(null, "generic.attackDamage", 2.0D, false);
    private static boolean active;

    public static boolean isActive() {
        return active;
    }

    public static boolean isDebugEnabled() {
        return active;
    }

    public static final AttributeBase attackDamage = ATTACK_DAMAGE;
}
