// Stand-in for the game's item type of one item-table constant, named Lookup by its callers (not rebuilt here): an item.
package unnamed;

public class Lookup extends Item3 {
}
