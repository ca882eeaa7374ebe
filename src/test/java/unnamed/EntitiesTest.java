/*
 * Exercises the game's entity code one behaviour per test: attribute maps and modifiers, entity
 * predicates, the difficulty multiplier, AI goals that mobs run from their task lists when ticked,
 * path finding, explosions, and entities built by name through EntityRegistry. Most tests tick
 * entities directly on the per-test world field or on a new World. Tests that need the game's own
 * tick start a GameSession and call runTick. Results are read back from state the world and
 * entities record, such as spawned, particles, sounds, levelEvents, breakProgress and each
 * entity's damage list.
 */
package unnamed;

import com.google.common.base.Predicate;
import com.mojang.authlib.GameProfile;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

import java.util.UUID;

import static org.junit.jupiter.api.Assertions.*;

class EntitiesTest {
    /**
     * JUnit makes a new test instance for each test method by default, so every test gets its own
     * world from this field.
     */
    private final Audio world = new Audio();

    @Test
    void mobsReadTheirAttributesFromTheRegistryAndModifiersApplyInOrder() {
        Mob mob = new Mob(world);
        AttributeContainer speed = mob.getAttribute(new Object[]{Attributes2.MOVEMENT_SPEED});
        // Looking the attribute up by its key and by its name gives the same container, so a
        // change made through one is seen through the other.
        assertSame(speed, mob.attributes.getAttributeByName(new Object[]{"GENERIC.movementSpeed"}));
        speed.setBaseValue(new Object[]{2.0D});
        AttributeModifier add = new AttributeModifier(UUID.randomUUID(), "add", 3.0D, 0);
        AttributeModifier base = new AttributeModifier(UUID.randomUUID(), "base", 0.5D, 1);
        AttributeModifier total = new AttributeModifier(UUID.randomUUID(), "total", 1.0D, 2);
        // The modifiers go in last operation first. The value still applies operation 0, then 1,
        // then 2, so the operation number, not the order of adding, sets the sequence.
        speed.applyModifier(new Object[]{total});
        speed.applyModifier(new Object[]{base});
        speed.applyModifier(new Object[]{add});
        // (2 + 3) = 5, + 5 * 0.5 = 7.5, * (1 + 1) = 15
        assertEquals(15.0D, speed.getAttributeValue(new Object[0]), 1e-9);
        // Without the operation-2 modifier the doubling is gone: 5 + 5 × 0.5 = 7.5.
        speed.removeModifier(new Object[]{total});
        assertEquals(7.5D, speed.getAttributeValue(new Object[0]), 1e-9);
        // Applying a modifier that is already on the container throws, and so does registering
        // MAX_HEALTH on the mob's map.
        assertThrows(IllegalArgumentException.class, () -> speed.applyModifier(new Object[]{add}));
        assertThrows(IllegalArgumentException.class, () -> mob.attributes.register(new Object[]{Attributes2.MAX_HEALTH}));
    }

    @Test
    void childAttributesAddTheirParentsModifiers() {
        RegistryCache registry = new RegistryCache();
        AttributeBase parent = new SimpleAttribute(null, "parent", 1.0D, false);
        AttributeBase child = new SimpleAttribute(parent, "child", 1.0D, true);
        AttributeContainer parentValue = registry.register(new Object[]{parent});
        AttributeContainer childValue = registry.register(new Object[]{child});
        assertEquals(1.0D, childValue.getAttributeValue(new Object[0]));
        parentValue.applyModifier(new Object[]{new AttributeModifier(UUID.randomUUID(), "p", 2.0D, 0)});
        // The child's own 1.0 plus the parent's add-2 modifier gives 3.0, so modifiers on the
        // parent's container count toward the child.
        assertEquals(3.0D, childValue.getAttributeValue(new Object[0]));
        // After the parent changed, only the child container is in the registry's marked set.
        assertEquals(java.util.Set.of(childValue), registry.getMarked(new Object[0]));
    }

    @Test
    void entityPredicatesTellLivingFreeInventoryAndNonSpectatingEntities() {
        Player2 spectator = new Player2(world, new GameProfile(UUID.randomUUID(), "s"));
        spectator.spectator = true;
        Mob mob = new Mob(world);
        mob.passenger = new Mob(world);
        Mob dead = new Mob(world);
        dead.dead = true;
        // NONE holds for the living mob and not for the dead one. SELECTABLE fails for the mob
        // carrying a passenger and holds for the passenger, which carries none.
        assertTrue(EntityPredicates.NONE.apply(mob));
        assertFalse(EntityPredicates.NONE.apply(dead));
        assertFalse(EntityPredicates.SELECTABLE.apply(mob));
        assertTrue(EntityPredicates.SELECTABLE.apply(mob.passenger));
        // TARGETABLE rejects the plain mob. INVALID is false for the spectator but true for the
        // mob, and Selectable.SELECTABLE rejects the spectator.
        assertFalse(EntityPredicates.TARGETABLE.apply(mob));
        assertFalse(EntityPredicates.INVALID.apply(spectator));
        assertTrue(EntityPredicates.INVALID.apply(mob));
        assertFalse(Selectable.SELECTABLE.apply(spectator));
        assertNull(HandlerRegistry.getHandler(Mob.class));
    }

    @ParameterizedTest
    @CsvSource({"PEACEFUL, 0, 0, 0, 0", "EASY, 0, 0, 0, 0.75", "NORMAL, 1512000, 3600000, 4, 4.5",
            "HARD, 1512000, 3600000, 4, 6.75", "EASY, 1512000, 3600000, 4, 1.625"})
    void difficultyMultiplierGrowsWithTimeAndDifficulty(Difficulty difficulty, long ticks, long inZone, float moon, float expected) {
        // With the same ticks, time and moon, NORMAL gives 4.5 and HARD 6.75, which is 1.5 times
        // as much, while EASY gives 1.625. With all three at zero, EASY still gives 0.75 and
        // PEACEFUL gives 0.
        DifficultyMultiplier multiplier = new DifficultyMultiplier(difficulty, ticks, inZone, moon);
        assertEquals(expected, multiplier.getMultiplier(new Object[0]), 1e-5);
    }

