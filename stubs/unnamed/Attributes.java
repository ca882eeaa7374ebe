// Stand-in for the game's achievement list (not rebuilt here), named Attributes by its callers: plain achievements.
package unnamed;

public class Attributes {
    public static final Stat rewardModifier = new Stat();
    public static final Stat altRewardModifier = new Stat();
    public static final Stat ITEM_TAKEN = new Stat();

    public static boolean isCreative() {
        return false;
    }

    public static boolean isFlying() {
        return false;
    }
}
