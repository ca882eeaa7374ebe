/*
 * Checks, without GL, which renderer or layer the game picks for an entity, a block entity or a
 * model, and what that renderer holds or draws. Each test builds a fresh GameSession and then
 * either asks its render manager or block-entity dispatcher for a renderer, or builds a renderer
 * around a BipedModel directly. It then checks the renderer's class, its main model and its layer
 * list by index, and that a render call completes. Lookups and render calls take their arguments
 * packed in Object arrays, starting with the entity and its position.
 */
package unnamed;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class LayerRenderTest {
    @Test
    void renderManagerHandsADroppedItemToTheItemRendererWhichDrawsItsStackWithoutGl() {
        GameSession game = new GameSession();
        ThrownItem drop = new ThrownItem(game.world, 1.0, 2.0, 3.0, new ItemStack(Items.SNOWBALL));
        RenderManager manager = game.getRenderManager();
        // The render manager picks a LayerRenderer for a ThrownItem, and the later render call
        // with position 1, 2, 3 must finish without touching GL.
        assertInstanceOf(LayerRenderer.class, manager.getEntityRenderObject(new Object[]{drop}));
        assertDoesNotThrow(() -> manager.renderEntityAt(new Object[]{drop, 1.0, 2.0, 3.0, 0.0F, 0.5F}));
    }

    @Test
    void itemTransformLayerHandsTheHeldStackToTheHandRendererAndSkipsAnEmptyHand() {
        GameSession game = new GameSession();
        BipedModel model = new BipedModel();
        // the arm's display list is built only through GL
        model.rightArm.visible = false;
        ModelTransformRenderer layer = new ModelTransformRenderer(new LivingRenderer(game.getRenderManager(), model, 0.5F));
        LivingEntity holder = new LivingEntity(game.world);
        holder.heldItem = new ItemStack(Items.SNOWBALL);
        // The layer is updated twice on the same holder: first holding a snowball, then with
        // heldItem set to null.
        layer.update(new Object[]{holder, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0625F});
        holder.heldItem = null;
        layer.update(new Object[]{holder, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0625F});
        // The hand renderer from the session must be the same one the layer drew through, or its
        // drawn list would stay empty.
        HandRenderer hand = game.getHandRenderer(new Object[0]);
        // Only one stack is drawn over the two updates, which shows the update with a null hand
        // drew nothing.
        assertEquals(1, hand.drawn.size());
        assertSame(Items.SNOWBALL, hand.drawn.get(0).getItem(new Object[0]));
    }

    @Test
    void tileRendererDispatcherHandsAnUndamagedPlayerSkullToTheSkullRenderer() {
        GameSession game = new GameSession();
        SkullBlockEntity skull = new SkullBlockEntity();
        skull.metadata = 2;
        skull.skullType = 3;
        skull.profile = new com.mojang.authlib.GameProfile(java.util.UUID.randomUUID(), "Steve");
        // The player head layer is chosen only once the skull has a GameProfile set, here with
        // metadata 2 and skull type 3.
        assertInstanceOf(PlayerHeadLayer.class, game.blockEntityRenderers.getRenderer(new Object[]{skull}));
        assertDoesNotThrow(() -> game.blockEntityRenderers.renderTileEntityAt(new Object[]{skull, 1.0, 2.0, 3.0, 0.5F, -1}));
    }

    @Test
    void bipedRendererLoadsAndHoldsItsModelWithTheHeadAndHeldItemLayers() {
        GameSession game = new GameSession();
        BipedModel model = new BipedModel();
        ScalableRenderer renderer = new ScalableRenderer(game.getRenderManager(), model, 0.5F);
        assertSame(model, renderer.getMainModel(new Object[0]));
        // There are exactly two layers in this order: the head layer bound to this model's own
        // head part, then the held item renderer.
        assertEquals(2, renderer.layers.size());
        assertSame(model.head, ((HeadItemLayer) renderer.layers.get(0)).head);
        assertInstanceOf(HeldItemRenderer.class, renderer.layers.get(1));
    }

    @Test
    void zombieRendererSwapsToTheVillagerModelAndLayersForAVillagerZombie() {
        GameSession game = new GameSession();
        ZombieMob zombie = new ZombieMob(game.world);
        // The renderer is fetched once, before any render, and the same instance changes its main
        // model and layers on each render, based on the zombie's sneaking flag.
        RotatingEntityRenderer renderer = (RotatingEntityRenderer) game.getRenderManager().getEntityRenderObject(new Object[]{zombie});
        zombie.sneaking = true;
        game.getRenderManager().renderEntityAt(new Object[]{zombie, 1.0, 2.0, 3.0, 0.0F, 0.5F});
        assertInstanceOf(ArmorModel2.class, renderer.getMainModel(new Object[0]));
        // After the swap, the head layer at index 1 follows the new model's head part rather than
        // the previous model's.
        assertSame(((BipedModel) renderer.getMainModel(new Object[0])).head, ((HeadItemLayer) renderer.layers.get(1)).head);
        assertInstanceOf(ShapeDefaults.class, renderer.layers.get(2));
        // Clearing the flag and rendering again brings back ArmPoseModel, with EnchantLayer at
        // index 2 in place of ShapeDefaults.
        zombie.sneaking = false;
        game.getRenderManager().renderEntityAt(new Object[]{zombie, 1.0, 2.0, 3.0, 0.0F, 0.5F});
        assertInstanceOf(ArmPoseModel.class, renderer.getMainModel(new Object[0]));
        assertInstanceOf(EnchantLayer.class, renderer.layers.get(2));
    }

    @Test
    void skeletonRendererHoldsTheSkeletonModelWithItsArmourModelsAndDrawsAWitherSkeletonWithoutGl() {
        GameSession game = new GameSession();
        Unit skeleton = new Unit(game.world);
        // The variant is set before the lookup, so the renderer and its models are checked against
        // this variant.
        skeleton.variant = 1;
        TintedPowerRenderer renderer = (TintedPowerRenderer) game.getRenderManager().getEntityRenderObject(new Object[]{skeleton});
        assertInstanceOf(ArmorModel3.class, renderer.getMainModel(new Object[0]));
        // The armour layer is the last in the list, and its inner and outer models share the main
        // model's class.
        EnchantLayer armour = (EnchantLayer) renderer.layers.get(renderer.layers.size() - 1);
        assertInstanceOf(ArmorModel3.class, armour.innerModel);
        assertInstanceOf(ArmorModel3.class, armour.outerModel);
        assertDoesNotThrow(() -> game.getRenderManager().renderEntityAt(new Object[]{skeleton, 1.0, 2.0, 3.0, 0.0F, 0.5F}));
    }
}
