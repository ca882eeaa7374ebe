/*
 * Exercises the client's rendering code through a GameSession: model posing, quad baking and UV
 * mapping, matrix and frustum math, chunk visibility and region caching, particle spawning and
 * ticking, entity light tracking, colourisers, and which renderer the render manager picks for
 * each entity or block entity. Most tests create a fresh session, reach renderers, models or
 * particles through it, drive them with Object[] argument arrays and then assert on fields; render
 * calls with no assertion pass as long as they throw nothing. Several statics are shared between
 * tests, such as the Tessellator buffer, LightTracker's trackers and ActionDispatcher's bound
 * maps, so the tests that change the latter two reset them.
 */
package unnamed;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.junit.jupiter.api.Assertions.*;

class RenderTest {
    /**
     * Tolerance for float comparisons of computed angles, UVs and offsets.
     */
    private static final float EPS = 1.0E-5F;

    /**
     * Unlike layer updates, applyOffsets takes the entity last: limb swing, swing amount, age,
     * head yaw, head pitch, the 0.0625 scale, then the entity.
     */
    private static void pose(SpawnTable model, Entity3 entity, float limbSwing, float amount, float age, float yaw, float pitch) {
        model.applyOffsets(new Object[]{limbSwing, amount, age, yaw, pitch, 0.0625F, entity});
    }

    @Test
    void bipedPosesHeadAndLegsFromLimbSwingAndHeadAngles() {
        BipedModel model = new BipedModel();
        // Head yaw 90 and pitch -45 degrees should come out as PI/2 and -PI/4; the hat copies the
        // head.
        pose(model, new Entity3(new World()), 1.0F, 0.5F, 0.0F, 90.0F, -45.0F);
        assertEquals((float) Math.PI / 2, model.head.rotateY, EPS);
        assertEquals((float) -Math.PI / 4, model.head.rotateX, EPS);
        assertEquals(model.head.rotateX, model.hat.rotateX, EPS);
        // With limb swing 1 the phase is 0.6662; the right leg swings as cos(0.6662) × 1.4 ×
        // amount 0.5 and the left leg half a turn out of phase, so roughly 0.55 and -0.55.
        assertEquals((float) Math.cos(0.6662F + Math.PI) * 1.4F * 0.5F, model.leftLeg.rotateX, EPS);
        assertEquals((float) Math.cos(0.6662F) * 1.4F * 0.5F, model.rightLeg.rotateX, EPS);
    }

    // The slime's outer layer (texture row 0) is one 8-pixel cube; the inner body with its eyes and mouth is row 16's.
    @Test
    void slimeOuterModelIsItsOneCube() {
        ArmorModel outer = new ArmorModel(0);
        assertEquals(8, ((ModelBox) outer.body.cubes.get(0)).width);
        // The row-0 model builds only its body, leaving leftWing null.
        assertNull(outer.leftWing);
        assertEquals(6, ((ModelBox) new ArmorModel(16).body.cubes.get(0)).width);
    }

    @Test
    void guardianPosesEverySpineAndItsBody() {
        GameSession game = new GameSession();
        BirdModel model = new BirdModel();
        BirdEntity guardian = new BirdEntity(game.world);
        // posZ is set before posing; with yaw 45 the body should turn PI/4 about Y.
        guardian.posZ = 5;
        pose(model, guardian, 0.0F, 0.0F, 0.0F, 45.0F, 0.0F);
        // Parts in the order made: the body, its twelve spines, the eye, three tail pieces.
        List<ModelPart> parts = model.candidates;
        assertEquals(17, parts.size());
        assertEquals((float) Math.PI / 4, parts.get(0).rotateY, EPS);
        // The body's children are the twelve spines plus two more parts, hence the minus 2.
        assertEquals(12, parts.get(0).childModels.size() - 2);
        assertEquals((float) Math.PI * 1.75F, parts.get(1).rotateX, EPS);
        assertEquals((float) Math.PI * 1.25F, parts.get(12).rotateZ, EPS);
        // The last spine's expected offset is -8 × (1 + cos(11) × 0.01 - 0.55); cos(11) is about
        // 0.0044, so the factor is about 0.45 and the offset about -3.6.
        assertEquals(-8.0F * (1.0F + (float) Math.cos(11) * 0.01F - 0.55F), parts.get(12).offsetX, EPS);
    }

    @Test
    void bipedBoxesUseTheirTextureOffsetsAndSizes() {
        // The 0.5 argument appears as each box's delta, inflating it on every side without
        // changing its texture size.
        BipedModel model = new BipedModel(0.5F);
        assertEquals(64.0F, model.head.texWidth);
        assertEquals(32.0F, model.head.texHeight);
        ModelBox arm = (ModelBox) model.rightArm.cubes.get(0);
        assertEquals(40, arm.textureX);
        assertEquals(16, arm.textureY);
        // Right-arm box from texture offset (40, 16): origin (-3, -2, -2), size 4 × 12 × 4, delta
        // 0.5; the left arm reuses the same texels mirrored.
        assertArrayEquals(new float[]{-3, -2, -2, 4, 12, 4, 0.5F}, new float[]{arm.x, arm.y, arm.z, arm.width, arm.height, arm.depth, arm.delta});
        assertTrue(((ModelBox) model.leftArm.cubes.get(0)).mirror);
        assertEquals(7, model.candidates.size());
    }

    @Test
    void texturedQuadMapsItsTexelRectangleOntoTheTextureAndReverses() {
        Vertex[] corners = new Vertex[4];
        for (int i = 0; i < 4; i++) {
            corners[i] = new Vertex(new Vec3(i, 0, 0), 0, 0);
        }
        // Texel rectangle (8, 4) to (16, 12) on a 64 × 32 texture: u runs 8/64 = 0.125 to 16/64 =
        // 0.25 and v runs 4/32 = 0.125 to 12/32 = 0.375.
        TexturedQuad quad = new TexturedQuad(corners, 8, 4, 16, 12, 64.0F, 32.0F);
        // Vertex 0 takes the right edge u 0.25 and the top v 0.125, vertex 1 the left edge u
        // 0.125, vertex 2 the bottom v 0.375.
        assertEquals(0.25F, quad.vertices[0].u, EPS);
        assertEquals(0.125F, quad.vertices[0].v, EPS);
        assertEquals(0.125F, quad.vertices[1].u, EPS);
        assertEquals(0.375F, quad.vertices[2].v, EPS);
        // reverse flips the vertex order, so the corner made at x = 3 moves to index 0 and the old
        // vertex 0, with u 0.25, ends up at index 3.
        quad.reverse(new Object[0]);
        assertEquals(3.0D, quad.vertices[0].position.x);
        assertEquals(0.25F, quad.vertices[3].u, EPS);
    }

    @Test
    void matrixHelpersMultiplyAndInvert() {
        // Column-major: a diagonal of 2, 4, 8 with translation (1, 2, 3) in elements 12 to 14.
        float[] m = {2, 0, 0, 0, 0, 4, 0, 0, 0, 0, 8, 0, 1, 2, 3, 1};
        float[] inverse = new float[16];
        MatrixUtil.invertMatrix(new Object[]{inverse, m});
        float[] product = new float[16];
        MatrixUtil.multiplyMatrices(new Object[]{product, m, inverse});
        for (int i = 0; i < 16; i++) {
            // Indices 0, 5, 10 and 15 (i % 5 == 0) are the diagonal of a 4 × 4 array, so m ×
            // inverse should be the identity.
            assertEquals(i % 5 == 0 ? 1.0F : 0.0F, product[i], EPS);
        }
        float[] singular = new float[16];
        float[] out = new float[16];
        out[0] = 7;
        // An all-zero matrix has no inverse; the output array, primed with 7 in element 0, should
        // come back all zeros.
        MatrixUtil.invertMatrix(new Object[]{out, singular});
        assertArrayEquals(new float[16], out);
        float[] v = new float[4];
        MatrixUtil.multiplyVector(new Object[]{v, m, new float[]{1, 1, 1, 1}});
        // (1,1,1,1) picks up each diagonal entry plus the translation: (2+1, 4+2, 8+3, 1) = (3, 6,
        // 11, 1).
        assertArrayEquals(new float[]{3, 6, 11, 1}, v, EPS);
        // m11 is element 5 of the array, the 4 on the diagonal.
        assertEquals(4.0F, new ArrayMatrix4f(m).m11);
    }

    /**
     * Writes the same plane into every frustum plane, so the frustum reduces to a single
     * half-space a·x + b·y + c·z + d.
     */
    private static Frustum halfSpace(float a, float b, float c, float d) {
        Frustum frustum = new Frustum();
        for (float[] plane : frustum.planes) {
            plane[0] = a;
            plane[1] = b;
            plane[2] = c;
            plane[3] = d;
        }
        return frustum;
    }

