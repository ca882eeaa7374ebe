// Stand-in for the game's player controller (not rebuilt here): keeps the entities the player attacked, sends each attack to the server and the held stack hits them; breaks the blocks the player hits, telling the world the progress and the server player its digs, and hands a right click to the block or the held item.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class PlayerController {
    public final List<Entity3> attacked = new ArrayList<>();

    // Arguments: the player, the entity attacked; the server is sent the attack (the use-entity packet), and the stack
    // the player holds hits the entity.
    public void attack(Object[] args) {
        this.attacked.add((Entity3) args[1]);
        GameSession.getInstance(new Object[0]).player.connection.sendPacket(new Object[]{new UseEntityPacket((Entity3) args[1], UseEntityPacket.Action.ATTACK)});
        // Only the held stack's hit runs here. The game's attack also damages the entity with the
        // player's held item.
        final ItemStack held = ((Entity2) args[0]).getHeldItem(new Object[0]);
        if (held != null) {
            held.hitEntity(new Object[]{args[1], args[0]});
        }
    }

    public boolean creative;

    public boolean isCreative(Object... args) {
        return this.creative;
    }

    private BlockPos currentBlock;
    private float curBlockDamage;

    /**
     * A left click on a block starts breaking it; one that breaks in a single hit (or any, in creative) goes at once.
     */
    public boolean clickBlock(Object[] args) {
        final GameSession game = GameSession.getInstance(new Object[0]);
        final Block4 block = game.world.getBlockState(args[0]).getBlock(new Object[0]);
        this.resetBlockRemoving(new Object[0]);
        if (this.serverPlayer() != null) {
            this.serverPlayer().interactionManager.startBreaking(args);
        }
        this.currentBlock = (BlockPos) args[0];
        this.curBlockDamage = 0.0F;
        if (block != Blocks.AIR && (this.creative || block.getBreakProgress(new Object[]{game.player, game.world, args[0]}) >= 1.0F)) {
            this.onPlayerDestroyBlock(args);
        }
        return true;
    }

    /**
     * Each tick the attack is held on the block the player breaks the block's break progress more of it; a whole
     * breaks it. The world is told the progress in tenths (-1 once broken).
     */
    public boolean onPlayerDamageBlock(Object[] args) {
        // No delay follows a broken block here. The game waits five ticks before the next block
        // starts taking damage.
        if (!args[0].equals(this.currentBlock)) {
            return this.clickBlock(args);
        }
        final GameSession game = GameSession.getInstance(new Object[0]);
        final Block4 block = game.world.getBlockState(args[0]).getBlock(new Object[0]);
        if (block == Blocks.AIR) {
            return false;
        }
        this.curBlockDamage += block.getBreakProgress(new Object[]{game.player, game.world, args[0]});
        if (this.curBlockDamage >= 1.0F) {
            if (this.serverPlayer() != null) {
                this.serverPlayer().interactionManager.continueBreaking(args);
            }
            this.onPlayerDestroyBlock(args);
        }
        game.world.sendBlockBreakProgress(new Object[]{game.player.getEntityId(new Object[0]), args[0], (int) (this.curBlockDamage * 10.0F) - 1});
        return true;
    }

    // The attack let go of the block being broken: the server player stops breaking it, and its progress goes.
    public void resetBlockRemoving(Object[] args) {
        if (this.currentBlock != null) {
            if (this.serverPlayer() != null) {
                this.serverPlayer().interactionManager.stopBreaking(new Object[0]);
            }
            GameSession.getInstance(new Object[0]).world.sendBlockBreakProgress(new Object[]{GameSession.getInstance(new Object[0]).player.getEntityId(new Object[0]), this.currentBlock, -1});
            this.currentBlock = null;
            this.curBlockDamage = 0.0F;
        }
    }

    // The player's digs (start, continue, stop), which the game sends to its server, go to the server player that joined.
    private Connection serverPlayer() {
        final List<Connection> players = GameSession.getInstance(new Object[0]).server.getQueue(new Object[0]).connections;
        return players.isEmpty() ? null : players.get(0);
    }

    // The block broken goes to air, dropping itself, through the tree's helper, and the held item counts it.
    public boolean onPlayerDestroyBlock(Object[] args) {
        final GameSession game = GameSession.getInstance(new Object[0]);
        final Block4 block = game.world.getBlockState(args[0]).getBlock(new Object[0]);
        final ItemStack held = game.player.getHeldItem(new Object[0]);
        ActionHelper.tryUseOnBlock(new Object[]{game.world, args[0], true});
        if (held != null) {
            held.onBlockDestroyed(new Object[]{game.world, block, args[0], game.player});
        }
        this.currentBlock = null;
        this.curBlockDamage = 0.0F;
        return true;
    }

    // A right click on an entity (the player, the entity): the entity takes it or not.
    public boolean interactWithEntity(Object[] args) {
        return ((Entity3) args[1]).interactFirst(new Object[]{args[0]});
    }

    /**
     * A right click on a block: the block's activation (unless the player sneaks holding an item), else the held
     * item's use on the block.
     */
    public boolean onPlayerRightClick(Object[] args) {
        final Player2 player = (Player2) args[0];
        final World world = (World) args[1];
        final ItemStack stack = (ItemStack) args[2];
        final BlockPos pos = (BlockPos) args[3];
        final Vec3 hit = (Vec3) args[5];
        final float hitX = (float) (hit.x - pos.getX(new Object[0]));
        final float hitY = (float) (hit.y - pos.getY(new Object[0]));
        final float hitZ = (float) (hit.z - pos.getZ(new Object[0]));
        final BlockState state = world.getBlockState(new Object[]{pos});
        final boolean activated = (!player.isSneaking(new Object[0]) || stack == null) && state.getBlock(new Object[0]).onActivated(new Object[]{world, pos, state, player, args[4], hitX, hitY, hitZ});
        // The server is told of the click on the block: its face, the held stack and where on the block.
        GameSession.getInstance(new Object[0]).getConnection(new Object[0]).sendPacket(new Object[]{new ColorTint(pos, ((Direction) args[4]).getIndex(new Object[0]), stack, hitX, hitY, hitZ)});
        if (activated) {
            return true;
        }
        return stack != null && stack.onItemUse(new Object[]{player, world, pos, args[4], hitX, hitY, hitZ});
    }

    // A right click with the held item on no block: the item's use, whose result is then held.
    public boolean sendUseItem(Object[] args) {
        final Player2 player = (Player2) args[0];
        final ItemStack stack = (ItemStack) args[2];
        // Sends no packet and always returns true. The game sends the use to the server and
        // returns whether the stack changed.
        final ItemStack result = stack.useItemRightClick(new Object[]{args[1], player});
        player.inventory.setStack(new Object[]{player.inventory.selected, result == null || result.count == 0 ? null : result});
        return true;
    }
}
