// Stand-in for the game's particle base (not rebuilt here): its world, position, motion, age, size and colour as set
// (the subclasses read them under either of the game's two naming schemes); move() adds the motion given to the
// position, and the place it moves from is the previous position under both names (the tree's particles set it under
// their own name just before they move, and are drawn from it); the expire calls mark it dead; it is made with a maximum age and its tick ages, moves and slows it;
// the base draws its camera-facing quad.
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
        this.prevPosX = this.prevX = this.x;
        this.prevPosY = this.prevY = this.y;
        this.prevPosZ = this.prevZ = this.z;
        // Adds the motion with no block collision, so onGround never changes here; the game's move
        // stops at blocks and sets onGround.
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

    // The game's particle quad (buffer, camera, partial ticks, and the camera's turn: x, z, yz, xy, xz), facing the
    // camera: its sprite's cell of the 16 by 16 particle sheet, a tenth of its scale (under either name) to each side,
    // at its place between its previous and current position (the game's names), relative to the camera.
    public void renderParticle(Object[] args) {
        final VertexBuilder buffer = (VertexBuilder) args[0];
        final float partialTicks = (Float) args[2];
        final float rotationX = (Float) args[3];
        final float rotationZ = (Float) args[4];
        final float rotationYZ = (Float) args[5];
        final float rotationXY = (Float) args[6];
        final float rotationXZ = (Float) args[7];
        final float minU = this.sprite % 16 / 16.0F;
        final float minV = this.sprite / 16 / 16.0F;
        final float size = 0.1F * this.particleScale * this.scale;
        final double x = this.prevPosX + (this.posX - this.prevPosX) * partialTicks - cameraX;
        final double y = this.prevPosY + (this.posY - this.prevPosY) * partialTicks - cameraY;
        final double z = this.prevPosZ + (this.posZ - this.prevPosZ) * partialTicks - cameraZ;
        final int light = this.getLightEmission(new Object[]{partialTicks});
        final float[][] corners = {{-1, -1, 1}, {-1, 1, 0}, {1, 1, 0}, {1, -1, 1}};
        for (float[] corner : corners) {
            buffer.pos(x + (corner[0] * rotationX + corner[1] * rotationXY) * size, y + corner[1] * rotationZ * size,
                    z + (corner[0] * rotationYZ + corner[1] * rotationXZ) * size)
                    .tex(minU + (corner[0] > 0 ? 0.0F : 0.0624375F), minV + corner[2] * 0.0624375F)
                    .color(this.particleRed, this.particleGreen, this.particleBlue, this.alpha).lightmap(light >> 16 & 65535, light & 65535).endVertex();
        }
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

    /**
     * Always 0 here, so quads get lightmap 0; the game reads the world's light at the particle.
     */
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