    @Test
    void frustumHidesBoxesBehindAPlaneOnly() {
        Frustum frustum = halfSpace(1, 0, 0, 0);
        // Box arguments are min x, y, z then max x, y, z; with the plane x ≥ 0 a box ending at x =
        // -1 is hidden, and so is one that only touches x = 0.
        assertFalse(frustum.isBoxVisible(new Object[]{-2.0, 0.0, 0.0, -1.0, 1.0, 1.0}));
        assertFalse(frustum.isBoxVisible(new Object[]{-2.0, 0.0, 0.0, 0.0, 1.0, 1.0}));
        // Reaching x = 0.5 puts part of the box in front of the plane, which is enough to show it.
        assertTrue(frustum.isBoxVisible(new Object[]{-2.0, 0.0, 0.0, 0.5, 1.0, 1.0}));
        assertTrue(frustum.isBoxVisible(new Object[]{1.0, 5.0, 5.0, 2.0, 6.0, 6.0}));
    }

    @Test
    void worldRendererKeepsTheChunksInFrontOfTheCamera() {
        GameSession game = new GameSession();
        ChunkGrid grid = game.renderGlobal.viewFrustum;
        // 5 columns in x, 16 sections in height and 5 in z make 400 chunks.
        assertEquals(5 * 16 * 5, grid.chunks.length);
        // Camera at x = z = 100: the grid's columns move to x 64..128; the plane keeps what lies west of the camera.
        List<DebugFlags> seen = game.renderGlobal.setupTerrain(new Object[]{halfSpace(-1, 0, 0, 0), 100.0, 0.0, 100.0});
        // Of the five columns at x 64, 80, 96, 112 and 128, only those starting below 100 survive:
        // 3 columns × 16 × 5 = 240 chunks.
        assertEquals(3 * 16 * 5, seen.size());
        for (DebugFlags chunk : seen) {
            assertTrue(chunk.getPosition(new Object[0]).getX(new Object[0]) < 100);
        }
        DebugFlags chunk = grid.getChunkAt(new Object[]{new BlockPos(100, 70, 100)});
        // Block (100, 70, 100) rounds down to the 16-aligned chunk origin x 96, y 64.
        assertEquals(96, chunk.getPosition(new Object[0]).getX(new Object[0]));
        assertEquals(64, chunk.getPosition(new Object[0]).getY(new Object[0]));
    }

    /**
     * A full 16 × 16 wall at one x, covering y and z 0 to 15, which splits a chunk in two along x.
     */
    private static List<BlockPos> wallAtX(int x) {
        List<BlockPos> wall = new ArrayList<>();
        for (int y = 0; y < 16; y++) {
            for (int z = 0; z < 16; z++) {
                wall.add(new BlockPos(x, y, z));
            }
        }
        return wall;
    }

    @Test
    void chunkVisibilityConnectsOnlyFacesReachableThroughAir() {
        DebugFlags chunk = new GameSession().renderGlobal.viewFrustum.chunks[0];
        chunk.rebuild(new Object[]{wallAtX(8)});
        EventGate compiled = chunk.compiledChunk;
        // The wall at x 8 separates west from east, yet each half still reaches the faces it
        // touches, such as up and north.
        assertFalse(compiled.evaluate(new Object[]{Direction.WEST, Direction.EAST}));
        assertTrue(compiled.evaluate(new Object[]{Direction.WEST, Direction.UP}));
        assertTrue(compiled.evaluate(new Object[]{Direction.EAST, Direction.NORTH}));
        // A rebuild should clear the dirty flag.
        assertFalse(chunk.dirty);
        chunk.rebuild(new Object[]{wallAtX(0)});
        // With the wall on x 0 the west face is fully blocked, so west still does not reach east.
        assertFalse(chunk.compiledChunk.evaluate(new Object[]{Direction.WEST, Direction.EAST}));
        chunk.rebuild(new Object[]{new ArrayList<>()});
        // An empty block list leaves the chunk all air, and every face pair connects.
        assertTrue(chunk.compiledChunk.evaluate(new Object[]{Direction.WEST, Direction.EAST}));
    }

    @Test
    void itemCrashDetailsNameTheStack() throws Exception {
        ItemStack stack = new ItemStack(new Item());
        stack.displayName = "Sword";
        stack.count = 3;
        stack.damage = 7;
        // Four strings: the display name, the count, 64 from the plain Item, and the damage.
        assertEquals(List.of("Sword", "3", "64", "7"), new GameSession().itemRenderer.describeItem(new Object[]{stack}));
    }

    @Test
    void vertexBufferHoldsAQuadWithItsNormalAndMeanUvInTheShaderFormat() {
        VertexBuilder buffer = Tessellator.getInstance(new Object[0]).getBuffer(new Object[0]);
        // 7 is the GL_QUADS mode, so every four vertices form one quad.
        buffer.begin(7, new ColorValue(56, 28, 16));
        VertexWriter.setupFormat(new Object[]{buffer});
        // setupFormat widens each vertex to 14 four-byte slots; the loop below reads them by
        // offset from v × 14.
        assertEquals(14, buffer.writer.stride);
        double[][] corners = {{0, 0, 0, 0}, {1, 0, 1, 0}, {1, 1, 1, 1}, {0, 1, 0, 1}};
        for (double[] c : corners) {
            buffer.pos(c[0], c[1], 0.0).tex(c[2], c[3]).endVertex();
            // finishQuad runs after every vertex; the checks below expect each of the four to
            // carry the quad's normal and mean UV.
            VertexWriter.finishQuad(new Object[]{buffer});
        }
        assertEquals(4, buffer.vertexCount);
        for (int v = 0; v < 4; v++) {
            assertEquals((float) corners[v][0], buffer.floatBuffer.get(v * 14));
            assertEquals((float) corners[v][3], buffer.floatBuffer.get(v * 14 + 5));
            // Slot 7 holds the packed normal; 127 << 16 puts the full value in the third byte,
            // matching a quad that lies flat in z = 0.
            assertEquals(127 << 16, buffer.intBuffer.get(v * 14 + 7));
            // Slots 8 and 9 hold the mean UV of the four corners: (0 + 1 + 1 + 0) / 4 = 0.5 for u
            // and for v.
            assertEquals(0.5F, buffer.floatBuffer.get(v * 14 + 8));
            assertEquals(0.5F, buffer.floatBuffer.get(v * 14 + 9));
        }
        // The pushed long is split into two ints: the low half 9 lands in slot 12 and the high
        // half 5 in slot 13 of the last vertex, index 3.
        buffer.writer.push(new Object[]{(5L << 32) + 9});
        VertexWriter.writeVertexData(new Object[]{buffer});
        assertEquals(9, buffer.intBuffer.get(3 * 14 + 12));
        assertEquals(5, buffer.intBuffer.get(3 * 14 + 13));
        buffer.writer.pop(new Object[0]);
    }

    /**
     * Spawns at (1, 2, 3) with only an x speed and no extra int arguments, then returns the
     * particle added last.
     */
    private static Particle2 spawn(GameSession game, ParticleType type, double speedX) {
        game.world.spawnParticle(new Object[]{type, 1.0, 2.0, 3.0, speedX, 0.0, 0.0, new int[0]});
        List<Particle2> particles = game.renderGlobal.particles;
        return particles.get(particles.size() - 1);
    }

    @Test
    void particlesSpawnedInTheWorldMoveAgeAndDieOnTicks() {
        GameSession game = new GameSession();
        Particle2 heart = spawn(game, ParticleType.HEART, 0.0);
        assertInstanceOf(ShrinkingParticle.class, heart);
        assertEquals(16, heart.maxAge);
        assertEquals(80, heart.sprite);
        game.renderGlobal.updateEffects(new Object[0]);
        assertEquals(1, heart.age);
        // One tick moves the heart up 0.1 from its start y of 2.0, keeps 2.0 as prevY, and damps
        // the speed to 0.1 × 0.86.
        assertEquals(2.1, heart.y, 1.0E-9);
        assertEquals(2.0, heart.prevY, 1.0E-9);
        assertEquals(0.1 * 0.86, heart.motionY, 1.0E-6);
        for (int i = 0; i < 15; i++) {
            game.renderGlobal.updateEffects(new Object[0]);
        }
        // After 16 ticks, equal to maxAge, the heart is still alive; the 17th tick kills it and
        // removes it from the list.
        assertFalse(heart.dead);
        game.renderGlobal.updateEffects(new Object[0]);
        assertTrue(heart.dead);
        assertTrue(game.renderGlobal.particles.isEmpty());
    }

    @Test
    void particleFactoriesSetSpriteOffsetAndColour() {
        GameSession game = new GameSession();
        Particle2 angry = spawn(game, ParticleType.VILLAGER_ANGRY, 0.0);
        assertEquals(81, angry.sprite);
        // The angry-villager particle is lifted 0.5 above the requested y of 2.
        assertEquals(2.5, angry.y, 1.0E-9);
        Particle2 note = spawn(game, ParticleType.NOTE, 0.0);
        assertEquals(0.35F, note.red, 1.0E-5F);
        // With a note value of 0 (the x speed), red is 0.35 and green is 0.65 × sin(2π/3) + 0.35,
        // about 0.91.
        assertEquals((float) Math.sin(2 * Math.PI / 3) * 0.65F + 0.35F, note.green, 1.0E-5F);
        Particle2 smoke = spawn(game, ParticleType.SMOKE_NORMAL, 0.5);
        assertEquals(0.5, smoke.motionX, 1.0E-9);
        for (int i = 0; i <= smoke.maxAge; i++) {
            game.renderGlobal.updateEffects(new Object[0]);
        }
        assertTrue(smoke.dead);
        // maxAge + 1 ticks end the smoke, which by then has drifted east of x 1.5.
        assertTrue(smoke.posX > 1.5);
        Particle2 explosion = spawn(game, ParticleType.EXPLOSION_HUGE, 0.0);
        for (int i = 0; i < 7; i++) {
            // Ticking directly, bypassing the renderer's list: alive after seven calls, dead on
            // the eighth.
            explosion.tick(new Object[0]);
        }
        assertFalse(explosion.dead);
        explosion.tick(new Object[0]);
        assertTrue(explosion.dead);
    }

