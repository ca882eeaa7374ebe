/*
 * Defines two short-lived particle kinds, each with a factory that unpacks the same nine-slot
 * argument array: id, world, x, y, z, three speeds and extra ints. FadingParticle is placed on a
 * fixed curve from its spawn point each tick instead of integrating motion, grows as it ages and
 * brightens near the end of its life. Second integrates motion with drag and ground friction,
 * shrinks with age and starts at full brightness. Both split packed light into two 8-bit channels,
 * add an age-based boost to one of them and cap it at 240.
 */
package unnamed;

public class FadingParticle extends Particle2 {


    /**
     * Scale chosen at spawn; render recomputes the live scale from it every frame.
     */
    private float baseScale;
    /**
     * Spawn position; tick places the particle relative to it, not relative to the previous
     * position.
     */
    private double startX;
    private double startY;
    private double startZ;

    protected FadingParticle(World world, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
        super(world, x, y, z, xSpeed, ySpeed, zSpeed);
        this.motionX = xSpeed;
        this.motionY = ySpeed;
        motionZ = zSpeed;
        this.posX = x;
        this.startX = x;
        this.posY = y;
        this.startY = y;
        this.posZ = z;
        this.startZ = z;
        // Multiplier m in [0.4, 1.0); the lines below make blue m, green 0.3m and red 0.9m, so m =
        // 0.5 gives red 0.45, green 0.15, blue 0.5.
        float colorMultiplier = this.random.nextFloat() * 0.6F + 0.4F;
        this.particleScale = this.baseScale = this.random.nextFloat() * 0.2F + 0.5F;
        this.particleBlue = this.particleGreen = this.particleRed = 1.0F * colorMultiplier;
        this.particleGreen *= 0.3F;
        this.particleRed *= 0.9F;
        // Lifetime of 40 to 49 ticks; the sprite index chosen below is 0 to 7.
        this.maxAge = (int) (Math.random() * 10.0D) + 40;
        this.canCollide = true;
        int i = (int) (Math.random() * 8);
        this.setSpriteIndex(new Object[]{i});
    }

    @Override
    public void render(Object[] args) {
        VertexBuilder buffer = (VertexBuilder) args[0];
        Entity3 entityIn = (Entity3) args[1];
        float partialTicks = (Float) args[2];
        // sub falls from 1 to 0 over the lifetime, so scale = base * (1 - sub^2) starts at 0 and
        // reaches base; halfway, sub = 0.5 gives 0.75 * base.
        float sub = 1.0F - (this.age + partialTicks) / this.maxAge;

        this.particleScale = this.baseScale * (1.0F - sub * sub);
        super.render(args);
    }

    @Override
    public int getLightEmission(Object[] args) {
        float particleRGB = (Float) args[0];
        int combined = super.getLightEmission(new Object[]{particleRGB});
        // Fourth power of the age fraction keeps the boost small until late: at half life 0.0625 *
        // 240 = 15, at the end the full 240, which meets the cap.
        float fAge = (float) this.age / (float) this.maxAge;
        fAge *= fAge;
        fAge *= fAge;
        // Packed light holds one channel in bits 0-7 and the other in bits 16-23; only the upper
        // one is raised here.
        int sky = combined & 255;
        int block = combined >> 16 & 255;
        block += (int) (fAge * 15.0F * 16.0F);
        if (block > 240) {
            block = 240;
        }

        return sky | block << 16;
    }

    @Override
    public float getBrightness(Object[] args) {
        float particleRGB = (Float) args[0];
        float original = super.getBrightness(new Object[]{particleRGB});
        // Blends the normal brightness toward 1 by (age/maxAge)^4, so full brightness comes only
        // near the end of life.
        float f1 = (float) this.age / (float) this.maxAge;
        f1 = f1 * f1 * f1 * f1;
        return original * (1.0F - f1) + f1;
    }

    @Override
    public void tick(Object[] args) {
        this.prevPosX = this.posX;
        this.prevPosY = this.posY;
        this.prevPosZ = this.posZ;
        // c = 1 - (2p^2 - p) is 1 at p = 0, 1.125 at p = 0.25 and 0 at p = 1: the particle starts
        // offset from spawn by its motion, swings slightly further out, then returns to the spawn
        // X and Z while Y ends one unit above spawn through the (1 - c) term.
        float part = (float) this.age / (float) this.maxAge;
        float c = 1.0F - (-part + part * part * 2.0F);
        this.posX = startX + this.motionX * c;
        this.posY = startY + this.motionY * c + (1.0F - c);
        this.posZ = startZ + this.motionZ * c;
        // Compares the age before incrementing, so the last position is computed with age equal to
        // maxAge, p = 1.
        if (this.age++ >= this.maxAge) {
            this.setDead(new Object[0]);
        }
    }

    public static class FadingParticleFactory implements EffectFactory {
        @Override
        public Particle2 create(Object... params) {
            int particleId = (Integer) params[0];
            World world = (World)params[1];
            double x = (Double)params[2];
            double y = (Double)params[3];
            double z = (Double)params[4];
            double xSpeed = (Double)params[5];
            double ySpeed = (Double)params[6];
            double zSpeed = (Double)params[7];
            int[] args = (int[])params[8];
            return new FadingParticle(world, x, y, z, xSpeed, ySpeed, zSpeed);
        }
    }

