// Stand-in for the game's model-transform hooks (not rebuilt here): both hooks absent, a call through one returns nothing.
package unnamed;

public final class ProjectedObject {
    public static final ArrayFactory optionalChannel = new ArrayFactory();
    public static final ArrayFactory matrixChannel = new ArrayFactory();

    private ProjectedObject() {
    }

    public static Object select(Object[] args) {
        return null;
    }
}