    @Test
    void mobsRunTheGoalsTheirCodeAddsOnTheGamesTick() {
        GameSession game = new GameSession();
        game.start();
        Mob mob = new Mob(game.world);
        Mob other = new Mob(game.world);
        other.posX = 3.0D;
        game.world.addEntity(new Object[]{mob});
        game.world.addEntity(new Object[]{other});
        Effect watch = new Effect(mob, Mob.class, 8.0F, 1.0F);
        mob.taskList.addTask(new Object[]{1, watch});

        // One game tick starts the goal and points the mob's look control at the other mob's x,
        // 3.0.
        game.runTick();
        assertTrue(mob.taskList.running.contains(watch));
        assertEquals(3.0D, mob.getLookControl(new Object[0]).lookX);

        other.posX = 20.0D;
        // With the other mob moved out to x = 20, the next tick ends the goal.
        game.runTick();
        assertFalse(mob.taskList.running.contains(watch));
    }

    @Test
    void sitGoalStopsTheNavigatorWhileReadyAndLetsGoWhenBusy() {
        // The empty braces make an anonymous subclass, so an Animal can be created here.
        Animal owner = new Animal(world) {
        };
        DelayedActionGoal sit = new DelayedActionGoal(owner);
        owner.taskList.addTask(new Object[]{1, sit});
        owner.getNavigation(new Object[0]).setWantedPosition(new Object[]{5.0D, 0.0D, 0.0D, 1.0D});
        // While not ready, the owner's tick leaves the sit goal idle, even with a wanted position
        // set.
        owner.tickEntity(new Object[0]);
        assertFalse(owner.taskList.running.contains(sit));

        owner.ready = true;
        // Once ready, the goal pauses the owner and its navigation reports done.
        owner.tickEntity(new Object[0]);
        assertTrue(owner.paused);
        assertTrue(owner.getNavigation(new Object[0]).isDone(new Object[0]));

        owner.busy = true;
        // Once busy, the owner is unpaused and the goal stops.
        owner.tickEntity(new Object[0]);
        assertFalse(owner.paused);
        assertFalse(owner.taskList.running.contains(sit));
    }

    @Test
    void aPathGoesAroundAWallAndTheMoveHelperStepsAlongIt() {
        BlockState stone = Blocks.STONE.getDefaultState(new Object[0]);
        // A stone wall at x = 2, y 0 to 2, z -3 to 3 stands between the start (0,1,0) and the goal
        // (4,1,0).
        for (int y = 0; y < 3; y++) {
            for (int z = -3; z <= 3; z++) {
                world.setBlockState(new Object[]{new BlockPos(2, y, z), stone});
            }
        }
        Node[] path = new PathFinder2(2000, false).setup(new BlockPos(0, 1, 0), new BlockPos(4, 1, 0)).findPath(world);
        // The path array starts at the goal, so the start node lies further on. The loop checks
        // that every node from index 1 up to the start is passable and exactly one step from the
        // node before it.
        assertEquals(new Node(4, 1, 0, false), path[0]);
        int start = java.util.Arrays.asList(path).indexOf(new Node(0, 1, 0, false));
        assertTrue(start > 0);
        for (int i = 1; i <= start; i++) {
            assertTrue(path[i].isPassable(world));
            assertEquals(1.0F, PathFinder2.manhattanDistance(path[i - 1], path[i]));
        }

        Mob mob = new Mob(world);
        mob.posY = 1.0D;
        // path[start - 1] is the node after the start, so the move helper is aimed at the centre
        // of that block.
        Node next = path[start - 1];
        mob.getMoveHelper(new Object[0]).setWantedPosition(new Object[]{next.getX() + 0.5D, (double) next.getY(), next.getZ() + 0.5D, 1.0D});
        mob.getMoveHelper(new Object[0]).tick(new Object[0]);
        // One helper tick sets moveSpeed to 0.7 at speed factor 1.0 and turns the mob off yaw 0.
        assertEquals(0.7F, mob.moveSpeed, 1e-6);
        assertNotEquals(0.0F, mob.yaw);
    }

    @Test
    void anExplosionListsTheBlocksInItsReachRemovesThemAndPushesEntities() {
        // Dirt blocks sit 1 and 12 blocks along x from the blast at 0.5. A power of 3.0 reaches
        // only the near one.
        Block4 dirt = new Block4(BlockRenderRule.DEFAULT_RULE, 0.5F);
        BlockPos near = new BlockPos(1, 0, 0);
        BlockPos far = new BlockPos(12, 0, 0);
        world.setBlockState(new Object[]{near, dirt.getDefaultState(new Object[0])});
        world.setBlockState(new Object[]{far, dirt.getDefaultState(new Object[0])});
        Player2 player = new Player2(world, new GameProfile(UUID.randomUUID(), "p"));
        player.posX = 2.0D;
        Mob mob = new Mob(world);
        mob.posX = -2.0D;
        world.addEntity(new Object[]{player});
        world.addEntity(new Object[]{mob});

        Explosion explosion = world.newExplosion(new Object[]{null, 0.5D, 0.5D, 0.5D, 3.0F, false, true});
        assertTrue(explosion.getAffectedBlocks(new Object[0]).contains(near));
        assertFalse(explosion.getAffectedBlocks(new Object[0]).contains(far));
        assertTrue(world.isAirBlock(new Object[]{near}));
        assertFalse(world.isAirBlock(new Object[]{far}));
        // The player at x = 2 is pushed toward +x and the mob at -2 toward -x, both away from the
        // centre.
        assertTrue(player.motionX > 0.0D);
        assertTrue(mob.motionX < 0.0D);
        assertEquals(1, mob.damage.size());
        assertTrue(((DamageSourceInfo) mob.damage.get(0)[0]).isExplosion(new Object[0]));
        // Only the player appears in the knockback map, even though the mob was pushed too.
        assertEquals(java.util.Set.of(player), explosion.getKnockbackMap(new Object[0]).keySet());
    }

