// Stand-in for the game's particle base (not rebuilt here): its world, position, motion, age, size and colour as set
// (the subclasses read them under either of the game's two naming schemes); move() adds the motion given to the
// position; the expire calls mark it dead; it is made with a maximum age and its tick ages, moves and slows it;
// the base draws nothing.
package unnamed;

import java.util.Random;

public class Particle2 {
    public World world;
    public double posX;
    public double posY;
    public double posZ;
    public double x;
    public double y;
    public double z;
    public double prevPosX;
    public double prevPosY;
    public double prevPosZ;
    public double prevX;
    public double prevY;
    public double prevZ;
    public double motionX;
    public double motionY;
    public double motionZ;
    public int age;
    public int maxAge;
    public float particleRed = 1.0F;
    public float particleGreen = 1.0F;
    public float particleBlue = 1.0F;
    public float red = 1.0F;
    public float green = 1.0F;
    public float blue = 1.0F;
    public float alpha = 1.0F;
    public float particleScale = 1.0F;
    public float scale = 1.0F;
    public float size = 1.0F;
    public boolean canCollide = true;
    public boolean hasPhysics = true;
    public boolean collides = true;
    public boolean onGround;
    public boolean dead;
    public int sprite;
    public Random random = new Random();

    public Particle2(World world, double x, double y, double z, double motionX, double motionY, double motionZ) {
        this.world = world;
        this.posX = this.x = this.prevPosX = this.prevX = x;
        this.posY = this.y = this.prevPosY = this.prevY = y;
        this.posZ = this.z = this.prevPosZ = this.prevZ = z;
        this.motionX = motionX;
        this.motionY = motionY;
        this.motionZ = motionZ;
        this.maxAge = (int) (8.0D / (Math.random() * 0.8D + 0.2D));
    }

    public void move(Object[] args) {
        this.posX = this.x += (Double) args[0];
        this.posY = this.y += (Double) args[1];
        this.posZ = this.z += (Double) args[2];
    }

    // The game's particle tick, as the tree's particles write it: it dies once past its maximum age, falls by its
    // gravity, moves, and slows (more on the ground).
    public void tick(Object[] args) {
        this.prevPosX = this.prevX = this.posX;
        this.prevPosY = this.prevY = this.posY;
        this.prevPosZ = this.prevZ = this.posZ;
        if (this.age++ >= this.maxAge) {
            this.setDead(new Object[0]);
        }
        this.motionY -= 0.04D * this.gravity;
        this.move(new Object[]{this.motionX, this.motionY, this.motionZ});
        this.motionX *= 0.98D;
        this.motionY *= 0.98D;
        this.motionZ *= 0.98D;
        if (this.onGround) {
            this.motionX *= 0.7D;
            this.motionZ *= 0.7D;
        }
    }

    // The world renderer's draw call; the tree's particles draw under either name.
    public void render(Object[] args) {
        this.renderParticle(args);
    }

    public void renderParticle(Object[] args) {
    }

    public void applyArgs(Object[] args) {
    }

    public int getTickInterval(Object[] args) {
        return 0;
    }

    public void setDead(Object[] args) {
        this.dead = true;
    }

    public void remove(Object[] args) {
        this.dead = true;
    }

    public void setSprite(Object[] args) {
        this.sprite = (Integer) args[0];
    }

    public void setSpriteIndex(Object[] args) {
        this.sprite = (Integer) args[0];
    }

    public void setAlpha(Object[] args) {
        this.alpha = (Float) args[0];
    }

    public void setVelocity(Object[] args) {
        this.red = this.particleRed = (Float) args[0];
        this.green = this.particleGreen = (Float) args[1];
        this.blue = this.particleBlue = (Float) args[2];
    }

    public void setColor(Object[] args) {
        this.setVelocity(args);
    }

    public float gravity;
    public float width;
    public float height;

    public void setSize(Object[] args) {
        this.width = (Float) args[0];
        this.height = (Float) args[1];
    }

    // The game's next sprite along the particle sheet's row.
    public void setup(Object[] args) {
        this.sprite++;
    }

    public static double cameraX;
    public static double cameraY;
    public static double cameraZ;

    public int getType(Object[] args) {
        return 0;
    }

    public int computeFrame(Object[] args) {
        return 0;
    }

    public int getLightEmission(Object[] args) {
        return 0;
    }

    public float getBrightness(Object[] args) {
        return 0.0F;
    }

    public BiomeState particleTexture;

    public void setParticleTexture(Object[] args) {
        this.particleTexture = (BiomeState) args[0];
    }

    public int particleTextureIndexX;
    public int particleTextureIndexY;
    public float particleTextureJitterX;
    public float particleTextureJitterY;
}
