// Stand-in for the game's resource location (not rebuilt here): keeps its path.
package unnamed;

public class ImageResource {
    private final String path;

    public ImageResource(String path) {
        this.path = path;
    }

    public String getPath(Object[] args) {
        return this.path;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ImageResource && java.util.Objects.equals(((ImageResource) o).path, this.path);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hashCode(this.path);
    }
}
