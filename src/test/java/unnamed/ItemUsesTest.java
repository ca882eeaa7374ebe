/*
 * Drives item behaviour through the entry points an ItemStack exposes (useItemRightClick,
 * onItemUseFinish, onItemUse, interactWithEntity) and through DispenserRegistry.dispense. It then
 * checks what changed in the World: blocks set, entities appended to world.spawned, recorded
 * sounds and level events, stack counts and tool damage. JUnit builds a new test instance for
 * every test method, so world, player and ground start fresh each time, and index 0 of
 * world.spawned or world.sounds is the first thing that test produced. Item.REGISTRY is reached
 * statically, so items added through registered persist into later tests. Many block tests click
 * the ground block through useOn; the rest pass their own position and hit point.
 */
package unnamed;

import org.junit.jupiter.api.Test;

import java.util.List;

import static org.junit.jupiter.api.Assertions.*;

class ItemUsesTest {
    /**
     * A new World per test method means nothing spawned, played or placed by one test is seen by
     * another.
     */
    private final World world = new World();
    /**
     * The player is built against this same world, so what the items do through the player lands
     * where the assertions look.
     */
    private final Player3 player = new Player3(world);
    /**
     * The block useOn clicks. Some tests set its state first; others leave it as the world gives
     * it, for example to show that plain ground is refused.
     */
    private final BlockPos ground = new BlockPos(0, 64, 0);

    // the game registers each item, and its statistics go by the registered id
    private static <T extends Item> T registered(T item) {
        // Returning the argument keeps its concrete type, so a call can wrap a constructor and
        // keep chaining, as in registered(new FoodItem(...)).setEffect(...).
        Item.REGISTRY.add(item);
        return item;
    }

    // A rail block whose shape is the given property.
    private static AbstractBlock rail(BiomeKey shape) {
        // The same key is both the block-state property and the value of getShapeProperty. A state
        // built with withProperty on that key then carries a shape the minecart code can read back
        // through the block.
        return new AbstractBlock(false) {
            @Override
            protected BlockStateContainer createBlockState(Object... args) {
                return new BlockStateContainer(this, shape);
            }

            @Override
            public BlockType getShapeProperty(Object... args) {
                return shape;
            }
        };
    }

    private boolean useOn(ItemStack stack, Direction side) {
        // The hit point 0.5, 1.0, 0.5 is the centre of the block's top; the face passed as side
        // still decides where placement goes.
        return stack.onItemUse(new Object[]{player, world, ground, side, 0.5F, 1.0F, 0.5F});
    }

    // Each use goes from the stack, as the game hands it over, to the item's code.
    @Test
    void eatingStartsUseThenFeedsThePlayerAndAppliesTheEffect() {
        // The effect's second value is given in seconds. The test expects 30 to come back as a
        // 600-tick duration (30 × 20), with id 5 and amplifier 1 kept as passed.
        FoodItem food = registered(new FoodItem(4, 0.3F, false)).setEffect(new Object[]{5, 30, 1, 1.0F});
        ItemStack stack = new ItemStack(food, 2);
        // Right-click does not eat at once: it returns the same stack and marks it as the player's
        // item in use for 32 ticks. Food only applies when onItemUseFinish runs.
        assertSame(stack, stack.useItemRightClick(new Object[]{world, player}));
        assertSame(stack, player.itemInUse);
        assertEquals(32, player.itemInUseCount);
        assertEquals(ResultType.EAT, food.getItemUseAction(new Object[]{stack}));

        // Finishing takes one of the two items, logs the food in foodStats.eaten, plays the burp
        // and then applies the effect.
        stack.onItemUseFinish(new Object[]{world, player});
        assertEquals(1, stack.count);
        assertEquals(List.of(food), player.foodStats.eaten);
        // The sound name is read at index 1 of the recorded entry here, and at index 3 for the
        // fire sound in the flint test.
        assertEquals("random.burp", world.sounds.get(0)[1]);
        DataReader effect = player.getEffects(new Object[0]).get(0);
        assertEquals(5, effect.id);
        assertEquals(600, effect.duration, "seconds to ticks");
        assertEquals(1, effect.amplifier);
    }

