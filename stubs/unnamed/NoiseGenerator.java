// Stand-in for the game's noise generator base (not rebuilt here): nothing of its own that callers use.
package unnamed;

public abstract class NoiseGenerator {
}
