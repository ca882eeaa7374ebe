// Stand-in for the game's fish item (not rebuilt here), named VegetationItem by its callers: its fish types, each with its metadata and whether it can be cooked.
package unnamed;

public class VegetationItem extends Item3 {
    public enum VegetationType {
        COD(true),
        SALMON(true),
        CLOWNFISH(false),
        PUFFERFISH(false);

        private final boolean registrable;

        VegetationType(boolean registrable) {
            this.registrable = registrable;
        }

        public int getMetadata(Object[] args) {
            return this.ordinal();
        }

        public boolean isRegistrable(Object[] args) {
            return this.registrable;
        }
    }
}
