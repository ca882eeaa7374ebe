// Stand-in for the game's options holder (not rebuilt here): the option kinds a list shows.
package unnamed;

public class Options {
    public enum Option {
        FOV, GAMMA, RENDER_DISTANCE
    }
}
