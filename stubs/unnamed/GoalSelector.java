// Stand-in for the game's AI task list (not rebuilt here): holds the goals added to a mob and each tick starts, ticks and stops them.
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class GoalSelector {
    public final List<Goal> goals = new ArrayList<>();
    public final Set<Goal> running = new LinkedHashSet<>();

    public void addTask(Object[] args) {
        this.goals.add((Goal) args[1]);
    }

    public void removeTask(Object[] args) {
        this.goals.remove((Goal) args[0]);
        this.running.remove((Goal) args[0]);
    }

    public void tick(Object[] args) {
        for (Goal goal : new ArrayList<>(this.goals)) {
            if (this.running.contains(goal)) {
                if (!goal.canContinueToUse(new Object[0])) {
                    goal.stop(new Object[0]);
                    this.running.remove(goal);
                    continue;
                }
            } else if (goal.canUse(new Object[0])) {
                goal.start(new Object[0]);
                this.running.add(goal);
            } else {
                continue;
            }
            goal.tick(new Object[0]);
        }
    }

    public void add(Object[] args) {
        this.addTask(args);
    }
}
