// Stand-in for the game's worn-head layer (not rebuilt here): the head part it is given; draws nothing.
package unnamed;

public class HeadItemLayer implements Updatable {
    public final ModelPart head;

    public HeadItemLayer(ModelPart head) {
        this.head = head;
    }

    @Override
    public void update(Object[] args) {
    }

    @Override
    public boolean isActive(Object[] args) {
        return true;
    }
}
