package unnamed;

public class FadingParticle extends Particle2 {


    private float baseScale;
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
        float colorMultiplier = this.rand.nextFloat() * 0.6F + 0.4F;
        this.particleScale = this.baseScale = this.rand.nextFloat() * 0.2F + 0.5F;
        this.particleBlue = this.particleGreen = this.particleRed = 1.0F * colorMultiplier;
        this.particleGreen *= 0.3F;
        this.particleRed *= 0.9F;
        this.particleMaxAge = (int) (Math.random() * 10.0D) + 40;
        this.canCollide = true;
        int i = (int) (Math.random() * 8);
        this.setParticleTextureIndex(i);
    }

    @Override
    public void renderQuads(VertexBuilder buffer, Entity3 entityIn, float partialTicks, float par4, float par5, float par6, float par7, float par8) {
        float sub = 1.0F - (particleAge + partialTicks) / particleMaxAge;

        this.particleScale = this.baseScale * (1.0F - sub * sub);
        super.renderQuads(buffer, entityIn, partialTicks, par4, par5, par6, par7, par8);
    }

    @Override
    public int getLightValue(float particleRGB) {
        int combined = super.getLightValue(particleRGB);
        float fAge = (float) this.particleAge / (float) this.particleMaxAge;
        fAge *= fAge;
        fAge *= fAge;
        int sky = combined & 255;
        int block = combined >> 16 & 255;
        block += (int) (fAge * 15.0F * 16.0F);
        if (block > 240) {
            block = 240;
        }

        return sky | block << 16;
    }

    @Override
    public float getFadeScale(float particleRGB) {
        float original = super.getFadeScale(particleRGB);
        float f1 = (float) this.particleAge / (float) this.particleMaxAge;
        f1 = f1 * f1 * f1 * f1;
        return original * (1.0F - f1) + f1;
    }

    @Override
    public void tick() {
        this.prevPosX = this.posX;
        this.prevPosY = this.posY;
        this.prevPosZ = this.posZ;
        float part = (float) this.particleAge / (float) this.particleMaxAge;
        float c = 1.0F - (-part + part * part * 2.0F);
        this.posX = startX + this.motionX * c;
        this.posY = startY + this.motionY * c + (1.0F - c);
        this.posZ = startZ + this.motionZ * c;
        if (this.particleAge++ >= this.particleMaxAge) {
            this.setExpired();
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
}
