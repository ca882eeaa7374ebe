/*
 * Finds a route for an entity through blocks with a best-first search, scoring each node by its
 * cost so far plus its straight-line distance to the goal. Both public entry points turn a goal
 * entity or block position into coordinates and hand them to runSearch. runSearch lets the
 * ActionBase prepare for the entity, builds the start and goal nodes, runs expandFrontier and then
 * calls finish. expandFrontier pulls the lowest-priority node from the MinHeap, asks the
 * ActionBase to fill the shared nodes buffer with neighbours, and relaxes each neighbour.
 * buildRoute then follows the previous links back into a SlotCursor, and the heap and buffer are
 * reused across searches.
 */
package unnamed;

public class PathFinder
{
    /**
     * Open nodes ordered by priority; cleared at the start of each search.
     */
    private MinHeap openSet;
    /**
     * Scratch buffer of 32 that successors fills; each round reads only the first entries, up to
     * the count it returns.
     */
    private Anchor[] nodes;
    /**
     * Supplies the nodes and their neighbours; prepare and finish bracket each search in
     * runSearch.
     */
    private ActionBase world;
    
    public PathFinder(final ActionBase world) {
        super();
        this.openSet = new MinHeap();
        this.nodes = new Anchor[32];
        this.world = world;
    }
    
    /**
     * Expects [IBlockAccess, moving Entity3, goal Entity3, Float max distance]. The goal point is
     * the goal entity's x and z at the bottom of its bounding box.
     */
    public SlotCursor findPathBetween(final Object[] array) {
        final IBlockAccess blockAccess = (IBlockAccess)array[0];
        final Entity3 entity = (Entity3)array[1];
        final Entity3 target = (Entity3)array[2];
        final float maxDistance = (float)array[3];
        final double x = target.posX;
        final double y = target.getBoundingBox(new Object[0]).minY;
        final double z = target.posZ;
        return this.runSearch(new Object[] { blockAccess, entity, x, y, z, maxDistance });
    }
    
    public SlotCursor findPathToPoint(final Object[] array) {
        final IBlockAccess blockAccess = (IBlockAccess)array[0];
        final Entity3 entity = (Entity3)array[1];
        final BlockPos blockPos = (BlockPos)array[2];
        final float maxDistance = (float)array[3];
        // Aims at the block centre: position (3, 70, -8) gives the point (3.5, 70.5, -7.5).
        final double x = blockPos.getX(new Object[0]) + 0.5f;
        final double y = blockPos.getY(new Object[0]) + 0.5f;
        final double z = blockPos.getZ(new Object[0]) + 0.5f;
        return this.runSearch(new Object[] { blockAccess, entity, x, y, z, maxDistance });
    }
    
    /**
     * Expects [IBlockAccess, Entity3, x, y, z as Doubles, Float max distance], the order both
     * public callers build.
     */
    private SlotCursor runSearch(final Object[] array) {
        final IBlockAccess blockAccess = (IBlockAccess)array[0];
        final Entity3 entity = (Entity3)array[1];
        final double x = (double)array[2];
        final double y = (double)array[3];
        final double z = (double)array[4];
        final float maxDistance = (float)array[5];
        this.openSet.clear(new Object[0]);
        this.world.prepare(new Object[] { blockAccess, entity });
        final Anchor start = this.world.expandNode(new Object[] { entity });
        final Anchor target = this.world.nodeAt(new Object[] { entity, x, y, z });
        final SlotCursor slotCursor = this.expandFrontier(new Object[] { entity, start, target, maxDistance });
        // finish runs only when the search returns normally; an exception from the search skips
        // it.
        this.world.finish(new Object[0]);
        return slotCursor;
    }
    
    // Takes the best open node and scores its neighbours; returns a route to the closest node reached.
    private SlotCursor expandFrontier(final Object[] array) {
        final Entity3 entity = (Entity3)array[0];
        final Anchor start = (Anchor)array[1];
        final Anchor target = (Anchor)array[2];
        final float maxDistance = (float)array[3];
        // Seeds the start with zero cost, so its priority is just its distance to the target.
        start.cost = 0.0f;
        start.distanceToTarget = start.distanceTo(new Object[] { target });
        start.priority = start.distanceToTarget;
        MoveControl.isEnabled();
        this.openSet.clear(new Object[0]);
        this.openSet.add(new Object[] { start });
        Anchor closest = start;
        while (!this.openSet.isEmpty(new Object[0])) {
            final Anchor current = this.openSet.poll(new Object[0]);
            // The goal is reached, so the route runs all the way to the target node.
            if (current.equals(target)) {
                return this.buildRoute(new Object[] { start, target });
            }
            // closest keeps the node nearest the target seen so far. It is the fallback end when
            // the heap empties without reaching the target.
            if (current.distanceTo(new Object[] { target }) < closest.distanceTo(new Object[] { target })) {
                closest = current;
            }
            current.visited = true;
            final int optionCount = this.world.successors(new Object[] { this.nodes, entity, current, target, maxDistance });
            int index = 0;
            while (index < optionCount) {
                final Anchor option = this.nodes[index];
                // The step cost is the straight distance from current to the neighbour, added to
                // current's path cost.
                final float cost = current.cost + current.distanceTo(new Object[] { option });
                // A neighbour is taken only if the new path costs less than twice maxDistance, and
                // it is either not yet assigned or the new cost beats its old one. With
                // maxDistance 16, a path costing 32 or more is dropped.
                if (cost < maxDistance * 2.0f && (!option.isAssigned(new Object[0]) || cost < option.cost)) {
                    option.previous = current;
                    option.cost = cost;
                    option.distanceToTarget = option.distanceTo(new Object[] { target });
                    // An assigned node has its heap priority changed in place instead of being
                    // added a second time.
                    if (option.isAssigned(new Object[0])) {
                        this.openSet.updatePriority(new Object[] { option, option.cost + option.distanceToTarget });
                    } else {
                        option.priority = option.cost + option.distanceToTarget;
                        this.openSet.add(new Object[] { option });
                    }
                }
                ++index;
            }
        }
        // No node got closer than the start, so there is no partial route to return.
        if (closest == start) {
            return null;
        }
        return this.buildRoute(new Object[] { start, closest });
    }
    
    // Builds the route from the end node and its predecessor.
    private SlotCursor buildRoute(final Object[] array) {
        final Anchor start = (Anchor)array[0];
        final Anchor end = (Anchor)array[1];
        MoveControl.isActive();
        // Counts the links first so the array can be sized, then fills it from the end backwards.
        // A chain end to b to a, with a having no previous, gives length 3 and route [a, b, end].
        int length = 1;
        Anchor node = end;
        while (node.previous != null) {
            ++length;
            node = node.previous;
        }
        final Anchor[] route = new Anchor[length];
        node = end;
        int index = length - 1;
        route[index] = end;
        while (node.previous != null) {
            node = node.previous;
            --index;
            route[index] = node;
        }
        return new SlotCursor(route);
    }
}
