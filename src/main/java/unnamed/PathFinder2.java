/*
 * Runs a best-first search over block positions from a start to a goal. The open set is ordered by
 * Node.getScore, and each node's heuristic is set to 2.5 times its Manhattan distance to the goal.
 * setup must run first, because it resets the shared structures and seeds the start node.
 * searchPath then expands up to a budget of nodes, stepping by Node.NEIGHBOR_OFFSETS, and returns
 * the parent chain from the goal, or from the best-scored node seen if the goal is not reached.
 * The open set, parent map and node cache are static, so every instance shares them.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.TreeSet;

public final class PathFinder2 {
   /**
    * Ties in score are broken by hashCode, so distinct nodes with equal scores can still sit in
    * the TreeSet together.
    */
   private static final TreeSet openSet = new TreeSet(Comparator.comparing(Node::getScore).thenComparing(Node::hashCode));
   /**
    * Maps each node to the node it was reached from on its cheapest known path, and buildPath
    * walks it backwards.
    */
   private static final HashMap cameFrom = new HashMap();
   private static final HashMap nodeCache;
   private Node startNode;
   private Node goalNode;
   private Node bestNode;
   private Node currentNode;
   private int iterationLimit;
   /**
    * Passed to every Node this finder creates.
    */
   private final boolean cacheNodes;
   private static Entity3[] buffer;

   public PathFinder2(int iterationLimit, boolean cacheNodes) {
      this.cacheNodes = cacheNodes;
      this.iterationLimit = iterationLimit;
   }

   public PathFinder2 setup(Object... args) {
      BlockPos start = (BlockPos)args[0];
      BlockPos goal = (BlockPos)args[1];
      // These collections are static, so calling setup on one finder discards any search in
      // progress on another.
      openSet.clear();
      cameFrom.clear();
      Entity3[] currentBuffer = getBuffer();
      nodeCache.clear();
      this.startNode = new Node(start.getX(new Object[0]), start.getY(new Object[0]), start.getZ(new Object[0]), this.cacheNodes);
      this.goalNode = new Node(goal.getX(new Object[0]), goal.getY(new Object[0]), goal.getZ(new Object[0]), this.cacheNodes);
      this.startNode.setCost(Float.valueOf(0.0F));
      // The start's heuristic is 2.5 times its distance to the goal, so a start four blocks away
      // gets 10.
      this.startNode.setHeuristic(Float.valueOf(this.heuristic(this.startNode)));
      this.bestNode = this.startNode;
      openSet.add(this.startNode);
      Entity3.setEnabled(!Entity3.isEnabled());
      return this;
   }

   /**
    * Follows cameFrom from the given node back to the start, so the array runs from that node to
    * the start. A visited set ends the walk if the parent links ever loop.
    */
   private Node[] buildPath(Object... args) {
      Node node = (Node)args[0];
      HashSet visited = new HashSet();
      ArrayList path = new ArrayList();

      do {
         path.add(node);
         if (visited.contains(node)) {
            break;
         }

         visited.add(node);
         node = (Node)cameFrom.get(node);
      } while(node != null);

      return (Node[])path.toArray(new Node[0]);
   }

   public Node[] findPath(Object... args) {
      Audio audio = (Audio)args[0];
      return this.searchPath(Integer.valueOf(this.iterationLimit), audio);
   }

   public Node[] searchPath(Object... args) {
      int limit = ((Integer)args[0]).intValue();
      Audio audio = (Audio)args[1];
      Entity3[] currentBuffer = getBuffer();
      int iteration = 0;
      Entity3[] bufferCopy = currentBuffer;
      Node current;
      // Stops when the iteration budget is spent or the open set is empty. pollFirst removes the
      // node with the lowest score.
      while (iteration < limit && (current = (Node)openSet.pollFirst()) != null) {
         if (current.equals(this.goalNode)) {
            return this.buildPath(current);
         }

         // When the goal itself is not passable, any node within a Manhattan distance under 4
         // counts as arrival, so a node three blocks away ends the search.
         if (!this.goalNode.isPassable(audio)) {
            if (manhattanDistance(current, this.goalNode) < 4.0F) {
               return this.buildPath(current);
            }
         }

         int[][] offsets = Node.NEIGHBOR_OFFSETS;
         int offsetCount = offsets.length;
         int index = 0;
         while (index < offsetCount) {
            int[] offset = offsets[index];
            int x = current.getX() + offset[0];
            int y = current.getY() + offset[1];
            int z = current.getZ() + offset[2];
            Node neighbor = this.getOrCreateNode(Integer.valueOf(x), Integer.valueOf(y), Integer.valueOf(z));
            // offset[3] is the step cost. A neighbor is updated only if this new cost is lower
            // than its recorded cost and the neighbor is passable.
            float cost = current.getCost() + (float)offset[3];
            if (cost < neighbor.getCost() && neighbor.isPassable(audio)) {
               cameFrom.put(neighbor, current);
               // Out of the sorted open set while its score changes; it goes back in below.
               openSet.remove(neighbor);
               neighbor.setCost(Float.valueOf(cost));
               neighbor.setHeuristic(Float.valueOf(this.heuristic(neighbor)));
               // bestNode tracks the lowest score seen, and it becomes the fallback end of the
               // path.
               if (neighbor.getScore() < this.bestNode.getScore()) {
                  this.bestNode = neighbor;
               }

               openSet.add(neighbor);
            }

            ++index;
         }

         ++iteration;
      }

      // Reached when the budget runs out or the open set empties, and the path then ends at the
      // best-scored node, which may be the start itself.
      return this.buildPath(this.bestNode);
   }

   public Node[] getAllNodes(Object... args) {
      // Returns every node created since the last setup, whether or not it lies on the path.
      return (Node[])nodeCache.values().toArray(new Node[0]);
   }

   private Node getOrCreateNode(Object... args) {
      int x = ((Integer)args[0]).intValue();
      int y = ((Integer)args[1]).intValue();
      int z = ((Integer)args[2]).intValue();
      // Nodes are looked up by Node.hashPosition, so a position seen again reuses the same Node,
      // together with its recorded cost.
      int key = Node.hashPosition(Integer.valueOf(x), Integer.valueOf(y), Integer.valueOf(z));
      Node cached;
      if ((cached = (Node)nodeCache.get(key)) != null) {
         return cached;
      } else {
         Node created = new Node(x, y, z, this.cacheNodes);
         nodeCache.put(key, created);
         return created;
      }
   }

   private float heuristic(Object... args) {
      Node node = (Node)args[0];
      // A node at (0,0,0) with the goal at (3,1,2) is at distance 6, which gives 2.5 * 6 = 15.
      return 2.5F * manhattanDistance(node, this.goalNode);
   }

   public static float manhattanDistance(Object... args) {
      Node first = (Node)args[0];
      Node second = (Node)args[1];
      int dx = first.getX() - second.getX();
      Entity3[] currentBuffer = getBuffer();
      int dy = first.getY() - second.getY();
      int dz = first.getZ() - second.getZ();
      float distance = Math.abs(dx) + Math.abs(dy) + Math.abs(dz);
      if (!Entity3.isReady()) {
         setBuffer(new Entity3[5]);
      }

      return distance;
   }

   public static void setBuffer(Entity3[] value) {
      buffer = value;
   }

   public static Entity3[] getBuffer() {
      return buffer;
   }

   static {
      setBuffer((Entity3[])null);
      nodeCache = new HashMap();
   }
}
