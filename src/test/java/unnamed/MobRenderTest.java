package unnamed;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class MobRenderTest {
    @Test
    void minecartRendererHoldsTheCartModel() {
        GameSession game = new GameSession();
        BaseRenderer renderer = game.getRenderManager().getEntityRenderObject(new Object[]{new RideableEntity(game.world)});
        assertInstanceOf(PlayerRenderer.class, renderer);
        assertEquals(0.5F, renderer.shadowSize);
        assertInstanceOf(QuadrupedModel.class, ((PlayerRenderer) renderer).model);
    }
}
