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
}
