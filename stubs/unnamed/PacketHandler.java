// Stand-in for the game's play-packet handler (not rebuilt here).
package unnamed;

public interface PacketHandler extends Element {
    void process(Object[] args);
}