    @Test
    void aFullPlayerOnlyEatsWhatIsAlwaysEdible() {
        // A food level of 20 counts as full. The bread's use is refused, so itemInUse stays null,
        // while the apple with metadata 1 still starts.
        player.foodStats.foodLevel = 20;
        ItemStack bread = new ItemStack(registered(new FoodItem(5, false)));
        bread.useItemRightClick(new Object[]{world, player});
        assertNull(player.itemInUse);
        // Metadata 1 is the value the test treats as the enchanted kind. Both its effect count and
        // its EPIC rarity are checked below.
        ItemStack apple = new ItemStack(registered(new RarityEffectItem(4, 1.2F, false)), 1, 1);
        apple.useItemRightClick(new Object[]{world, player});
        assertSame(apple, player.itemInUse);

        apple.onItemUseFinish(new Object[]{world, player});
        assertEquals(4, player.getEffects(new Object[0]).size(), "the enchanted kind gives four effects");
        assertEquals(Rarity.EPIC, apple.getItem(new Object[0]).getRarity(new Object[]{apple}));
    }

    @Test
    void drinkingClearsEffectsAndLeavesTheEmptyContainer() {
        Item bucket = new Item();
        // the game's registration would fill the item table; its names are hidden, so the bucket is set here
        ConstantTable.handle54 = bucket;
        // One effect is active beforehand, so the clearing done by drinking can be seen.
        player.addEffect(new Object[]{new DataReader(1, 100, 0)});
        ItemStack milk = new ItemStack(registered(new DrinkItem()));
        milk.useItemRightClick(new Object[]{world, player});
        assertSame(milk, player.itemInUse);

        // Finishing returns a different stack that holds the bucket item set above, in place of
        // the milk.
        ItemStack left = milk.onItemUseFinish(new Object[]{world, player});
        assertSame(bucket, left.getItem(new Object[0]));
        assertTrue(player.getEffects(new Object[0]).isEmpty());

        // With instabuild the same stack object comes back and its count stays at 1, so nothing is
        // used up.
        player.abilities.instabuild = true;
        ItemStack kept = new ItemStack(registered(new DrinkItem()));
        assertSame(kept, kept.onItemUseFinish(new Object[]{world, player}));
        assertEquals(1, kept.count);
    }

    @Test
    void lightingFireSetsFireInFrontOfTheFaceAndWearsTheTool() {
        // The flint item is used without registration. onItemUse returns true both when fire is
        // placed and when the target cell is taken.
        ItemStack flint = new ItemStack(new FireIgniteAction());
        assertTrue(useOn(flint, Direction.UP));
        // Fire goes into the neighbour on the clicked face: for UP that is ground.up, at (0, 65,
        // 0).
        assertSame(Blocks.FIRE, world.getBlockState(new Object[]{ground.up(new Object[0])}).getBlock(new Object[0]));
        assertEquals(1, flint.getDamage(new Object[0]));
        assertEquals("fire.ignite", world.sounds.get(0)[3]);

        // no fire where something stands, but the tool still wears
        world.setBlockState(new Object[]{new BlockPos(1, 64, 0), Blocks.WOOL.getDefaultState(new Object[0])});
        assertTrue(useOn(flint, Direction.EAST));
        assertSame(Blocks.WOOL, world.getBlockState(new Object[]{new BlockPos(1, 64, 0)}).getBlock(new Object[0]));
        assertEquals(2, flint.getDamage(new Object[0]));

        // A spectator's use returns false, and damage stays at 2.
        player.spectator = true;
        assertFalse(useOn(flint, Direction.WEST));
        assertEquals(2, flint.getDamage(new Object[0]));
    }

    @Test
    void throwingAndCastingSpawnTheirEntities() {
        // One throw spawns one ShotEntity whose thrower is the player, and the count drops from 3
        // to 2.
        ItemStack snowballs = new ItemStack(registered(new BowShotAction()), 3);
        snowballs.useItemRightClick(new Object[]{world, player});
        assertEquals(2, snowballs.count);
        assertSame(player, ((ShotEntity) world.spawned.get(0)).thrower);
        assertEquals("random.bow", world.sounds.get(0)[1]);
        // With abilities.creative set, a second throw still spawns, so there are two entities, but
        // the count stays at 2.
        player.abilities.creative = true;
        snowballs.useItemRightClick(new Object[]{world, player});
        assertEquals(2, snowballs.count, "a creative throw takes nothing");
        assertEquals(2, world.spawned.size());

        // The rod's cast spawns a Mob at index 2, after the two snowballs, owned by the player.
        ItemStack rod = new ItemStack(registered(new BowChargeAction()));
        rod.useItemRightClick(new Object[]{world, player});
        assertSame(player, ((Mob) world.spawned.get(2)).owner);
    }

