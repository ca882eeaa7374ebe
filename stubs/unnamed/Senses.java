// Stand-in for the game's mob senses: whether the mob sees an entity (it sees all unless told otherwise) (not rebuilt here).
package unnamed;

public class Senses {
    public boolean seesAll = true;

    public boolean checkTarget(Object[] args) {
        return this.seesAll;
    }

    public boolean matches(Object[] args) {
        return this.seesAll;
    }

    public boolean canTarget(Object[] args) {
        return this.seesAll;
    }
}