    @Test
    void stateMapperKeysEachStateByItsPropertyString() {
        BooleanArgumentType powered = BooleanArgumentType.create("powered");
        BooleanArgumentType open = BooleanArgumentType.create("open");
        Block4 door = new Block4() {
            @Override
            protected BlockStateContainer createBlockState(Object... args) {
                return new BlockStateContainer(this, powered, open);
            }
        };
        BlockState base = door.stateContainer.getBaseState();
        // The result of this call is not kept; the checks below read base's own values.
        base.withProperty(powered, false);
        BlockState poweredOpen = base.withProperty(powered, true).withProperty(open, true);
        Map keys = new DefaultStateMapper().buildValueMap(new Object[]{door});
        // The variant lists properties in the order given to the container, name=value joined by
        // commas.
        assertEquals("powered=true,open=true", ((ResultKey) keys.get(poweredOpen)).variant);
        assertEquals("powered=" + base.getValue(powered) + ",open=" + base.getValue(open), ((ResultKey) keys.get(base)).variant);
        Block4 plain = new Block4();
        plain.stateContainer.getBaseState();
        Map plainKeys = new DefaultStateMapper().buildValueMap(new Object[]{plain});
        // A block with no properties gets the single variant "normal".
        assertEquals("normal", ((ResultKey) plainKeys.values().iterator().next()).variant);
    }

    @Test
    void renderManagerHandsEachEntityToTheRendererOfItsClass() {
        GameSession game = new GameSession();
        RenderManager manager = game.getRenderManager();
        CrystalEntity crystal = new CrystalEntity(game.world);
        assertInstanceOf(ChargeAction.class, manager.getEntityRenderObject(new Object[]{crystal}));
        assertInstanceOf(ArmoredPlayerRenderer.class, manager.getEntityRenderObject(new Object[]{game.player}));
        crystal.animationTicks = 10;
        // No assertions follow: both renders need only complete without throwing.
        manager.renderEntityAt(new Object[]{crystal, 1.0, 2.0, 3.0, 0.0F, 0.5F});
        manager.renderEntityAt(new Object[]{game.player, 1.0, 2.0, 3.0, 0.0F, 0.5F});
    }

    @Test
    void worldRendererTracksLitEntitiesAndLightsBlocksByTheirDistance() throws Exception {
        GameSession game = new GameSession();
        // LightTracker's trackers are static, so they are cleared at the start and again at the
        // end.
        LightTracker.clearTrackers(new Object[0]);
        Entity3 burning = new Entity3(game.world);
        burning.fireTicks = 100;
        burning.setPosition(new Object[]{0.5, 64.0, 0.5});
        Mob2 far = new Mob2(game.world);
        far.setPosition(new Object[]{10.5, 64.0, 0.5});
        game.world.spawnEntity(burning);
        game.world.spawnEntity(far);
        // A plain entity gives light 0 and so should not be tracked; the count below is 2.
        game.world.spawnEntity(new Entity3(game.world));
        // The pause before each setupTerrain lets the tracker see the entities' current state.
        Thread.sleep(60);
        game.renderGlobal.setupTerrain(new Object[]{halfSpace(0, 0, 0, 1), 0.0, 0.0, 0.0});
        assertEquals(2, LightTracker.trackerCount(new Object[0]));
        // The burning entity (15) is 2.55 blocks off: 15 * (1 - 2.55 / 7.5) = 9.9; the mob lies beyond 7.5 blocks.
        assertEquals(9.901, LightTracker.maxInfluence(new Object[]{new BlockPos(3, 64, 0)}), 1.0E-3);
        // The base's low byte 0x30 (48) is replaced by 0x9E (158), which is 9.901 × 16 rounded
        // down; the upper 0xF00000 part is kept.
        assertEquals(0xF0009E, LightTracker.lightAt(new Object[]{new BlockPos(3, 64, 0), 0xF00030}));
        // A base of 0xC8 (200) already exceeds 158 and is returned unchanged, as is any block out
        // of range such as x 30.
        assertEquals(0xF000C8, LightTracker.lightAt(new Object[]{new BlockPos(3, 64, 0), 0xF000C8}));
        assertEquals(0xF00030, LightTracker.lightAt(new Object[]{new BlockPos(30, 64, 0), 0xF00030}));
        burning.fireTicks = 0;
        Thread.sleep(60);
        game.renderGlobal.setupTerrain(new Object[]{halfSpace(0, 0, 0, 1), 0.0, 0.0, 0.0});
        assertEquals(1, LightTracker.trackerCount(new Object[0]));
        // Put out, its light is 0 and it is dropped; the mob out of water (10) lights what lies near it.
        assertEquals(10 * (1 - Math.sqrt(0.5) / 7.5), LightTracker.maxInfluence(new Object[]{new BlockPos(10, 64, 0)}), 1.0E-9);
        // Untracking the dropped one again leaves the rest.
        LightTracker.untrack(new Object[]{burning, game.renderGlobal});
        assertEquals(1, LightTracker.trackerCount(new Object[0]));
        LightTracker.clearTrackers(new Object[0]);
    }

    @ParameterizedTest
    @CsvSource({"burning, 15", "mobInWater, 15", "mob, 10", "fastWalker, 13", "slowWalker, 8", "visibleSprite, 15", "fadedSprite, 0", "plain, 0"})
    void entityLightComesFromItsKind(String kind, int light) {
        World world = new GameSession().world;
        Entity3 entity = new Entity3(world);
        switch (kind) {
            // A burning entity gives 15 whatever it is; Mob2 gives 15 in water and 10 out of it; a
            // walker gives 13 at walk speed 0.7 and 8 at 0.5; a Sprite gives 15 at alpha 0.5 and 0
            // when faded to 0.
            case "burning": entity.fireTicks = 1; break;
            case "mobInWater": case "mob": Mob2 mob = new Mob2(world); mob.inWater = kind.equals("mobInWater"); entity = mob; break;
            case "fastWalker": case "slowWalker": WalkingEntity walker = new WalkingEntity(world); walker.walkSpeed = kind.equals("fastWalker") ? 0.7F : 0.5F; entity = walker; break;
            case "visibleSprite": case "fadedSprite": Sprite sprite = new Sprite(world); sprite.alpha = kind.equals("visibleSprite") ? 0.5F : 0.0F; entity = sprite; break;
            default: break;
        }
        assertEquals(light, LightTracker.getEntityLight(new Object[]{entity}));
    }

    @Test
    void colourisersTakeABoundColourMapElseTheBiomeOrTheFallback() throws Exception {
        World world = new GameSession().world;
        BlockPos pos = new BlockPos(1, 64, 1);
        // Each colour source gets a distinct value so the assertion shows which one was chosen.
        Trees.primaryColor = 0x619961;
        world.biome.grassColor = 0x11AA11;
        world.biome.value = 0x3F76E4;
        Block.DEFAULT.grassColor = 0x6A7039;
        try {
            assertTrue(ActionDispatcher.PINE.isUnbound(new Object[0]));
            // With no map bound, PINE falls back to Trees.primaryColor.
            assertEquals(0x619961, ActionDispatcher.PINE.apply(new Object[]{world, pos}));
            ActionDispatcher.primary = new ActionDispatcher.ColorMap(0x123456);
            assertFalse(ActionDispatcher.PINE.isUnbound(new Object[0]));
            assertEquals(0x123456, ActionDispatcher.PINE.apply(new Object[]{world, pos}));
            // A grass map bound for the swamp-like biome only colours that biome.
            ActionDispatcher.qnDefault = new ActionDispatcher.ColorMap(0x4C763C);
            // The bound grass map is ignored while the world's biome is not Block.DEFAULT, so the
            // biome's 0x11AA11 wins.
            assertEquals(0x11AA11, ActionDispatcher.GRASS.apply(new Object[]{world, pos}));
            world.biome = Block.DEFAULT;
            assertEquals(0x4C763C, ActionDispatcher.GRASS.apply(new Object[]{world, pos}));
            ActionDispatcher.qnDefault = null;
            // With the map unbound again, Block.DEFAULT's own grass colour is used.
            assertEquals(0x6A7039, ActionDispatcher.GRASS.apply(new Object[]{world, pos}));
            // Water: the bound map, else the reflective hook when present, else the biome's own value.
            world.biome = new Block();
            world.biome.value = 0x3F76E4;
            assertEquals(0x3F76E4, ActionDispatcher.WATER.apply(new Object[]{world, pos}));
            Game2.config.active = true;
            Game2.reflectedValue = 0x222222;
            // With Game2.config active, its reflected value takes precedence over the biome value.
            assertEquals(0x222222, ActionDispatcher.WATER.apply(new Object[]{world, pos}));
            ActionDispatcher.reflective = new ActionDispatcher.ColorMap(0x333333);
            assertEquals(0x333333, ActionDispatcher.WATER.apply(new Object[]{world, pos}));
        } finally {
            ActionDispatcher.primary = null;
            ActionDispatcher.qnDefault = null;
            ActionDispatcher.reflective = null;
            Game2.config.active = false;
        }
    }

