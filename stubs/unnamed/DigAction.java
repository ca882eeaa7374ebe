// Stand-in for the game's player-digging packet's action enum (not rebuilt here): its six actions, which the server handler's switch table is sized from.
package unnamed;

public enum DigAction {
    START_DESTROY_BLOCK, ABORT_DESTROY_BLOCK, STOP_DESTROY_BLOCK, DROP_ALL_ITEMS, DROP_ITEM, RELEASE_USE_ITEM
}
