// Stand-in for the game's hunger stats (not rebuilt here): keeps the foods added to it.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class FoodStats {
    public final List<Item> eaten = new ArrayList<>();

    public void addStats(Object... args) {
        // Only records the food; the game raises hunger and saturation.
        this.eaten.add((Item) args[0]);
    }
}