    private static BakedQuad bakeNorthFace(BiomeState sprite, BlockRotation rotation) {
        // A north face with tint index 2 over the full 0 to 16 UV range, on a 16 × 16 × 16 element
        // with a zero-angle rotation about the centre.
        SlotModel face = new SlotModel(Direction.NORTH, 2, "#north", new TextureRegion(new float[]{0.0F, 0.0F, 16.0F, 16.0F}, 0));
        ElementRotation none = new ElementRotation(new org.lwjgl.util.vector.Vector3f(0.5F, 0.5F, 0.5F), Direction.Axis.Y, 0.0F, false);
        return new QuadBaker().bakeFace(new Object[]{new org.lwjgl.util.vector.Vector3f(0.0F, 0.0F, 0.0F),
                new org.lwjgl.util.vector.Vector3f(16.0F, 16.0F, 16.0F), face, sprite, Direction.NORTH, rotation, none, false, true});
    }

    /**
     * Each vertex takes a quarter of the data (7 ints for 28); x, y, z are ints 0 to 2 and u, v
     * ints 4 and 5, while int 3 holds the packed shade colour.
     */
    private static float[] vertex(int[] data, int index) {
        int base = index * data.length / 4;
        return new float[]{Float.intBitsToFloat(data[base]), Float.intBitsToFloat(data[base + 1]), Float.intBitsToFloat(data[base + 2]),
                Float.intBitsToFloat(data[base + 4]), Float.intBitsToFloat(data[base + 5])};
    }

    @Test
    void bakedNorthFaceHoldsItsCornersShadeAndSpriteUvs() {
        BiomeState sprite = new BiomeState();
        sprite.minU = 0.5F;
        sprite.maxU = 0.75F;
        sprite.minV = 0.25F;
        sprite.maxV = 0.5F;
        BakedQuad quad = bakeNorthFace(sprite, BlockRotation.X0_Y0);
        int[] data = quad.getVertexData();
        // 4 vertices × 7 ints.
        assertEquals(28, data.length);
        assertEquals(Direction.NORTH, quad.getFace());
        assertEquals(2, quad.tintIndex);
        // Corners x, y, z, u, v: the north face runs from the top east corner anticlockwise seen from the north.
        float[][] expected = {{1, 1, 0, 0.5F, 0.25F}, {1, 0, 0, 0.5F, 0.5F}, {0, 0, 0, 0.75F, 0.5F}, {0, 1, 0, 0.75F, 0.25F}};
        for (int i = 0; i < 4; i++) {
            assertArrayEquals(expected[i], vertex(data, i), EPS);
            // North-facing quads carry the shade 0xCC in each colour channel.
            assertEquals(0xFFCCCCCC, data[i * 7 + 3]);
        }
        // The breaking overlay's quad reads the same corners in its own sprite.
        BiomeState crack = new BiomeState();
        crack.maxU = 1.0F;
        crack.maxV = 1.0F;
        // Corner 2, whose UV was the original sprite's maximum (0.75, 0.5), maps to the crack
        // sprite's maximum (1, 1).
        assertArrayEquals(new float[]{0, 0, 0, 1.0F, 1.0F}, vertex(new UvRotatedQuad(quad, crack).getVertexData(), 2), EPS);
    }

    @Test
    void aQuarterTurnAboutYBakesTheNorthFaceOntoTheEast() {
        // 450 degrees is one full turn plus 90, so the face should end up exactly a quarter turn
        // about Y, on the east side at x = 1.
        BakedQuad quad = bakeNorthFace(new BiomeState(), BlockRotation.fromAngles(new Object[]{0, 450}));
        assertEquals(Direction.EAST, quad.getFace());
        for (int i = 0; i < 4; i++) {
            assertEquals(1.0F, vertex(quad.getVertexData(), i)[0], EPS);
            // East-facing quads carry the shade 0x99.
            assertEquals(0xFF999999, quad.getVertexData()[i * 7 + 3]);
        }
        // Single-axis rotations: 90 about X takes up to north, 270 about Y takes north to west,
        // and a Y turn leaves up in place.
        assertEquals(Direction.NORTH, BlockRotation.X90_Y0.rotate(new Object[]{Direction.UP}));
        assertEquals(Direction.WEST, BlockRotation.X0_Y270.rotate(new Object[]{Direction.NORTH}));
        assertEquals(Direction.UP, BlockRotation.X0_Y90.rotate(new Object[]{Direction.UP}));
    }

    @Test
    void theGameStartsByBakingItsMissingModelAsACubeOfShadedFaces() {
        GameSession game = new GameSession();
        game.start();
        ParticleSpec missing = (ParticleSpec) game.modelManager.getResult(new Object[0]);
        // start() should have reloaded the model manager exactly once.
        assertEquals(1, game.modelManager.getHandler(new Object[0]).reloads);
        // Expected shade per Direction, indexed by ordinal; shade × 0x010101 repeats it in all
        // three colour channels.
        int[] shades = {0x7F, 0xFF, 0xCC, 0xCC, 0x99, 0x99};
        for (Direction direction : Direction.values()) {
            List<?> quads = missing.getFaceQuads(new Object[]{direction});
            assertEquals(1, quads.size());
            BakedQuad quad = (BakedQuad) quads.get(0);
            assertEquals(direction, quad.getFace());
            // -1 marks an untinted quad.
            assertEquals(-1, quad.tintIndex);
            assertEquals(0xFF000000 | shades[direction.ordinal()] * 0x010101, quad.getVertexData()[3]);
        }
        assertArrayEquals(new float[]{0, 1, 0, 0, 0}, vertex(((BakedQuad) missing.getFaceQuads(new Object[]{Direction.UP}).get(0)).getVertexData(), 0), EPS);
        BiomeState crack = new BiomeState();
        crack.maxU = 1.0F;
        crack.maxV = 1.0F;
        // Asking for a breaking sprite wraps each quad in a UvRotatedQuad: corner 0 keeps its
        // position and UV (0, 0), while corner 2 at (1, 1, 1) takes the crack sprite's (1, 1).
        BakedQuad cracked = (BakedQuad) missing.withBreakingSprite(new Object[]{crack}).getFaceQuads(new Object[]{Direction.UP}).get(0);
        assertInstanceOf(UvRotatedQuad.class, cracked);
        assertArrayEquals(new float[]{0, 1, 0, 0, 0}, vertex(cracked.getVertexData(), 0), EPS);
        assertArrayEquals(new float[]{1, 1, 1, 1, 1}, vertex(cracked.getVertexData(), 2), EPS);
    }

    @Test
    void dropsFallByTheirGravityAndSplashesLeapFromAHorizontalLaunch() {
        GameSession game = new GameSession();
        Particle2 drop = spawn(game, ParticleType.WATER_DROP, 0.0);
        assertInstanceOf(SpinningParticle.class, drop);
        // The drop picks one of four sprites, 19 to 22.
        assertTrue(drop.sprite >= 19 && drop.sprite <= 22);
        double rise = drop.motionY;
        int life = drop.maxAge;
        game.renderGlobal.updateEffects(new Object[0]);
        // Gravity 0.06 is taken off the rising speed before the move, then the speed is damped by
        // 0.98.
        assertEquals(2.0 + rise - 0.06F, drop.y, 1.0E-6);
        assertEquals((rise - 0.06F) * 0.98F, drop.motionY, 1.0E-6);
        // maxAge counts down by one each tick instead of age counting up.
        assertEquals(life - 1, drop.maxAge);
        Particle2 splash = spawn(game, ParticleType.WATER_SPLASH, 0.5);
        assertInstanceOf(ProjectileParticle.class, splash);
        assertEquals(0.04F, splash.gravity);
        assertEquals(0.5, splash.motionX, 1.0E-9);
        // A splash starts with y speed 0.1 whatever speeds it is given, but keeps the x speed.
        assertEquals(0.1, splash.motionY, 1.0E-9);
    }

