// Stand-in for the game's active render info (not rebuilt here), named BetterCameraAPI by its caller: the camera position it keeps, under the names its caller reads.
package unnamed;

public final class BetterCameraAPI {
    public static final Position position = new Position();

    private BetterCameraAPI() {
    }

    public static Position getCameraPos(Object[] args) {
        return position;
    }

    public static class Position {
        public double projection;
        public double lookY;
        public double lookZ;
    }
}
