// Stand-in for a flow guard of the game's obfuscator (not rebuilt here): verify does nothing.
package unnamed;

public class FlowGuard {
    public static final FlowGuard INSTANCE = new FlowGuard();

    public void verify() {
    }

    public int flags() {
        return 0;
    }
}
