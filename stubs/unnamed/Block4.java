// Stand-in for the game's block class (not rebuilt here): a static check the client calls.
package unnamed;

public class Block4 {
    public static void validate() {
    }
}
