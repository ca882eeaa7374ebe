/*
 * Provides a minecart-style entity that carries its own command handler. The command text and last
 * output are mirrored into data watcher slots 23 and 24 so that both sides see them. The handler's
 * updateClient pushes handler values into the slots, and handleMessage copies changed slots back
 * into the handler. Handler state is saved to and loaded from NBT alongside the entity's data.
 * tickSync runs the command only when at least four ticks have passed since the last run, and
 * interacting forwards the player to the handler.
 */
package unnamed;

import io.netty.buffer.ByteBuf;

public class CommandBlockMinecart extends BlockEntity2 {
  /**
   * The anonymous handler reports the minecart's world, position and entity as its own, so
   * commands run from where the cart currently is.
   */
  private final CommandHandler commandHandler = new CommandHandler() {
    @Override
    public void updateClient(Object[] args) {
      // Slot 23 gets the raw command and slot 24 the last output as JSON, matching the slots that
      // initialize registers and handleMessage reads back.
      CommandBlockMinecart.this.getDataWatcher(new Object[0]).set(new Object[]{23, this.getCommand(new Object[0])});
      CommandBlockMinecart.this.getDataWatcher(new Object[0]).set(new Object[]{24, Component.SERIALIZER.toJson(new Object[]{this.getLastOutput(new Object[0])})});
    }

    @Override
    public int getPermissionLevel(Object[] args) {
      // The permission level is fixed at 1 for every command this cart runs.
      return 1;
    }

    @Override
    public void writeTo(Object[] args) {
      ByteBuf buffer = ((ByteBuf) args[0]);
      // Only the success count is written to the buffer.
      buffer.writeInt(this.getSuccessCount(new Object[0]));
    }

    @Override
    public BlockPos getBlockPos(Object[] args) {
      // The block position is raised half a block above the exact position returned by
      // getPosition.
      return new BlockPos(CommandBlockMinecart.this.posX, CommandBlockMinecart.this.posY + 0.5D, CommandBlockMinecart.this.posZ);
    }

    @Override
    public Vec3 getPosition(Object[] args) {
      return new Vec3(CommandBlockMinecart.this.posX, CommandBlockMinecart.this.posY, CommandBlockMinecart.this.posZ);
    }

    @Override
    public World getWorld(Object[] args) {
      return CommandBlockMinecart.this.world;
    }

    @Override
    public Entity3 getEntity(Object[] args) {
      return CommandBlockMinecart.this;
    }
  };
  /**
   * Holds the ticksExisted value of the last command run and starts at 0, which allows a run once
   * four ticks have passed.
   */
  private int lastSyncTick = 0;

  public CommandBlockMinecart(World world) {
    super(world);
  }

  public CommandBlockMinecart(World world, double x, double y, double z) {
    super(world, x, y, z);
  }

  @Override
  protected void initialize(Object[] args) {
    super.initialize(new Object[0]);
    // slot 23 holds the command text, slot 24 the last output as JSON
    this.getDataWatcher(new Object[0]).reset(new Object[]{23, ""});
    this.getDataWatcher(new Object[0]).reset(new Object[]{24, ""});
  }

  @Override
  protected void onLoadData(Object[] args) {
    CompoundTag tag = (CompoundTag) args[0];
    super.onLoadData(new Object[]{tag});
    // The handler is read from the tag before the slots are filled, so the slots get the loaded
    // command and output rather than the previous ones.
    this.commandHandler.readFromNbt(new Object[]{tag});
    this.getDataWatcher(new Object[0]).set(new Object[]{23, this.getHandler(new Object[0]).getCommand(new Object[0])});
    this.getDataWatcher(new Object[0]).set(new Object[]{24, Component.SERIALIZER.toJson(new Object[]{this.getHandler(new Object[0]).getLastOutput(new Object[0])})});
  }

  @Override
  protected void onDetach(Object[] args) {
    CompoundTag tag = (CompoundTag) args[0];
    super.onDetach(new Object[]{tag});
    // Handler state goes into the same tag after the superclass has written its data.
    this.commandHandler.writeToNbt(new Object[]{tag});
  }

  @Override
  public BlockEntity2.EntityType getType(Object[] args) {
    return BlockEntity2.EntityType.COMMAND_BLOCK;
  }

  @Override
  public BlockState getDefaultState(Object[] args) {
    return Blocks.COMMAND_BLOCK.getDefaultState(new Object[0]);
  }

  public CommandHandler getHandler(Object[] args) {
    return this.commandHandler;
  }

  @Override
  public void tickSync(Object[] args) {
    int localPosX = (int) args[0];
    int localPosY = (int) args[1];
    int localPosZ = (int) args[2];
    boolean onGround = (boolean) args[3];
    // With lastSyncTick 0, tick 3 returns early, tick 4 runs the command and records 4, and the
    // next run can come at tick 8. The position and ground arguments are not used.
    if (this.ticksExisted - this.lastSyncTick < 4) {
      return;
    }
    CommandHandler commandHandler = this.getHandler(new Object[0]);
    commandHandler.execute(new Object[]{this.world});
    this.lastSyncTick = this.ticksExisted;
  }

  @Override
  public boolean onInteract(Object[] args) {
    Player2 entityplayer = (Player2) args[0];
    this.commandHandler.interact(new Object[]{entityplayer});
    // The return value is false whatever the handler does with the player.
    return false;
  }

  @Override
  public void handleMessage(Object[] args) {
    int trackDataIndex = (int) args[0];
    Attributes2.isDebugEnabled();
    super.handleMessage(new Object[]{trackDataIndex});
    // After the superclass has handled the index, slot 24 is parsed from JSON into the last output
    // and slot 23 becomes the command. Other indices touch only the superclass.
    if (trackDataIndex == 24) {
      this.commandHandler.setLastOutput(new Object[]{Component.SERIALIZER.fromJson(new Object[]{this.getDataWatcher(new Object[0]).getString(new Object[]{24})})});
    } else if (trackDataIndex == 23) {
      this.commandHandler.setCommand(new Object[]{this.getDataWatcher(new Object[0]).getString(new Object[]{23})});
    }
  }
}
