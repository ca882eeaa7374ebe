// Stand-in for the game's NBT compound (not rebuilt here).
package unnamed;

public class CompoundTag {
    // Its entries by name, which the packet buffer writes.
    final java.util.Map<String, Object> values = new java.util.HashMap<>();

    public void putString(Object[] args) {
        this.values.put((String) args[0], args[1]);
    }

    public void putInt(Object[] args) {
        this.values.put((String) args[0], args[1]);
    }

    public void putTag(Object[] args) {
        this.values.put((String) args[0], args[1]);
    }

    public boolean contains(Object[] args) {
        return this.values.containsKey(args[0]);
    }

    public int getInt(Object[] args) {
        Object value = this.values.get(args[0]);
        return value instanceof Integer ? (Integer) value : 0;
    }

    public Palette getTag(Object[] args) {
        Object value = this.values.get(args[0]);
        return value instanceof Palette ? (Palette) value : new Palette(new int[0]);
    }
}
