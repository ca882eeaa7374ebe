/*
 * Tracks one player's block breaking and block or item use in a world, with each action gated by a
 * game mode. The tick counter is the shared clock. startBreaking opens a hold at a position, and
 * tick reports its break progress in tenths. continueBreaking then either breaks the block or
 * turns the hold into charging, which tick finishes once progress reaches 1.0. breakBlock removes
 * a block through resetBlockState and then, outside build mode, wears the held item and harvests
 * drops. The player field must be assigned before any method that reads it.
 */
package unnamed;

public class InteractionController {
   public World world;
   /**
    * Assigned from outside; the constructor leaves it null.
    */
   public Player3 player;
   /**
    * Starts as NOT_SET; setGameModeIfUnset replaces only that value.
    */
   private Flags gameMode;
   private boolean holding;
   private int startTick;
   private BlockPos heldPos;
   /**
    * Incremented once per tick; every elapsed time is this minus a saved start tick.
    */
   private int tickCount;
   private boolean charging;
   private BlockPos chargePos;
   /**
    * Copied from startTick when charging begins, so charge progress still counts from the original
    * click.
    */
   private int chargeStartTick;
   /**
    * Last stage sent to the world, where -1 means the overlay was cleared; the holding and
    * charging paths share it.
    */
   private int lastProgress;

   public InteractionController(World world) {
      this.gameMode = Flags.NOT_SET;
      this.heldPos = BlockPos.ORIGIN;
      this.chargePos = BlockPos.ORIGIN;
      this.lastProgress = -1;
      this.world = world;
   }

   /**
    * Expects a Flags in args[0]; stores it, configures the player's abilities, sends them, then
    * broadcasts an UPDATE_GAME_MODE packet through the server queue.
    */
   public void applyGameMode(Object[] args) {
      Flags mode = (Flags)args[0];
      this.gameMode = mode;
      mode.configureAbilities(new Object[]{this.player.abilities});
      this.player.sendAbilities(new Object[0]);
      this.player.server.getQueue(new Object[0]).sendToAll(new Object[]{new GameModePacket(GameModePacket.Action.UPDATE_GAME_MODE, this.player)});
   }

   public Flags getGameMode(Object[] args) {
      return this.gameMode;
   }

   public boolean isAllowed(Object[] args) {
      return this.gameMode.isAllowed(new Object[0]);
   }

   public boolean isBuildMode(Object[] args) {
      return this.gameMode.isBuildMode(new Object[0]);
   }

   public void setGameModeIfUnset(Object[] args) {
      Flags mode = (Flags)args[0];
      if (this.gameMode == Flags.NOT_SET) {
         this.gameMode = mode;
      }

      // Runs even when the current mode was kept, so abilities and the broadcast are always
      // refreshed.
      this.applyGameMode(new Object[]{this.gameMode});
   }

   public void tick(Object[] args) {
      Queue.current();
      ++this.tickCount;
      if (this.charging) {
         // Progress is per-tick progress times (elapsed + 1); at 0.25 per tick, elapsed 3 gives
         // 1.0, stage 10, and the block breaks.
         int elapsed = this.tickCount - this.chargeStartTick;
         BlockState state = this.world.getBlockState(new Object[]{this.chargePos});
         Block4 block = state.getBlock(new Object[0]);
         // A block with NO_RULE is treated as nothing left to break, so charging just stops.
         if (block.getRenderRule(new Object[0]) == BlockRenderRule.NO_RULE) {
            this.charging = false;
         } else {

         float progress = block.getBreakProgress(new Object[]{this.player, this.player.world, this.chargePos}) * (float)(elapsed + 1);
         // progress is reported to the world in tenths
         int stage = (int)(progress * 10.0F);
         if (stage != this.lastProgress) {
            this.world.sendBlockBreakProgress(new Object[]{this.player.getId(new Object[0]), this.chargePos, stage});
            this.lastProgress = stage;
         }

         if (progress >= 1.0F) {
            this.charging = false;
            this.breakBlock(new Object[]{this.chargePos});
         }
         }
      }

      // The holding path only reports progress and never breaks; breaking comes from startBreaking
      // or continueBreaking.
      if (this.holding) {
         BlockState state = this.world.getBlockState(new Object[]{this.heldPos});
         Block4 block = state.getBlock(new Object[0]);
         if (block.getRenderRule(new Object[0]) == BlockRenderRule.NO_RULE) {
            // The overlay is cleared and the hold dropped once the held position no longer has a
            // breakable block.
            this.world.sendBlockBreakProgress(new Object[]{this.player.getId(new Object[0]), this.heldPos, -1});
            this.lastProgress = -1;
            this.holding = false;
         } else {

         int elapsed = this.tickCount - this.startTick;
         float progress = block.getBreakProgress(new Object[]{this.player, this.player.world, this.heldPos}) * (float)(elapsed + 1);
         int stage = (int)(progress * 10.0F);
         if (stage != this.lastProgress) {
            this.world.sendBlockBreakProgress(new Object[]{this.player.getId(new Object[0]), this.heldPos, stage});
            this.lastProgress = stage;
         }
         }
      }

   }

