// Stand-in for the game's server list entry (not rebuilt here).
package unnamed;

public class ServerEntry {
}
