// Stand-in for the game's world renderer as the dynamic-light code sees it (not rebuilt here): the world it draws.
package unnamed;

public interface LightContext {
    World getWorld(Object[] args);
}
