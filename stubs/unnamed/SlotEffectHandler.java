// Stand-in for the game's crafting result slot (not rebuilt here): a slot on the result inventory that keeps its player and grid; taking the result uses up the grid.
package unnamed;

public class SlotEffectHandler extends Slot {
    public final Player2 player;
    public final Container craftMatrix;

    public SlotEffectHandler(Player2 player, Container craftMatrix, Container result, int index, int x, int y) {
        super(result, index, x, y);
        this.player = player;
        this.craftMatrix = craftMatrix;
    }

    @Override
    public boolean mayPlace(Object[] args) {
        return false;
    }

    // Taking the result uses up one of each ingredient in the grid.
    @Override
    public void transfer(Object[] args) {
        for (int i = 0; i < this.craftMatrix.getSizeInventory(new Object[0]); i++) {
            this.craftMatrix.removeItem(new Object[]{i, 1});
        }
    }
}