    @Test
    void aSquidFromTheEntityRegistrySwimsOnTheGamesTick() {
        GameSession game = new GameSession();
        game.start();
        Squid squid = (Squid) EntityRegistry.createEntityByName(new Object[]{"Squid", game.world});
        assertEquals(10.0D, squid.getAttribute(new Object[]{Attributes2.MAX_HEALTH}).getAttributeValue(new Object[0]));
        assertEquals(0.95F, squid.width);
        // The squid is set in water before it is added, so the first tick already runs its water
        // behaviour.
        squid.inWater = true;
        game.world.addEntity(new Object[]{squid});
        float tentacle = squid.tentacleAngle;

        game.runTick();
        assertTrue(squid.hasJetVelocity(new Object[0]));
        assertTrue(squid.tentacleAngle > tentacle);
        assertEquals(squid.bodyYaw, squid.yaw);
        // In water its jet moves it from the stroke on, which comes within one tentacle cycle (at most 63 ticks).
        for (int tick = 0; tick < 63 && squid.motionX == 0.0D && squid.motionZ == 0.0D; tick++) {
            game.runTick();
        }
        assertTrue(squid.motionX != 0.0D || squid.motionZ != 0.0D, "the jet moves the squid");

        // Status event 19 resets the tentacle angle to 0.
        squid.handleStatusEvent(new Object[]{19});
        assertEquals(0.0F, squid.tentacleAngle);
    }

    @Test
    void theDragonFliesTowardsItsTargetFeelsBlocksAndTurnsWhenHit() {
        GameSession game = new GameSession();
        game.start();
        EnderDragon dragon = (EnderDragon) EntityRegistry.createEntityByName(new Object[]{"EnderDragon", game.world});
        assertEquals(200.0F, dragon.getMaxHealth(new Object[0]));
        // Health is set to the 200 maximum, and the dragon is placed at y = 64, the height of the
        // stone placed next.
        dragon.setHealth(new Object[]{200.0F});
        dragon.posY = 64.0D;
        game.world.addEntity(new Object[]{dragon});
        game.world.setBlockState(new Object[]{new BlockPos(0, 64, 0), Blocks.STONE.getDefaultState(new Object[0])});

        game.runTick();
        // After one tick, history entry 0 holds y 64, the height from before this tick's climb,
        // and the stone at (0,64,0) is gone.
        assertEquals(0, dragon.historyIndex);
        assertEquals(64.0D, dragon.positionHistory[0][1]);
        assertTrue(dragon.motionY > 0.0D);
        assertTrue(dragon.posY > 64.0D);
        assertTrue(dragon.wingPhase > 0.0F);
        assertTrue(dragon.hasBrokenBlocks);
        assertTrue(game.world.isAirBlock(new Object[]{new BlockPos(0, 64, 0)}));

        Mob first = new Mob(game.world);
        Mob second = new Mob(game.world);
        for (Mob mob : new Mob[]{first, second}) {
            // Both mobs stand at the head's position, so on the next tick each takes 10 damage
            // from it.
            mob.posX = dragon.head.posX;
            mob.posY = dragon.head.posY;
            mob.posZ = dragon.head.posZ;
            game.world.addEntity(new Object[]{mob});
        }
        game.runTick();
        assertEquals(10.0F, first.damage.get(0)[1]);
        assertEquals(10.0F, second.damage.get(0)[1]);
        assertTrue(dragon.tail1.distanceSq(new Object[]{dragon.tail3}) > 1.0D);

        // An explosion hit of 10 on the head part is taken in full by the dragon, and its new
        // targetY lies within 4 of its height.
        assertTrue(dragon.attackFromPart(new Object[]{dragon.head, DamageSourceInfo.explosion(new Object[]{null}), 10.0F}));
        assertEquals(10.0F, dragon.damage.get(0)[1]);
        assertTrue(Math.abs(dragon.targetY - dragon.posY) <= 4.0D);
    }

    @ParameterizedTest
    @CsvSource({"HARD, true", "NORMAL, false"})
    void aMobBreaksTheClosedDoorOnItsPathOnlyOnHard(Difficulty difficulty, boolean broken) {
        world.difficulty = difficulty;
        // The door is at (1,2,0), and the single-anchor path leads to (1,1,0), one block along x
        // from the mob at (0.5,1,0.5).
        BlockUtils door = new BlockUtils(BlockRenderRule.SHADOWED_RULE, 15.0F);
        BlockPos doorPos = new BlockPos(1, 2, 0);
        world.setBlockState(new Object[]{doorPos, door.getDefaultState(new Object[0])});
        Mob mob = new Mob(world);
        mob.posX = 0.5D;
        mob.posY = 1.0D;
        mob.posZ = 0.5D;
        BreakDoorGoal goal = new BreakDoorGoal(mob);
        mob.taskList.addTask(new Object[]{1, goal});
        mob.getNavigator(new Object[0]).moveTo(new Object[]{new SlotCursor(new Anchor[]{new Anchor(1, 1, 0)}), 1.0D});

        mob.tickEntity(new Object[0]);
        assertTrue(mob.taskList.running.contains(goal));
        // Counting the first tick, the loop makes 240 ticks. By then break progress at the door is
        // 10, yet only on HARD is the door removed.
        for (int i = 1; i < 240; i++) {
            mob.tickEntity(new Object[0]);
        }
        assertEquals(10, world.breakProgress.get(doorPos));
        assertEquals(broken, world.isAirBlock(new Object[]{doorPos}));

        mob.tickEntity(new Object[0]);
        // On HARD the goal ends on the next tick and progress is reset to -1. On NORMAL the goal
        // keeps running.
        assertEquals(!broken, mob.taskList.running.contains(goal));
        if (broken) {
            assertEquals(-1, world.breakProgress.get(doorPos));
        }
    }

    /**
     * A plain MobEntity subclass, so that two animals of one class can be paired.
     */
    static class Cow extends MobEntity {
        Cow(World world) {
            super(world);
        }
    }

