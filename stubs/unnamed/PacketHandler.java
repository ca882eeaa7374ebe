// Stand-in for the game's play-packet handler (not rebuilt here): every packet's handler method hands the
// packet to process.
package unnamed;

public interface PacketHandler extends Element {
    void process(Object[] args);

    /**
     * Every handler here only passes its arguments to process; the game's handlers each act on
     * their own packet type.
     */
    default void handle(Object... args) {
        this.process(args);
    }

    default void handleDataPacket(Object... args) {
        this.process(args);
    }

    default void handleIntHolder(Object... args) {
        this.process(args);
    }

    default void handleSnapshot(Object... args) {
        this.process(args);
    }

    default void handleItemSlot(Object... args) {
        this.process(args);
    }

    default void handlePacket(Object... args) {
        this.process(args);
    }

    default void handleAbilities(Object... args) {
        this.process(args);
    }

    default void handleEntityEvent(Object... args) {
        this.process(args);
    }

    default void handleSlot(Object... args) {
        this.process(args);
    }

    default void handleSpawnEntity(Object... args) {
        this.process(args);
    }

    default void handleEntryList(Object... args) {
        this.process(args);
    }

    default void handleNameHash(Object... args) {
        this.process(args);
    }

    default void handleScreenState(Object... args) {
        this.process(args);
    }

    default void handleScoreList(Object... args) {
        this.process(args);
    }

    default void handleBlockPos(Object... args) {
        this.process(args);
    }

    default void handleStringArray(Object... args) {
        this.process(args);
    }

    default void addEntityHandler(Object... args) {
        this.process(args);
    }

    default void addHandler(Object... args) {
        this.process(args);
    }

    default void handleBlockState(Object... args) {
        this.process(args);
    }

    default void handleCursor(Object... args) {
        this.process(args);
    }

    default void handleEntityInfo(Object... args) {
        this.process(args);
    }

    default void handleIntArray(Object... args) {
        this.process(args);
    }

    default void handlePosition(Object... args) {
        this.process(args);
    }

    default void handlePositionPacket(Object... args) {
        this.process(args);
    }

    default void handleSerializedState(Object... args) {
        this.process(args);
    }

    default void register(Object... args) {
        this.process(args);
    }

    default void send(Object... args) {
        this.process(args);
    }
}
