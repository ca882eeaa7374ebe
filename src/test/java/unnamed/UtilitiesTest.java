/*
 * Checks small utilities across the program: block-position ranges and movable nodes, compacting
 * lists, buffers and rings, lookup maps and registries, weighted pools, the world border, a
 * profile cache, reflection helpers, command errors, chat component resolution, a health
 * criterion, a logging print stream and angle differences. Most calls pass their arguments as
 * Object arrays. A JUnit temporary directory backs the profile cache file. The logging test adds
 * an appender to the root logger and raises its level, then removes the appender and restores the
 * level in a finally block so later tests see the logger unchanged.
 */
package unnamed;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.mojang.authlib.GameProfile;
import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.core.LogEvent;
import org.apache.logging.log4j.core.LoggerContext;
import org.apache.logging.log4j.core.appender.AbstractAppender;
import org.apache.logging.log4j.core.config.Configurator;
import org.apache.logging.log4j.core.config.Property;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;
import org.junit.jupiter.params.provider.ValueSource;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import static org.junit.jupiter.api.Assertions.*;

class UtilitiesTest {
    /**
     * JUnit injects a fresh temporary directory for each test and deletes it afterwards.
     */
    @TempDir
    File dir;

    // The timer reads the clock through a hidden divisor (its decoded constant is the bare seed), so its time in
    // seconds stays 0 and no tick or partial tick comes of the time that passes.
    @Test
    void gameTimerCountsNoTicksWhileItsClockDivisorIsHidden() throws InterruptedException {
        GameSession game = new GameSession();
        game.start();
        game.runTick();
        // If the timer counted real time, 120 ms between the two ticks would be enough to register
        // ticks.
        Thread.sleep(120);
        game.runTick();
        assertEquals(0, game.timer.tickCount);
        assertEquals(0.0F, game.timer.partialTicks);
    }

    @ParameterizedTest
    @ValueSource(strings = {"separate", "moved", "node"})
    void blockRangesVisitEveryPositionBetweenTwoCorners(String kind) {
        // The corners are given out of order on x and y, so a range must take the minimum and
        // maximum per axis: x 1..2, y 4..5, z 1..3 gives 2 × 2 × 3 = 12 positions.
        Object[] corners = {new BlockPos(2, 5, 1), new BlockPos(1, 4, 3)};
        Iterable range = kind.equals("separate") ? BlockPos.getAllInBox(corners)
                : kind.equals("moved") ? BlockPos.allInBox(corners) : BlockNode.boxBetween(corners);
        List<BlockPos> seen = new ArrayList<>();
        for (Object o : range) {
            BlockPos pos = (BlockPos) o;
            // Copying the coordinates keeps each visited value apart from whatever object the
            // iterator returns next.
            seen.add(new BlockPos(pos.getX(new Object[0]), pos.getY(new Object[0]), pos.getZ(new Object[0])));
        }
        assertEquals(12, seen.size());
        // The set having as many entries as the list shows that no position is visited twice.
        assertEquals(12, new HashSet<>(seen).size());
        // The walk starts at the minimum corner and ends at the maximum one.
        assertEquals(new BlockPos(1, 4, 1), seen.get(0));
        assertEquals(new BlockPos(2, 5, 3), seen.get(11));
    }

    @Test
    void neighboursHandedOutFollowTheirNodeWhenItMoves() {
        BlockNode node = new BlockNode(0, 0, 0, 1);
        // Both neighbours are fetched before the move, yet they match the new position (5, 5, 5)
        // afterwards, so a handed-out neighbour follows its node.
        BlockPos up = node.getNeighbor(new Object[]{Direction.UP});
        BlockPos east = node.getNeighbor(new Object[]{Direction.EAST});
        node.setPosition(new Object[]{5, 5, 5});
        assertEquals(new BlockPos(5, 4, 5), node.getNeighbor(new Object[]{Direction.DOWN}));
        assertEquals(new BlockPos(5, 6, 5), up);
        assertEquals(new BlockPos(6, 5, 5), east);
    }