    @Test
    void twoAnimalsInLoveMeetAndBreedAfterSixtyTicks() {
        Cow cow = new Cow(world);
        Cow mate = new Cow(world);
        mate.posX = 2.0D;
        cow.inLove = mate.inLove = true;
        cow.loveCause = new Player2(world, new GameProfile(UUID.randomUUID(), "farmer"));
        world.addEntity(new Object[]{cow});
        world.addEntity(new Object[]{mate});
        HeartEmitGoal breed = new HeartEmitGoal(cow, 1.0D);
        cow.taskList.addTask(new Object[]{2, breed});
        // A strip of dirt at y = -1 under x -1 to 3 lies beneath the ground between the cow at 0
        // and its mate at 2.
        for (int x = -1; x <= 3; x++) {
            world.setBlockState(new Object[]{new BlockPos(x, -1, 0), Blocks.DIRT.getDefaultState(new Object[0])});
        }

        // 59 ticks bring the cow past x = 1 toward its mate with no birth yet. The 60th tick
        // breeds, adding two entities to the world.
        for (int i = 0; i < 59; i++) {
            cow.tickEntity(new Object[0]);
        }
        assertEquals(2, world.getLoadedEntities(new Object[0]).size());
        assertTrue(cow.posX > 1.0D, "walked to its mate");
        cow.tickEntity(new Object[0]);
        assertEquals(4, world.getLoadedEntities(new Object[0]).size());
        assertEquals(7, world.particles.size());
        assertFalse(cow.inLove || mate.inLove);
        assertEquals(6000, cow.ticks);
        assertEquals(java.util.List.of(Stats.BREED), cow.loveCause.awards);
        cow.tickEntity(new Object[0]);
        // One tick after breeding, the goal stops.
        assertFalse(cow.taskList.running.contains(breed));
    }

    @Test
    void theTradingGoalOnlyStartsWorkAndTheFollowGoalWaitsForItsTicks() {
        // the villager adds its trading goal as it is made
        Worker villager = new Worker(world);
        WorkerGoal trade = (WorkerGoal) villager.taskList.goals.stream().filter(goal -> goal instanceof WorkerGoal).findFirst().get();
        // Neither ready nor on the ground, the villager starts no work on its tick.
        villager.tickEntity(new Object[0]);
        assertEquals(0, villager.workStarted);
        villager.ready = villager.onGround = true;
        // Once it is ready and on the ground, work starts once and the trading goal is not left
        // running.
        villager.tickEntity(new Object[0]);
        assertEquals(1, villager.workStarted);
        assertFalse(villager.taskList.running.contains(trade));

        AttributeMob follower = new AttributeMob(world);
        follower.target = new Mob(world);
        follower.target.posX = 5.0D;
        FollowTargetTask follow = new FollowTargetTask(follower);
        follower.taskList.addTask(new Object[]{1, follow});
        // With pendingTicks at 0 the follow task does not start, even with a target 5 away. At 3
        // it starts and sets moveState to 1.
        follower.tickEntity(new Object[0]);
        assertFalse(follower.taskList.running.contains(follow));
        follower.pendingTicks = 3;
        follower.tickEntity(new Object[0]);
        assertTrue(follower.taskList.running.contains(follow));
        assertEquals(1, follower.moveState);
        // a target beyond seven blocks stops it
        follower.target.posX = 8.0D;
        follower.tickEntity(new Object[0]);
        assertEquals(-1, follower.moveState);
    }

    @Test
    void aPlayerRidesTheMinecartItsSoundFollowsTheSpeedAndTheActivatorRailDropsHim() {
        Player2 rider = new Player2(world, new GameProfile(UUID.randomUUID(), "r"));
        BlockEntity2 cart = new RideableEntity(world);
        TargetDistanceTask sound = new TargetDistanceTask(rider, cart);
        // The sound loops from construction, and its first update, before any rider boards, gives
        // full strength 1.0.
        assertTrue(sound.looping);
        sound.update(new Object[0]);
        assertEquals(1.0F, sound.strength);
        assertTrue(cart.canAddPassenger(new Object[]{rider}));
        assertSame(rider, cart.passenger);
        cart.motionX = 0.6D;
        cart.motionZ = 0.8D;
        // The horizontal speed is sqrt(0.6² + 0.8²) = 1.0, which the update turns into a strength
        // of 0.75.
        sound.update(new Object[0]);
        assertEquals(0.75F, sound.strength, 1e-6);
        cart.motionX = cart.motionZ = 0.0D;
        // At rest the strength drops to 0, and the sound is marked updated.
        sound.update(new Object[0]);
        assertEquals(0.0F, sound.strength);
        assertTrue(sound.updated);

        // Initialising with true drops the rider, sets ride ticks to 10 and sets the cart's damage
        // to 50.
        cart.initialize(new Object[]{0, 0, 0, true});
        assertNull(rider.vehicle);
        assertEquals(10, cart.getRideTicks(new Object[0]));
        assertEquals(50.0F, ((RideableEntity) cart).damage);
    }

    @Test
    void aBrokenBlockDropsAndClearsAndABlockItemPlacesItsBlock() {
        GameSession game = new GameSession();
        game.start();
        BlockPos ground = new BlockPos(0, 63, 0);
        Block4 stone = new Block4(BlockRenderRule.DEFAULT_RULE, 30.0F);
        game.world.setBlockState(new Object[]{ground, stone.getDefaultState(new Object[0])});

        ItemUsage stoneItem = new ItemUsage(stone);
        ItemStack stack = new ItemStack(new Item(), 2);
        // Using the item on the UP face of the ground puts stone at ground.above and takes one of
        // the stack's 2 items. The step.stone sound is the fourth field of the first recorded
        // sound.
        assertTrue(ActionHelper.tryUseItem(new Object[]{stoneItem, stack, game.player, game.world, ground, Direction.UP, 0.5F, 1.0F, 0.5F}));
        assertSame(stone, game.world.getBlockState(new Object[]{ground.above(new Object[0])}).getBlock(new Object[0]));
        assertEquals(1, stack.count);
        assertEquals("step.stone", game.world.sounds.get(0)[3]);
        // As a spectator the player cannot place, so the same call returns false.
        game.player.spectator = true;
        assertFalse(ActionHelper.tryUseItem(new Object[]{stoneItem, stack, game.player, game.world, ground, Direction.UP, 0.5F, 1.0F, 0.5F}));

        // A break with drops on clears the block, adds one drop and records level event 2001.
        // Breaking the now-air block again returns false.
        assertTrue(ActionHelper.tryUseOnBlock(new Object[]{game.world, ground, true}));
        assertTrue(game.world.isAirBlock(new Object[]{ground}));
        assertEquals(1, stone.drops.size());
        assertEquals(2001, game.world.levelEvents.get(0)[0]);
        assertFalse(ActionHelper.tryUseOnBlock(new Object[]{game.world, ground, true}));
        // asked not to drop it, the block goes and drops nothing
        game.world.setBlockState(new Object[]{ground, stone.getDefaultState(new Object[0])});
        assertTrue(ActionHelper.tryUseOnBlock(new Object[]{game.world, ground, false}));
        assertEquals(1, stone.drops.size());
    }

