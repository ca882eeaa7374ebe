// Stand-in for the game's command-block minecart (not rebuilt here): its command logic keeps a success count.
package unnamed;

public class SignalCart extends BlockEntity2 {
    private final SignalCart.Logic logic = new SignalCart.Logic();

    public SignalCart(World world) {
        super(world);
    }

    public SignalCart.Logic getLogic(Object... args) {
        return this.logic;
    }

    public static class Logic {
        public int successCount;

        public int getSuccessCount(Object... args) {
            return this.successCount;
        }
    }
}
