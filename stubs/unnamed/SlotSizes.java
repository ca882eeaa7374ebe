// Stand-in for the game's button size statics (not rebuilt here): the button's own size.
package unnamed;

public final class SlotSizes {
    private SlotSizes() {
    }

    public static int getWidth(Object[] args) {
        return ((AbstractSlider) args[0]).width;
    }

    public static int getHeight(Object[] args) {
        return ((AbstractSlider) args[0]).height;
    }
}