    @Test
    void redstoneDustTakesItsColourFactorsAndCountsItsSpriteDown() {
        GameSession game = new GameSession();
        // The speed arguments act as colour factors here: 0 for red, 0.5 for green, 0 for blue.
        game.world.spawnParticle(new Object[]{ParticleType.REDSTONE, 1.0, 2.0, 3.0, 0.0, 0.5, 0.0, new int[0]});
        Particle2 dust = game.renderGlobal.particles.get(0);
        assertInstanceOf(SmokeParticle2.class, dust);
        // A zero first factor counts as 1; each channel is its factor times two random shares in [0.8, 1) and [0.6, 1).
        assertTrue(dust.particleRed >= 0.48F && dust.particleRed < 1.0F);
        // Green is 0.5 × [0.8, 1) × [0.6, 1), so between 0.24 and 0.5, while blue stays 0.
        assertTrue(dust.particleGreen >= 0.24F && dust.particleGreen < 0.5F);
        assertEquals(0.0F, dust.particleBlue);
        int life = dust.maxAge;
        game.renderGlobal.updateEffects(new Object[0]);
        assertEquals(1, dust.age);
        // After one tick the sprite counts down from 7 by age × 8 / maxAge in integer division.
        assertEquals(7 - 8 / life, dust.sprite);
    }

    @Test
    void slimeRendererCastsAShadowByTheSlimesSizeAndLayersItsGel() {
        GameSession game = new GameSession();
        RenderManager manager = game.getRenderManager();
        DraggableEntity slime = new DraggableEntity(game.world);
        slime.size = 4;
        BaseRenderer renderer = manager.getEntityRenderObject(new Object[]{slime});
        assertInstanceOf(DragAction.class, renderer);
        manager.renderEntityAt(new Object[]{slime, 1.0, 2.0, 3.0, 0.0F, 0.5F});
        // Size 4 gives a shadow of 1.0, read after the render.
        assertEquals(1.0F, renderer.shadowSize);
        assertInstanceOf(DrawCommand.class, ((DragAction) renderer).layers.get(0));
        assertInstanceOf(MotionController.class, manager.getEntityRenderObject(new Object[]{new PoseEntity(game.world)}));
    }

    @Test
    void aFinishedChunkTaskLeavesTheDispatchersQueue() {
        RenderProvider renderer = new GameSession().renderGlobal;
        ChunkTask first = new ChunkTask(renderer.viewFrustum.chunks[0]);
        ChunkTask second = new ChunkTask(renderer.viewFrustum.chunks[1]);
        renderer.renderDispatcher.queue(new Object[]{first});
        renderer.renderDispatcher.queue(new Object[]{second});
        renderer.renderDispatcher.complete(new Object[]{first});
        // Completing the first task removes it; the second stays queued.
        assertEquals(1, renderer.renderDispatcher.pendingCount(new Object[0]));
    }

    @Test
    void guardianAttackSoundFollowsTheGuardianUntilItDies() {
        GameSession game = new GameSession();
        game.start();
        BirdEntity guardian = new BirdEntity(game.world);
        guardian.setPosition(new Object[]{1.0, 2.0, 3.0});
        guardian.attackAnim = 0.5F;
        // Status byte 21 should start the guardian's attack sound, the last sound played.
        game.getConnection(new Object[0]).handleEntityStatus(new Object[]{guardian, (byte) 21});
        GuardianAttackEffect sound = (GuardianAttackEffect) game.soundPlayer.played.get(game.soundPlayer.played.size() - 1)[0];
        game.runTick();
        // One tick later the sound sits at the guardian's position with pulse 0.25 and scale 0.95.
        assertArrayEquals(new float[]{1.0F, 2.0F, 3.0F, 0.25F, 0.95F}, new float[]{sound.targetX, sound.targetY, sound.targetZ, sound.pulse, sound.scale}, EPS);
        assertFalse(sound.isDonePlaying(new Object[0]));
        guardian.dead = true;
        game.runTick();
        // Once the guardian is dead, the next tick ends the sound.
        assertTrue(sound.isDonePlaying(new Object[0]));
    }

    @Test
    void clockSpriteSwingsTowardTheSunsAngleFrameByFrame() {
        GameSession game = new GameSession();
        game.start();
        RotatingSpinner clock = game.getAtlas(new Object[0]).clock;
        for (int i = 0; i < 64; i++) {
            // Sixty-four frames make the needle's angle map onto frame indices 0 to 63.
            clock.frames.add(new int[1][1]);
        }
        game.world.celestialAngle = 0.25F;
        game.runTick();
        // The needle's speed is a tenth of the 0.25 it is off, damped by 0.8: 0.02 of a turn, frame (1.02 * 64) % 64.
        assertEquals(1, clock.angularVelocity);
        // Each frame then sets the sun's angle from the world's time, and the needle comes to it.
        for (int i = 0; i < 100; i++) {
            game.runTick();
        }
        assertEquals((int) ((game.world.celestialAngle + 1.0) * 64) % 64, clock.angularVelocity);
    }

    @Test
    void aCollectedItemFliesToItsCollectorForThreeTicks() {
        GameSession game = new GameSession();
        Entity3 item = new Entity3(game.world);
        item.setPosition(new Object[]{4.0, 64.0, 4.0});
        game.getConnection(new Object[0]).handleCollectItem(new Object[]{item, game.player});
        Particle2 pickup = game.renderGlobal.particles.get(0);
        assertInstanceOf(InterpolatingMover.class, pickup);
        // The pickup starts at the item's position, x 4.0.
        assertEquals(4.0, pickup.x, 1.0E-9);
        game.renderGlobal.updateEffects(new Object[0]);
        game.renderGlobal.updateEffects(new Object[0]);
        assertFalse(pickup.dead);
        game.renderGlobal.updateEffects(new Object[0]);
        // Alive after two updates, dead on the third, and removed from the list.
        assertTrue(pickup.dead);
        assertTrue(game.renderGlobal.particles.isEmpty());
    }

    @Test
    void aFootstepStaysTwoHundredTicks() {
        GameSession game = new GameSession();
        Particle2 step = spawn(game, ParticleType.FOOTSTEP, 0.0);
        assertInstanceOf(FlashParticle.class, step);
        for (int i = 0; i < 199; i++) {
            game.renderGlobal.updateEffects(new Object[0]);
        }
        // Alive after 199 updates with no x motion; the 200th ends it.
        assertFalse(step.dead);
        assertEquals(0.0, step.motionX);
        game.renderGlobal.updateEffects(new Object[0]);
        assertTrue(step.dead);
    }

    @Test
    void aLargeExplosionPuffIsGreyAndGoneWithinSixToNineTicks() {
        GameSession game = new GameSession();
        Particle2 puff = spawn(game, ParticleType.EXPLOSION_LARGE, 0.5);
        assertInstanceOf(SmokeParticle3.class, puff);
        assertTrue(puff.particleRed >= 0.4F && puff.particleRed < 1.0F);
        // A single random grey from 0.4 up to 1 fills all three channels.
        assertEquals(puff.particleRed, puff.particleGreen);
        assertEquals(puff.particleRed, puff.particleBlue);
        for (int i = 0; i < 5; i++) {
            game.renderGlobal.updateEffects(new Object[0]);
        }
        assertFalse(puff.dead);
        for (int i = 0; i < 4; i++) {
            game.renderGlobal.updateEffects(new Object[0]);
        }
        // Alive after 5 ticks; the next 4 bring it to 9, by which point it must be dead.
        assertTrue(puff.dead);
    }

    @Test
    void shearableAnimalRendererHoldsTheQuadrupedModelAndItsFallbackTexture() {
        GameSession game = new GameSession();
        // An anonymous subclass checks that the renderer is found for subclasses as well.
        Animal3 animal = new Animal3(game.world) {
        };
        BaseRenderer renderer = game.getRenderManager().getEntityRenderObject(new Object[]{animal});
        assertInstanceOf(ProxyShapeRenderer.class, renderer);
        assertEquals(0.7F, renderer.shadowSize);
        assertInstanceOf(QuadrupedModel4.class, ((ProxyShapeRenderer) renderer).getMainModel(new Object[0]));
        // The shearable-animal renderer gives null as its texture for this animal.
        assertNull(renderer.getTexture(new Object[]{animal}));
    }

    @Test
    void blazeRendererHoldsTheSpineModel() {
        GameSession game = new GameSession();
        BaseRenderer renderer = game.getRenderManager().getEntityRenderObject(new Object[]{new Mob2(game.world)});
        assertInstanceOf(ArmorLayer.class, renderer);
        assertEquals(0.5F, renderer.shadowSize);
        assertInstanceOf(SpinePart.class, ((ArmorLayer) renderer).getMainModel(new Object[0]));
    }

    @ParameterizedTest
    @CsvSource({"0, 0", "10, 4", "25, 8"})
    void ghastModelSwingsEachTentacleFromItsAge(float age, int tentacle) {
        OrbitModel model = new OrbitModel();
        pose(model, new Entity2(new World()), 0.0F, 0.0F, age, 0.0F, 0.0F);
        // Each tentacle i swings by 0.2 × sin(age × 0.3 + i) + 0.4; at age 10, tentacle 4 gives
        // 0.2 × sin(7) + 0.4 ≈ 0.531.
        assertEquals(0.2F * (float) Math.sin(age * 0.3F + tentacle) + 0.4F, model.orbs[tentacle].rotateX, EPS);
    }

