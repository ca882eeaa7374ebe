// Stand-in for the game's AI task list (not rebuilt here): holds the goals added to a mob and each tick starts, ticks and stops them;
// a goal runs only beside running goals of a lower priority or no shared flag, and stops those it interrupts.
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class GoalSelector {
    public final List<Goal> goals = new ArrayList<>();
    public final Set<Goal> running = new LinkedHashSet<>();
    private final Map<Goal, Integer> priorities = new HashMap<>();

    public void addTask(Object[] args) {
        this.goals.add((Goal) args[1]);
        this.priorities.put((Goal) args[1], (Integer) args[0]);
    }

    // A running goal of the same or a higher priority (a lower number) sharing a flag keeps a goal out; one of a
    // lower priority gives way if it can be interrupted.
    private boolean fits(Goal goal) {
        for (Goal other : this.running) {
            if (other != goal && (this.priorities.get(goal) >= this.priorities.get(other)
                    ? (goal.getFlags(new Object[0]) & other.getFlags(new Object[0])) != 0 : !other.isInterruptible(new Object[0]))) {
                return false;
            }
        }
        return true;
    }

    public void removeTask(Object[] args) {
        this.goals.remove((Goal) args[0]);
        this.running.remove((Goal) args[0]);
    }

    /**
     * Goals may start and stop on every call; the game's selector looks for new goals only every
     * third tick.
     */
    public void tick(Object[] args) {
        for (Goal goal : new ArrayList<>(this.goals)) {
            if (this.running.contains(goal)) {
                if (!this.fits(goal) || !goal.canContinueToUse(new Object[0])) {
                    goal.stop(new Object[0]);
                    this.running.remove(goal);
                    continue;
                }
            } else if (this.fits(goal) && goal.canUse(new Object[0])) {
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
