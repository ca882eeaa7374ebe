// Stand-in for the game's idle goal a mob takes (not rebuilt here): it never starts.
package unnamed;

public class RestrictSunGoal extends Goal {
    public RestrictSunGoal(CreatureEntity mob) {
    }

    @Override
    public boolean canUse(Object[] args) {
        return false;
    }
}