    @Test
    void throwersSpawnTheirProjectilesUnlessCreative() {
        // One use spawns a SnowballLauncher and takes one item, 2 to 1.
        ItemStack eggs = new ItemStack(registered(new ItemBow()), 2);
        eggs.useItemRightClick(new Object[]{world, player});
        assertEquals(1, eggs.count);
        assertInstanceOf(SnowballLauncher.class, world.spawned.get(0));
        // This test sets abilities.creativeMode, a different field from the abilities.creative set
        // in the previous test. With it the second use spawns but does not consume.
        player.abilities.creativeMode = true;
        eggs.useItemRightClick(new Object[]{world, player});
        assertEquals(1, eggs.count);
        assertEquals(2, world.spawned.size());

        // The charge's use spawns a SwarmEntity at index 2, after the two entities above.
        ItemStack charges = new ItemStack(registered(new BowFireAction()), 2);
        charges.useItemRightClick(new Object[]{world, player});
        assertEquals(1, charges.count);
        assertInstanceOf(SwarmEntity.class, world.spawned.get(2));
    }

    @Test
    void hangingItemsPlaceOnSidesOnly() {
        // The class passed in decides which entity type the item spawns: TileEntity here,
        // ThrowableEntity for the frames.
        ItemStack paintings = new ItemStack(new ThrowableDispenseBehavior(TileEntity.class), 2);
        // A top face is refused and nothing is used; the count only falls from 2 to 1 after the
        // NORTH placement.
        assertFalse(useOn(paintings, Direction.UP));
        assertTrue(useOn(paintings, Direction.NORTH));
        TileEntity painting = (TileEntity) world.spawned.get(0);
        // NORTH moves one block toward negative z, so the hanging entity sits at (0, 64, -1) and
        // faces NORTH.
        assertEquals(new BlockPos(0, 64, -1), painting.pos);
        assertSame(Direction.NORTH, painting.facing);
        assertEquals(1, paintings.count);

        ItemStack frames = new ItemStack(new ThrowableDispenseBehavior(ThrowableEntity.class));
        assertTrue(useOn(frames, Direction.EAST));
        assertInstanceOf(ThrowableEntity.class, world.spawned.get(1));
    }

    @Test
    void aSaddleGoesOnAnUnsaddledAnimalOnce() {
        EquippableEntity pig = new EquippableEntity(world);
        ItemStack saddles = new ItemStack(new EquipItem(), 2);
        assertTrue(saddles.interactWithEntity(new Object[]{player, pig}));
        assertTrue(pig.isEquipped(new Object[0]));
        assertEquals(1, saddles.count);
        // A second saddle on an already saddled pig leaves the count at 1; the return value is not
        // checked here.
        saddles.interactWithEntity(new Object[]{player, pig});
        assertEquals(1, saddles.count);
        // A plain Mob can't take the saddle, so the call returns false.
        assertFalse(saddles.interactWithEntity(new Object[]{player, new Mob(world)}));
    }

    @Test
    void plantingPlacesTheCropAboveItsSoil() {
        Block4 crop = new Block4();
        // The constructor takes the crop block to place and the soil block it needs. The 3 and
        // 0.6F are not checked by this test.
        ItemStack carrots = new ItemStack(new UpwardFaceRule(3, 0.6F, crop, Blocks.FARMLAND), 2);
        // ground has not been set yet, so it is not farmland and the use fails.
        assertFalse(useOn(carrots, Direction.UP), "not on plain ground");
        world.setBlockState(new Object[]{ground, Blocks.FARMLAND.getDefaultState(new Object[0])});
        // A side face of farmland is refused as well; only the top face plants.
        assertFalse(useOn(carrots, Direction.NORTH));
        assertTrue(useOn(carrots, Direction.UP));
        assertSame(crop, world.getBlockState(new Object[]{ground.up(new Object[0])}).getBlock(new Object[0]));
        assertEquals(1, carrots.count);

        // On an empty target the plant goes into the clicked cell itself, (5, 64, 5), not above
        // it. The single item is used up, 1 to 0.
        ItemStack string = new ItemStack(new CropPlantAction());
        BlockPos target = new BlockPos(5, 64, 5);
        assertTrue(string.onItemUse(new Object[]{player, world, target, Direction.UP, 0.5F, 1.0F, 0.5F}));
        assertSame(Blocks.plantBlock, world.getBlockState(new Object[]{target}).getBlock(new Object[0]));
        assertEquals(0, string.count);
        // on a solid block it goes on the clicked side
        BlockPos stone = new BlockPos(7, 64, 7);
        world.setBlockState(new Object[]{stone, Blocks.STONE.getDefaultState(new Object[0])});
        // A fresh stack is needed because the string stack above is now empty.
        assertTrue(new ItemStack(new CropPlantAction()).onItemUse(new Object[]{player, world, stone, Direction.UP, 0.5F, 1.0F, 0.5F}));
        assertSame(Blocks.STONE, world.getBlockState(new Object[]{stone}).getBlock(new Object[0]));
        assertSame(Blocks.plantBlock, world.getBlockState(new Object[]{stone.up(new Object[0])}).getBlock(new Object[0]));
    }