    @Test
    void boatRendererDrawsAHitBoatThroughItsBody() {
        GameSession game = new GameSession();
        LivingEntity boat = new LivingEntity(game.world);
        boat.timeSinceHit = 5;
        boat.damageTaken = 3.0F;
        BaseRenderer renderer = game.getRenderManager().getEntityRenderObject(new Object[]{boat});
        assertInstanceOf(BodyRenderer.class, renderer);
        assertEquals(0.5F, renderer.shadowSize);
        // A recent hit with damage taken makes the render take its wobble path, which must not
        // throw.
        assertDoesNotThrow(() -> game.getRenderManager().renderEntityAt(new Object[]{boat, 1.0, 2.0, 3.0, 90.0F, 0.5F}));
    }

    @Test
    void waterDripsAreBlueAndLavaDripsWarmFromRedWhileTheyHang() {
        GameSession game = new GameSession();
        Particle2 water = spawn(game, ParticleType.DRIP_WATER, 0.0);
        Particle2 lava = spawn(game, ParticleType.DRIP_LAVA, 0.0);
        assertInstanceOf(DropletParticle.class, water);
        assertArrayEquals(new float[]{0.0F, 0.0F, 1.0F}, new float[]{water.particleRed, water.particleGreen, water.particleBlue});
        assertArrayEquals(new float[]{1.0F, 0.0F, 0.0F}, new float[]{lava.particleRed, lava.particleGreen, lava.particleBlue});
        assertEquals(113, water.sprite);
        game.renderGlobal.updateEffects(new Object[0]);
        // One tick warms the water drip to (0.2, 0.3, 1) and the lava drip to (1, 1, 0.5).
        assertArrayEquals(new float[]{0.2F, 0.3F, 1.0F}, new float[]{water.particleRed, water.particleGreen, water.particleBlue});
        assertArrayEquals(new float[]{1.0F, 1.0F, 0.5F}, new float[]{lava.particleRed, lava.particleGreen, lava.particleBlue});
        assertEquals(113, lava.sprite);
        // While hanging, only 0.02 of the 0.06 gravity applies, and the speed is then damped by
        // 0.98.
        assertEquals(2.0 - 0.06F * 0.02, water.y, 1.0E-6);
        assertEquals(-0.06F * 0.02 * 0.98, water.motionY, 1.0E-6);
    }

    @Test
    void mobAppearanceLastsThirtyTicksAndTakesItsMobOnItsFirstTick() {
        GameSession game = new GameSession();
        Particle2 appearance = spawn(game, ParticleType.MOB_APPEARANCE, 0.0);
        assertInstanceOf(ModelParticle.class, appearance);
        assertEquals(30, appearance.maxAge);
        // Type 3 with no gravity and a 30-tick life.
        assertEquals(3, appearance.getType(new Object[0]));
        assertEquals(0.0F, appearance.gravity);
        game.renderGlobal.updateEffects(new Object[0]);
        // Renders with a null first argument after one tick; it must not throw.
        assertDoesNotThrow(() -> appearance.render(new Object[]{null, new Entity3(game.world), 0.5F, 0F, 0F, 0F, 0F, 0F}));
    }

    @Test
    void portalParticlesDriftFromTheirStartAndFlamesSlowAsTheyRise() {
        GameSession game = new GameSession();
        Particle2 portal = spawn(game, ParticleType.PORTAL, 0.5);
        assertInstanceOf(FadingParticle.class, portal);
        assertTrue(portal.maxAge >= 40 && portal.maxAge < 50);
        // The portal's colour is one random blue, with red at 0.9 and green at 0.3 of it.
        assertEquals(portal.particleBlue * 0.9F, portal.particleRed, EPS);
        assertEquals(portal.particleBlue * 0.3F, portal.particleGreen, EPS);
        game.renderGlobal.updateEffects(new Object[0]);
        assertEquals(1, portal.age);
        // After one tick x is the start 1.0 plus the 0.5 speed, and y stays at 2.0.
        assertEquals(1.5, portal.posX, 1.0E-9);
        assertEquals(2.0, portal.posY, 1.0E-9);
        Particle2 flame = spawn(game, ParticleType.FLAME, 0.5);
        assertInstanceOf(FadingParticle.Second.class, flame);
        assertTrue(flame.maxAge >= 12 && flame.maxAge <= 44);
        assertEquals(0.505, flame.motionX, 1.0E-9);
        game.renderGlobal.updateEffects(new Object[0]);
        assertEquals(1, flame.age);
        // The flame's x speed is 0.505 at spawn and is damped by 0.96 each tick.
        assertEquals(0.505 * 0.96F, flame.motionX, 1.0E-6);
    }

    @Test
    void barrierParticleStandsStillWithTheBarrierItemsSprite() {
        GameSession game = new GameSession();
        BiomeState sprite = new BiomeState();
        // The barrier item's sprite is registered first so the particle can be checked to use it
        // by identity.
        game.snapshot(new Object[0]).toPose(new Object[0]).sprites.put(Item3.getItemFromBlock(Blocks.BARRIER), sprite);
        Particle2 barrier = spawn(game, ParticleType.BARRIER, 0.5);
        assertInstanceOf(SpriteParticle.class, barrier);
        assertSame(sprite, barrier.particleTexture);
        // A barrier particle ignores the 0.5 speed and has no gravity.
        assertEquals(0.0, barrier.motionX);
        assertEquals(0.0F, barrier.gravity);
        assertEquals(1, barrier.getType(new Object[0]));
    }

    @Test
    void blockParticlesTakeTheirStatesSpriteGravityAndColourAndDustOnlyForDrawnBlocks() {
        GameSession game = new GameSession();
        Block4 block = Blocks.register(new Block4() {
            @Override
            protected int getRenderColor(Object... args) {
                return 0x804020;
            }

            @Override
            protected int colorMultiplier(Object... args) {
                return 0xFF0000;
            }
        });
        // The block's particle gravity is passed on to the crack particle.
        block.blockParticleGravity = 0.5F;
        BiomeState sprite = new BiomeState();
        game.blockRendererDispatcher.modelShapes.textures.put(block.getDefaultState(), sprite);
        // The particle's extra int argument is the block's registry index.
        int[] id = {Block4.REGISTRY.indexOf(block)};
        game.world.spawnParticle(new Object[]{ParticleType.BLOCK_CRACK, 1.0, 2.0, 3.0, 0.5, 0.0, 0.0, id});
        TintedBlockParticle crack = (TintedBlockParticle) game.renderGlobal.particles.get(0);
        assertSame(sprite, crack.particleTexture);
        assertEquals(0.5F, crack.gravity);
        assertEquals(0.5F, crack.particleScale);
        // Crack colour is the block's render colour 0x804020, channel by channel over 255, times
        // 0.6.
        assertArrayEquals(new float[]{0.6F * 0x80 / 255F, 0.6F * 0x40 / 255F, 0.6F * 0x20 / 255F},
                new float[]{crack.particleRed, crack.particleGreen, crack.particleBlue}, EPS);
        crack.tintWith(new BlockPos(1, 2, 3));
        // tintWith multiplies by the position's colour 0xFF0000, keeping red and zeroing green and
        // blue.
        assertArrayEquals(new float[]{0.6F * 0x80 / 255F, 0.0F, 0.0F}, new float[]{crack.particleRed, crack.particleGreen, crack.particleBlue}, EPS);
        game.world.spawnParticle(new Object[]{ParticleType.BLOCK_DUST, 1.0, 2.0, 3.0, 0.5, 0.0, 0.0, id});
        assertInstanceOf(BlockDustParticle.class, game.renderGlobal.particles.get(1));
        Block4 invisible = Blocks.register(new Block4() {
            @Override
            protected int getRenderType(Object... args) {
                return -1;
            }
        });
        game.world.spawnParticle(new Object[]{ParticleType.BLOCK_DUST, 1.0, 2.0, 3.0, 0.5, 0.0, 0.0, new int[]{Block4.REGISTRY.indexOf(invisible)}});
        // A block with render type -1 gets no dust particle, so the list stays at two.
        assertEquals(2, game.renderGlobal.particles.size());
    }

    @Test
    void itemBreakParticlesShowTheirItemsSpriteAndItemCrackAddsItsSpeed() {
        GameSession game = new GameSession();
        Item3 snowball = new Item3();
        ConstantTable.handle61 = snowball;
        BiomeState sprite = new BiomeState();
        game.itemRenderer.itemModelMesher.sprites.put(snowball, sprite);
        Particle2 thrown = spawn(game, ParticleType.SNOWBALL, 0.5);
        assertInstanceOf(ParticleEmitter.class, thrown);
        assertSame(sprite, thrown.particleTexture);
        // The thrown-item particle ignores the 0.5 speed given to it.
        assertEquals(0.0, thrown.motionX);
        assertEquals(0.5F, thrown.scale);
        assertEquals(1, thrown.getType(new Object[0]));
        Item.REGISTRY.add(snowball);
        // ITEM_CRACK takes the item's registry index as its extra int and keeps the given speeds
        // 0.5 and 0.25.
        game.world.spawnParticle(new Object[]{ParticleType.ITEM_CRACK, 1.0, 2.0, 3.0, 0.5, 0.25, 0.0, new int[]{Item.REGISTRY.indexOf(snowball)}});
        Particle2 crack = game.renderGlobal.particles.get(1);
        assertSame(sprite, crack.particleTexture);
        assertEquals(0.5, crack.motionX, 1.0E-9);
        assertEquals(0.25, crack.motionY, 1.0E-9);
    }

