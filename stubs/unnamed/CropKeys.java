// Stand-in for the game's farmland properties (not rebuilt here): the moisture property.
package unnamed;

public class CropKeys {
    public static final AgeProperty moistureKey = AgeProperty.create("moisture", 0, 7);
}
