// Stand-in for the game's thrown potion entity (not rebuilt here): the potion's item damage, as set.
package unnamed;

public class ThrownPotion extends ThrowableEntity {
    public int potionDamage;

    public ThrownPotion(World world) {
        super(world);
    }

    public int getItemId(Object[] args) {
        return this.potionDamage;
    }
}
