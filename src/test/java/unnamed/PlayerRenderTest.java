/*
 * Checks how player-shaped and related models are posed and drawn. Each test builds a GameSession,
 * gets a renderer or model through its render manager, drives it with Object[] argument arrays,
 * and asserts on part rotations, visibility flags, layer order or the stacks a hand renderer
 * records. Parts whose drawing would build GL display lists are hidden first. Static state such as
 * ConstantTable.descriptor01 and the ModelTracker module outlives the test that sets it.
 */
package unnamed;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class PlayerRenderTest {
    /**
     * Layer updates take the entity first, then six zero floats and a scale of 0.0625 (one
     * sixteenth), so only the entity changes between calls.
     */
    private static Object[] layerArgs(Entity2 entity) {
        return new Object[]{entity, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0625F};
    }

    @Test
    void heldItemLayerDrawsTheRodConstantWhileTheHookIsOut() {
        GameSession game = new GameSession();
        BipedModel model = new BipedModel();
        // the arm's display list is built only through GL
        model.rightArm.visible = false;
        HeldItemRenderer layer = new HeldItemRenderer(new LivingRenderer(game.getRenderManager(), model, 0.5F));
        // A fresh Descriptor is stored here so the second drawn stack can be checked by identity
        // below, not by content.
        ConstantTable.descriptor01 = new Descriptor();
        Player2 player = new Player2(game.world);
        player.inventory.items[0] = new ItemStack(Items.FISHING_ROD, 1, 0);
        // Three updates in turn: rod in slot 0 with no hook, rod with a hook set in quiver, then
        // an empty slot. Exactly two stacks should be recorded: the rod from the first update and
        // descriptor01 from the second, with none for the empty hand.
        layer.update(layerArgs(player));
        player.quiver = new Mob(game.world, player);
        layer.update(layerArgs(player));
        player.inventory.items[0] = null;
        layer.update(layerArgs(player));
        HandRenderer hand = game.getHandRenderer(new Object[0]);
        assertEquals(2, hand.drawn.size());
        assertSame(Items.FISHING_ROD, hand.drawn.get(0).getItem(new Object[0]));
        assertSame(ConstantTable.descriptor01, hand.drawn.get(1).getItem(new Object[0]));
    }

    @Test
    void armorStandModelPosesItsStandPartsFromTheBodyRotation() {
        GameSession game = new GameSession();
        ArmorStandEntity stand = new ArmorStandEntity(game.world);
        stand.showArms = false;
        stand.noBasePlate = true;
        // Angles are given in degrees and read back in radians: 30 becomes PI/6 on the waist, -45
        // becomes -PI/4 on the left side, and the 90 yaw comes out negated as -PI/2 on the base
        // plate.
        stand.yaw = 90.0F;
        stand.bodyRotation.x = 30.0F;
        stand.bodyRotation.z = -45.0F;
        PlayerModel model = new PlayerModel();
        model.applyOffsets(new Object[]{0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0625F, stand});
        assertFalse(model.rightArm.visible);
        assertFalse(model.leftArm.visible);
        assertFalse(model.basePlate.visible);
        assertEquals((float) Math.PI / 6, model.waist.rotateX, 1.0E-5F);
        assertEquals((float) -Math.PI / 4, model.leftSide.rotateZ, 1.0E-5F);
        assertEquals((float) -Math.PI / 2, model.basePlate.rotateY, 1.0E-5F);
    }

    @Test
    void renderManagerHandsTheArmorStandToItsRendererWithTheStandModelAndLayers() {
        GameSession game = new GameSession();
        ArmorStandEntity stand = new ArmorStandEntity(game.world);
        BaseRenderer renderer = game.getRenderManager().getEntityRenderObject(new Object[]{stand});
        assertInstanceOf(ModelRenderer.class, renderer);
        ModelRenderer standRenderer = (ModelRenderer) renderer;
        assertInstanceOf(PlayerModel.class, standRenderer.getMainModel(new Object[0]));
        // The order is checked: enchant layer, held item, then the head layer, which must share
        // the model's own head part rather than hold a copy.
        assertEquals(3, standRenderer.layers.size());
        assertInstanceOf(EnchantLayer.class, standRenderer.layers.get(0));
        assertInstanceOf(HeldItemRenderer.class, standRenderer.layers.get(1));
        assertSame(standRenderer.getModel(new Object[0]).head, ((HeadItemLayer) standRenderer.layers.get(2)).head);
    }

    @Test
    void horseModelRearsFromTheHorsesRearAmount() {
        GameSession game = new GameSession();
        Biped horse = new Biped(game.world);
        // rearAmount 1.0 is the fully reared case: -45 degrees on the head (divided by 57.295776
        // per radian), 0.2617994 radians (15 degrees) on the body, and the listed shifts on body
        // and right thigh.
        horse.rearAmount = 1.0F;
        CharacterModel model = (CharacterModel) ((BaseRenderer2) game.getRenderManager().getEntityRenderObject(new Object[]{horse})).getMainModel(new Object[0]);
        model.applyBlockTint(new Object[]{horse, 0.0F, 0.0F, 0.0F});
        // Parts in the order made: head 0, right thigh 10, body 16.
        ModelPart head = (ModelPart) model.candidates.get(0);
        ModelPart thigh = (ModelPart) model.candidates.get(10);
        ModelPart body = (ModelPart) model.candidates.get(16);
        assertEquals(-45.0F / 57.295776F, head.rotateX, 1.0E-5F);
        assertEquals(0.2617994F, body.rotateX, 1.0E-5F);
        assertEquals(-6.0F, body.offsetY, 1.0E-5F);
        assertEquals(-1.0F, body.offsetZ, 1.0E-5F);
        assertEquals(-2.0F, thigh.offsetY, 1.0E-5F);
        assertEquals(-2.0F, thigh.offsetZ, 1.0E-5F);
    }

    @Test
    void renderManagerPosesThePlayerModelFromItsShownPartsSneakAndBlockingSword() {
        GameSession game = new GameSession();
        RenderManager manager = game.getRenderManager();
        LocalPlayer player = game.player;
        ArmoredPlayerRenderer renderer = (ArmoredPlayerRenderer) manager.getEntityRenderObject(new Object[]{player});
        assertInstanceOf(PlayerItemsLayer.class, renderer.layers.get(renderer.layers.size() - 1));
        HumanoidModel model = renderer.getPlayerModel(new Object[0]);
        // The first render uses the player's defaults and should leave pose 0 and an unturned
        // right arm; the next render sees all four changes at once.
        manager.renderEntityAt(new Object[]{player, 0.0, 0.0, 0.0, 0.0F, 1.0F});
        assertEquals(0, model.pose);
        assertEquals(0.0F, model.rightArm.rotateY);
        player.shownParts.remove(PlayerPart.HAT);
        player.sneaking = true;
        player.inventory.items[0] = new ItemStack(Items.IRON_SWORD);
        player.itemInUseCount = 10;
        manager.renderEntityAt(new Object[]{player, 0.0, 0.0, 0.0, 0.0F, 1.0F});
        assertFalse(model.hat.visible);
        assertTrue(model.tail.visible);
        // Sneaking with an iron sword held for 10 use ticks should give blocking, pose 3 and a
        // right-arm yaw of -0.5235988 radians, which is -30 degrees.
        assertTrue(model.isBlocking);
        assertEquals(3, model.pose);
        assertEquals(-0.5235988F, model.rightArm.rotateY, 1.0E-6F);
        // Spectator mode overrides the removed hat: head and hat come back while body and tail are
        // hidden.
        player.spectator = true;
        manager.renderEntityAt(new Object[]{player, 0.0, 0.0, 0.0, 0.0F, 1.0F});
        assertTrue(model.head.visible);
        assertTrue(model.hat.visible);
        assertFalse(model.body.visible);
        assertFalse(model.tail.visible);
    }

    @Test
    void slimPlayerModelHasThreePixelArms() {
        assertEquals(3, ((ModelBox) new HumanoidModel(0.0F, true).leftArm.cubes.get(0)).width);
        assertEquals(4, ((ModelBox) new HumanoidModel(0.0F, false).leftArm.cubes.get(0)).width);
    }

    @Test
    void handRenderKeepsThePlayersModelInTheModelTrackerWhileItIsOn() {
        GameSession game = new GameSession();
        ArmoredPlayerRenderer renderer = (ArmoredPlayerRenderer) game.getRenderManager().getEntityRenderObject(new Object[]{game.player});
        ModelTracker tracker = (ModelTracker) ClientContext.getInstance(new Object[0]).getModuleManager().getInstance(new Object[]{ModelTracker.class});
        HumanoidModel model = renderer.getPlayerModel(new Object[0]);
        // the arms' display lists are built only through GL
        model.leftArm.hidden = model.leftArm2.hidden = model.rightArm.hidden = model.rightArm2.hidden = true;
        Player3 seen = new Player3(game.world);
        Player3 unseen = new Player3(game.world);
        // The left-arm render runs before the tracker is enabled, so unseen is not recorded; seen
        // is rendered while it is on and should map to the renderer's model, and the entry stays
        // after disabling.
        renderer.renderLeftArm(new Object[]{unseen});
        tracker.setEnabled(new Object[]{true});
        renderer.renderRightArm(new Object[]{seen});
        tracker.setEnabled(new Object[]{false});
        assertSame(model, tracker.getTrackers(new Object[0]).get(seen));
        assertFalse(tracker.getTrackers(new Object[0]).containsKey(unseen));
    }
}
