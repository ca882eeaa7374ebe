// Stand-in for the game's path navigator (not rebuilt here): keeps the path or position it is sent to and hands it to the move helper.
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

    public SlotCursor createPath(Object[] args) {
        final BlockPos pos = args[0] instanceof BlockPos ? (BlockPos) args[0] : new BlockPos((Entity3) args[0]);
        return new SlotCursor(new Anchor[]{new Anchor(pos.getX(new Object[0]), pos.getY(new Object[0]), pos.getZ(new Object[0]))});
    }

    public SlotCursor setPath(Object[] args) {
        return this.follow(args);
    }

    public boolean moveTo(Object[] args) {
        this.follow(args);
        return true;
    }

    private SlotCursor follow(Object[] args) {
        final SlotCursor path = args[0] instanceof SlotCursor ? (SlotCursor) args[0] : this.createPath(new Object[]{args[0]});
        if (args.length > 1) {
            this.speed = (Double) args[1];
        }
        this.currentPath = path;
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
        this.speed = (Double) args[3];
        this.setTarget((Double) args[0], (Double) args[1], (Double) args[2]);
        return true;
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

    public boolean canUpdate(Object[] args) {
        return this.moving;
    }

    public void update(Object[] args) {
        if (!this.moving) {
            return;
        }
        if (this.mob.distanceSq(new Object[]{this.targetX, this.mob.posY, this.targetZ}) < 0.25D) {
            this.stop(new Object[0]);
            return;
        }
        this.mob.getMoveHelper(new Object[0]).setWantedPosition(new Object[]{this.targetX, this.targetY, this.targetZ, this.speed});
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

    public static final class PathSearch {
        public SlotCursor findPath(Object[] args) {
            return null;
        }
    }
}