    @Test
    void bedsAndDoorsPlaceBothTheirHalves() {
        player.rotationYaw = 0.0F; // facing south
        // Stone under the bed gives the foot a solid block to stand on.
        world.setBlockState(new Object[]{ground, Blocks.STONE.getDefaultState(new Object[0])});
        ItemStack bed = new ItemStack(new BlockRotateBehavior(), 2);
        assertTrue(useOn(bed, Direction.UP));
        // The foot goes above the clicked block. The head goes one step toward positive z, south,
        // which matches yaw 0, and the head also carries the SOUTH facing.
        BlockState foot = world.getBlockState(new Object[]{new BlockPos(0, 65, 0)});
        BlockState head = world.getBlockState(new Object[]{new BlockPos(0, 65, 1)});
        assertSame(BlockProperties.Half.FOOT, foot.getValue(new Object[]{BlockProperties.HALF}));
        assertSame(BlockProperties.Half.HEAD, head.getValue(new Object[]{BlockProperties.HALF}));
        assertSame(Direction.SOUTH, head.getValue(new Object[]{BlockProperties.FACING}));
        assertEquals(1, bed.count);
        // a block where the head would go: no bed, and the block stays
        BlockPos floor = new BlockPos(2, 64, 0);
        world.setBlockState(new Object[]{floor, Blocks.STONE.getDefaultState(new Object[0])});
        // This stone fills the cell where the second bed's head would go, (2, 65, 1).
        world.setBlockState(new Object[]{new BlockPos(2, 65, 1), Blocks.STONE.getDefaultState(new Object[0])});
        assertFalse(bed.onItemUse(new Object[]{player, world, floor, Direction.UP, 0.5F, 1.0F, 0.5F}));
        assertSame(Blocks.STONE, world.getBlockState(new Object[]{new BlockPos(2, 65, 1)}).getBlock(new Object[0]));
        assertEquals(1, bed.count);

        // The door block declares facing, hinge and half properties, which the Placer sets on both
        // halves.
        Block2 doorBlock = new Block2() {
            @Override
            protected BlockStateContainer createBlockState(Object... args) {
                return new BlockStateContainer(this, Plant.FACING, Plant.HINGE, Plant.HALF);
            }
        };
        ItemStack door = new ItemStack(new Placer(doorBlock));
        BlockPos at = new BlockPos(3, 64, 3);
        world.setBlockState(new Object[]{at, Blocks.STONE.getDefaultState(new Object[0])});
        // The lower half goes above the clicked stone at y 65 and the upper half at y 66. The
        // single door is used up, 1 to 0.
        assertTrue(door.onItemUse(new Object[]{player, world, at, Direction.UP, 0.5F, 1.0F, 0.5F}));
        assertSame(Plant.Anchor.LOWER, world.getBlockState(new Object[]{new BlockPos(3, 65, 3)}).getValue(new Object[]{Plant.HALF}));
        assertSame(Plant.Anchor.UPPER, world.getBlockState(new Object[]{new BlockPos(3, 66, 3)}).getValue(new Object[]{Plant.HALF}));
        assertEquals(0, door.count);
    }

    @Test
    void theSteeringItemBoostsTheRiddenAnimalAndWears() {
        // The mount is only boosted while the player rides it and is on the ground; both are set
        // before the use.
        Glider pig = new Glider(world);
        player.riding = pig;
        player.onGround = true;
        ItemStack stick = new ItemStack(registered(new ReturnHomeAction()));
        stick.useItemRightClick(new Object[]{world, player});
        // One use records one return on the mount's flight state and leaves the stick at damage 7.
        assertEquals(1, pig.flightState.returns);
        assertEquals(7, stick.getDamage(new Object[0]));
        // After dismounting, the use no longer reaches the former mount, so its counter stays at
        // 1.
        player.riding = null;
        stick.useItemRightClick(new Object[]{world, player});
        assertEquals(1, pig.flightState.returns);
    }

