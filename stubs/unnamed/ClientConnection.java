// Stand-in for the game's play connection (not rebuilt here): keeps the packets sent through it and those
// it handled, writing those sent through its server connection once the login has made it (without one, the player's actions go to
// the singleplayer server's connection of the player); applies time updates, mob spawns (through the entity registry), other players' spawns and entity removals to the world,
// and the server's join, chat, keep-alive, disconnect, window items, explosions, block changes and actions, particles, player abilities and the rest of the play packets as the game does.
package unnamed;

import com.mojang.authlib.GameProfile;

import java.util.ArrayList;
import java.util.List;

public class ClientConnection implements PacketHandler, PacketListener, FlagHandler, RecordHandler, EntryHandler, DataOutput, Visitor {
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

    // A mob spawn makes its entity by type id through the entity registry, placed, turned and moving as sent, with
    // the server's id, and adds it to the world under that id.
    @Override
    public void handleSpawnEntity(Object... args) {
        final SpawnEntityPacket packet = (SpawnEntityPacket) args[0];
        final Audio world = GameSession.getInstance(new Object[0]).world;
        // No head yaw or metadata is applied here; the game's handler also sets both from the
        // packet.
        final Entity3 entity = EntityRegistry.createEntityByID(new Object[]{packet.getType(new Object[0]), world});
        if (entity != null) {
            entity.setPositionAndRotation(new Object[]{packet.getX(new Object[0]) / 32.0D, packet.getY(new Object[0]) / 32.0D, packet.getZ(new Object[0]) / 32.0D,
                    packet.getYaw(new Object[0]) * 360 / 256.0F, packet.getPitch(new Object[0]) * 360 / 256.0F});
            entity.motionX = packet.getVelocityX(new Object[0]) / 8000.0D;
            entity.motionY = packet.getVelocityY(new Object[0]) / 8000.0D;
            entity.motionZ = packet.getVelocityZ(new Object[0]) / 8000.0D;
            entity.setEntityId(new Object[]{packet.getEntityId(new Object[0])});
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

    // An entity effect goes to the living entity of its id; the experience sets the player's level.
    @Override
    public void handle(Object... args) {
        final GameSession game = GameSession.getInstance(new Object[0]);
        if (args[0] instanceof MobRecord && game.world.getEntityById(new Object[]{((MobRecord) args[0]).getIndex(new Object[0])}) instanceof Entity2) {
            final MobRecord packet = (MobRecord) args[0];
            final DataReader effect = new DataReader(packet.getLevel(new Object[0]), packet.getCount(new Object[0]), packet.getVariant(new Object[0]));
            effect.showParticles = !packet.isEnabled(new Object[0]);
            ((Entity2) game.world.getEntityById(new Object[]{packet.getIndex(new Object[0])})).addEffect(new Object[]{effect});
        } else if (args[0] instanceof OffsetData) {
            // Only the level is set here; the game's handler also sets the bar and total
            // experience.
            game.player.experienceLevel = ((OffsetData) args[0]).getCount(new Object[0]);
        }
        this.process(args);
    }

    @Override
    public void handleAck(Object... args) {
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

    // An entity status of 21 starts the guardian's attack sound, the tree's GuardianAttackEffect.
    public void handleEntityStatus(Object[] args) {
        // Only status 21 is acted on here; the game's handler passes every status to the entity
        // itself.
        if ((Byte) args[1] == 21) {
            GameSession.getInstance(new Object[0]).soundPlayer.playSound(new Object[]{new GuardianAttackEffect((BirdEntity) args[0])});
        }
    }

    // A collected item flies to its collector: the tree's InterpolatingMover, added to the world renderer's particles.
    public void handleCollectItem(Object[] args) {
        final GameSession game = GameSession.getInstance(new Object[0]);
        // No pickup sound here; the game's handler also plays one.
        game.renderGlobal.particles.add(new InterpolatingMover(game.world, (Entity3) args[0], (Entity3) args[1], 0.5F));
    }

    // Join Game: the player takes the server's entity id, game mode (and its abilities) and dimension (the world made anew for it), the
    // downloading-terrain screen shows until the server's first position, and the game's client settings go out.
    @Override
    public void handleEntityInfo(Object... args) {
        final EntityInfoPacket packet = (EntityInfoPacket) args[0];
        final GameSession game = GameSession.getInstance(new Object[0]);
        game.world.removeEntity(new Object[]{game.player.getId(new Object[0])});
        game.player.setEntityId(new Object[]{packet.getEntityId(new Object[0])});
        // Here the game type only sets creative; the game's handler also reads difficulty,
        // hardcore and the debug-info flag.
        game.controller.creative = packet.getType(new Object[0]) == Flags.CREATIVE;
        packet.getType(new Object[0]).configureAbilities(new Object[]{game.player.abilities});
        game.setDimensionAndSpawnPlayer(new Object[]{packet.getLevel(new Object[0])});
        game.displayScreen(new Object[]{new DownloadingTerrainScreen(this)});
        this.sendPacket(new Object[]{new SavedEntry("en_US", game.settings.renderDistanceChunks, Player2.Kind.fromId(new Object[]{game.settings.chatVisibility.ordinal()}), true, 0x7F)});
        this.process(args);
    }

    // Player abilities: the player's creative mode and disabled damage as the server sends them.
    @Override
    public void handleAbilities(Object... args) {
        final PlayerAbilitiesPacket packet = (PlayerAbilitiesPacket) args[0];
        // Only creative mode and damage are set here; the game's handler also sets flying, flight
        // allowed and both speeds.
        GameSession.getInstance(new Object[0]).player.abilities.set(packet.isCreative(new Object[0]), packet.isInvulnerable(new Object[0]));
        this.process(args);
    }

    // The server's position and look places and turns the player; the first one closes the downloading-terrain screen.
    @Override
    public void visitPosition(Object... args) {
        final PositionState2 packet = (PositionState2) args[0];
        final GameSession game = GameSession.getInstance(new Object[0]);
        game.player.setPositionAndRotation(new Object[]{packet.getPosX(new Object[0]), packet.getPosY(new Object[0]), packet.getPosZ(new Object[0]),
                packet.getYaw(new Object[0]), packet.getPitch(new Object[0])});
        if (game.currentScreen instanceof DownloadingTerrainScreen) {
            game.displayScreen(new Object[]{null});
        }
        this.process(args);
    }

    // A chat line is shown in the chat (one for above the hotbar, position 2, has no place in the overlay here).
    @Override
    public void handleSerializedState(Object... args) {
        final SerializedState packet = (SerializedState) args[0];
        if (packet.getLevel(new Object[0]) != 2) {
            GameSession.getInstance(new Object[0]).ingameGui.getChatGUI(new Object[0]).addMessage(new Object[]{packet.getState(new Object[0])});
        }
        this.process(args);
    }

    // A keep-alive is answered with its id.
    @Override
    public void handleIntHolder(Object... args) {
        this.sendPacket(new Object[]{new IntDataPacket(((IntHolder) args[0]).getValue(new Object[0]))});
        this.process(args);
    }

    // The server disconnects the game: the connection closes with its reason, which the lost connection's screen shows.
    @Override
    public void handleCursor(Object... args) {
        if (this.networkManager != null) {
            this.networkManager.closeChannel(new Object[]{((CursorHolder) args[0]).getCursor(new Object[0])});
        }
        this.process(args);
    }

    // Window items fill the player's own menu (window 0) or the open menu of that window.
    @Override
    public void handleEntryList(Object... args) {
        final EntryListPacket packet = (EntryListPacket) args[0];
        final Player2 player = GameSession.getInstance(new Object[0]).player;
        final Container3 menu = packet.getType(new Object[0]) == 0 ? player.inventoryContainer
                : packet.getType(new Object[0]) == player.openContainer.windowId ? player.openContainer : null;
        final ItemStack[] stacks = packet.getEntries(new Object[0]);
        for (int i = 0; menu != null && i < stacks.length && i < menu.slots.size(); i++) {
            menu.getSlot(new Object[]{i}).putStack(new Object[]{stacks[i]});
        }
        this.process(args);
    }

    // An explosion: the tree's Explosion takes out the blocks sent and makes its effects; the player is pushed. The
    // spawn-player packet names this handler too: the other player, its profile the id sent (no player list is read for
    // its name), placed and turned as sent, holding the item sent, with its metadata (the flags byte's 0x20 invisible),
    // is added to the world under the server's id.
    @Override
    public void handlePacket(Object... args) {
        if (args[0] instanceof SpawnEntityPacket2) {
            final SpawnEntityPacket2 spawn = (SpawnEntityPacket2) args[0];
            final OtherPlayer player = new OtherPlayer(GameSession.getInstance(new Object[0]).world, new GameProfile(spawn.getUniqueId(new Object[0]), ""));
            player.moveTo(new Object[]{spawn.getX(new Object[0]) / 32.0D, spawn.getY(new Object[0]) / 32.0D, spawn.getZ(new Object[0]) / 32.0D,
                    spawn.getYaw(new Object[0]) * 360 / 256.0F, spawn.getPitch(new Object[0]) * 360 / 256.0F});
            final int held = spawn.getData(new Object[0]);
            player.inventory.items[player.inventory.selected] = held > 0 && held < Item.REGISTRY.size() ? new ItemStack(Item.REGISTRY.get(held)) : null;
            for (Object[] entry : (List<Object[]>) spawn.getMetadata(new Object[0])) {
                player.getDataWatcher(new Object[0]).set(entry);
                player.invisible |= (Integer) entry[0] == 0 && ((Byte) entry[1] & 0x20) != 0;
            }
            GameSession.getInstance(new Object[0]).world.addEntity(new Object[]{spawn.getEntityId(new Object[0]), player});
            this.process(args);
            return;
        }
        final BlockPiece packet = (BlockPiece) args[0];
        final GameSession game = GameSession.getInstance(new Object[0]);
        new Explosion(game.world, null, packet.getX(new Object[0]), packet.getY(new Object[0]), packet.getZ(new Object[0]), packet.getScale(new Object[0]),
                packet.getBlocks(new Object[0])).applyExplosionEffects(new Object[]{true});
        game.player.motionX += packet.getOffsetX(new Object[0]);
        game.player.motionY += packet.getOffsetY(new Object[0]);
        game.player.motionZ += packet.getOffsetZ(new Object[0]);
        this.process(args);
    }

    // A block change sets the world's block at its place to its state.
    @Override
    public void handleScreenState(Object... args) {
        final ScreenState packet = (ScreenState) args[0];
        GameSession.getInstance(new Object[0]).world.setBlockState(new Object[]{packet.getKey(new Object[0]), packet.getInner(new Object[0])});
        this.process(args);
    }

    // A block action goes to the world as its block event.
    @Override
    public void handleBlockState(Object... args) {
        final BlockStatePacket packet = (BlockStatePacket) args[0];
        GameSession.getInstance(new Object[0]).world.addBlockEvent(new Object[]{packet.getKind(new Object[0]), packet.getState(new Object[0]),
                packet.getFirst(new Object[0]), packet.getSecond(new Object[0])});
        this.process(args);
    }

    // Particles: none but one at the place when the count is 0, else that many, spread by the offsets.
    @Override
    public void handleParticles(Object... args) {
        if (args[0] instanceof SerializedState2) {
            final SerializedState2 packet = (SerializedState2) args[0];
            final World world = GameSession.getInstance(new Object[0]).world;
            final double speed = packet.getOpacity(new Object[0]);
            for (int i = 0; i < Math.max(1, packet.getCount(new Object[0])); i++) {
                final boolean spread = packet.getCount(new Object[0]) != 0;
                world.spawnParticle(new Object[]{packet.getKind(new Object[0]),
                        packet.getScale(new Object[0]) + (spread ? world.rand.nextGaussian() * packet.getAlpha(new Object[0]) : 0.0D),
                        packet.getSpeed(new Object[0]) + (spread ? world.rand.nextGaussian() * packet.getHeight(new Object[0]) : 0.0D),
                        packet.getRange(new Object[0]) + (spread ? world.rand.nextGaussian() * packet.getWeight(new Object[0]) : 0.0D),
                        (spread ? world.rand.nextGaussian() : packet.getAlpha(new Object[0])) * speed,
                        (spread ? world.rand.nextGaussian() : packet.getHeight(new Object[0])) * speed,
                        (spread ? world.rand.nextGaussian() : packet.getWeight(new Object[0])) * speed, packet.getIds(new Object[0])});
            }
        }
        this.process(args);
    }

    // The spawn position is the world's.
    @Override
    public void handleBlockPos(Object... args) {
        GameSession.getInstance(new Object[0]).world.spawnPoint = ((ValueHolder2) args[0]).getValue(new Object[0]);
        this.process(args);
    }

    // The held item change selects that hotbar slot.
    @Override
    public void send(Object... args) {
        final int slot = ((ValueHandler) args[0]).getValue(new Object[0]);
        if (slot >= 0 && slot < 9) {
            GameSession.getInstance(new Object[0]).player.inventory.selected = slot;
        }
        this.process(args);
    }

    // A painting is added to the world under the server's id, with its motive.
    @Override
    public void handleSaveRecord(Object... args) {
        final SaveRecord packet = (SaveRecord) args[0];
        final Audio world = GameSession.getInstance(new Object[0]).world;
        world.addEntity(new Object[]{packet.getVersion(new Object[0]), new TileEntity(world, packet.getContents(new Object[0]), packet.getSettings(new Object[0]),
                new TileEntity.limits(packet.getTitle(new Object[0])))});
        this.process(args);
    }

    // The camera follows the entity of the server's id, if the world has it.
    @Override
    public void addEntityHandler(Object... args) {
        final GameSession game = GameSession.getInstance(new Object[0]);
        final Entity3 entity = ((EntityIdHolder) args[0]).createEntity(new Object[]{game.world});
        if (entity != null) {
            game.renderViewEntity = entity;
        }
        this.process(args);
    }

    // An experience orb is added to the world under the server's id.
    @Override
    public void handlePosition(Object... args) {
        final PositionData packet = (PositionData) args[0];
        final Audio world = GameSession.getInstance(new Object[0]).world;
        world.addEntity(new Object[]{packet.getLayer(), new ExperienceOrb(world, packet.getBlockX() / 32.0D, packet.getBlockY() / 32.0D, packet.getBlockZ() / 32.0D, packet.getData())});
        this.process(args);
    }
}