    @Test
    void listsAndBuffersKeepWhatIsPutIn() {
        CompactingList list = new CompactingList(1, 1.0F);
        for (Object o : new Object[]{"a", null, "b", null}) {
            list.add(new Object[]{o});
        }
        // Four adds with two nulls leave two entries after compacting, so "b" moves to index 1.
        list.compact(new Object[0]);
        assertEquals(2, list.size(new Object[0]));
        assertEquals("b", list.get(new Object[]{1}));

        IntBuffer2 ints = new IntBuffer2(4);
        // Three values are put in one call, advancing the position to 3, and index 2 holds the
        // last value, 6.
        ints.putAll(new Object[]{new int[]{4, 5, 6}});
        assertEquals(3, ints.getPosition(new Object[0]));
        assertEquals(6, ints.get(new Object[]{2}));

        RingBuffer ring = new RingBuffer(String.class, 3);
        for (String s : new String[]{"a", "b", "c", "d"}) {
            ring.add(new Object[]{s});
        }
        // The ring holds three entries, so the fourth add drops the oldest, "a", and toArray
        // returns oldest first.
        assertArrayEquals(new String[]{"b", "c", "d"}, ring.toArray(new Object[0]));

        EntryPairList pairs = new EntryPairList();
        BakedQuad quad = new BakedQuad(new int[28], 0, Direction.UP);
        BlockState dirt = Blocks.DIRT.getDefaultState(new Object[0]);
        pairs.addPair(new Object[]{quad, dirt});
        assertSame(quad, pairs.getKeyAt(new Object[]{0}));
        assertSame(dirt, pairs.getValueAt(new Object[]{0}));
        // An index never filled answers the default air state rather than null.
        assertSame(Blocks.AIR.getDefaultState(new Object[0]), pairs.getValueAt(new Object[]{1}));

        // The average of 1 and 2 comes out as the integer 1, and an empty array yields 0 instead
        // of failing on a division by zero.
        assertEquals(1, IntAverages.average(new Object[]{new int[]{1, 2}}));
        assertEquals(0, IntAverages.average(new Object[]{new int[0]}));
        // Boxing 7 twice returns the same instance.
        assertSame(IntegerCache.boxInteger(new Object[]{7}), IntegerCache.boxInteger(new Object[]{7}));
    }

    @Test
    void mapsAndRegistriesReturnWhatWasRegistered() {
        CaseInsensitiveMap map = new CaseInsensitiveMap();
        // Keys are matched regardless of case for both get and containsKey.
        map.put("Speed", 2);
        assertEquals(2, map.get("SPEED"));
        assertTrue(map.containsKey("speed"));

        Object stone = new Object();
        Object dirt = new Object();
        BiMapCache cache = new BiMapCache();
        // Each pair is stored under an index, a name and a value; index 2 is left empty on
        // purpose.
        cache.putPair(new Object[]{1, "stone", stone});
        cache.putPair(new Object[]{3, "dirt", dirt});
        assertSame(dirt, cache.lookup(new Object[]{"dirt"}));
        assertEquals("stone", cache.getKeyFor(new Object[]{stone}));
        assertEquals(3, cache.indexOf(new Object[]{dirt}));
        assertSame(dirt, cache.getByIndex(new Object[]{3}));
        // An empty index yields null, and forEach walks the values in index order, stone (1)
        // before dirt (3).
        assertNull(cache.getByIndex(new Object[]{2}));
        List<Object> inOrder = new ArrayList<>();
        cache.forEach(inOrder::add);
        assertEquals(Arrays.asList(stone, dirt), inOrder);

        ResourceRegistry registry = new ResourceRegistry();
        RegistryEntry entry = new RegistryEntry();
        registry.register(new Object[]{"key", entry});
        // Lookup takes the expected class as well as the key.
        assertSame(entry, registry.lookup(new Object[]{RegistryEntry.class, "key"}));
    }

    @Test
    void weightedPoolsAddTheirChildrensWeights() {
        WeightedPool pool = new WeightedPool(new NamespacedId("step"), 2.0, 0.5, new Selector());
        Choice choice = new Choice();
        pool.addChild(new Object[]{new TemplateCopier(choice, 3)});
        // The pick is a new Choice, not the child's template, carrying the pool's weight factor
        // 2.0 and scale factor 0.5.
        Choice picked = pool.pickWeighted(new Object[0]);
        assertNotSame(choice, picked);
        assertEquals(2.0, picked.getWeightFactor(new Object[0]));
        assertEquals(0.5, picked.getScaleFactor(new Object[0]));
        pool.addChild(new Object[]{new TemplateCopier(choice, 4)});
        // The pool's weight is the sum of its children's weights: 3 + 4 = 7.
        assertEquals(7, pool.getWeight(new Object[0]));
        assertEquals(5, WeightedRandom.sumWeights(List.of(new WeightedRandom.WeightedItem(2), new WeightedRandom.WeightedItem(3))));
    }

