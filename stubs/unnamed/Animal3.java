// Stand-in for the game's shearable animal base (not rebuilt here).
package unnamed;

public abstract class Animal3 extends MobEntity {
    public Animal3(World world) {
        super(world);
    }
}
