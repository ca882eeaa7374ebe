// Stand-in for the game's octave noise base (not rebuilt here): nothing of its own that callers use.
package unnamed;

public abstract class NoiseSource {
}
