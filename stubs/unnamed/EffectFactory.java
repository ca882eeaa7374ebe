// Stand-in for the game's particle factory interface (not rebuilt here): makes a particle from its id, world, position, speed and parameters.
package unnamed;

public interface EffectFactory {
    Particle2 create(Object... args);
}
