// Stand-in for the game's entity render manager (not rebuilt here): maps entity classes to the tree's renderers and
// hands an entity to the renderer of its nearest mapped class (renderEntity too); its player skin map (one default renderer) is handed to the
// custom player items layer; GL calls draw nothing.
package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Maps entity classes to renderers and finds an entity's renderer by walking up its superclasses
 * until one is mapped. The view, shadow and translate setters ignore their arguments, so
 * playerViewX, playerViewY and options change only when a caller assigns them directly.
 */
public class RenderManager {
    public final Map<Class, BaseRenderer> entityRenderMap = new HashMap<>();

    public RenderManager() {
        this.entityRenderMap.put(Entity3.class, new ProjectileRenderer2(this));
        this.entityRenderMap.put(CrystalEntity.class, new ChargeAction(this));
        this.entityRenderMap.put(DraggableEntity.class, new DragAction(this, new ArmorModel(16), 0.25F));
        this.entityRenderMap.put(PoseEntity.class, new MotionController(this));
        this.entityRenderMap.put(Animal3.class, new ProxyShapeRenderer(this, new QuadrupedModel4(12, 0.0F), 0.7F));
        this.entityRenderMap.put(Mob2.class, new ArmorLayer(this));
        this.entityRenderMap.put(LivingEntity.class, new BodyRenderer(this));
        this.entityRenderMap.put(WalkingMob.class, new AnimationMode(this));
        this.entityRenderMap.put(ProjectileEntity.class, new ProjectileRenderer(this));
        this.entityRenderMap.put(Sprite.class, new ScaleRenderer(this));
        this.entityRenderMap.put(ExperienceOrb.class, new TileRenderer(this));
        this.entityRenderMap.put(SnowballLauncher.class, new ShapeAction(this, Items.SNOWBALL, new RenderHandler()));
        this.entityRenderMap.put(ThrownPotion.class, new ParticleRenderer(this, new RenderHandler()));
        this.entityRenderMap.put(Mob3.class, new GroundRenderer(this, 2.0F));
        this.entityRenderMap.put(BlockAttachedEntity.class, new BlockRenderer(this));
        BaseRenderer2 mooshroomRenderer = new ProxyShapeRenderer(this, new QuadrupedModel4(12, 0.0F), 0.7F);
        mooshroomRenderer.addLayer(new Object[]{new WorldRenderer(mooshroomRenderer)});
        this.entityRenderMap.put(ShearSheepGoal.class, mooshroomRenderer);
        this.entityRenderMap.put(AnimalEntity.class, new LivingRenderer(this, new QuadrupedModel2(), 0.3F));
        this.entityRenderMap.put(Living.class, new LivingRenderer(this, new WingedModel(), 0.5F));
        this.entityRenderMap.put(WalkingEntity.class, new LivingRenderer(this, new TailModel(), 0.25F));
        this.entityRenderMap.put(EntityPlayer.class, new LivingRenderer(this, new HeadModel2(), 0.5F));
        this.entityRenderMap.put(Squid.class, new LivingRenderer(this, new OrbRing(), 0.7F));
        this.entityRenderMap.put(Biped.class, new LivingRenderer(this, new CharacterModel(), 0.75F));
        this.entityRenderMap.put(Ghast.class, new LivingRenderer(this, new OrbitModel(), 0.5F));
        this.entityRenderMap.put(EffectState.class, new EffectRenderer(this));
        this.entityRenderMap.put(Player3.class, new TargetingController(this));
        this.entityRenderMap.put(TileEntity.class, new GridOutlineRenderer(this));
        this.entityRenderMap.put(Mob.class, new TrailRenderer(this));
        this.entityRenderMap.put(Pig.class, new LivingRenderer(this, new QuadrupedModel4(6, 0.0F), 0.7F));
        this.entityRenderMap.put(Cow.class, new LivingRenderer(this, new QuadrupedModel4(12, 0.0F), 0.7F));
        this.entityRenderMap.put(BirdEntity.class, new BeamRenderer(this));
        this.entityRenderMap.put(BlockEntity2.class, new PlayerRenderer(this));
        this.entityRenderMap.put(LivingEntity3.class, new BlinkOverlayRenderer(this));
        this.entityRenderMap.put(MobSpawnerEntity.class, new EffectApplier(this));
        this.entityRenderMap.put(ThrownItem.class, new LayerRenderer(this, new RenderHandler()));
        this.entityRenderMap.put(ZombieMob.class, new RotatingEntityRenderer(this));
        this.entityRenderMap.put(Unit.class, new TintedPowerRenderer(this));
        this.entityRenderMap.put(EntityLivingBase.class, new SimpleMobRenderer(this));
        this.entityRenderMap.put(ArmorStandEntity.class, new ModelRenderer(this));
        this.entityRenderMap.put(EnderDragon.class, new PlayerRenderer2(this));
        ArmoredPlayerRenderer playerRenderer = new ArmoredPlayerRenderer(this);
        this.entityRenderMap.put(RenderContext2.class, playerRenderer);
        this.entityRenderMap.put(Entity.class, playerRenderer);
        PlayerItemsLayer.registerLayer(new Object[]{java.util.Collections.singletonMap("default", playerRenderer)});
    }

    public void setPlayerViewY(Object[] args) {
    }

    public void setRenderShadow(Object[] args) {
    }

    public void renderEntity(Object[] args) {
        this.renderEntityAt(args);
    }

    public BaseRenderer getEntityRenderObject(Object[] args) {
        Class type = args[0].getClass();
        BaseRenderer renderer = this.entityRenderMap.get(type);
        while (renderer == null && type != Entity3.class) {
            type = type.getSuperclass();
            renderer = this.entityRenderMap.get(type);
        }
        return renderer;
    }

    // Arguments: entity, x, y, z, yaw, partial ticks.
    public void renderEntityAt(Object[] args) {
        this.getEntityRenderObject(new Object[]{args[0]}).render(args);
    }

    public void translate(Object[] args) {
    }

    public float playerViewX;
    public GameSettings options;
    public float playerViewY;
}