    @Test
    void anotherPlayersEntityStepsTowardsItsLastPositionOnTheGamesTick() {
        GameSession game = new GameSession();
        game.start();
        InterpolatedPlayer other = new InterpolatedPlayer(game.world, new GameProfile(UUID.randomUUID(), "other"));
        other.yaw = 170.0F;
        game.world.addEntity(new Object[]{-5, other});
        // The target is x 8 with yaw -170 and pitch 40, reached over 4 steps. Each tick moves by
        // what is left divided by the steps left.
        other.setTargetState(new Object[]{8.0D, 0.0D, 0.0D, -170.0F, 40.0F, 4, false});

        game.runTick();
        // On the first tick x goes 0 + 8/4 = 2. Yaw turns the short way across ±180, 20 degrees in
        // all, so 170 + 20/4 = 175. Pitch goes 0 + 40/4 = 10.
        assertEquals(2.0D, other.posX, 1e-9);
        assertEquals(175.0F, other.yaw, 1e-4);
        assertEquals(10.0F, other.pitch, 1e-4);
        for (int i = 0; i < 3; i++) {
            game.runTick();
        }
        // Three more ticks finish the four steps at x = 8, and a further tick keeps it there.
        assertEquals(8.0D, other.posX, 1e-9);
        game.runTick();
        assertEquals(8.0D, other.posX, 1e-9);
        assertTrue(other.handleRemoteEvent(new Object[]{new DamageSource(), 1.0F}));
    }

    @Test
    void theFarmerFindsRipeWheatOnFarmlandAndHarvestsItThenSowsIt() {
        BlockPos farmland = new BlockPos(0, 62, 0);
        BlockPos crop = farmland.up();
        world.setBlockState(new Object[]{farmland, Blocks.FARMLAND.getDefaultState(new Object[0])});
        // Ripe wheat at age 7 stands on farmland, in the block at the farmer's own position.
        world.setBlockState(new Object[]{crop, Blocks.WHEAT.getDefaultState(new Object[0]).withProperty(CropBlock4.ageKey, 7)});
        FarmingMob farmer = new FarmingMob(world);
        farmer.posX = 0.5D;
        farmer.posY = 63.0D;
        farmer.posZ = 0.5D;
        PhasedSkillTask harvest = new PhasedSkillTask(farmer, 0.6D);
        farmer.taskList.addTask(new Object[]{1, harvest});

        // Without canHarvest the goal does not start, and the wheat stays.
        farmer.tickEntity(new Object[0]);
        assertFalse(farmer.taskList.running.contains(harvest));
        assertFalse(world.isAirBlock(new Object[]{crop}));

        farmer.canHarvest = true;
        // Up to 400 ticks are allowed. The loop stops as soon as the crop block is air.
        for (int i = 0; i < 400 && !world.isAirBlock(new Object[]{crop}); i++) {
            farmer.tickEntity(new Object[0]);
        }
        assertTrue(world.isAirBlock(new Object[]{crop}));
        farmer.tickEntity(new Object[0]);
        assertFalse(farmer.taskList.running.contains(harvest));

        // bare farmland is sown from the first slot that holds something to plant
        farmer.canPlant = true;
        // Slot 1 holds a plain item and slot 3 holds two wheat seeds. After sowing, slot 1 is
        // unchanged and slot 3 is down to 1, so the plain item was passed over.
        farmer.inventory.setStack(new Object[]{1, new ItemStack(new Item())});
        farmer.inventory.setStack(new Object[]{3, new ItemStack(Items.WHEAT_SEEDS, 2)});
        for (int i = 0; i < 400 && world.isAirBlock(new Object[]{crop}); i++) {
            farmer.tickEntity(new Object[0]);
        }
        assertSame(Blocks.WHEAT, world.getBlockState(new Object[]{crop}).getBlock(new Object[0]));
        assertEquals(1, farmer.inventory.getStack(new Object[]{1}).count);
        assertEquals(1, farmer.inventory.getStack(new Object[]{3}).count);
    }

    @Test
    void theCommandMinecartSyncsItsCommandAndRunsItOnTheActivatorRailEveryFourTicks() {
        CommandBlockMinecart cart = new CommandBlockMinecart(world, 1.0D, 2.0D, 3.0D);
        cart.initialize(new Object[0]);
        // Data-watcher entry 23 holds the command and is empty at first. handleMessage(23) copies
        // the new value into the handler, whose position is the cart's 1, 2, 3.
        assertEquals("", cart.getDataWatcher(new Object[0]).getString(new Object[]{23}));
        cart.getDataWatcher(new Object[0]).set(new Object[]{23, "say hi"});
        cart.handleMessage(new Object[]{23});
        assertEquals("say hi", cart.getHandler(new Object[0]).getCommand(new Object[0]));
        assertEquals(new BlockPos(1, 2, 3), cart.getHandler(new Object[0]).getBlockPos(new Object[0]));

        // An activation right away adds no success. After four entity ticks, the next two
        // activations add up to one.
        cart.tickSync(new Object[]{1, 2, 3, true});
        assertEquals(0, cart.getHandler(new Object[0]).getSuccessCount(new Object[0]));
        for (int i = 0; i < 4; i++) {
            cart.tickEntity(new Object[0]);
        }
        cart.tickSync(new Object[]{1, 2, 3, true});
        cart.tickSync(new Object[]{1, 2, 3, true});
        assertEquals(1, cart.getHandler(new Object[0]).getSuccessCount(new Object[0]));
        assertEquals(BlockEntity2.EntityType.COMMAND_BLOCK, cart.getType(new Object[0]));
    }

