// Stand-in for the game's scoreboard criteria holder (not rebuilt here): how a criterion is shown.
package unnamed;

public class ScoreFunction {
    public enum ObjectiveType {
        INTEGER, HEARTS
    }
}
