// Stand-in for the game's experience orb (not rebuilt here): position and value.
package unnamed;

public class ExperienceOrb extends Entity3 {
    private final int value;

    public ExperienceOrb(World world, double x, double y, double z, int value) {
        super(world);
        this.posX = x;
        this.posY = y;
        this.posZ = z;
        this.value = value;
    }

    public int getLayer(Object... args) {
        return this.getEntityId(new Object[0]);
    }

    public int getData(Object... args) {
        return this.value;
    }

    public static int getExperienceValue(Object[] args) {
        return (Integer) args[0];
    }

    public static int getSplit(Object[] args) {
        return (Integer) args[0];
    }

    public static int splitExperience(Object[] args) {
        return (Integer) args[0];
    }

    public int colorTimer;
    public int textureIndex;

    public int getTextureIndex(Object[] args) {
        return this.textureIndex;
    }

    public int getBrightnessForRender(Object[] args) {
        // Always 0 here; the game derives it from the light at the orb.
        return 0;
    }
}
