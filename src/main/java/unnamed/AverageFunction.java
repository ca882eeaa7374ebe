/*
 * Averages health plus absorption over the list of players in args[0] and rounds the result up.
 * The function reports itself as a single-target score shown as hearts. For example, players at
 * 20+4 and 10+0 give 34 / 2 = 17.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

public class AverageFunction extends BaseFunction {
    public AverageFunction(String name) {
        super(name);
    }

    @Override
    public int average(Object[] args) {
        List players = (List)args[0];
        Entity3[] entities = Timing.getEntities();
        float health = 0.0F;
        Entity3[] entitiesCopy = entities;
        Iterator iterator = players.iterator();
        Player2 player;
        
        while (iterator.hasNext()) {
            player = (Player2)iterator.next();
            // Absorption counts toward each player's total, so a player with extra hearts raises
            // the average above plain health.
            health += player.getHealth(new Object[0]) + player.getAbsorption(new Object[0]);
        }

        // An empty list skips the division, so the sum stays 0 and the method returns ceil(0) = 0
        // rather than dividing by zero.
        if (players.size() > 0) {
            health /= (float)players.size();
        }

        return MathHelper.ceil(new Object[]{health});
    }

    @Override
    public boolean isSingleTarget(Object[] args) {
        return true;
    }

    @Override
    public ScoreFunction.ObjectiveType getTargetType(Object[] args) {
        return ScoreFunction.ObjectiveType.HEARTS;
    }
}