    public static class Second extends Particle2 {
       private float baseScale;

       protected Second(World world, double posX, double posY, double posZ, double speedX, double speedY, double speedZ) {
          super(world, posX, posY, posZ, speedX, speedY, speedZ);
          // Keeps 1% of the motion set by the superclass and adds the given speeds on top.
          this.motionX *= 0.009999999776482582D;
          this.motionY *= 0.009999999776482582D;
          this.motionZ *= 0.009999999776482582D;
          this.motionX += speedX;
          this.motionY += speedY;
          this.motionZ += speedZ;
          // Shifts each coordinate by up to 0.05 either way.
          this.x += (double)((this.random.nextFloat() - this.random.nextFloat()) * 0.05F);
          this.y += (double)((this.random.nextFloat() - this.random.nextFloat()) * 0.05F);
          this.z += (double)((this.random.nextFloat() - this.random.nextFloat()) * 0.05F);
          this.baseScale = this.scale;
          this.red = 1.0F;
          this.green = 1.0F;
          this.blue = 1.0F;
          // The denominator lies in [0.2, 1.0), giving 12 to 44 ticks; a random 0.5 gives 8 / 0.6
          // = 13.3, truncated to 13, plus 4 = 17.
          this.maxAge = (int)(8.0D / (Math.random() * 0.8D + 0.2D)) + 4;
          this.hasPhysics = true;
          this.setSprite(new Object[]{Integer.valueOf(48)});
       }

       @Override
       public void render(Object[] args) {
          VertexBuilder builder = (VertexBuilder)args[0];
          Entity3 viewer = (Entity3)args[1];
          float partialTicks = ((Float)args[2]).floatValue();
          float rotX = ((Float)args[3]).floatValue();
          float rotZ = ((Float)args[4]).floatValue();
          float rotYZ = ((Float)args[5]).floatValue();
          float rotXY = ((Float)args[6]).floatValue();
          float rotXZ = ((Float)args[7]).floatValue();
          float progress = ((float)this.age + partialTicks) / (float)this.maxAge;
          // Shrinks from the base scale to half of it at the end of life.
          this.scale = this.baseScale * (1.0F - progress * progress * 0.5F);
          super.render(new Object[]{builder, viewer, Float.valueOf(partialTicks), Float.valueOf(rotX), Float.valueOf(rotZ), Float.valueOf(rotYZ), Float.valueOf(rotXY), Float.valueOf(rotXZ)});
       }

       @Override
       public int getLightEmission(Object[] args) {
          float partialTicks = ((Float)args[0]).floatValue();
          float progress = ((float)this.age + partialTicks) / (float)this.maxAge;
          // Clamped because partialTicks can push progress past 1 on the final tick.
          float clamped = MathHelper.clampFloat(new Object[]{new Float(progress), Float.valueOf(0.0F), Float.valueOf(1.0F)});
          int packed = super.getLightEmission(new Object[]{Float.valueOf(partialTicks)});
          int blockLight = packed & 255;
          int skyLight = packed >> 16 & 255;
          // Raises the low channel by up to 240 and caps it; progress 0.5 adds 120.
          blockLight += (int)(clamped * 15.0F * 16.0F);
          if(blockLight > 240) {
             blockLight = 240;
          }

          return blockLight | skyLight << 16;
       }

       @Override
       public float getBrightness(Object[] args) {
          float partialTicks = ((Float)args[0]).floatValue();
          float progress = ((float)this.age + partialTicks) / (float)this.maxAge;
          float clamped = MathHelper.clampFloat(new Object[]{new Float(progress), Float.valueOf(0.0F), Float.valueOf(1.0F)});
          // Returns 1 at birth and blends toward the normal brightness as progress reaches 1.
          return super.getBrightness(new Object[]{Float.valueOf(partialTicks)}) * clamped + (1.0F - clamped);
       }

       @Override
       public void tick(Object[] args) {
          this.prevX = this.x;
          this.prevY = this.y;
          this.prevZ = this.z;
          // The move below still runs in the tick where remove is called.
          if(this.age++ >= this.maxAge) {
             this.remove(new Object[0]);
          }

          this.move(new Object[]{Double.valueOf(this.motionX), Double.valueOf(this.motionY), Double.valueOf(this.motionZ)});
          // Drag of 0.96 per tick; on the ground X and Z also take 0.7, for 0.672 per tick in
          // total.
          this.motionX *= 0.9599999785423279D;
          this.motionY *= 0.9599999785423279D;
          this.motionZ *= 0.9599999785423279D;
          if(this.onGround) {
             this.motionX *= 0.699999988079071D;
             this.motionZ *= 0.699999988079071D;
          }

       }

       public static class Factory implements EffectFactory {
          @Override
          public Particle2 create(Object... args) {
             int particleId = ((Integer)args[0]).intValue();
             World world = (World)args[1];
             double posX = ((Double)args[2]).doubleValue();
             double posY = ((Double)args[3]).doubleValue();
             double posZ = ((Double)args[4]).doubleValue();
             double speedX = ((Double)args[5]).doubleValue();
             double speedY = ((Double)args[6]).doubleValue();
             double speedZ = ((Double)args[7]).doubleValue();
             int[] extraArgs = (int[])((int[])args[8]);
             return new Second(world, posX, posY, posZ, speedX, speedY, speedZ);
          }
       }
    }
}
