// Stand-in for the game's monster creature base used by the skeleton (not rebuilt here).
package unnamed;

public abstract class CreatureEntity extends TargetingTask {
    public CreatureEntity(World world) {
        super(world);
    }

    protected void initAttributes(Object[] args) {
    }

    public void updateAwareness(Object[] args) {
    }

    protected Item getArrowItem(Object[] args) {
        return null;
    }

    protected void dropEquipment(Object[] args) {
    }

    public java.util.Random getRNG(Object[] args) {
        return this.random;
    }

    public final java.util.List<Object> sounds = new java.util.ArrayList<>();

    /**
     * Only lists the sound in sounds, where the game's entity plays it.
     */
    public void playSound(Object[] args) {
        this.sounds.add(args[0]);
    }

    public void dropItem(Object[] args) {
        super.dropItem(new Object[]{args[0] instanceof Item ? new ItemStack((Item) args[0], (Integer) args[1]) : args[0]});
    }
}
