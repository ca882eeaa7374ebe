// Stand-in for the game's damage source (not rebuilt here).
package unnamed;

public class DamageSource {
}
