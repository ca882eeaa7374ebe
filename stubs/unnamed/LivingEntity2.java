// Stand-in for the game's chest block entity (not rebuilt here).
package unnamed;

public class LivingEntity2 extends BlockEntity {
}
