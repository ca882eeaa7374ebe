package unnamed;

/**
 * Receives what a ProxyFetchThread downloaded: the URL, its bytes and the error, if any.
 */
public interface FetchCallback {
    /**
     * All three values come in one array, so their order is the contract between caller and
     * callee.
     */
    void onResult(Object[] args);
}
