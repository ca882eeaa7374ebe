package unnamed;

/**
 * One of the client's files, opened while it is loaded.
 */
public interface FileHandle {
    void open(Object[] args);

    /**
     * Releases what open acquired; FileHandleImpl also accepts it without a prior open.
     */
    void close();
}
