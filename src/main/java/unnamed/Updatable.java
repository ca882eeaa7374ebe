package unnamed;

/**
 * Contract for objects that can be updated and asked whether they are active.
 */
public interface Updatable {
   void update(Object... args);

   boolean isActive(Object... args);
}
