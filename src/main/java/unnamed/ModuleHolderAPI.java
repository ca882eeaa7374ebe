package unnamed;

/**
 * Only a namespace for the Entry marker type.
 */
public final class ModuleHolderAPI {
    /**
     * A module handed to ModuleManager.register, which keeps a new instance of its class.
     */
    public interface Entry {
    }
}
