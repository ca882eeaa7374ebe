/*
 * A tinted smoke particle that reaches full size early, steps its sprite down over its lifetime
 * and slows as it drifts. The constructor fixes colour, scale and lifetime, and tick moves it and
 * applies drag. renderParticle recomputes the drawn scale from age each frame.
 */
package unnamed;

public class SmokeParticle2 extends Particle2 {
    float baseScale;

    protected SmokeParticle2(World world, double x, double y, double z, float velocityMultiplier, float velocityX, float velocityY) {
        this(world, x, y, z, 1.0f, velocityMultiplier, velocityX, velocityY);
    }

    protected SmokeParticle2(World world, double x, double y, double z, float scale, float velocityMultiplier, float velocityX, float velocityY) {
        super(world, x, y, z, 0.0, 0.0, 0.0);
        this.motionX *= 0.10000000149011612;
        this.motionY *= 0.10000000149011612;
        this.motionZ *= 0.10000000149011612;
        // Exactly zero is treated as 1; any other value, negatives included, scales the red
        // channel directly.
        if (velocityMultiplier == 0.0f) {
            velocityMultiplier = 1.0f;
        }

        // Each channel is a random 0.8–1.0 times its own factor (velocityMultiplier, velocityX,
        // velocityY for red, green, blue) times a shared brightness in 0.6–1.0.
        float f = (float)Math.random() * 0.4F + 0.6F;
        this.particleRed = ((float)(Math.random() * 0.20000000298023224) + 0.8F) * velocityMultiplier * f;
        this.particleGreen = ((float)(Math.random() * 0.20000000298023224) + 0.8F) * velocityX * f;
        this.particleBlue = ((float)(Math.random() * 0.20000000298023224) + 0.8F) * velocityY * f;
        this.particleScale *= 0.75F;
        this.particleScale *= scale;
        this.baseScale = this.particleScale;
        // Lifetime is 8 divided by a random 0.2–1.0, so 8 to 40 ticks, then scaled and truncated.
        // Scale 0.5 with a roll of 20 gives 10.
        this.maxAge = (int)(8.0 / (Math.random() * 0.8 + 0.2));
        this.maxAge = (int)((float)this.maxAge * scale);
        this.onGround = false;
    }

    @Override
    public void renderParticle(Object[] args) {
        VertexBuilder BufferBuilder = (VertexBuilder) args[0];
        Entity2 entity = (Entity2) args[1];
        float f = (float)args[2];
        float f2 = (float)args[3];
        float f3 = (float)args[4];
        float f4 = (float)args[5];
        float f5 = (float)args[6];
        float f6 = (float)args[7];
        // Scale reaches baseScale after the first 1/32 of the lifetime and stays there; with
        // maxAge 32 it grows from 0 to full over the first tick.
        float f7 = ((float)this.age + f) / (float)this.maxAge * 32.0F;
        f7 = MathHelper.clampFloat(new Object[]{f7, 0.0F, 1.0F});
        this.particleScale = this.baseScale * f7;
        super.renderParticle(new Object[]{BufferBuilder, entity, f, f2, f3, f4, f5, f6});
    }

    @Override
    public void tick(Object[] args) {
        this.prevPosX = this.posX;
        this.prevPosY = this.posY;
        this.prevPosZ = this.posZ;
        if (this.age++ >= this.maxAge) {
            this.remove(new Object[0]);
        }

        // Sprite index runs from 7 down toward 0 as age grows; maxAge 16 at age 8 gives 3.
        int textureId = 7 - this.age * 8 / this.maxAge;
        this.setSprite(new Object[]{textureId});
        double d = this.motionX;
        double d2 = this.motionY;
        double d3 = this.motionZ;
        this.move(new Object[]{d, d2, d3});
        // A tick with no vertical movement boosts horizontal speed by 10% before the 0.96 drag,
        // and on the ground horizontal speed is cut further to 70%.
        if (this.posY == this.prevPosY) {
            this.motionX *= 1.1;
            this.motionZ *= 1.1;
        }

        this.motionX *= 0.9599999785423279;
        this.motionY *= 0.9599999785423279;
        this.motionZ *= 0.9599999785423279;
        if (this.onGround) {
            this.motionX *= 0.699999988079071;
            this.motionZ *= 0.699999988079071;
        }

    }

    public static class Factory implements EffectFactory {

        @Override
        public Particle2 create(Object... args) {
            int n = (int)args[0];
            World world = (World) args[1];
            double d = (double)args[2];
            double d2 = (double)args[3];
            double d3 = (double)args[4];
            double d4 = (double)args[5];
            double d5 = (double)args[6];
            double d6 = (double)args[7];
            int[] nArray = (int[])args[8];
            // Passes args[2..4] as position and args[5..7] as the three colour factors, using the
            // constructor that sets scale to 1.
            return new SmokeParticle2(world, d, d2, d3, (float)d4, (float)d5, (float)d6);
        }
    }
}
