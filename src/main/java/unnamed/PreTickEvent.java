package unnamed;

/**
 * Posted by the game at the start of each tick; drives the HUD widgets' onTick.
 */
public final class PreTickEvent {
}
