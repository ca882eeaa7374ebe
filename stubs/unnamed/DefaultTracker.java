// Stand-in for the game's dropper block entity (not rebuilt here): the dispenser's.
package unnamed;

public class DefaultTracker extends Scheduler {
}
