/*
 * Carries one GameProfile across a PacketBuffer. readNbt decodes the id text and then the name
 * into a new profile, and writeNbt encodes them in that same order, so the two must stay in step.
 * handlePacket and reset both hand this object to the DataOutput given as element 0 of their
 * argument array.
 */
package unnamed;

import com.mojang.authlib.GameProfile;

import java.io.IOException;
import java.util.UUID;

public class GameProfilePacket
implements DataHandler {
    private GameProfile profile;

    public GameProfilePacket() {
    }

    public GameProfilePacket(GameProfile profile) {
        this.profile = profile;
    }

    @Override
    public void readNbt(Object[] objectArray) throws IOException {
        PacketBuffer packetBuffer = (PacketBuffer)objectArray[0];
        ToggleState[] stateArray = StateCache.getStates();
        // The id text is read first, with 36 (the length of a canonical UUID string) as the
        // argument. UUID.fromString then throws IllegalArgumentException if that text is not a
        // valid UUID.
        String string = packetBuffer.readString(new Object[]{36});
        ToggleState[] stateArray2 = stateArray;
        String string2 = packetBuffer.readString(new Object[]{16});
        UUID uUID = UUID.fromString(string);
        this.profile = new GameProfile(uUID, string2);
        ToggleState.setEnabled(!ToggleState.isEnabled());
    }

    @Override
    public void writeNbt(Object[] objectArray) throws IOException {
        PacketBuffer packetBuffer = (PacketBuffer)objectArray[0];
        ToggleState[] stateArray = StateCache.getStates();
        UUID uuid = this.profile.getId();
        ToggleState[] stateArray2 = stateArray;
        // A profile without an id writes an empty string, so the id slot is still present ahead of
        // the name.
        packetBuffer.writeString(new Object[]{uuid == null ? "" : uuid.toString()});
        String string = this.profile.getName();
        packetBuffer.writeString(new Object[]{string});
        if (ToggleState.isActive()) {
            StateCache.setStates(new ToggleState[4]);
        }
    }

    public void handlePacket(Object[] objectArray) {
        DataOutput dataOutput = (DataOutput)objectArray[0];
        dataOutput.handle(new Object[]{this});
    }

    public GameProfile getProfile(Object[] objectArray) {
        return this.profile;
    }

    @Override
    public void reset(Object[] objectArray) {
        DataOutput dataOutput = (DataOutput)objectArray[0];
        this.handlePacket(new Object[]{dataOutput});
    }
}
