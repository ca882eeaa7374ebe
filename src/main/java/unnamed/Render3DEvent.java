package unnamed;

/**
 * Posted by the game while it draws the world; drives the HUD widgets' onRender3D.
 */
public final class Render3DEvent {
}
