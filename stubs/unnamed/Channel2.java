// Stand-in for the game's merchant (not rebuilt here): keeps the player trading with it, the trades it offers (the game's trade
// offer, which the tree's trading slot names Snapshot: one or two stacks to pay and the stack sold) and the trades handed to it.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class Channel2 {
    private Player2 player;
    public final List<Offer> offers = new ArrayList<>();
    public final List<Snapshot> deposited = new ArrayList<>();

    public Player2 getPlayer(Object[] args) {
        return this.player;
    }

    public void setPlayer(Object[] args) {
        this.player = (Player2) args[0];
    }

    public void deposit(Object[] args) {
        this.deposited.add((Snapshot) args[0]);
    }

    public static class Offer extends Snapshot {
        public final ItemStack buy;
        public final ItemStack secondBuy;
        public final ItemStack sell;

        public Offer(ItemStack buy, ItemStack secondBuy, ItemStack sell) {
            this.buy = buy;
            this.secondBuy = secondBuy;
            this.sell = sell;
        }

        // Whether two stacks, in this order, pay the offer's price.
        public boolean pays(Object[] args) {
            return covers(this.buy, (ItemStack) args[0]) && (this.secondBuy == null || covers(this.secondBuy, (ItemStack) args[1]));
        }

        private static boolean covers(ItemStack price, ItemStack stack) {
            return stack != null && stack.getItem(new Object[0]) == price.getItem(new Object[0]) && stack.count >= price.count;
        }
    }
}
