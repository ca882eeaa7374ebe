// Stand-in for the azura event bus (not served): register() finds an object's @EventHandler Listener<T>
// fields, call() hands a posted event to each listener whose T it is, until a listener cancels it.
package best.azura.eventbus.core;

import best.azura.eventbus.events.CancellableEvent;
import best.azura.eventbus.handler.EventHandler;
import best.azura.eventbus.handler.Listener;

import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EventBus {
    private final List<Subscription> subscriptions = new CopyOnWriteArrayList<>();

    public void register(Object owner) {
        for (Class<?> type = owner.getClass(); type != null; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                if (!field.isAnnotationPresent(EventHandler.class) || field.getType() != Listener.class) continue;
                Type generic = field.getGenericType();
                if (!(generic instanceof ParameterizedType)) continue;
                Type eventType = ((ParameterizedType) generic).getActualTypeArguments()[0];
                if (eventType instanceof ParameterizedType) eventType = ((ParameterizedType) eventType).getRawType();
                if (!(eventType instanceof Class)) continue;
                try {
                    field.setAccessible(true);
                    subscriptions.add(new Subscription(owner, (Class<?>) eventType, (Listener<Object>) field.get(owner)));
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }

    public void unregister(Object owner) {
        subscriptions.removeIf(subscription -> subscription.owner == owner);
    }

    public <T> T call(T event) {
        for (Subscription subscription : subscriptions) {
            if (event instanceof CancellableEvent && ((CancellableEvent) event).isCancelled()) break;
            if (subscription.eventType.isInstance(event)) subscription.listener.call(event);
        }
        return event;
    }

    private static final class Subscription {
        final Object owner;
        final Class<?> eventType;
        final Listener<Object> listener;

        Subscription(Object owner, Class<?> eventType, Listener<Object> listener) {
            this.owner = owner;
            this.eventType = eventType;
            this.listener = listener;
        }
    }
}
