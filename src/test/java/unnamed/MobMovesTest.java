package unnamed;

import io.netty.buffer.Unpooled;
import org.junit.jupiter.api.Test;

import java.io.IOException;

import static org.junit.jupiter.api.Assertions.*;

// Mobs as the server spawns them, on a floor: a hurt mob turns on its attacker or runs off, a villager flees a zombie.
class MobMovesTest {
    // A mob spawn of the given 1.8 type id at x, y, z, handled by the game's connection as read.
    private static Entity3 spawn(GameSession game, int id, int type, double x, double y, double z) throws IOException {
        PacketBuffer buffer = new PacketBuffer(Unpooled.buffer());
        buffer.writeVarInt(new Object[]{id});
        buffer.writeByte(type).writeInt((int) (x * 32)).writeInt((int) (y * 32)).writeInt((int) (z * 32)).writeByte(0).writeByte(0).writeByte(0)
                .writeShort(0).writeShort(0).writeShort(0).writeByte(0x7F);
        SpawnEntityPacket packet = new SpawnEntityPacket();
        packet.readNbt(new Object[]{buffer});
        game.receivePacket(packet);
        return game.world.getEntityById(new Object[]{id});
    }

    // The game started, a floor above the loaded ground and the player on it.
    private static GameSession startOnAFloor() {
        GameSession game = new GameSession();
        game.start();
        for (int i = 0; i < 9; i++) {
            game.runTick();
        }
        for (int x = -20; x <= 20; x++) {
            for (int z = -20; z <= 20; z++) {
                game.world.setBlockState(new Object[]{new BlockPos(x, 100, z), Blocks.DIRT.getDefaultState(new Object[0])});
            }
        }
        game.player.setPosition(new Object[]{0.5D, 101.0D, 0.5D});
        return game;
    }

    @Test
    void aZombieHitByTheSnowGolemTurnsOnIt() throws IOException {
        GameSession game = startOnAFloor();
        game.player.setPosition(new Object[]{-14.5D, 101.0D, 0.5D});
        ZombieMob zombie = (ZombieMob) spawn(game, 100601, 54, 0.5D, 101.0D, 0.5D);
        game.runTick();
        assertSame(game.player, zombie.getAttackTarget(new Object[0]));

        BowSkeletonMob golem = (BowSkeletonMob) spawn(game, 100602, 97, 0.5D, 101.0D, 6.5D);
        for (int i = 0; i < 200 && zombie.damage.isEmpty(); i++) {
            game.runTick();
        }
        assertSame(game.player, zombie.getAttackTarget(new Object[0]));
        game.runTick();
        assertSame(golem, zombie.getAttackTarget(new Object[0]));
    }

    // Hit by the player (the hit is the server's part), the pig runs off, and calms down as the game forgets its attacker.
    @Test
    void aHurtPigRunsOff() throws IOException {
        GameSession game = startOnAFloor();
        Pig pig = (Pig) spawn(game, 100603, 90, 4.5D, 101.0D, 0.5D);
        game.runTick();
        pig.hurt(new Object[]{DamageSourceInfo.mob(new Object[]{game.player}), 1.0F});
        Goal panic = pig.goalSelector.goals.stream().filter(goal -> goal instanceof ApproachGoal).findFirst().get();
        game.runTick();
        assertTrue(pig.goalSelector.running.contains(panic));
        double walked = 0.0D;
        for (int i = 0; i < 60; i++) {
            game.runTick();
            walked += Math.abs(pig.posX - pig.prevPosX) + Math.abs(pig.posZ - pig.prevPosZ);
        }
        assertTrue(walked >= 3.0D);
        for (int i = 0; i < 200; i++) {
            game.runTick();
        }
        assertFalse(pig.goalSelector.running.contains(panic));
    }

    @Test
    void aVillagerFleesAZombie() throws IOException {
        GameSession game = startOnAFloor();
        game.player.setPosition(new Object[]{-15.5D, 101.0D, -15.5D});
        Worker villager = (Worker) spawn(game, 100604, 120, 0.5D, 101.0D, 0.5D);
        spawn(game, 100605, 54, 6.5D, 101.0D, 0.5D);
        game.runTick();
        assertTrue(villager.taskList.running.stream().anyMatch(goal -> goal instanceof NearestEntityGoal));
        for (int i = 0; i < 60; i++) {
            game.runTick();
        }
        assertTrue(villager.distanceSq(new Object[]{6.5D, 101.0D, 0.5D}) > 49.0D);
    }
}
