// Stand-in for the game's score (not rebuilt here): a player's points under an objective.
package unnamed;

public class PositionInfo {
    public int points;

    public int getLabelText(Object[] args) {
        return this.points;
    }
}
