package unnamed;

// Marker interface extending the raw Iterable.
public interface ItemSequence extends Iterable {

}
