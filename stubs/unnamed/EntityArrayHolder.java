// Stand-in for the game's holder of the current entity array (not rebuilt here).
package unnamed;

public class EntityArrayHolder {
    public static final EntityArrayHolder instance = new EntityArrayHolder();

    public Entity2[] currentArray() {
        return null;
    }
}
