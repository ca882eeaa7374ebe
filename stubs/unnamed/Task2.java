// Stand-in for the game's queued file task (not rebuilt here): returns true while it has more to do.
package unnamed;

public interface Task2 {
    boolean execute(Object[] args);
}
