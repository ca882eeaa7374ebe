// Stand-in for the game's enchanting-table book model (not rebuilt here): its render call (entity, age, left and right page flips, spread, unused, scale) draws nothing.
package unnamed;

public class BookModel {
    public void render(Object[] args) {
    }
}
