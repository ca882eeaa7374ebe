// Stand-in for the game's resource reload listener interface (not rebuilt here): told when the resources are (re)loaded.
package unnamed;

public interface Controller {
    void apply(Object[] args);
}
