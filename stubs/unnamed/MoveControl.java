// Stand-in for the game's path navigator (not rebuilt here): finds a path to where it is sent with its path finder (the tree's
// PathFinder, within the mob's follow range) and leads the move helper along the path's points, one after another, each
// reached within the mob's width; a position set as wanted is walked to along its path.
package unnamed;

public class MoveControl {
    private static boolean flag;
    protected final Mob mob;
    protected final World world;
    protected SlotCursor currentPath;
    protected double speed;
    private double targetX;
    private double targetY;
    private double targetZ;
    private boolean moving;
    public final StuckDetector stuckDetector = new StuckDetector();
    public final PathFinder pathFinder = new PathFinder(new PathSuccessors());

    public MoveControl(Mob mob, World world) {
        this.mob = mob;
        this.world = world;
    }

    // A path to an entity (or a position).
    public SlotCursor createPath(Object[] args) {
        return args[0] instanceof BlockPos ? this.findPath((BlockPos) args[0])
                : this.pathFinder.findPathBetween(new Object[]{this.world, this.mob, args[0], this.range()});
    }

    private SlotCursor findPath(BlockPos pos) {
        return this.pathFinder.findPathToPoint(new Object[]{this.world, this.mob, pos, this.range()});
    }

    private float range() {
        return (float) this.mob.getAttribute(new Object[]{Attributes2.FOLLOW_RANGE}).getAttributeValue(new Object[0]);
    }

    // The path to a position, not followed (the climbing navigator records the position as its direct target); a path
    // given with a speed is followed.
    public SlotCursor setPath(Object[] args) {
        return args[0] instanceof BlockPos ? this.findPath((BlockPos) args[0]) : this.follow(args);
    }

    public boolean moveTo(Object[] args) {
        return this.follow(args) != null;
    }

    // Arguments: a path, a position or an entity, or x, y, z; then the speed.
    private SlotCursor follow(Object[] args) {
        final boolean xyz = args[0] instanceof Number;
        final SlotCursor path = args[0] == null || args[0] instanceof SlotCursor ? (SlotCursor) args[0]
                : xyz ? this.findPath(new BlockPos(((Number) args[0]).doubleValue(), ((Number) args[1]).doubleValue(), ((Number) args[2]).doubleValue()))
                : args[0] instanceof BlockPos ? this.findPath((BlockPos) args[0]) : this.createPath(new Object[]{args[0]});
        if (args.length > (xyz ? 3 : 1)) {
            this.speed = (Double) args[xyz ? 3 : 1];
        }
        this.currentPath = path;
        if (path == null || path.points.length == 0) {
            this.stop(new Object[0]);
            return null;
        }
        final Anchor end = path.points[path.points.length - 1];
        this.setTarget(end.xCoord + 0.5D, end.yCoord, end.zCoord + 0.5D);
        return path;
    }

    public boolean tryMoveTo(Object[] args) {
        return this.moveTo(args);
    }

    public boolean tryMove(Object[] args) {
        return this.moveTo(args);
    }

    public boolean setWantedPosition(Object[] args) {
        return this.moveTo(args);
    }

    private void setTarget(double x, double y, double z) {
        this.targetX = x;
        this.targetY = y;
        this.targetZ = z;
        this.moving = true;
    }

    public boolean isDone(Object[] args) {
        return !this.moving;
    }

    public boolean noPath(Object[] args) {
        return !this.moving;
    }

    public boolean isClear(Object[] args) {
        return !this.moving;
    }

    public boolean isReached(Object[] args) {
        return !this.moving;
    }

    public boolean hasPath(Object[] args) {
        return this.moving;
    }

    public void stop(Object[] args) {
        this.moving = false;
        this.currentPath = null;
    }

    public void clearPath(Object[] args) {
        this.stop(args);
    }

    // Whether the navigator has no path to follow.
    public boolean canUpdate(Object[] args) {
        return this.currentPath == null;
    }

    public void update(Object[] args) {
        if (!this.moving) {
            return;
        }
        double x = this.targetX;
        double y = this.targetY;
        double z = this.targetZ;
        final SlotCursor path = this.currentPath;
        if (path != null) {
            final Anchor point = path.points[path.getIndex(new Object[0])];
            x = point.xCoord + 0.5D;
            y = point.yCoord;
            z = point.zCoord + 0.5D;
        }
        if (this.mob.distanceSq(new Object[]{x, this.mob.posY, z}) < this.mob.width * this.mob.width) {
            if (path != null && path.getIndex(new Object[0]) + 1 < path.points.length) {
                path.setIndex(new Object[]{path.getIndex(new Object[0]) + 1});
                this.update(args);
            } else {
                this.stop(new Object[0]);
            }
            return;
        }
        this.mob.getMoveHelper(new Object[0]).setWantedPosition(new Object[]{x, y, z, this.speed});
    }

    public void tick(Object[] args) {
        this.update(args);
    }

    public BlockPos getTargetPos(Object[] args) {
        return new BlockPos(this.targetX, this.targetY, this.targetZ);
    }

    public boolean isInProgress(Object[] args) {
        return this.moving;
    }

    public boolean hasNodeAt(Object[] args) {
        return this.moving && new BlockPos(this.targetX, this.targetY, this.targetZ).equals(args[0]);
    }

    public static boolean isEnabled() {
        return flag;
    }

    public static boolean isActive() {
        return flag;
    }

    public static void reset() {
        flag = false;
    }

    public void setSpeed(Object[] args) {
        this.speed = (Double) args[0];
    }

    public PathSearch getPathFinder(Object[] args) {
        return new PathSearch();
    }

    public static final class StuckDetector {
        public boolean check(Object[] args) {
            return false;
        }
    }

    // The game's village lookup, the door nearest a position: no villages are here, so it finds none.
    public static final class PathSearch {
        public PathNavigation findPath(Object[] args) {
            return null;
        }
    }
}
