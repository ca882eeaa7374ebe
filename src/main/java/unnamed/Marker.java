package unnamed;

/**
 * Declares no members, so any use depends only on the type itself.
 */
class Marker {}
