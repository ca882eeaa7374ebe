// Stand-in for the game's player statistics (not rebuilt here).
package unnamed;

public class StatWriter {
}
