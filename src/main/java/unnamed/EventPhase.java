/*
 * Two phases, PRE and POST, for an event's before and after.
 */
package unnamed;

public enum EventPhase {
    PRE,
    POST
}
