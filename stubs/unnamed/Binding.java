// Stand-in for the game's item type of one item-table constant, named Binding by its callers (not rebuilt here): an item.
package unnamed;

public class Binding extends Item3 {
}
