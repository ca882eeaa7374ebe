// Stand-in for the game's play connection (not rebuilt here): keeps the packets sent through it and those
// it handled, writing those sent through its server connection once the login has made it (without one, the player's actions go to
// the singleplayer server's connection of the player); applies time updates, mob spawns (through the entity registry) and entity removals to the world.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ClientConnection implements PacketHandler, PacketListener, FlagHandler, RecordHandler, EntryHandler, DataOutput {
    public final List<DataHandler> sent = new ArrayList<>();
    public final List<DataHandler> received = new ArrayList<>();
    // The server connection the login success handed this play connection to.
    public volatile NetworkManager networkManager;

    public void sendPacket(Object[] args) {
        this.sent.add((DataHandler) args[0]);
        if (this.networkManager != null) {
            this.networkManager.sendPacket(args);
        } else if (args[0] instanceof EntityActionPacket) {
            // Without a server connection, the singleplayer server's connection of the player handles its actions.
            ((DataHandler) args[0]).reset(new Object[]{GameSession.getInstance(new Object[0]).server.getQueue(new Object[0]).connections.get(0).netHandler});
        }
    }

    @Override
    public void process(Object[] args) {
        // A time update sets the world's time of day (its second value).
        if (args[0] instanceof RandomState) {
            GameSession.getInstance(new Object[0]).world.setWorldTime(new Object[]{((RandomState) args[0]).getSeedLow(new Object[0])});
        }
        this.received.add((DataHandler) args[0]);
    }

    // A mob spawn makes its entity by type id through the entity registry, placed, turned and moving as sent, and
    // adds it to the world under the server's id.
    @Override
    public void handleSpawnEntity(Object... args) {
        final SpawnEntityPacket packet = (SpawnEntityPacket) args[0];
        final Audio world = GameSession.getInstance(new Object[0]).world;
        final Entity3 entity = EntityRegistry.createEntityByID(new Object[]{packet.getType(new Object[0]), world});
        if (entity != null) {
            entity.setPositionAndRotation(new Object[]{packet.getX(new Object[0]) / 32.0D, packet.getY(new Object[0]) / 32.0D, packet.getZ(new Object[0]) / 32.0D,
                    packet.getYaw(new Object[0]) * 360 / 256.0F, packet.getPitch(new Object[0]) * 360 / 256.0F});
            entity.motionX = packet.getVelocityX(new Object[0]) / 8000.0D;
            entity.motionY = packet.getVelocityY(new Object[0]) / 8000.0D;
            entity.motionZ = packet.getVelocityZ(new Object[0]) / 8000.0D;
            world.addEntity(new Object[]{packet.getEntityId(new Object[0]), entity});
        }
        this.process(args);
    }

    // Destroying entities removes each id's entity from the world.
    @Override
    public void handleIntArray(Object... args) {
        for (int id : ((IntArrayPacket) args[0]).getValues(new Object[0])) {
            GameSession.getInstance(new Object[0]).world.removeEntity(new Object[]{id});
        }
        this.process(args);
    }

    @Override
    public void handle(Object... args) {
        this.process(args);
    }

    @Override
    public void handleAck(Object... args) {
        this.process(args);
    }

    @Override
    public void handleParticles(Object... args) {
        this.process(args);
    }

    @Override
    public void handleTimestamp(Object... args) {
        this.process(args);
    }

    @Override
    public void handleFlagState(Object[] args) {
        this.process(args);
    }

    @Override
    public void handleSaveRecord(Object... args) {
        this.process(args);
    }

    // An entity status of 21 starts the guardian's attack sound, the tree's GuardianAttackEffect.
    public void handleEntityStatus(Object[] args) {
        if ((Byte) args[1] == 21) {
            GameSession.getInstance(new Object[0]).soundPlayer.playSound(new Object[]{new GuardianAttackEffect((BirdEntity) args[0])});
        }
    }

    // A collected item flies to its collector: the tree's InterpolatingMover, added to the world renderer's particles.
    public void handleCollectItem(Object[] args) {
        final GameSession game = GameSession.getInstance(new Object[0]);
        game.renderGlobal.particles.add(new InterpolatingMover(game.world, (Entity3) args[0], (Entity3) args[1], 0.5F));
    }
}
