// Stand-in for the game's cocoa-like bush block statics (not rebuilt here): its facing property.
package unnamed;

public class BushBlock {
    public static final DirectionProperty FACING = new DirectionProperty("facing");
}
