// Stand-in for the game's int range predicate base (not rebuilt here): matches nothing.
package unnamed;

public class RangeMatcher {
    public RangeMatcher(Class type, int min, int max) {
    }

    public boolean matches(Object... args) {
        return false;
    }
}
