package unnamed;

/**
 * A store of the client's files that can be loaded and loaded again.
 */
public interface Reloadable {
    void loadFiles(Object[] args);

    void reload(Object[] args);
}
