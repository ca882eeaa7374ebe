// Stand-in for the game's chunk-section visibility set (not rebuilt here): keeps the face sets added to it and the all-visible flag; two faces match when one added set holds both.
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class Matcher {
    public final List<Set> visibleSets = new ArrayList<>();
    private boolean allVisible;

    public void setAllVisible(Object[] args) {
        this.allVisible = (Boolean) args[0];
    }

    public void addVisibleSet(Object[] args) {
        this.visibleSets.add((Set) args[0]);
    }

    public boolean matches(Object[] args) {
        if (this.allVisible) {
            return true;
        }
        for (Set set : this.visibleSets) {
            if (set.contains(args[0]) && set.contains(args[1])) {
                return true;
            }
        }
        return false;
    }
}
