package unnamed;

import io.netty.buffer.Unpooled;
import org.junit.jupiter.api.Test;

import java.io.IOException;

import static org.junit.jupiter.api.Assertions.*;

// Mobs as the server spawns them, acting through the goals their stand-ins add, on the game's ticks: a hurt mob
// turns on its attacker or runs off, a villager flees a zombie.
class MobGoalsTest {
    // A mob spawn of the given 1.8 type id at x, y, z, handled by the game's connection as read.
    static Entity3 spawn(GameSession game, int id, int type, double x, double y, double z) throws IOException {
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

    // A calf picks the nearest grown cow around it to follow
    @Test
    void aCalfFollowsTheNearestGrownCow() {
        GameSession game = new GameSession();
        Cow calf = new Cow(game.world);
        calf.age = -24000;
        calf.setPosition(new Object[]{0.5D, 101.0D, 0.5D});
        Cow far = new Cow(game.world);
        far.setPosition(new Object[]{8.0D, 101.0D, 8.0D});
        Cow near = new Cow(game.world);
        near.setPosition(new Object[]{6.5D, 101.0D, 7.5D});
        for (Cow cow : new Cow[]{calf, far, near}) {
            game.world.spawnEntity(new Object[]{cow});
        }
        AvoidTargetGoal follow = new AvoidTargetGoal(calf, 1.25D);
        assertTrue(follow.canUse(new Object[0]));
        assertSame(near, follow.target);
    }

    @Test
    void aSpawnedZombieTargetsWalksToAndAttacksThePlayer() throws IOException {
        GameSession game = new GameSession();
        game.start();
        ZombieMob zombie = (ZombieMob) spawn(game, 100501, 54, game.player.posX + 6.0D, game.player.posY, game.player.posZ);
        double start = zombie.getDistanceSq(new Object[]{game.player});

        game.runTick();
        assertSame(game.player, zombie.getAttackTarget(new Object[0]));
        for (int i = 0; i < 100 && game.player.damage.isEmpty(); i++) {
            game.runTick();
        }
        assertTrue(zombie.getDistanceSq(new Object[]{game.player}) < start);
        assertSame(zombie, ((DamageSourceInfo) game.player.damage.get(0)[0]).getEntity(new Object[0]));
        // just beyond its reach it closes in at its sprinting speed
        zombie.setPosition(new Object[]{game.player.posX + 3.0D, game.player.posY, game.player.posZ});
        Goal melee = zombie.goalSelector.goals.stream().filter(goal -> goal instanceof MeleeAttackGoal).findFirst().get();
        assertTrue(melee.canUse(new Object[0]));
        melee.tick(new Object[0]);
        assertEquals(1.33D, zombie.getMoveControl(new Object[0]).speed);
    }

    @Test
    void aPigFollowsThePlayerHoldingACarrotTwoPigsInLoveMateAndAPigWanders() throws IOException {
        GameSession game = startOnAFloor();
        Player2 player = game.player;
        Pig pig = (Pig) spawn(game, 100502, 90, 6.5D, 101.0D, 0.5D);
        double start = pig.getDistanceSq(new Object[]{player});
        player.inventory.items[player.inventory.selected] = new ItemStack(Items.CARROT);
        for (int i = 0; i < 20; i++) {
            game.runTick();
        }
        assertTrue(pig.getDistanceSq(new Object[]{player}) < start - 4.0D);
        // close by, it stops
        pig.setPosition(new Object[]{1.5D, 101.0D, 0.5D});
        game.runTick();
        assertTrue(pig.getNavigator(new Object[0]).noPath(new Object[0]));

        player.inventory.items[player.inventory.selected] = null;
        Pig mate = (Pig) spawn(game, 100503, 90, pig.posX, pig.posY, pig.posZ + 3.0D);
        pig.inLove = mate.inLove = true;
        pig.loveCause = player;
        int entities = game.world.getLoadedEntities(new Object[0]).size();
        for (int i = 0; i < 70 && pig.inLove; i++) {
            game.runTick();
        }
        assertFalse(pig.inLove || mate.inLove);
        assertTrue(game.world.getLoadedEntities(new Object[0]).size() > entities);
        assertEquals(ParticleType.HEART, game.world.particles.get(game.world.particles.size() - 1)[0]);
        assertEquals(java.util.List.of(Stats.BREED), player.awards);

        // left alone, it wanders off now and then
        double x = pig.posX;
        double z = pig.posZ;
        for (int i = 0; i < 2400 && Math.abs(pig.posX - x) + Math.abs(pig.posZ - z) < 2.0D; i++) {
            game.runTick();
        }
        assertTrue(Math.abs(pig.posX - x) + Math.abs(pig.posZ - z) >= 2.0D);
    }

    // Tamed by the test (taming itself is the server's part): it follows its owner, the owner's right click tells it to sit,
    // and it takes the target it is handed.
    @Test
    void aTamedCowFollowsItsOwnerAndSitsWhenTold() throws IOException {
        GameSession game = new GameSession();
        game.start();
        Player2 player = game.player;
        Cow cow = (Cow) spawn(game, 100504, 92, player.posX + 3.0D, player.posY, player.posZ);
        cow.owner = player;
        game.runTick();
        assertTrue(cow.getNavigation(new Object[0]).isDone(new Object[0]));

        player.posX -= 12.0D;
        for (int i = 0; i < 30; i++) {
            game.runTick();
        }
        assertTrue(cow.posX < player.posX + 12.0D, "walked more than 3 blocks after its owner");

        // the goal starts again each time its navigator lets go of the owner out of its path's reach
        Goal follow = cow.taskList.goals.stream().filter(goal -> goal instanceof FollowOwnerGoal).findFirst().get();
        for (int i = 0; i < 10 && !cow.taskList.running.contains(follow); i++) {
            game.runTick();
        }
        assertTrue(cow.taskList.running.contains(follow));
        game.rightClickMouse(new Object[]{new Entity4(Entity4.HitType.ENTITY, cow)});
        player.posX -= 12.0D;
        for (int i = 0; i < 20; i++) {
            game.runTick();
            assertTrue(cow.paused);
            assertFalse(cow.taskList.running.contains(follow));
            assertTrue(cow.getMoveHelper(new Object[0]).getTargetX(new Object[0]) > player.posX + 1.0D, "not after its owner's new place");
        }

        game.rightClickMouse(new Object[]{new Entity4(Entity4.HitType.ENTITY, cow)});
        game.runTick();
        assertFalse(cow.paused);
        assertEquals(player.posX, cow.getMoveHelper(new Object[0]).getTargetX(new Object[0]), 1.0D);

        // the mob its owner's target goal is handed becomes its target
        Mob foe = new Mob(game.world);
        cow.inLove = true;
        cow.loveTarget = foe;
        game.runTick();
        assertSame(foe, cow.getAttackTarget(new Object[0]));
    }

    // The farmer's wish to harvest is the game's judgement of its inventory, set here.
    @Test
    void aSpawnedVillagerWatchesTheClosestPlayerAndTheFarmerOnTheFloorHarvestsRipeWheatAndCarrots() throws IOException {
        GameSession game = startOnAFloor();
        Player2 player = game.player;
        BlockPos farmland = new BlockPos(player.posX + 2.0D, player.posY - 1.0D, player.posZ);
        BlockPos crop = farmland.up();
        BlockPos carrots = crop.offset(new Object[]{0, 0, 2});
        // on the floor beside the farmland
        Worker villager = (Worker) spawn(game, 100505, 120, farmland.getX(new Object[0]) - 0.5D, farmland.getY(new Object[0]) + 1.0D, farmland.getZ(new Object[0]) + 0.5D);
        game.runTick();
        assertTrue(villager.taskList.running.stream().anyMatch(goal -> goal instanceof SpawnEffect));
        assertEquals(player.posX, villager.getLookControl(new Object[0]).lookX, 1e-9);

        game.world.setBlockState(new Object[]{farmland, Blocks.FARMLAND.getDefaultState(new Object[0])});
        game.world.setBlockState(new Object[]{crop, Blocks.WHEAT.getDefaultState(new Object[0]).withProperty(CropBlock4.ageKey, 7)});
        game.world.setBlockState(new Object[]{carrots.down(), Blocks.FARMLAND.getDefaultState(new Object[0])});
        game.world.setBlockState(new Object[]{carrots, Blocks.CARROTS.getDefaultState(new Object[0]).withProperty(CropBlock4.ageKey, 7)});
        villager.canHarvest = true;
        for (int i = 0; i < 1200 && !(game.world.isAirBlock(new Object[]{crop}) && game.world.isAirBlock(new Object[]{carrots})); i++) {
            game.runTick();
        }
        assertTrue(game.world.isAirBlock(new Object[]{crop}));
        assertTrue(game.world.isAirBlock(new Object[]{carrots}));
    }

    @Test
    void aZombieHitByTheSnowGolemTurnsOnIt() throws IOException {
        GameSession game = startOnAFloor();
        game.player.setPosition(new Object[]{-14.5D, 101.0D, 0.5D});
        ZombieMob zombie = (ZombieMob) spawn(game, 100601, 54, 0.5D, 101.0D, 0.5D);
        game.runTick();
        assertSame(game.player, zombie.getAttackTarget(new Object[0]));

        BowSkeletonMob golem = (BowSkeletonMob) spawn(game, 100602, 97, 0.5D, 101.0D, 6.5D);
        // seeded, it takes its target on its first tick and hits the zombie long before the zombie reaches the player
        golem.random.setSeed(0L);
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
