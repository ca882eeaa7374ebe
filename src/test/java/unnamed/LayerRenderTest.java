package unnamed;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class LayerRenderTest {
    @Test
    void renderManagerHandsADroppedItemToTheItemRendererWhichDrawsItsStackWithoutGl() {
        GameSession game = new GameSession();
        ThrownItem drop = new ThrownItem(game.world, 1.0, 2.0, 3.0, new ItemStack(Items.SNOWBALL));
        RenderManager manager = game.getRenderManager();
        assertInstanceOf(LayerRenderer.class, manager.getEntityRenderObject(new Object[]{drop}));
        assertDoesNotThrow(() -> manager.renderEntityAt(new Object[]{drop, 1.0, 2.0, 3.0, 0.0F, 0.5F}));
    }
}