   /**
    * args[0] is the position and args[1] the clicked side; build mode skips progress entirely and
    * breaks at once unless handleClick consumes the click.
    */
   public void startBreaking(Object[] args) {
      BlockPos pos = (BlockPos)args[0];
      Direction side = (Direction)args[1];
      Queue.current();
      if (this.isBuildMode(new Object[0])) {
         if (this.world.handleClick(new Object[]{null, pos, side})) {
            return;
         }

         this.breakBlock(new Object[]{pos});
         return;
      }

      BlockState state = this.world.getBlockState(new Object[]{pos});
      Block4 block = state.getBlock(new Object[0]);
      // In restricted modes a spectator can never break, and other players need canEdit.
      if (this.gameMode.isRestricted(new Object[0])) {
         if (this.gameMode == Flags.SPECTATOR) {
            return;
         }

         if (!this.player.canEdit(new Object[0])) {
            this.player.getHeldItem(new Object[0]);
            return;
         }
      }

      this.world.handleClick(new Object[]{null, pos, side});
      this.startTick = this.tickCount;
      // Defaults to 1.0 for a NO_RULE block, which gives stage 10 but no break, because the next
      // check also tests the rule.
      float progress = 1.0F;
      if (block.getRenderRule(new Object[0]) != BlockRenderRule.NO_RULE) {
         block.onClicked(new Object[]{this.world, pos, this.player});
         progress = block.getBreakProgress(new Object[]{this.player, this.player.world, pos});
      }

      // An instant break happens when a single tick's progress is at least 1.0; the hold is still
      // set afterwards, and tick clears it once the position reads as NO_RULE.
      if (block.getRenderRule(new Object[0]) != BlockRenderRule.NO_RULE && progress >= 1.0F) {
         this.breakBlock(new Object[]{pos});
      }

      this.holding = true;
      this.heldPos = pos;
      // For example, progress 0.25 gives stage 2.
      int stage = (int)(progress * 10.0F);
      this.world.sendBlockBreakProgress(new Object[]{this.player.getId(new Object[0]), pos, stage});
      this.lastProgress = stage;
   }

   /**
    * Acts only on the position currently held; other positions are ignored.
    */
   public void continueBreaking(Object[] args) {
      BlockPos pos = (BlockPos)args[0];
      Queue.current();
      if (pos.equals(this.heldPos)) {
         int elapsed = this.tickCount - this.startTick;
         BlockState state = this.world.getBlockState(new Object[]{pos});
         Block4 block = state.getBlock(new Object[0]);
         if (block.getRenderRule(new Object[0]) != BlockRenderRule.NO_RULE) {
            float progress = block.getBreakProgress(new Object[]{this.player, this.player.world, pos}) * (float)(elapsed + 1);
            // At 0.25 per tick, elapsed 2 gives 0.75 and the block breaks now, while elapsed 1
            // gives 0.5 and the hold becomes charging, which tick completes at elapsed 3.
            if (progress >= 0.7F) {
               this.holding = false;
               this.world.sendBlockBreakProgress(new Object[]{this.player.getId(new Object[0]), pos, -1});
               this.breakBlock(new Object[]{pos});
            } else if (!this.charging) {
               this.holding = false;
               this.charging = true;
               this.chargePos = pos;
               this.chargeStartTick = this.startTick;
            }

         }
      }
   }

   /**
    * Clears only the hold; a charge in progress continues in tick.
    */
   public void stopBreaking(Object[] args) {
      this.holding = false;
      this.world.sendBlockBreakProgress(new Object[]{this.player.getId(new Object[0]), this.heldPos, -1});
   }

   /**
    * Calls onBreaking before removal and onBroken after it, both with the state read beforehand;
    * returns whether setBlockToAir reported a removal.
    */
   private boolean resetBlockState(Object[] args) {
      BlockPos pos = (BlockPos)args[0];
      BlockState state = this.world.getBlockState(new Object[]{pos});
      Block4 block = state.getBlock(new Object[0]);
      block.onBreaking(new Object[]{this.world, pos, state, this.player});
      boolean removed = this.world.setBlockToAir(new Object[]{pos});
      Block4 brokenBlock = state.getBlock(new Object[0]);
      brokenBlock.onBroken(new Object[]{this.world, pos, state});
      return removed;
   }

