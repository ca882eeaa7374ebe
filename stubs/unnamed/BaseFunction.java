// Stand-in for the game's scoreboard criterion base (not rebuilt here): by default a plain number, none counted.
package unnamed;

public class BaseFunction {
    public BaseFunction(String name) {
    }

    public int average(Object[] args) {
        return 0;
    }

    public boolean isSingleTarget(Object[] args) {
        return false;
    }

    public ScoreFunction.ObjectiveType getTargetType(Object[] args) {
        return ScoreFunction.ObjectiveType.INTEGER;
    }
}
