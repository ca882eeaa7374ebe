// Stand-in for the game's slime-like mob (not rebuilt here): its size and squish values as set.
package unnamed;

public class DraggableEntity extends Mob {
    public int size = 1;
    public float startDrag;
    public float endDrag;

    public DraggableEntity(World world) {
        super(world);
    }

    public int getSize(Object[] args) {
        return this.size;
    }
}
