package unnamed;

/**
 * Posted by the game for each frame, as it draws its 2D overlay: toasts are pruned and drawn on it.
 */
public final class FrameEvent {
}
