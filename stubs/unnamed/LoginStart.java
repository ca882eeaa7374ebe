// Stand-in for the game's login start packet (not rebuilt here): the player's name, sent after the handshake.
package unnamed;

import java.io.IOException;

public class LoginStart implements DataHandler {
    private String name;

    public LoginStart() {
    }

    public LoginStart(String name) {
        this.name = name;
    }

    @Override
    public void readNbt(Object... args) throws IOException {
        this.name = ((PacketBuffer) args[0]).readString(new Object[]{16});
    }

    @Override
    public void writeNbt(Object... args) throws IOException {
        ((PacketBuffer) args[0]).writeString(new Object[]{this.name});
    }

    @Override
    public void reset(Object... args) {
    }
}
