// Stand-in for the game's leash knot model (not rebuilt here): its render call (entity, five angles, scale) draws nothing.
package unnamed;

public class ShapeRenderer {
    public void render(Object[] args) {
    }
}