    @Test
    void blockItemsNameTheirVariantsByMetadata() {
        // Metadata indexes the names array: 0 is "oak" and 1 is "birch", joined to the base name
        // with a dot.
        MetaNamedItem wood = new MetaNamedItem(new Block4(), new Block4(), new String[]{"oak", "birch"});
        wood.setUnlocalizedName(new Object[]{"log"});
        assertEquals("log.birch", wood.getUnlocalizedName(new Object[]{new ItemStack(wood, 1, 1)}));
        // Metadata 7 is past the end of the two names, and the result falls back to the first
        // name.
        assertEquals("log.oak", wood.getUnlocalizedName(new Object[]{new ItemStack(wood, 1, 7)}), "unknown metadata names the first");

        // This item falls back differently. Metadata 3 is outside its one-name list, so the bare
        // base name "cloth" is returned with no suffix.
        SuffixNamedItem wool = new SuffixNamedItem(new Block4(), false).setSubtypeNames(new Object[]{new String[]{"white"}});
        wool.setUnlocalizedName(new Object[]{"cloth"});
        assertEquals("cloth.white", wool.getUnlocalizedName(new Object[]{new ItemStack(wool)}));
        assertEquals("cloth", wool.getUnlocalizedName(new Object[]{new ItemStack(wool, 1, 3)}));
    }

    // The hoe tills grass and dirt into farmland, and leaves stone as it is.
    @Test
    void theHoeTillsUncoveredSoil() {
        ItemStack hoe = new ItemStack(new ProjectileRule(new Item3.Stats(131, 4.0F, 1.0F, 5, null)));
        // Grass and then dirt each become farmland. After the two tills the hoe's damage is 2.
        world.setBlockState(new Object[]{ground, Blocks.GRASS.getDefaultState(new Object[0])});
        assertTrue(useOn(hoe, Direction.UP));
        assertSame(Blocks.FARMLAND, world.getBlockState(new Object[]{ground}).getBlock(new Object[0]));
        world.setBlockState(new Object[]{ground, Blocks.DIRT.getDefaultState(new Object[0])});
        assertTrue(useOn(hoe, Direction.UP));
        assertSame(Blocks.FARMLAND, world.getBlockState(new Object[]{ground}).getBlock(new Object[0]));
        assertEquals(2, hoe.getDamage(new Object[0]));

        world.setBlockState(new Object[]{ground, Blocks.GRASS.getDefaultState(new Object[0])});
        // A bottom face never tills, even on grass.
        assertFalse(useOn(hoe, Direction.DOWN));
        // Wool above the grass covers it, so the top-face use is refused.
        world.setBlockState(new Object[]{ground.up(new Object[0]), Blocks.WOOL.getDefaultState(new Object[0])});
        assertFalse(useOn(hoe, Direction.UP), "covered soil stays");
        // Clearing the cover and turning ground to stone shows that stone itself is refused.
        // Damage stays at 2, since failed uses add nothing.
        world.setBlockState(new Object[]{ground.up(new Object[0]), Blocks.AIR.getDefaultState(new Object[0])});
        world.setBlockState(new Object[]{ground, Blocks.STONE.getDefaultState(new Object[0])});
        assertFalse(useOn(hoe, Direction.UP));
        assertSame(Blocks.STONE, world.getBlockState(new Object[]{ground}).getBlock(new Object[0]));
        assertEquals(2, hoe.getDamage(new Object[0]));
    }

    @Test
    void minecartsGoOnRailsOnlyAndNameTagsNameMobs() {
        ItemStack cart = new ItemStack(new RailMinecartPlacer(BlockEntity2.EntityType.CHEST));
        // With no rail at ground the cart is not placed and the use returns false.
        assertFalse(useOn(cart, Direction.UP));
        BiomeKey shape = BiomeKey.create("shape", AbstractBlock.Facing.class);
        AbstractBlock rail = rail(shape);
        // The rail state is built with the ASCENDING_EAST shape through the same key the block
        // reports, so the placer sees a slope.
        world.setBlockState(new Object[]{ground, rail.getDefaultState(new Object[0]).withProperty(new Object[]{shape, AbstractBlock.Facing.ASCENDING_EAST})});
        // The stack's display name is carried onto the spawned minecart as its customName.
        cart.setStackDisplayName(new Object[]{"Cart"});
        assertTrue(useOn(cart, Direction.UP));
        BlockEntity2 minecart = (BlockEntity2) world.spawned.get(0);
        assertEquals(BlockEntity2.EntityType.CHEST, minecart.type);
        // By the assertion message the slope adds 0.5, so the height on a flat rail here would be
        // 64.0625.
        assertEquals(64.5625, minecart.posY, 1e-9, "half a block higher on a slope");
        assertEquals("Cart", minecart.customName);
        assertEquals(0, cart.count);

        ItemStack tag = new ItemStack(new ItemUseBehavior());
        Mob mob = new Mob(world);
        // With no display name the tag has nothing to give, so it returns false and is kept.
        assertFalse(tag.interactWithEntity(new Object[]{player, mob}), "an unnamed tag does nothing");
        tag.setStackDisplayName(new Object[]{"Rex"});
        // A named tag sets the mob's customName, marks it persistent and is used up, 1 to 0.
        assertTrue(tag.interactWithEntity(new Object[]{player, mob}));
        assertEquals("Rex", mob.customName);
        assertTrue(mob.persistent);
        assertEquals(0, tag.count);
    }

