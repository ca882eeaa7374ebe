// Stand-in for the game's item type of one item-table constant, named Provider by its callers (not rebuilt here): an item.
package unnamed;

public class Provider extends Item3 {
}
