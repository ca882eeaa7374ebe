// Stand-in for the game's team packet (not rebuilt here): keeps what it was built with.
package unnamed;

import java.util.Collection;
import java.util.Collections;

public class TilePacket implements DataHandler {
    public final TileRef team;
    public final Collection<String> names;
    public final int mode;

    public TilePacket(TileRef team, int mode) {
        this(team, Collections.<String>emptyList(), mode);
    }

    public TilePacket(TileRef team, Collection<String> names, int mode) {
        this.team = team;
        this.names = names;
        this.mode = mode;
    }

    @Override
    public void readNbt(Object[] args) {
    }

    @Override
    public void writeNbt(Object[] args) {
    }

    @Override
    public void reset(Object[] args) {
    }
}
