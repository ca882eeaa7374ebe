// Stand-in for the game's large chest model (not rebuilt here): the chest model's lid, drawn as the chest model draws it.
package unnamed;

public class ItemRenderStateExt extends ArmModel {
}
