// Stand-in for the azura event bus (not served): a listener of events of type T.
package best.azura.eventbus.handler;

@FunctionalInterface
public interface Listener<T> {
    void call(T event);
}
