// Stand-in for the game's item type of one item-table constant, named Descriptor by its callers (not rebuilt here): an item.
package unnamed;

public class Descriptor extends Item3 {
}
