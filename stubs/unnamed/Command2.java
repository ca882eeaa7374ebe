// Stand-in for the game's baked model interface (not rebuilt here).
package unnamed;

public interface Command2 {
}