    @Test
    void regionCacheAnswersTheBlockStatesOfTheWorldAreaItCopies() {
        GameSession game = new GameSession();
        DebugFlags chunk = game.renderGlobal.viewFrustum.getChunkAt(new Object[]{new BlockPos(40, 5, 40)});
        BlockPos origin = chunk.getPosition(new Object[0]);
        assertEquals(0, origin.getY(new Object[0]));
        BlockState bedrock = Blocks.BEDROCK.getDefaultState();
        BlockState obsidian = Blocks.OBSIDIAN.getDefaultState();
        BlockPos corner = origin.add(15, 15, 15);
        // One block below the chunk's x and z range and one above its height, outside the chunk
        // itself.
        BlockPos outside = origin.add(-1, 16, -1);
        game.world.setBlockState(corner, bedrock);
        game.world.setBlockState(outside, obsidian);
        // The cache is built after corner and outside are set but before origin is.
        RegionCache cache = chunk.createRegionRenderCache(new Object[0]);
        game.world.setBlockState(origin, bedrock);
        assertSame(bedrock, cache.getBlockState(new Object[]{corner}));
        assertSame(obsidian, cache.getBlockState(new Object[]{outside}));
        assertSame(obsidian, cache.getBlockState(new Object[]{outside}));
        // origin was set after the cache was made, so the cache still reports air.
        assertSame(Blocks.AIR, cache.getBlockState(new Object[]{origin}).getBlock(new Object[0]));
        // Positions one past the chunk's far corner and one below its origin read as air.
        assertSame(Blocks.AIR, cache.getBlockState(new Object[]{origin.add(16, 16, 16)}).getBlock(new Object[0]));
        assertSame(Blocks.AIR, cache.getBlockState(new Object[]{origin.add(0, -1, 0)}).getBlock(new Object[0]));
    }

    @Test
    void witherRendererHoldsTheWitherModelAndItsAuraLayer() {
        GameSession game = new GameSession();
        WalkingMob wither = new WalkingMob(game.world);
        wither.ticks = 100;
        BaseRenderer renderer = game.getRenderManager().getEntityRenderObject(new Object[]{wither});
        assertInstanceOf(AnimationMode.class, renderer);
        assertEquals(1.0F, renderer.shadowSize);
        assertInstanceOf(QuadrupedModel3.class, ((AnimationMode) renderer).getMainModel(new Object[0]));
        Updatable aura = ((AnimationMode) renderer).layers.get(0);
        assertInstanceOf(ModelLayerRenderer.class, aura);
        assertDoesNotThrow(() -> game.getRenderManager().renderEntityAt(new Object[]{wither, 1.0, 2.0, 3.0, 0.0F, 0.5F}));
        // Layer updates take the entity first, then seven floats ending in 0.0625.
        assertDoesNotThrow(() -> aura.update(new Object[]{wither, 0F, 0F, 0.5F, 0F, 0F, 0F, 0.0625F}));
    }

    @ParameterizedTest
    @CsvSource({"1, false, false, true", "2, false, true, true", "3, false, true, false", "4, true, false, false"})
    void armourLayerShowsOnlyTheWornPiecesParts(int slot, boolean head, boolean body, boolean legs) {
        GameSession game = new GameSession();
        BaseRenderer2 slimes = (BaseRenderer2) game.getRenderManager().getEntityRenderObject(new Object[]{new DraggableEntity(game.world)});
        EnchantLayer armour = new EnchantLayer(slimes);
        Entity2 wearer = new Entity2(game.world);
        // A null-item stack is enough to mark the slot as worn.
        wearer.armor[slot] = new ItemStack((Item) null);
        armour.update(new Object[]{wearer, 0F, 0F, 0F, 0F, 0F, 0F, 0.0625F});
        // Slot 2 is drawn with the inner model; the other slots use the outer one.
        BipedModel model = (BipedModel) (slot == 2 ? armour.innerModel : armour.outerModel);
        assertEquals(head, model.head.visible);
        assertEquals(body, model.body.visible);
        assertEquals(legs, model.leftLeg.visible);
        // Slot 1 shows the legs only, slot 2 body and legs, slot 3 body and right arm, and slot 4
        // the head.
        assertEquals(slot == 3, model.rightArm.visible);
    }

    @ParameterizedTest
    @CsvSource({"-1", "3"})
    void enderChestRendererOpensTheLidByTheInterpolatedAngle(int destroyStage) throws ReflectiveOperationException {
        GameSession game = new GameSession();
        ArmedEntity chest = new ArmedEntity();
        chest.prevLidAngle = 0.0F;
        chest.lidAngle = 1.0F;
        HeldItemLayer renderer = (HeldItemLayer) game.blockEntityRenderers.getRenderer(new Object[]{chest});
        assertDoesNotThrow(() -> game.blockEntityRenderers.renderTileEntityAt(new Object[]{chest, 0.0, 0.0, 0.0, 0.5F, destroyStage}));
        // The arm model is a private field, read reflectively.
        java.lang.reflect.Field model = HeldItemLayer.class.getDeclaredField("armModel");
        model.setAccessible(true);
        // f = 1 - 0.5 = 0.5: the lid turns by (1 - f^3) quarter turns
        assertEquals(-(1.0F - 0.125F) * (float) Math.PI / 2.0F, ((ArmModel) model.get(renderer)).lid.rotateX, EPS);
    }

    @Test
    void arrowsGoToTheArrowRenderer() {
        GameSession game = new GameSession();
        ProjectileEntity arrow = new ProjectileEntity(game.world);
        BaseRenderer renderer = game.getRenderManager().getEntityRenderObject(new Object[]{arrow});
        assertInstanceOf(ProjectileRenderer.class, renderer);
        // The arrow renderer gives no sprite for an arrow.
        assertNull(renderer.getSprite(new Object[]{arrow}));
    }

    @Test
    void enchantingTableGoesToItsBookRenderer() {
        GameSession game = new GameSession();
        EnchantingTableEntity table = new EnchantingTableEntity();
        table.rotation = 3.0F;
        table.prevRotation = -3.0F;
        table.pageFlip = 2.5F;
        assertInstanceOf(SpinRenderer.class, game.blockEntityRenderers.getRenderer(new Object[]{table}));
        // A render with destroy stage -1 must not throw.
        assertDoesNotThrow(() -> game.blockEntityRenderers.renderTileEntityAt(new Object[]{table, 0.0, 0.0, 0.0, 0.5F, -1}));
    }

    @ParameterizedTest
    @CsvSource({"0.45, 0", "0.55, 28", "1.0, 0"})
    void creeperRendererFlashesOnOddTenthsOfItsSwell(float swell, int alpha) {
        GameSession game = new GameSession();
        Sprite creeper = new Sprite(game.world);
        creeper.alpha = swell;
        ScaleRenderer renderer = (ScaleRenderer) game.getRenderManager().getEntityRenderObject(new Object[]{creeper});
        assertInstanceOf(CreeperModel.class, renderer.getMainModel(new Object[0]));
        // The top byte of the colour is the flash alpha: 28 at swell 0.55, in its fifth tenth, and
        // 0 at 0.45 and 1.0.
        assertEquals(alpha, renderer.computeAlpha(new Object[]{creeper, 1.0F, 0.5F}) >>> 24);
        assertDoesNotThrow(() -> renderer.onCollide(new Object[]{creeper, 0.5F}));
    }

    @Test
    void experienceOrbRendererDrawsOneQuadFromItsSizesSpriteCell() {
        GameSession game = new GameSession();
        ExperienceOrb orb = new ExperienceOrb(game.world, 0.0, 0.0, 0.0, 7);
        orb.textureIndex = 6;
        assertInstanceOf(TileRenderer.class, game.getRenderManager().getEntityRenderObject(new Object[]{orb}));
        game.getRenderManager().renderEntityAt(new Object[]{orb, 1.0, 2.0, 3.0, 0.0F, 0.5F});
        VertexBuilder buffer = Tessellator.getInstance(new Object[0]).getBuffer(new Object[0]);
        // One quad: four vertices.
        assertEquals(4, buffer.vertexCount);
        // cell 6 of the 4x4 sheet: column 2, row 1; the first corner is its bottom left
        assertEquals(-0.5F, buffer.floatBuffer.get(0));
        assertEquals(-0.25F, buffer.floatBuffer.get(1));
        assertEquals(0.5F, buffer.floatBuffer.get(3));
        assertEquals(0.5F, buffer.floatBuffer.get(4));
        // Seven floats per vertex; the second vertex's u, at 7 + 3, is the cell's right edge.
        assertEquals(0.75F, buffer.floatBuffer.get(7 + 3));
    }

