/*
 * Passes its arguments straight to Effect and sets mutex bits 3.
 */
package unnamed;

public class SpawnEffect extends Effect {
    public SpawnEffect(Mob mob, Class type, float distance, float speed) {
        super(mob, type, distance, speed);
        setMutexBits(new Object[]{3});
    }
}
