// Stand-in for the game's reflected field handle (not rebuilt here): made for a class and a field name.
package unnamed;

public class FieldHandle {
    public FieldHandle(ClassRef owner, String name) {
    }
}
