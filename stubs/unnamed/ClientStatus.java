// Stand-in for the game's client-status packet's state enum (not rebuilt here): its three states, which the server handler's switch table is sized from.
package unnamed;

public enum ClientStatus {
    PERFORM_RESPAWN, REQUEST_STATS, OPEN_INVENTORY_ACHIEVEMENT
}
