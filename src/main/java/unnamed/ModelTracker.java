package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * While enabled, keeps the model each player was last posed with.
 */
@ModuleInfo(name = "Model Tracker", description = "Keeps each player's posed model", category = ModuleCategory.RENDER)
public final class ModelTracker extends Module {
    /**
     * Keyed by player; the live map is handed out, so callers' changes land here.
     */
    private final Map<Player3, HumanoidModel> trackers = new HashMap<>();

    public Map<Player3, HumanoidModel> getTrackers(Object[] args) {
        return this.trackers;
    }
}
