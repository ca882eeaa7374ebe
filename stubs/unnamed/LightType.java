// Stand-in for the game's light type enum (not rebuilt here): each type with the light it reads outside the world's height.
package unnamed;

public enum LightType {
    SKY(15),
    BLOCK(0);

    public final int defaultLightValue;

    LightType(int defaultLightValue) {
        this.defaultLightValue = defaultLightValue;
    }
}
