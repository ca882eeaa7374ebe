package unnamed;

public final class PlayerUtil {
    private PlayerUtil() {
    }

    public static boolean isOnGround(Object[] args) {
        // args is ignored; the static player must be set before this is called.
        return GameClient.player.onGround;
    }
}