    @ParameterizedTest
    @CsvSource({"0, 0, true, 50", "40, -45, true, 5", "49.95, 0, false, 0.05", "60, 0, false, -10"})
    void worldBorderTellsInsideFromOutsideAndTheDistanceToItsEdge(double x, double z, boolean inside, double distance) {
        ZoomAnimator border = new ZoomAnimator();
        border.setMaxExtent(new Object[]{29999984});
        border.setCenter(new Object[]{0.0, 0.0});
        // With the centre at the origin and size 100 the edges lie at ±50, which is where the
        // expected distances come from: (0, 0) is 50 from every edge; (40, -45) is nearest the z
        // edge, 50 - 45 = 5; (60, 0) is 10 beyond, giving -10.
        border.snapTo(new Object[]{100.0});
        BlockPos pos = new BlockPos(x, 64, z);
        // Both the block position and a 0.1-wide box must fit: at x 49.95 the block position fits
        // but the box reaches 50.05, so the point counts as outside although its distance is still
        // 0.05.
        assertEquals(inside, border.fitsInside(new Object[]{pos}) && border.containsRect(new Object[]{new BoundingBox(x, 64, z, x + 0.1, 65, z + 0.1)}));
        assertEquals(distance, border.edgeDistance(new Object[]{x, z}), 1e-9);
    }

    @Test
    void profileCacheAndStringSetsKeepTheirEntries() {
        GameProfile steve = new GameProfile(UUID.randomUUID(), "Steve");
        GameProfileCache cache = new GameProfileCache(new File(dir, "profiles.json"));
        cache.addEntry(new Object[]{new ProfileEntry(steve)});
        // Name lookup ignores case and returns the same profile instance that was added; an
        // unknown name yields null.
        assertSame(steve, cache.getProfileByName(new Object[]{"STEVE"}));
        assertNull(cache.getProfileByName(new Object[]{"Alex"}));
        assertTrue(cache.containsProfile(new Object[]{steve}));
        assertArrayEquals(new String[]{"Steve"}, cache.getNames(new Object[0]));

        JsonStringSet set = new JsonStringSet();
        // The duplicate "a" collapses, so both the set and its JSON form hold two entries.
        set.readJson(new JsonParser().parse("[\"a\",\"b\",\"a\"]"));
        assertEquals(Set.of("a", "b"), set);
        JsonArray json = (JsonArray) set.toJson();
        assertEquals(2, json.size());
    }

    /**
     * One int field and two String fields let the reflection helpers be checked for a first match,
     * a count of two and no match for Long.
     */
    static final class Holder {
        int count;
        String name;
        String other;
    }

    @Test
    void reflectionHelpersFindFieldsByTypeAndClassesByName() throws Exception {
        Field field = FieldFinder.findFieldByType(Holder.class, String.class);
        // The first String field found is expected to be name.
        assertEquals("name", field.getName());
        assertEquals(2, FieldFinder.getFieldsByType(Holder.class, String.class).length);
        assertNull(FieldFinder.findFieldByType(Holder.class, Long.class));

        ClassRef ref = new ClassRef(Holder.class.getName());
        assertSame(Holder.class, ref.resolveClass(new Object[0]));
        assertTrue(ref.isInstance(new Object[]{new Holder()}));
        assertNotNull(ref.getField(new Object[]{"count"}));
        // With the second argument true the class is resolved in the constructor, so the missing
        // class throws there.
        assertThrows(ClassNotFoundException.class, () -> new ClassRef("unnamed.NoSuchType", true));
        // not forced, a missing class is looked for when first asked
        ClassRef lazy = new ClassRef("unnamed.NoSuchType");
        assertThrows(ClassNotFoundException.class, () -> lazy.resolveClass(new Object[0]));
    }

