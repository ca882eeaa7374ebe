// Stand-in for the game's saddleable animal (not rebuilt here): keeps whether it is saddled or a child.
package unnamed;

public class EquippableEntity extends Entity2 {
    public boolean equipped;
    public boolean blocked;

    public EquippableEntity(World world) {
        super(world);
    }

    public boolean isEquipped(Object[] args) {
        return this.equipped;
    }

    public boolean isBlocked(Object[] args) {
        return this.blocked;
    }

    public void setEquipped(Object[] args) {
        this.equipped = (Boolean) args[0];
    }
}