    // The dispenser registry's default behaviour throws one item out of the facing side.
    @Test
    void dispenserThrowsOneItemOutOfItsFront() {
        BlockContext dispenser = new BlockContext(world, new BlockPos(2, 64, 2), 5); // facing east
        // A bare Item falls to the registry's default behaviour.
        ItemStack stack = new ItemStack(new Item(), 4);
        // dispense returns the stack left after one item is thrown: 4 becomes 3, and the thrown
        // entity holds a stack of 1.
        ItemStack left = DispenserRegistry.dispense(new Object[]{dispenser, stack});
        assertEquals(3, left.count);
        ThrownItem thrown = (ThrownItem) world.spawned.get(0);
        assertEquals(1, thrown.stack.count);
        assertTrue(thrown.motionX > 0, "thrown towards the facing");
        // The default throw records two level events: code 1000 first, then 2000, whose third
        // value is 5 for east.
        assertEquals(1000, world.levelEvents.get(0)[0]);
        assertEquals(2000, world.levelEvents.get(1)[0]);
        assertEquals(5, world.levelEvents.get(1)[2], "east: 1 + 1 + (0 + 1) * 3");
    }

    @Test
    void theMinecartBehaviourPutsACartOnTheRailBelowItsFront() {
        BiomeKey shape = BiomeKey.create("shape", AbstractBlock.Facing.class);
        AbstractBlock rail = rail(shape);
        // The rail sits at (1, 64, 0), one block below the cell in front of the dispenser at (0,
        // 65, 0).
        world.setBlockState(new Object[]{new BlockPos(1, 64, 0), rail.getDefaultState(new Object[0])});
        // the minecart item registers its behaviour with the dispenser registry
        ItemStack carts = new ItemStack(new RailMinecartPlacer(BlockEntity2.EntityType.RIDEABLE), 2);
        ItemStack left = DispenserRegistry.dispense(new Object[]{new BlockContext(world, new BlockPos(0, 65, 0), 5), carts});
        assertEquals(1, left.count);
        BlockEntity2 cart = (BlockEntity2) world.spawned.get(0);
        // The expected cart position is (1.625, 64.1, 0.5). The y is written as 64.6 minus 0.5,
        // which is 64.1, a tenth above the floor of the lower rail.
        assertEquals(1.625, cart.posX, 1e-9);
        assertEquals(64.6 - 0.5, cart.posY, 1e-9);
        assertEquals(0.5, cart.posZ, 1e-9);
        assertEquals(1000, world.levelEvents.get(0)[0]);

        // nothing to stand on: the cart is dropped as an item
        DispenserRegistry.dispense(new Object[]{new BlockContext(world, new BlockPos(0, 70, 0), 5), carts});
        // At y 70 there is no rail in front or below. The cart falls back to being thrown as a
        // ThrownItem, and the stack reaches 0.
        assertInstanceOf(ThrownItem.class, world.spawned.get(1));
        assertEquals(0, carts.count);

        // a flat rail right in front: the cart goes on it, a tenth above the dispenser's floor
        world.setBlockState(new Object[]{new BlockPos(1, 75, 0), rail.getDefaultState(new Object[0])});
        // A new stack of the cart item is needed because carts is now empty.
        DispenserRegistry.dispense(new Object[]{new BlockContext(world, new BlockPos(0, 75, 0), 5), new ItemStack(carts.getItem(new Object[0]))});
        // With the rail level with the front cell, the cart sits at 75.1, a tenth above y 75.
        assertEquals(75.1, ((BlockEntity2) world.spawned.get(2)).posY, 1e-9);
    }

    @Test
    void armourIsDispensedOntoTheMobInFront() {
        Mob mob = new Mob(world);
        // The mob stands at the centre of the block east of the dispenser, the cell a dispenser at
        // (0, 64, 0) facing 5 points at.
        mob.setPosition(new Object[]{1.5, 64.0, 0.5});
        world.spawnEntity(new Object[]{mob});
        // an armour item registers the armour behaviour as it is made
        ItemStack helmets = new ItemStack(new ArmorItem(ArmorItem.Material.IRON, 0), 2);
        // One helmet moves onto the mob: the stack in the mob's slot 0, read through
        // findEnchantment(0), has count 1, and the dispenser's stack drops to 1.
        DispenserRegistry.dispense(new Object[]{new BlockContext(world, new BlockPos(0, 64, 0), 5), helmets});
        assertEquals(1, helmets.count);
        assertEquals(1, ((ItemStack) mob.findEnchantment(new Object[]{0})).count);

        // the slot is taken now: the next one is thrown out as an item
        DispenserRegistry.dispense(new Object[]{new BlockContext(world, new BlockPos(0, 64, 0), 5), helmets});
        assertEquals(0, helmets.count);
        assertInstanceOf(ThrownItem.class, world.spawned.get(1));
    }

