// Stand-in for the game's item type of one item-table constant, named Catalog by its callers (not rebuilt here): an item.
package unnamed;

public class Catalog extends Item3 {
}
