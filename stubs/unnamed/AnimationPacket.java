// Stand-in for the game's animation packet (not rebuilt here): the player's swing, sent with no payload.
package unnamed;

public class AnimationPacket implements DataHandler {
    @Override
    public void readNbt(Object[] args) {
    }

    @Override
    public void writeNbt(Object[] args) {
    }

    @Override
    public void reset(Object[] args) {
        ((Visitor) args[0]).handle(new Object[]{this});
    }
}