    @Test
    void snowballIsDrawnAsOneSnowballItem() {
        GameSession game = new GameSession();
        SnowballLauncher snowball = new SnowballLauncher(game.world);
        ShapeAction renderer = (ShapeAction) game.getRenderManager().getEntityRenderObject(new Object[]{snowball});
        ItemStack stack = renderer.createLayer(new Object[]{snowball});
        assertSame(Items.SNOWBALL, stack.getItem(new Object[0]));
        assertEquals(1, stack.getCount(new Object[0]));
        assertEquals(0, stack.getMetadata(new Object[0]));
        assertDoesNotThrow(() -> game.getRenderManager().renderEntityAt(new Object[]{snowball, 1.0, 2.0, 3.0, 0.0F, 0.5F}));
    }

    @Test
    void thrownPotionIsDrawnAsOnePotionOfItsDamage() {
        GameSession game = new GameSession();
        ThrownPotion potion = new ThrownPotion(game.world);
        potion.potionDamage = 16421;
        ShapeAction renderer = (ShapeAction) game.getRenderManager().getEntityRenderObject(new Object[]{potion});
        assertInstanceOf(ParticleRenderer.class, renderer);
        ItemStack stack = renderer.createLayer(new Object[]{potion});
        assertEquals(16421, stack.getMetadata(new Object[0]));
    }

    @ParameterizedTest
    @CsvSource({"0, body", "1, head", "2, leftArm", "3, rightArm", "4, leftLeg", "5, rightLeg"})
    void playerItemsAttachToTheBipedPartTheirIndexNames(int index, String part) throws ReflectiveOperationException {
        BipedModel model = new BipedModel();
        // Indices 0 to 5 name body, head, left arm, right arm, left leg and right leg; 6 is past
        // them and gives null.
        assertSame(BipedModel.class.getField(part).get(model), WoolLayer.getPartByIndex(new Object[]{model, index}));
        assertNull(WoolLayer.getPartByIndex(new Object[]{model, 6}));
    }

    @Test
    void fireballIsDrawnAsOneFacingQuad() {
        GameSession game = new GameSession();
        Mob3 fireball = new Mob3(game.world);
        assertInstanceOf(GroundRenderer.class, game.getRenderManager().getEntityRenderObject(new Object[]{fireball}));
        game.getRenderManager().renderEntityAt(new Object[]{fireball, 1.0, 2.0, 3.0, 0.0F, 0.5F});
        VertexBuilder buffer = Tessellator.getInstance(new Object[0]).getBuffer(new Object[0]);
        // Mode 7 (GL_QUADS) with one quad of four vertices.
        assertEquals(7, buffer.drawMode);
        assertEquals(4, buffer.vertexCount);
        float[][] corners = {{-0.5F, -0.25F}, {0.5F, -0.25F}, {0.5F, 0.75F}, {-0.5F, 0.75F}};
        for (int v = 0; v < 4; v++) {
            // Three floats per vertex: a unit square centred on x and spanning y from -0.25 to
            // 0.75.
            assertEquals(corners[v][0], buffer.floatBuffer.get(v * 3));
            assertEquals(corners[v][1], buffer.floatBuffer.get(v * 3 + 1));
        }
    }

    @Test
    void mapRendererColoursEachPixelFromTheMapsColourBytesAndKeepsOneTexturePerMap() {
        GameSession game = new GameSession();
        new ColorPalette(5, 0x123456);
        ChunkState map = new ChunkState("map_3");
        // Colour byte 21 = 5 × 4 + 1: palette entry 5, shade 1.
        map.blockIds[2] = 5 * 4 + 1;
        game.mapRenderer.rebuildChunk(new Object[]{map});
        // A second rebuild of the same map must reuse its texture, so one texture stays loaded.
        game.mapRenderer.rebuildChunk(new Object[]{map});
        assertEquals(1, game.getTextureManager(new Object[0]).loaded.size());
        int[] pixels = ((TextureBuffer) game.getTextureManager(new Object[0]).loaded.values().iterator().next()).getPixels(new Object[0]);
        assertEquals(16 << 24, pixels[0]);
        assertEquals(24 << 24, pixels[1]);
        // Pixel 2 takes the registered colour 0x123456.
        assertEquals(0x123456, pixels[2]);
        game.mapRenderer.releaseAll(new Object[0]);
        // releaseAll unloads every map texture.
        assertTrue(game.getTextureManager(new Object[0]).loaded.isEmpty());
    }

    @Test
    void leashKnotIsHandedToTheKnotRenderer() {
        GameSession game = new GameSession();
        BlockAttachedEntity knot = new BlockAttachedEntity(game.world, new BlockPos(1, 64, 2));
        assertInstanceOf(BlockRenderer.class, game.getRenderManager().getEntityRenderObject(new Object[]{knot}));
        assertDoesNotThrow(() -> game.getRenderManager().renderEntityAt(new Object[]{knot, 1.0, 64.0, 2.0, 0.0F, 0.5F}));
    }

    // The line walker stands in (it gives its start corner): the chunk iterator steps along the line's main axis
    // (X or Y here; Z's is a hidden constant) and widens its start by the widths on the other two.
    @ParameterizedTest
    @CsvSource({"3, 1, 0, 16, 32", "1, 3, 16, 0, 32"})
    void chunkIteratorStartsAtTheLinesFirstChunkWidenedOnItsCrossAxes(int toX, int toY, int x, int y, int z) {
        GameSession game = new GameSession();
        // Line from (0, 0, 0) to (toX, toY, 0) with widths 1 and 2; the first chunk returned is
        // checked.
        FrameIterator chunks = game.renderGlobal.chunksAlong(new Object[]{new BlockPos(0, 0, 0), new BlockPos(toX, toY, 0), 1, 2});
        BlockPos pos = chunks.nextFrame(new Object[0]).getPosition(new Object[0]);
        assertArrayEquals(new int[]{x, y, z}, new int[]{pos.getX(new Object[0]), pos.getY(new Object[0]), pos.getZ(new Object[0])});
    }

    @Test
    void mooshroomRendererLayersThreeRedMushroomsOnAGrownMooshroomOnly() {
        GameSession game = new GameSession();
        ShearSheepGoal mooshroom = new ShearSheepGoal(game.world);
        BaseRenderer2 renderer = (BaseRenderer2) game.getRenderManager().getEntityRenderObject(new Object[]{mooshroom});
        Updatable mushrooms = renderer.layers.get(0);
        // The head part hidden: placing the third mushroom on it would otherwise compile its GL display list.
        ((QuadrupedModel4) renderer.getMainModel(new Object[0])).body.hidden = true;
        mushrooms.update(mooshroom, 0.0F, 0.0F, 0.0F, 0.5F, 0.0F, 0.0F, 0.0F);
        BlockState red = Blocks.redMushroom.getDefaultState(new Object[0]);
        // A grown mooshroom should render three red mushrooms.
        assertEquals(List.of(red, red, red), game.blockRendererDispatcher.rendered);
        mooshroom.growingAge = -1;
        mushrooms.update(mooshroom, 0.0F, 0.0F, 0.0F, 0.5F, 0.0F, 0.0F, 0.0F);
        // With growingAge -1 the second update adds nothing, so three renders remain.
        assertEquals(3, game.blockRendererDispatcher.rendered.size());
    }

    @Test
    void theRenderManagerGivesTheGamesOwnMobRenderersTheTreesModelsWhichPoseFromLimbSwing() {
        GameSession game = new GameSession();
        RenderManager manager = game.getRenderManager();
        AnimalEntity chicken = new AnimalEntity(game.world);
        Living golem = new Living(game.world);
        Entity3[] entities = {chicken, golem, new WalkingEntity(game.world), new EntityPlayer(game.world), new Squid(game.world)};
        // Entities and expected model classes are paired by index.
        Class[] models = {QuadrupedModel2.class, WingedModel.class, TailModel.class, HeadModel2.class, OrbRing.class};
        for (int i = 0; i < entities.length; i++) {
            assertInstanceOf(models[i], ((BaseRenderer2) manager.getEntityRenderObject(new Object[]{entities[i]})).getMainModel(new Object[0]));
        }
        QuadrupedModel2 chickenModel = (QuadrupedModel2) ((BaseRenderer2) manager.getEntityRenderObject(new Object[]{chicken})).getMainModel(new Object[0]);
        pose(chickenModel, chicken, 1.0F, 0.5F, 0.3F, 0.0F, 0.0F);
        assertEquals((float) Math.cos(0.6662F) * 1.4F * 0.5F, chickenModel.leftFrontLeg.rotateX, EPS);
        assertEquals((float) Math.cos(0.6662F + Math.PI) * 1.4F * 0.5F, chickenModel.rightFrontLeg.rotateX, EPS);
        // The age 0.3 appears negated as the right wing's roll.
        assertEquals(-0.3F, chickenModel.rightWing.rotateZ, EPS);
        WingedModel golemModel = (WingedModel) ((BaseRenderer2) manager.getEntityRenderObject(new Object[]{golem})).getMainModel(new Object[0]);
        pose(golemModel, golem, 0.0F, 1.0F, 0.0F, 0.0F, 0.0F);
        // With swing amount 1 and limb swing 0, the wings should rotate by -1.5 and +1.5.
        assertEquals(-1.5F, golemModel.leftWing.rotateX, EPS);
        assertEquals(1.5F, golemModel.rightWing.rotateX, EPS);
    }
}
