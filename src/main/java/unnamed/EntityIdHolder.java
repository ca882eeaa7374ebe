/*
 * Carries a single entity id that is taken from an entity, written to a PacketBuffer as a VarInt,
 * read back, and turned into an entity again through World.getEntityById. reset registers the
 * holder as an entity handler with the PacketHandler passed in args[0].
 */
package unnamed;

import java.io.IOException;

public class EntityIdHolder implements DataHandler {
  public int entityId;

  public EntityIdHolder() {
  }

  public EntityIdHolder(Entity3 entity) {
    this.entityId = entity.getId(new Object[0]);
  }

  @Override
  public void readNbt(Object[] args) throws IOException {
    PacketBuffer buf = (PacketBuffer)args[0];
    entityId = buf.readVarInt(new Object[0]);
  }

  @Override
  public void writeNbt(Object[] args) throws IOException {
    PacketBuffer buf = (PacketBuffer)args[0];
    buf.writeVarInt(new Object[]{entityId});
  }

  public void registerWith(Object[] args) {
    PacketHandler handler = (PacketHandler)args[0];
    handler.addEntityHandler(new Object[]{this});
  }

  /**
   * Returns whatever the world holds under the stored id; a holder made with the no-arg
   * constructor and never read keeps id 0.
   */
  public Entity3 createEntity(Object[] args) {
    World world = (World)args[0];
    return world.getEntityById(new Object[]{entityId});
  }

  @Override
  public void reset(Object[] args) {
    PacketHandler handler = (PacketHandler)((Element)args[0]);
    registerWith(new Object[]{handler});
  }
}
