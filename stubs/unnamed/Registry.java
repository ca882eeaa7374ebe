// Stand-in for the game's item type of one item-table constant, named Registry by its callers (not rebuilt here): an item.
package unnamed;

public class Registry extends Item3 {
}
