// Stand-in for the game's facing block-state property (not rebuilt here): its name and the horizontal facings.
package unnamed;

import java.util.Arrays;
import java.util.Collection;

public class DirectionProperty extends ValueArgumentType {
    public DirectionProperty(String name) {
        super(name, Direction.class);
    }

    @Override
    public Collection getPossibleValues(Object... args) {
        return Arrays.asList(Direction.Plane.HORIZONTAL.facings());
    }

    @Override
    public String formatValue(Object... args) {
        return String.valueOf(args[0]);
    }
}
