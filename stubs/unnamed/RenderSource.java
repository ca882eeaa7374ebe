// Stand-in for the game's end portal tile entity (not rebuilt here), read as a render context by its renderer.
package unnamed;

public class RenderSource extends RenderContext {
}