    @ParameterizedTest
    @CsvSource({"false, false, true", "true, false, false", "false, true, true"})
    void theNearestPlayerGoalTargetsTheNearestNonCreativePlayerForOneTick(boolean creative, boolean sneaking, boolean targeted) {
        Mob mob = new Mob(world);
        Player2 near = new Player2(world, new GameProfile(UUID.randomUUID(), "near"));
        near.posX = 3.0D;
        near.abilities.creative = creative;
        near.sneaking = sneaking;
        Player2 far = new Player2(world, new GameProfile(UUID.randomUUID(), "far"));
        far.posX = 30.0D;
        world.addEntity(new Object[]{near});
        world.addEntity(new Object[]{far});
        NearestAttackableTargetGoal2 goal = new NearestAttackableTargetGoal2(mob);
        mob.targetSelector.addTask(new Object[]{1, goal});

        // The near player at 3 is taken unless creative, and sneaking does not stop it. The far
        // one at 30 is never chosen, and the next tick clears the target again.
        mob.tickEntity(new Object[0]);
        assertEquals(targeted ? near : null, mob.getAttackTarget(new Object[0]));
        mob.tickEntity(new Object[0]);
        assertNull(mob.getAttackTarget(new Object[0]));
    }

    @Test
    void theClassTargetGoalTargetsTheNearestSelectableLivingMob() {
        CreeperLikeMob hunter = new CreeperLikeMob(world);
        EnderDragon nearDragon = new EnderDragon(world);
        nearDragon.posX = 5.0D;
        EnderDragon farDragon = new EnderDragon(world);
        farDragon.posX = 9.0D;
        Squid squid = new Squid(world);
        squid.posX = 1.0D;
        // The entities are added far dragon, squid, then near dragon. The goal still picks the
        // nearest dragon, and the squid at 1 is passed over.
        for (Entity3 entity : new Entity3[]{farDragon, squid, nearDragon}) {
            world.addEntity(new Object[]{entity});
        }
        ClassTargetGoal goal = new ClassTargetGoal(hunter, Mob.class, 0, true, false, Selectable.ACTIVE_SELECTABLE);
        hunter.targetSelector.addTask(new Object[]{1, goal});

        hunter.tickEntity(new Object[0]);
        assertSame(nearDragon, hunter.getAttackTarget(new Object[0]));
        nearDragon.dead = true;
        // Two ticks after the near dragon dies, the target is the far one.
        hunter.tickEntity(new Object[0]);
        hunter.tickEntity(new Object[0]);
        assertSame(farDragon, hunter.getAttackTarget(new Object[0]));
    }

    @Test
    void aHurtMobTargetsItsAttackerAndCallsItsKindExceptTheExcludedClasses() {
        Player2 attacker = new Player2(world, new GameProfile(UUID.randomUUID(), "a"));
        CreeperLikeMob hurt = new CreeperLikeMob(world);
        CreeperLikeMob ally = new CreeperLikeMob(world);
        ally.posX = 4.0D;
        world.addEntity(new Object[]{hurt});
        world.addEntity(new Object[]{ally});
        hurt.targetSelector.addTask(new Object[]{1, new DefendAllyGoal(hurt, true)});
        // With no revenge target, the goal picks nothing.
        hurt.tickEntity(new Object[0]);
        assertNull(hurt.getAttackTarget(new Object[0]));

        // A revenge target with revengeTime 1 makes the hurt mob target the attacker, and its ally
        // at x = 4 is given the same target.
        hurt.revengeTarget = attacker;
        hurt.revengeTime = 1;
        hurt.tickEntity(new Object[0]);
        assertSame(attacker, hurt.getAttackTarget(new Object[0]));
        assertSame(attacker, ally.getAttackTarget(new Object[0]));

        CreeperLikeMob other = new CreeperLikeMob(world);
        CreeperLikeMob excluded = new CreeperLikeMob(world);
        world.addEntity(new Object[]{other});
        world.addEntity(new Object[]{excluded});
        other.revengeTarget = attacker;
        other.revengeTime = 1;
        // Passing CreeperLikeMob as an excluded class keeps the call from reaching mobs of that
        // class. So excluded gets no target, while other still targets the attacker.
        other.targetSelector.addTask(new Object[]{1, new DefendAllyGoal(other, true, CreeperLikeMob.class)});
        other.tickEntity(new Object[0]);
        assertSame(attacker, other.getAttackTarget(new Object[0]));
        assertNull(excluded.getAttackTarget(new Object[0]));
    }

    @Test
    void theNavigatorSteersStraightAtAnEntityItHasNoPathTo() {
        Mob mob = new Mob(world);
        Mob target = new Mob(world);
        target.posX = 6.0D;
        target.posZ = -3.0D;
        PathNavigation navigation = (PathNavigation) mob.getNavigator(new Object[0]);
        // nothing to walk on: no path
        assertFalse(navigation.tryMove(new Object[]{target, 1.2D}));
        // Even without a path, update aims the move helper straight at the target, x 6 and z -3,
        // at speed 1.2.
        navigation.update(new Object[0]);
        MoveHelper helper = mob.getMoveHelper(new Object[0]);
        assertEquals(6.0D, helper.getTargetX(new Object[0]));
        assertEquals(-3.0D, helper.getTargetZ(new Object[0]));
        assertEquals(1.2D, helper.getSpeed(new Object[0]));
        assertTrue(helper.isMoving(new Object[0]));
        // One helper tick uses up the order and sets moveSpeed to 0.7 × 1.2.
        helper.tick(new Object[0]);
        assertFalse(helper.isMoving(new Object[0]));
        assertEquals(0.7F * 1.2F, mob.moveSpeed, 1e-6);
    }

