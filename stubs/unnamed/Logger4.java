// Stand-in for the game's static logger holder (not rebuilt here): a logger whose touch does nothing.
package unnamed;

public class Logger4 {
    public static final Logger4 logger = new Logger4();

    public void touch() {
    }
}
