// Stand-in for the game's projectile (fireball) entity base (not rebuilt here).
package unnamed;

public abstract class Projectile extends Entity3 {
    public Projectile(World world) {
        super(world);
    }

    public boolean isFireball(Object[] args) {
        return false;
    }
}