    // A leash knot stands centred on its fence, is found there and holds only while the fence stands
    @Test
    void aLeashKnotIsFoundAtItsFenceAndHoldsWhileItStands() {
        final World world = new World();
        final BlockPos fence = new BlockPos(3, 64, -2);
        world.setBlockState(new Object[]{fence, Blocks.FENCE.getDefaultState(new Object[0])});
        final BlockAttachedEntity knot = BlockAttachedEntity.spawn(new Object[]{world, fence});
        assertTrue(knot.persistent);
        // The knot's position is y 64.5, and its box reaches 0.125 lower, to 64.375.
        assertEquals(64.5D, knot.posY, 1.0E-9);
        assertEquals(64.375D, knot.getBoundingBox(new Object[0]).minY, 1.0E-9);
        // The lookup finds the knot only at the fence position, not one block up.
        assertSame(knot, BlockAttachedEntity.findExisting(new Object[]{world, fence}));
        assertNull(BlockAttachedEntity.findExisting(new Object[]{world, fence.up(new Object[0])}));
        assertTrue(knot.isAttachedToBlock(new Object[0]));
        // Replacing the fence with dirt detaches the knot.
        world.setBlockState(new Object[]{fence, Blocks.DIRT.getDefaultState(new Object[0])});
        assertFalse(knot.isAttachedToBlock(new Object[0]));
    }

    // The navigator's path finder, walking with PathSuccessors, leads around a fence line
    @Test
    void aPathGoesAroundAFence() {
        final World world = new World();
        // A dirt floor at y 0 spans x -2 to 6 and z -4 to 4. The fences at x = 2, z -1 to 1 cross
        // the straight line.
        for (int x = -2; x <= 6; x++) {
            for (int z = -4; z <= 4; z++) {
                world.setBlockState(new Object[]{new BlockPos(x, 0, z), Blocks.DIRT.getDefaultState(new Object[0])});
            }
        }
        for (int z = -1; z <= 1; z++) {
            world.setBlockState(new Object[]{new BlockPos(2, 1, z), Blocks.FENCE.getDefaultState(new Object[0])});
        }
        final Mob mob = new Mob(world);
        mob.setPosition(new Object[]{0.5D, 1.0D, 0.5D});
        final SlotCursor path = mob.navigation.pathFinder.findPathToPoint(new Object[]{world, mob, new BlockPos(4, 1, 0), 16.0F});
        final Anchor last = path.points[path.points.length - 1];
        assertEquals(4, last.xCoord);
        assertEquals(0, last.zCoord);
        // A straight walk from x 0 to 4 is 5 points, so more than 5 means a detour. Every point
        // stays at y 1, and none is a fence block.
        assertTrue(path.points.length > 5, "longer than the straight line");
        for (Anchor point : path.points) {
            assertEquals(1, point.yCoord);
            assertFalse(point.xCoord == 2 && Math.abs(point.zCoord) <= 1, "through the fence");
        }
    }

    @Test
    void shearsTurnTheMushroomAnimalIntoAPlainOneAndABowlIsFilled() {
        World level = new World();
        // These are static fields, so the binding and items set here stay set for code that runs
        // after this test.
        ConstantTable.binding01 = new Binding();
        ConstantTable.handle25 = new Item3();
        ConstantTable.handle26 = new Item3();
        ShearSheepGoal animal = (ShearSheepGoal) EntityRegistry.createEntityByName(new Object[]{"MushroomCow", level});
        animal.customName = "Daisy";
        Player2 player = new Player2(level);
        ItemStack shears = new ItemStack(ConstantTable.binding01);
        player.inventory.items[0] = shears;
        // Shearing kills the animal and spawns a plain Animal3 first, keeping the custom name. Six
        // entities spawn in all, and the shears take one point of damage.
        assertTrue(animal.shearOrInteract(new Object[]{player}));
        assertTrue(animal.isDead(new Object[0]));
        Animal3 plain = (Animal3) level.spawned.get(0);
        assertEquals(Animal3.class, plain.getClass());
        assertEquals("Daisy", plain.getCustomName(new Object[0]));
        assertEquals(6, level.spawned.size());
        assertEquals(1, shears.damage);

        player.inventory.items[0] = new ItemStack(ConstantTable.handle25);
        // A new animal, used by a player holding the handle25 item, swaps that item for the
        // handle26 item in the same slot.
        assertTrue(new ShearSheepGoal(level).shearOrInteract(new Object[]{player}));
        assertSame(ConstantTable.handle26, player.inventory.items[0].getItem(new Object[0]));
        // a young one is not sheared
        ShearSheepGoal young = new ShearSheepGoal(level);
        young.growingAge = -1;
        player.inventory.items[0] = shears;
        assertFalse(young.shearOrInteract(new Object[]{player}));
    }

    @Test
    void theServerPlayersControllerBreaksABlockAndUsesAnItem() {
        World level = new World();
        Player3 player = new Player3(level);
        InteractionController controller = player.interactionManager;
        // The override reports full progress, so one startBreaking call breaks the block.
        Block4 soft = new Block4(BlockRenderRule.DIRT_RULE) {
            @Override
            public float getBreakProgress(Object[] args) {
                return 1.0F;
            }
        };
        BlockPos pos = new BlockPos(1, 64, 1);
        level.setBlockState(pos, soft.getDefaultState());
        player.inventory.items[0] = new ItemStack(new Item3());
        controller.startBreaking(new Object[]{pos, Direction.UP});
        assertSame(Blocks.AIR, level.getBlockState(pos).getBlock(new Object[0]));
        assertEquals(java.util.List.of(soft), player.minedBlocks);
        assertEquals(10, level.breakProgress.get(pos));

        ItemBow thrower = new ItemBow();
        // The item is added to Item.REGISTRY before it is used.
        Item.REGISTRY.add(thrower);
        ItemStack eggs = new ItemStack(thrower, 2);
        // Using the two-item stack spawns a SnowballLauncher and refreshes the player's container
        // once.
        assertTrue(controller.replaceBlockState(new Object[]{player, level, eggs}));
        assertEquals(1, player.inventory.items[0].count);
        assertInstanceOf(SnowballLauncher.class, level.spawned.get(0));
        assertEquals(1, player.containerRefreshes);
    }

