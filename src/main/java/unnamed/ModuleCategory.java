package unnamed;

/**
 * Declaration order sets the order of Viewport's header, and PLAYER is the category selected
 * first.
 */
public enum ModuleCategory implements Role {
    PLAYER,
    RENDER,
    MISC
}
