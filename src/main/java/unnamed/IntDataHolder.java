/*
 * Holds one int that is read from and written to a PacketBuffer with readInt and writeInt;
 * getValue returns it and ignores its argument. reset registers the holder through addHandler,
 * whereas EntityIdHolder uses addEntityHandler.
 */
package unnamed;

import java.io.IOException;

public class IntDataHolder implements DataHandler {
  private int value;

  @Override
  public void readNbt(Object[] args) throws IOException {
    PacketBuffer packet = (PacketBuffer)args[0];
    value = packet.readInt();
  }

  @Override
  public void writeNbt(Object[] args) throws IOException {
    PacketBuffer packet = (PacketBuffer)args[0];
    packet.writeInt(value);
  }

  public void registerWith(Object[] args) {
    PacketHandler handler = (PacketHandler)args[0];
    handler.addHandler(new Object[]{this});
  }

  public int getValue(Object[] args) {
    return value;
  }

  @Override
  public void reset(Object[] args) {
    PacketHandler handler = ((PacketHandler)((Element)args[0]));
    registerWith(new Object[]{handler});
  }
}
