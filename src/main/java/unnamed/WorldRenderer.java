package unnamed;

public class WorldRenderer implements Updatable {

    private final BaseRenderer2 renderContext;

    @Override public boolean isActive(Object[] os) {
        return true;
    }

    @Override public void update(Object[] os) {
        ShearSheepGoal goal = (ShearSheepGoal) os[0];
        float clientX = (Float) os[1];
        float clientY = (Float) os[2];
        float clientZ = (Float) os[3];
        float partialTicks = (Float) os[4];
        float entityYRotation = (Float) os[5];
        float entityX = (Float) os[6];
        float entityY = (Float) os[7];
        drawOutline(new Object[]{goal, clientX, clientY, clientZ, partialTicks, entityYRotation, entityX, entityY});
    }

    public WorldRenderer(BaseRenderer2 renderContext) {
        this.renderContext = renderContext;
    }

    public void drawOutline(Object[] os) {
        ShearSheepGoal goal = (ShearSheepGoal) os[0];
        if (goal.isChild(new Object[0]) || goal.isInvisible(new Object[0])) {
            return;
        }
        BufferBuilder bufferBuilder = GameSession.getInstance(new Object[0]).getBufferBuilder(new Object[0]);
        renderContext.bindTexture(new Object[]{Textures.blockAtlas});
        GlStateManager.enableCull(new Object[0]);
        GlStateManager.cullFace(new Object[]{1028});
        GlStateManager.pushMatrix(new Object[0]);
        GlStateManager.scale(new Object[]{1.0F, -1.0F, 1.0F});
        GlStateManager.translate(new Object[]{0.2F, 0.35F, 0.5F});
        GlStateManager.rotate(new Object[]{42.0F, 0.0F, 1.0F, 0.0F});
        GlStateManager.pushMatrix(new Object[0]);
        GlStateManager.translate(new Object[]{-0.5F, -0.5F, 0.5F});
        BlockState blockState = Blocks.redMushroom.getDefaultState(new Object[0]);
        bufferBuilder.renderBlock(new Object[]{blockState, 1.0F});
        GlStateManager.popMatrix(new Object[0]);
        GlStateManager.pushMatrix(new Object[0]);
        GlStateManager.translate(new Object[]{0.1F, 0.0F, -0.6F});
        GlStateManager.rotate(new Object[]{42.0F, 0.0F, 1.0F, 0.0F});
        GlStateManager.translate(new Object[]{-0.5F, -0.5F, 0.5F});
        BlockState iBlockState2 = Blocks.redMushroom.getDefaultState(new Object[0]);
        bufferBuilder.renderBlock(new Object[]{iBlockState2, 1.0F});
        GlStateManager.popMatrix(new Object[0]);
        GlStateManager.popMatrix(new Object[0]);
        GlStateManager.pushMatrix(new Object[0]);
        ((QuadrupedModel4) renderContext.getMainModel(new Object[0])).body.postRender(new Object[]{0.0625F});
        GlStateManager.scale(new Object[]{1.0F, -1.0F, 1.0F});
        GlStateManager.translate(new Object[]{0.0F, 0.7F, -0.2F});
        GlStateManager.rotate(new Object[]{12.0F, 0.0F, 1.0F, 0.0F});
        GlStateManager.translate(new Object[]{-0.5F, -0.5F, 0.5F});
        BlockState iBlockState3 = Blocks.redMushroom.getDefaultState(new Object[0]);
        bufferBuilder.renderBlock(new Object[]{iBlockState3, 1.0F});
        GlStateManager.popMatrix(new Object[0]);
        GlStateManager.cullFace(new Object[]{1029});
        GlStateManager.disableCull(new Object[0]);
    }
}
