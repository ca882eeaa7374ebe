// Stand-in for the game's handler of ping, time and particle packets (not rebuilt here).
package unnamed;

public interface PacketListener extends Element {
    void handleAck(Object... args);

    void handleParticles(Object... args);

    void handleTimestamp(Object... args);
}