    @Test
    void theSnowMobShootsAtItsTargetFromAboveItsEyes() {
        World level = new World();
        BowSkeletonMob mob = (BowSkeletonMob) EntityRegistry.createEntityByName(new Object[]{"SnowMan", level});
        Entity2 target = new Entity2(level);
        target.setPosition(new Object[]{3.0D, 0.0D, 4.0D});
        mob.attackTarget(new Object[]{target, 1.0F});
        SnowballLauncher ball = (SnowballLauncher) level.spawned.get(0);
        assertSame(mob, ball.getThrower(new Object[0]));
        // aimed 3, 4 across and lifted by a fifth of the 5 blocks' distance, at 1.6 a tick
        double up = target.getEyeHeight(new Object[0]) - 1.1D - ball.posY + 1.0D;
        // Dividing 1.6 by the aim vector's length scales each component so the ball moves at 1.6.
        double speed = 1.6D / Math.sqrt(3.0D * 3.0D + up * up + 4.0D * 4.0D);
        assertEquals(3.0D * speed, ball.motionX, 1e-6);
        assertEquals(4.0D * speed, ball.motionZ, 1e-6);
        assertEquals(up * speed, ball.motionY, 1e-6);
        assertEquals("random.bow", mob.sounds.get(0));

        // The expected count is the first nextInt(16) from a Random seeded with 5, the same seed
        // the mob's random gets here.
        mob.random.setSeed(5L);
        mob.dropEquipment(new Object[]{true, 0});
        assertEquals(new java.util.Random(5L).nextInt(16), mob.drops.size());
    }

    @Test
    void aThrownEggHitsForNothingBreaksAndSometimesHatchesAChick() {
        World level = new World();
        ItemCrackMob egg = (ItemCrackMob) EntityRegistry.createEntityByName(new Object[]{"ThrownEgg", level});
        long seed = 0;
        // The loop finds the first seed whose Random gives 0 for nextInt(8) and then anything but
        // 0 for nextInt(32). The egg's random is then given that seed.
        for (java.util.Random r = new java.util.Random(seed); r.nextInt(8) != 0 || r.nextInt(32) == 0; r = new java.util.Random(++seed)) {
        }
        egg.random.setSeed(seed);
        Entity2 hit = new Entity2(level);
        egg.throwSnowballs(new Object[]{new Entity4(Entity4.HitType.ENTITY, hit)});
        // The hit does 0 damage. One chick spawns with age -24000, along with 8 particles, and the
        // egg dies.
        assertEquals(0.0f, hit.damage.get(0)[1]);
        AnimalEntity chick = (AnimalEntity) level.spawned.get(0);
        assertEquals(-24000, chick.age);
        assertEquals(1, level.spawned.size());
        assertEquals(8, level.particles.size());
        assertTrue(egg.isDead(new Object[0]));
    }

    @Test
    void aThrownEyeFliesTowardsItsCappedTargetAndBreaksAfter80Ticks() {
        World level = new World();
        Wisp eye = (Wisp) EntityRegistry.createEntityByName(new Object[]{"EyeOfEnderSignal", level});
        eye.setPosition(new Object[]{0.0, 64.0, 0.0});
        long seed = 0;
        // The seed chosen is the first whose Random's nextInt(5) is not 0, and the eye's random
        // takes it.
        while (new java.util.Random(seed).nextInt(5) == 0) {
            seed++;
        }
        eye.random.setSeed(seed);
        eye.setTargetFrom(new Object[]{new BlockPos(100, 70, 0)});
        // handle113 is set before the ticks. Like the other ConstantTable fields it is static.
        ConstantTable.handle113 = new Item3();
        // For 80 ticks the eye moves toward +x and up, with z held at the target's 0. The 81st
        // tick kills it, spawns a ThrownItem and records level event 2003.
        for (int tick = 0; tick < 80; tick++) {
            eye.tickEntity(new Object[0]);
        }
        assertTrue(eye.posX > 0 && eye.posY > 64 && Math.abs(eye.posZ) < 1e-6);
        assertFalse(eye.isDead(new Object[0]));
        eye.tickEntity(new Object[0]);
        assertTrue(eye.isDead(new Object[0]));
        assertInstanceOf(ThrownItem.class, level.spawned.get(0));
        assertEquals(2003, level.levelEvents.get(0)[0]);
    }

    // The entity registry's cave spider poisons what it hits by difficulty; its thrown experience
    // bottle breaks into experience
    @Test
    void registeredCaveSpiderPoisonsAndExperienceBottleBreaksIntoOrbs() {
        World level = new World();
        // On HARD, the spider's hit gives a poison effect lasting 300.
        level.difficulty = Difficulty.HARD;
        CreeperLikeMob spider = (CreeperLikeMob) EntityRegistry.createEntityByName(new Object[]{"CaveSpider", level});
        Entity2 hit = new Entity2(level);
        assertTrue(spider.attack(new Object[]{hit}));
        DataReader poison = hit.getEffects(new Object[0]).get(0);
        assertEquals(EffectType.POISON.id, poison.id);
        assertEquals(300, poison.duration);

        SwarmEntity bottle = (SwarmEntity) EntityRegistry.createEntityByName(new Object[]{"ThrownExpBottle", level});
        // The bottle's impact records level event 2002, spawns an ExperienceOrb and kills the
        // bottle.
        bottle.spawnSwarm(new Object[]{new Entity4(Entity4.HitType.ENTITY, hit)});
        assertEquals(2002, level.levelEvents.get(0)[0]);
        assertInstanceOf(ExperienceOrb.class, level.spawned.get(0));
        assertTrue(bottle.isDead(new Object[0]));
    }
}
