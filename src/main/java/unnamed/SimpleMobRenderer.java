/*
 * Renders a mob with a SimpleMobModel and two layers. Before each draw it copies two flags from
 * the entity into the model, and it jitters moving entities slightly on the X and Z axes. The
 * three base hooks step, onUpdate and updateFrame each cast the entity and route to renderModel,
 * which hands off to super.step so the draw does not loop back. Texture lookup goes through
 * getEmpty, which returns the same static value for every entity.
 */
package unnamed;

import java.util.Random;

public class SimpleMobRenderer extends BaseRenderer2 {

    /**
     * Per-renderer generator, shared by every entity this instance draws.
     */
    private Random random = new Random();

    private SimpleMobModel model;


	public SimpleMobRenderer(RenderManager renderermanagerIn) {
		super(renderermanagerIn, new SimpleMobModel(0.0F), 0.5F);
        // Keeps a typed reference to the base renderer's model so renderModel can set its flags.
        this.model = (SimpleMobModel) this.mainModel;
		this.addLayer(new Object[] {new ViewRenderer(this)});
		this.addLayer(new Object[] {new BowRenderer(this)});
	}
	
	public void renderModel(Object[] args) {
		EntityLivingBase entity = (EntityLivingBase) args[0];
		double x = (double) args[1];
		double y = (double) args[2];
		double z = (double) args[3];
		float entityYaw = (float) args[4];
		float partialTicks = (float) args[5];
		// hasRule is true when the held block's render rule is anything other than NO_RULE.
		this.model.hasRule = (entity.getHeldBlockState(new Object[0]).getBlock(new Object[0]).getRenderRule(new Object[0]) != BlockRenderRule.NO_RULE);
		this.model.moving = entity.isMoving(new Object[0]);
		
		// jitter moving entities slightly on the horizontal axes
		if(entity.isMoving(new Object[0])) {
			// Gaussian samples are scaled by 0.02, so a sample of 1.5 moves the entity 0.03. A new
			// offset is drawn each frame.
			x += (double)this.random.nextGaussian() * 0.02D;
			z += (double)this.random.nextGaussian() * 0.02D;
		}
		
		// Uses super.step because this class's step override calls renderModel again.
		super.step(new Object[] {entity, x, y, z, entityYaw, partialTicks});
	}

	/**
	 * Returns the location of an entity's texture.
	 */
	protected NamespacedId getEmpty(Object[] args) {
		EntityLivingBase t = (EntityLivingBase) args[0];
		return empty;
	}


    /**
     * Holds the value assigned in the static block below, which getEmpty returns for every entity.
     */
    private static final NamespacedId empty;
	static {
		empty = null;
	}

    @Override
    public void step(Object[] args) {
        Mob mob = (Mob) args[0];
        double x = (double) args[1];
        double y = (double) args[2];
        double z = (double) args[3];
        float entityYaw = (float) args[4];
        float partialTicks = (float) args[5];
        EntityLivingBase entity = (EntityLivingBase) mob;

        // Converts the Mob argument to EntityLivingBase; a mob of any other type fails with
        // ClassCastException.
        renderModel(new Object[] {entity, x, y, z, entityYaw, partialTicks});
    }

    @Override
    public void onUpdate(Object[] args) {
        Entity2 living = (Entity2) args[0];
        double x = (double) args[1];
        double y = (double) args[2];
        double z = (double) args[3];
        float rotation = (float) args[4];
        float partialTicks = (float) args[5];
        EntityLivingBase entity = (EntityLivingBase) living;

        renderModel(new Object[] {entity, x, y, z, rotation, partialTicks});
    }

    @Override
    protected NamespacedId getTexture(Object[] args) {
        // The cast goes through Entity3 to EntityLivingBase, so a non-living entity fails here
        // before getEmpty is reached.
        EntityLivingBase livingEntity = (EntityLivingBase) (Entity3) args[0];

        return getEmpty(new Object[] {livingEntity});
    }

    @Override
    public void updateFrame(Object[] args) {
        Entity3 entity3 = (Entity3) args[0];
        double x = (double) args[1];
        double y = (double) args[2];
        double z = (double) args[3];
        float rotation = (float) args[4];
        float partialTicks = (float) args[5];
        EntityLivingBase entity = (EntityLivingBase) entity3;

        // Same route as step and onUpdate, for the Entity3-typed hook.
        renderModel(new Object[] {entity, x, y, z, rotation, partialTicks});
    }
}