   public boolean breakBlock(Object[] args) {
      BlockPos pos = (BlockPos)args[0];
      Queue.check();
      // In build mode a held sword prevents breaking, and nothing changes.
      if (this.gameMode.isBuildMode(new Object[0]) && this.player.getHeldItem(new Object[0]) != null && this.player.getHeldItem(new Object[0]).getItem(new Object[0]) instanceof SwordItem) {
         return false;
      } else {
         BlockState state = this.world.getBlockState(new Object[]{pos});
         // Read before removal so harvest can still receive the block entity.
         BlockEntity blockEntity = this.world.getBlockEntity(new Object[]{pos});
         if (this.gameMode.isRestricted(new Object[0])) {
            if (this.gameMode == Flags.SPECTATOR) {
               return false;
            }

            if (!this.player.canEdit(new Object[0])) {
               this.player.getHeldItem(new Object[0]);
               return false;
            }
         }

         // Event 2001 carries the id of the state before removal.
         this.world.playEvent(new Object[]{this.player, 2001, pos, Block4.getStateId(new Object[]{state})});
         boolean removed = this.resetBlockState(new Object[]{pos});
         // Build mode sends a ScreenState and skips tool wear and drops.
         if (this.isBuildMode(new Object[0])) {
            this.player.handler.handle(new Object[]{new ScreenState(this.world, pos)});
            return removed;
         }

         ItemStack held = this.player.getHeldItem(new Object[0]);
         this.player.recordBlockMined(new Object[]{state.getBlock(new Object[0])});
         if (held != null) {
         held.onBlockDestroyed(new Object[]{this.world, state.getBlock(new Object[0]), pos, this.player});
         // A tool used up by this break is removed from the player's hand.
         if (held.count == 0) {
            this.player.destroyHeldItem(new Object[0]);
         }
         }

         // Drops are harvested only when the removal succeeded.
         if (removed) {
            state.getBlock(new Object[0]).harvest(new Object[]{this.world, this.player, pos, state, blockEntity});
         }
         return removed;
      }
   }

   /**
    * args hold the user, the world and the stack; a spectator can't use items.
    */
   public boolean replaceBlockState(Object[] args) {
      Player2 user = (Player2)args[0];
      World world = (World)args[1];
      ItemStack stack = (ItemStack)args[2];
      if (this.gameMode == Flags.SPECTATOR) {
         return false;
      } else {
         int count = stack.count;
         int damage = stack.getDamage(new Object[0]);
         ItemStack result = stack.useItemRightClick(new Object[]{world, user});
         // Use counts as a no-op only when the same stack comes back with unchanged count and
         // damage and no use duration.
         if (result == stack && result.count == count && result.getUseDuration(new Object[0]) <= 0 && result.getDamage(new Object[0]) == damage) {
            return false;
         } else {
            // The result replaces the selected slot, since the right-click may return a different
            // stack.
            user.inventory.items[user.inventory.selected] = result;
            if (this.isBuildMode(new Object[0])) {
               // Build mode undoes consumption and wear, so count and damage return to their
               // earlier values.
               result.count = count;
               if (result.isDamageable(new Object[0])) {
                  result.setDamage(new Object[]{damage});
               }
            }

            // An emptied stack leaves the slot null.
            if (result.count == 0) {
               user.inventory.items[user.inventory.selected] = null;
            }

            // The container is resent only when the item isn't being held in use.
            if (!user.isUsingItem(new Object[0])) {
               ((Player3)user).refreshContainer(new Object[]{user.inventoryContainer});
            }

            return true;
         }
      }
   }

   /**
    * args are the user, world, stack, position, side and three hit offsets as Float.
    */
   public boolean useItemOn(Object[] args) {
      Player2 user = (Player2)args[0];
      World world = (World)args[1];
      ItemStack stack = (ItemStack)args[2];
      BlockPos pos = (BlockPos)args[3];
      Direction side = (Direction)args[4];
      float hitX = (Float)args[5];
      float hitY = (Float)args[6];
      float hitZ = (Float)args[7];
      Queue.current();
      // A spectator can only open interfaces of interactable or container block entities and never
      // activates blocks.
      if (this.gameMode == Flags.SPECTATOR) {
         BlockEntity blockEntity = world.getBlockEntity(new Object[]{pos});
         if (blockEntity instanceof Interactable) {
            Block4 block = world.getBlockState(new Object[]{pos}).getBlock(new Object[0]);
            Interactable target = (Interactable)blockEntity;
            // For a BlockItem block whose entity is a LivingEntity2, the interface comes from the
            // block instead.
            if (block instanceof BlockItem && target instanceof LivingEntity2) {
               target = ((BlockItem)block).getInteractable(new Object[]{world, pos});
            }

            user.openInterface(new Object[]{target});
            return true;
         } else if (blockEntity instanceof Container) {
            user.openInterface(new Object[]{(Container)blockEntity});
            return true;
         } else {
            return false;
         }
      } else if (!user.isSneaking(new Object[0]) || user.getHeldItem(new Object[0]) == null) {
         BlockState state = world.getBlockState(new Object[]{pos});
         Block4 block = state.getBlock(new Object[0]);
         if (block.onActivated(new Object[]{world, pos, state, user, side, hitX, hitY, hitZ})) {
            return true;
         } else {
            return false;
         }
      } else {
         return false;
      }
   }

   /**
    * Replaces the world used by later calls; break progress still reads player.world separately.
    */
   public void setWorld(Object[] args) {
      this.world = (PacketFactory)args[0];
   }
}
