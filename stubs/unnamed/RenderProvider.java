// Stand-in for the game's world renderer (not rebuilt here): holds the tree's render-chunk grid, moves it with the
// camera and keeps the chunks its frustum passes (relative to the camera); listens to its world's particles, which the tree's particle
// factories make, ticks them until they die and has each draw itself; updates the tree's dynamic entity lights as it sets up the terrain; holds the chunk render dispatcher and the tree's display-list render list, whose chunks are display-list chunks, and its vertex-buffer render list; walks its chunk grid along a line through the tree's chunk iterator.
package unnamed;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class RenderProvider implements LightContext {
    public final ChunkGrid viewFrustum;
    private final World world;
    public final Map<ParticleType, EffectFactory> particleFactories = new EnumMap<>(ParticleType.class);
    public final List<Particle2> particles = new ArrayList<>();
    public final ChunkTaskDispatcher renderDispatcher = new ChunkTaskDispatcher();
    public final RenderQueue renderContainer = new DisplayListRenderer2();
    public final RenderQueue vboRenderContainer = new DecodedTextRenderer();
    // The chunks the last terrain setup found in view.
    public List<DebugFlags> visibleChunks = new ArrayList<>();

    public RenderProvider(World world, int renderDistance) {
        this.world = world;
        world.renderer = this;
        this.viewFrustum = new ChunkGrid(world, renderDistance, this, Model::new);
        this.particleFactories.put(ParticleType.SMOKE_NORMAL, new SmokeParticle.SmokeFactory());
        this.particleFactories.put(ParticleType.HEART, new ShrinkingParticle.Factory());
        this.particleFactories.put(ParticleType.VILLAGER_ANGRY, new ShrinkingParticle.OffsetFactory());
        this.particleFactories.put(ParticleType.NOTE, new ColorCyclingParticle.ColorCyclingParticleFactory());
        this.particleFactories.put(ParticleType.SPELL, new RandomParticle.BasicFactory());
        this.particleFactories.put(ParticleType.SPELL_MOB, new RandomParticle.LinkedFactory());
        this.particleFactories.put(ParticleType.SPELL_MOB_AMBIENT, new RandomParticle.SlowFactory());
        this.particleFactories.put(ParticleType.SPELL_INSTANT, new RandomParticle.ExtendedFactory());
        this.particleFactories.put(ParticleType.SPELL_WITCH, new RandomParticle.TextureFactory());
        this.particleFactories.put(ParticleType.SNOW_SHOVEL, new ScaledParticle.Factory());
        this.particleFactories.put(ParticleType.EXPLOSION_HUGE, new ExplosionSpawner.Factory());
        this.particleFactories.put(ParticleType.REDSTONE, new SmokeParticle2.Factory());
        this.particleFactories.put(ParticleType.WATER_DROP, new SpinningParticle.SpinFactory());
        this.particleFactories.put(ParticleType.WATER_SPLASH, new ProjectileParticle.ArrowFactory());
        this.particleFactories.put(ParticleType.FOOTSTEP, new FlashParticle.Factory());
        this.particleFactories.put(ParticleType.EXPLOSION_LARGE, new SmokeParticle3.Factory());
        this.particleFactories.put(ParticleType.DRIP_WATER, new DropletParticle.LargeFactory());
        this.particleFactories.put(ParticleType.DRIP_LAVA, new DropletParticle.SmallFactory());
        this.particleFactories.put(ParticleType.MOB_APPEARANCE, new ModelParticle.ModelFactory());
        this.particleFactories.put(ParticleType.PORTAL, new FadingParticle.FadingParticleFactory());
        this.particleFactories.put(ParticleType.FLAME, new FadingParticle.Second.Factory());
        this.particleFactories.put(ParticleType.BARRIER, new SpriteParticle.SpriteParticleFactory());
        this.particleFactories.put(ParticleType.BLOCK_CRACK, new TintedBlockParticle.TintedBlockParticleFactory());
        this.particleFactories.put(ParticleType.BLOCK_DUST, new BlockDustParticle.BlockDustFactory());
        this.particleFactories.put(ParticleType.SNOWBALL, new ParticleEmitter.StandardFactory());
        this.particleFactories.put(ParticleType.SLIME, new ParticleEmitter.AltFactory());
        this.particleFactories.put(ParticleType.ITEM_CRACK, new ParticleEmitter.MultiFactory());
    }

    // Arguments: the frustum and the camera's x, y and z; the frustum is built around the camera, so each chunk's box
    // is given relative to it.
    public List<DebugFlags> setupTerrain(Object[] args) {
        final Frustum frustum = (Frustum) args[0];
        LightTracker.tick(new Object[]{this});
        this.viewFrustum.moveTo(new Object[]{args[1], args[3]});
        final List<DebugFlags> visible = this.visibleChunks = new ArrayList<>();
        for (DebugFlags chunk : this.viewFrustum.chunks) {
            final BlockPos pos = chunk.getPosition(new Object[0]);
            final double x = pos.getX(new Object[0]) - (Double) args[1];
            final double y = pos.getY(new Object[0]) - (Double) args[2];
            final double z = pos.getZ(new Object[0]) - (Double) args[3];
            if (frustum.isBoxVisible(new Object[]{x, y, z, x + 16, y + 16, z + 16})) {
                visible.add(chunk);
            }
        }
        return visible;
    }

    // World.spawnParticle's arguments: type, position, speed, parameters.
    public Particle2 spawnParticle(Object[] args) {
        final ParticleType type = (ParticleType) args[0];
        final EffectFactory factory = this.particleFactories.get(type);
        if (factory == null) {
            return null;
        }
        final Particle2 particle = factory.create(type.getId(new Object[0]), this.world, args[1], args[2], args[3], args[4], args[5], args[6], args[7]);
        if (particle != null) {
            this.particles.add(particle);
        }
        return particle;
    }

    public void updateEffects(Object[] args) {
        for (Particle2 particle : new ArrayList<>(this.particles)) {
            particle.tick(new Object[0]);
            if (particle.dead) {
                this.particles.remove(particle);
            }
        }
    }

    // Arguments: the camera entity, partial ticks and the camera's five rotation factors. Each particle draws itself
    // into the tessellator's buffer around the camera's place, in one batch; those of layer 3 (the large explosion, the
    // footstep, ...) begin and draw their own, so they are drawn apart, after the batch.
    public void renderParticles(Object[] args) {
        final Entity3 camera = (Entity3) args[0];
        final float partialTicks = (Float) args[1];
        Particle2.cameraX = camera.prevPosX + (camera.posX - camera.prevPosX) * partialTicks;
        Particle2.cameraY = camera.prevPosY + (camera.posY - camera.prevPosY) * partialTicks;
        Particle2.cameraZ = camera.prevPosZ + (camera.posZ - camera.prevPosZ) * partialTicks;
        final Tessellator tessellator = Tessellator.getInstance(new Object[0]);
        tessellator.getBuffer(new Object[0]).begin(7, DefaultFormats.PARTICLE_POSITION_TEX_COLOR_LMAP);
        for (Particle2 particle : this.particles) {
            if (particle.getType(new Object[0]) != 3) {
                particle.render(new Object[]{tessellator.getBuffer(new Object[0]), camera, partialTicks, args[2], args[3], args[4], args[5], args[6]});
            }
        }
        tessellator.draw(new Object[0]);
        for (Particle2 particle : this.particles) {
            if (particle.getType(new Object[0]) == 3) {
                particle.render(new Object[]{tessellator.getBuffer(new Object[0]), camera, partialTicks, args[2], args[3], args[4], args[5], args[6]});
            }
        }
    }

    public World getWorld(Object[] args) {
        return this.world;
    }

    // Arguments: the line's two block positions and its two widths.
    public FrameIterator chunksAlong(Object[] args) {
        return new FrameIterator(this.viewFrustum, (BlockPos) args[0], (BlockPos) args[1], (Integer) args[2], (Integer) args[3]);
    }
}