    @Test
    void projectileBehaviourFiresItsProjectileAlongTheFacing() {
        // The local projectile records the arguments it is shot with instead of moving, so the
        // assertion can read them.
        class Arrow extends Entity implements Task {
            Object[] shot;

            Arrow(World world) {
                super(world, null);
            }

            @Override
            public void execute(Object[] args) {
                this.shot = args;
            }
        }
        ProjectileShot behaviour = new ProjectileShot() {
            @Override
            protected Task createProjectile(Object[] args) {
                return new Arrow((World) args[0]);
            }
        };
        Item arrows = new Item();
        // Registered by hand, so dispense picks this behaviour for the arrows item.
        DispenserRegistry.register(new Object[]{arrows, behaviour});
        ItemStack stack = new ItemStack(arrows, 2);
        // Facing 2 points toward negative z, as the expected shot arguments show.
        DispenserRegistry.dispense(new Object[]{new BlockContext(world, new BlockPos(0, 64, 0), 2), stack});
        assertEquals(1, stack.count);
        Arrow arrow = (Arrow) world.spawned.get(0);
        // The expected arguments are the facing vector (0, 0, -1) with 0.1 added to y, followed by
        // 1.1 and 6.0.
        assertArrayEquals(new Object[]{0.0, 0.1f + 0.0, -1.0, 1.1f, 6.0f}, arrow.shot);
        // A shot records level event 1002 as its first event, not the 1000 of the default throw.
        assertEquals(1002, world.levelEvents.get(0)[0]);
    }

    // A lead used on a fence ties the player's leashed mobs in reach to one new knot there
    @Test
    void aLeadTiesThePlayersMobsToAKnotOnTheFence() {
        world.setBlockState(new Object[]{ground, Blocks.FENCE.getDefaultState(new Object[0])});
        Mob near = new Mob(world);
        Mob other = new Mob(world);
        Mob far = new Mob(world);
        // Measured from the knot cell, near and other are a few blocks away, while far is 20
        // blocks off along x.
        near.setPosition(new Object[]{2.0D, 64.0D, 1.0D});
        other.setPosition(new Object[]{-3.0D, 65.0D, 0.0D});
        far.setPosition(new Object[]{20.0D, 64.0D, 0.0D});
        for (Mob mob : new Mob[]{near, other, far}) {
            // All three mobs are leashed to the player before the lead is used.
            mob.attachLeash(new Object[]{player, true});
            world.spawnEntity(mob);
        }
        ItemStack lead = new ItemStack(Items.LEAD);
        // ground.up is empty, not a fence, so the lead does nothing there.
        assertFalse(lead.onItemUse(new Object[]{player, world, ground.up(new Object[0]), Direction.UP, 0.5F, 1.0F, 0.5F}), "not a fence");
        // After the use, near and other hang from a BlockAttachedEntity at ground, while far is
        // still held by the player.
        assertTrue(useOn(lead, Direction.UP));
        assertTrue(near.getHolder(new Object[0]) instanceof BlockAttachedEntity);
        assertTrue(other.getHolder(new Object[0]) instanceof BlockAttachedEntity);
        assertSame(player, far.getHolder(new Object[0]));
        assertEquals(ground, ((BlockAttachedEntity) near.getHolder(new Object[0])).getPos(new Object[0]));
    }

