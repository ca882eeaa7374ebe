// Stand-in for the game's nearest-target AI task: its sorter of entities by distance to a mob (not rebuilt here).
package unnamed;

import java.util.Comparator;

public class NearestTargetGoal {
    public static class DistanceSorter implements Comparator<Object> {
        private final Entity3 entity;

        public DistanceSorter(Entity3 entity) {
            this.entity = entity;
        }

        @Override
        public int compare(Object first, Object second) {
            return Double.compare(this.entity.distanceSq(new Object[]{first}), this.entity.distanceSq(new Object[]{second}));
        }
    }
}
