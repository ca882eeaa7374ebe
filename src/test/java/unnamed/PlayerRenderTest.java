package unnamed;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class PlayerRenderTest {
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
        ConstantTable.descriptor01 = new Descriptor();
        Player2 player = new Player2(game.world);
        player.heldItem = new ItemStack(Items.FISHING_ROD, 1, 0);
        layer.update(layerArgs(player));
        player.quiver = new Mob(game.world, player);
        layer.update(layerArgs(player));
        player.heldItem = null;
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
        assertEquals(3, standRenderer.layers.size());
        assertInstanceOf(EnchantLayer.class, standRenderer.layers.get(0));
        assertInstanceOf(HeldItemRenderer.class, standRenderer.layers.get(1));
        assertSame(standRenderer.getModel(new Object[0]).head, ((HeadItemLayer) standRenderer.layers.get(2)).head);
    }

    @Test
    void horseModelRearsFromTheHorsesRearAmount() {
        GameSession game = new GameSession();
        Biped horse = new Biped(game.world);
        horse.rearAmount = 1.0F;
        CharacterModel model = new CharacterModel();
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
}
