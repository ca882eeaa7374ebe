// Stand-in for the game's tile entity as the tile renderers receive it (not rebuilt here).
package unnamed;

public class BaseBlockEntity extends BlockEntity {
}