    // Snow used on the layered block adds a layer; a block placer takes a single layer's
    // place and goes above a deeper one
    @Test
    void snowAddsALayerAndAPlacerReplacesOnlyASingleLayer() {
        // Both cells start with a single layer: deep at (0, 65, 0) and thin at (3, 65, 0).
        BlockPos deep = ground.up(new Object[0]);
        BlockPos thin = new BlockPos(3, 65, 0);
        world.setBlockState(new Object[]{deep, Blocks.cropBlock.getDefaultState(new Object[0])});
        world.setBlockState(new Object[]{thin, Blocks.cropBlock.getDefaultState(new Object[0])});
        ItemStack snow = new ItemStack(new BlockPlaceSoundBehavior(Blocks.cropBlock), 2);
        // Snow on the same block adds a layer, raising AGE to 2. The collision box then ends 0.125
        // above the block's base, at 65.125, and one snow item is used.
        assertTrue(snow.onItemUse(new Object[]{player, world, deep, Direction.UP, 0.5F, 0.125F, 0.5F}));
        BlockState layered = world.getBlockState(new Object[]{deep});
        assertEquals(2, layered.getValue(new Object[]{CropBlock3.AGE}));
        assertEquals(65.125D, Blocks.cropBlock.getCollisionBoundingBox(new Object[]{world, deep, layered}).maxY, 1.0E-6);
        assertEquals(1, snow.count);

        Block4 reeds = new Block4();
        ItemStack placer = new ItemStack(new CropHarvestAction(reeds), 3);
        // thin still has a single layer, so the reeds take its place.
        assertTrue(placer.onItemUse(new Object[]{player, world, thin, Direction.UP, 0.5F, 0.1F, 0.5F}));
        assertSame(reeds, world.getBlockState(new Object[]{thin}).getBlock(new Object[0]));
        // deep now has two layers, so the layered block stays and the reeds go above it at (0, 66,
        // 0). Two placements bring the count from 3 to 1.
        assertTrue(placer.onItemUse(new Object[]{player, world, deep, Direction.UP, 0.5F, 0.2F, 0.5F}));
        assertSame(Blocks.cropBlock, world.getBlockState(new Object[]{deep}).getBlock(new Object[0]));
        assertSame(reeds, world.getBlockState(new Object[]{deep.up(new Object[0])}).getBlock(new Object[0]));
        assertEquals(1, placer.count);
    }

    // A sign stands on a top face turned to the player's yaw, hangs on a side face facing out,
    // and never goes under a block
    @Test
    void signsStandOnTopsAndHangOnSides() {
        // A solid dirt block gives the signs a top and sides to attach to.
        world.setBlockState(new Object[]{ground, Blocks.DIRT.getDefaultState(new Object[0])});
        ItemStack signs = new ItemStack(new FluidFlowHandler(), 3);
        // For yaw 90 the standing sign's AGE value is expected to be 12.
        player.yaw = 90.0F;
        // A bottom face is refused and nothing is used.
        assertFalse(useOn(signs, Direction.DOWN));
        assertTrue(useOn(signs, Direction.UP));
        BlockState standing = world.getBlockState(new Object[]{ground.up(new Object[0])});
        assertSame(Blocks.SUPPORT, standing.getBlock(new Object[0]));
        assertEquals(12, standing.getValue(new Object[]{AgedBlock.AGE}));
        // A side face places a WALL_BLOCK in the neighbour on that face, facing NORTH. After the
        // two placements the count is 1.
        assertTrue(useOn(signs, Direction.NORTH));
        BlockState hanging = world.getBlockState(new Object[]{ground.north(new Object[0])});
        assertSame(Blocks.WALL_BLOCK, hanging.getBlock(new Object[0]));
        assertEquals(Direction.NORTH, hanging.getValue(new Object[]{PaneBlock2.FACING}));
        assertEquals(1, signs.count);
    }

    // The game's item registry holds the tree's items, and its block items are what their blocks give
    @Test
    void registeredItemsReachTheTreesItemCode() {
        // The registry's flint item lights fire as the directly built FireIgniteAction does.
        ItemStack flint = new ItemStack(Items.FLINT_AND_STEEL);
        assertTrue(useOn(flint, Direction.UP));
        assertSame(Blocks.FIRE, world.getBlockState(new Object[]{ground.up(new Object[0])}).getBlock(new Object[0]));

        BlockPos soil = new BlockPos(4, 64, 4);
        world.setBlockState(new Object[]{soil, Blocks.FARMLAND.getDefaultState(new Object[0])});
        // The registered carrot plants CARROTS on the farmland's top, as UpwardFaceRule did.
        ItemStack carrots = new ItemStack(Items.CARROT);
        assertTrue(carrots.onItemUse(new Object[]{player, world, soil, Direction.UP, 0.5F, 1.0F, 0.5F}));
        assertSame(Blocks.CARROTS, world.getBlockState(new Object[]{soil.up(new Object[0])}).getBlock(new Object[0]));

        ItemStack snowballs = new ItemStack(Items.SNOWBALL, 2);
        snowballs.useItemRightClick(new Object[]{world, player});
        assertInstanceOf(SnowballLauncher.class, world.spawned.get(0));
        // fromBlock maps the layered block to the SNOW_LAYER item held in Items.
        assertSame(Items.SNOW_LAYER, Item3.fromBlock(Blocks.cropBlock));
    }
}
