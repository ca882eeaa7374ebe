// Stand-in for the game's ground path navigator (not rebuilt here).
package unnamed;

public class TamableAnimal extends MoveControl {
    private boolean avoidsWater;

    public TamableAnimal(Mob mob, World world) {
        super(mob, world);
    }

    public boolean getAvoidsWater(Object[] args) {
        return this.avoidsWater;
    }

    public void setAvoidsWater(Object[] args) {
        this.avoidsWater = (Boolean) args[0];
    }

    private boolean sitting;
    private boolean orderedToSit;
    private boolean flag;

    public void setSitting(Object[] args) {
        this.sitting = (Boolean) args[0];
    }

    public void setOrderedToSit(Object[] args) {
        this.orderedToSit = (Boolean) args[0];
    }

    public boolean getFlag(Object[] args) {
        return this.flag;
    }

    public void setFlag(Object[] args) {
        this.flag = (Boolean) args[0];
    }

    public boolean enterDoors = true;

    public SlotCursor getCursor(Object[] args) {
        return this.currentPath;
    }

    public boolean canMove(Object[] args) {
        return this.enterDoors;
    }
}