    @Test
    void commandErrorsCarryTheirTranslationKeys() {
        // Each exception's message is its translation key, not translated text.
        assertEquals("commands.generic.num.invalid", new CommandException().getMessage());
        assertEquals("commands.generic.entity.notFound", new EntityNotFoundException().getMessage());
        assertEquals("commands.generic.player.notFound", new PlayerNotFoundException().getMessage());
    }

    @Test
    void chatComponentsResolveScoresArgumentsAndSiblings() throws Exception {
        GameSession game = new GameSession();
        // The translation takes a score component for "*" and a plain string argument; two
        // siblings are appended after it.
        LiteralComponent message = new LiteralComponent("chat.type.text", new ScoreComponent("*", "kills"), "plain");
        message.appendSibling(new Object[]{new TextComponent("!")});
        message.appendSibling(new Object[]{new ScoreComponent("Alex", "deaths")});
        // Resolving against the player builds a new component: the "*" score name becomes the
        // player's name, "Player", while a score with an explicit name, "Alex", keeps it and the
        // text sibling keeps its text.
        LiteralComponent resolved = (LiteralComponent) ComponentResolver.resolveComponent(new Object[]{new Renderable(), message, game.player});
        assertNotSame(message, resolved);
        assertEquals("chat.type.text", resolved.getKey(new Object[0]));
        assertEquals("Player", ((ScoreComponent) resolved.getArgs(new Object[0])[0]).getName(new Object[0]));
        List siblings = resolved.getSiblings(new Object[0]);
        assertEquals(2, siblings.size());
        assertEquals("!", ((TextComponent) siblings.get(0)).getText(new Object[0]));
        assertEquals("Alex", ((ScoreComponent) siblings.get(1)).getName(new Object[0]));
    }

    @Test
    void healthCriterionAveragesPlayersHealthRoundingUp() {
        List<Player2> players = new ArrayList<>();
        for (float health : new float[]{20.0F, 5.0F}) {
            Player2 player = new Player2(new World(), new GameProfile(UUID.randomUUID(), "P"));
            player.setHealth(new Object[]{health});
            players.add(player);
        }
        AverageFunction hearts = new AverageFunction("health");
        // Health 20 and 5 average 12.5, which rounds up to 13; an empty list gives 0.
        assertEquals(13, hearts.average(new Object[]{players}));
        assertEquals(0, hearts.average(new Object[]{new ArrayList<>()}));
        assertEquals(ScoreFunction.ObjectiveType.HEARTS, hearts.getTargetType(new Object[0]));
    }

    @Test
    void printStreamLinesGoToTheLog() {
        List<Object[]> logged = new ArrayList<>();
        // The appender keeps only each event's message parameters, which the assertions read.
        AbstractAppender appender = new AbstractAppender("capture", null, null, true, Property.EMPTY_ARRAY) {
            @Override
            public void append(LogEvent event) {
                logged.add(event.getMessage().getParameters());
            }
        };
        appender.start();
        LoggerContext context = (LoggerContext) LogManager.getContext(false);
        // The previous root level is kept so that the finally block can restore it.
        Level before = LogManager.getRootLogger().getLevel();
        Configurator.setRootLevel(Level.INFO);
        // Root level and appender level are both INFO so that the stream's log call is captured.
        context.getConfiguration().getRootLogger().addAppender(appender, Level.INFO, null);
        context.updateLoggers();
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // One println becomes a single log event carrying the stream name as parameter 0 and
            // the text as parameter 3, and nothing reaches the underlying byte stream.
            new LoggingPrintStream("STDOUT", out).println("hello");
            assertEquals(1, logged.size());
            assertEquals("STDOUT", logged.get(0)[0]);
            assertEquals("hello", logged.get(0)[3]);
            assertEquals(0, out.size());
        } finally {
            context.getConfiguration().getRootLogger().removeAppender("capture");
            Configurator.setRootLevel(before);
        }
    }

    @ParameterizedTest
    @CsvSource({"350, 10, 20", "10, 350, 20", "90, 0, 90", "0, 180, 180"})
    void angleDifferenceStaysWithinHalfATurn(float a, float b, float expected) {
        // The result is the difference across the shorter way round: 350 and 10 are 20 apart
        // across 0/360, and 0 and 180 give the maximum, 180.
        assertEquals(expected, RandomUtil.angleDifference(new Object[]{a, b}));
    }
}
