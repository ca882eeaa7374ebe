// Stand-in for the game's damage source: its kind and the entity behind it (not rebuilt here).
package unnamed;

public interface DamageSourceInfo {
    DamageSourceInfo DROWN = new Source("drown", null);
    DamageSourceInfo ON_FIRE = new Source("onFire", null);

    static DamageSourceInfo explosion(Object[] args) {
        return new Source("explosion", args[0]);
    }

    static DamageSourceInfo mob(Object[] args) {
        return new Source("mob", args[0]);
    }

    // Arguments: the projectile and its thrower; the entity behind it is the thrower, as the game's indirect damage answers.
    static DamageSourceInfo thrown(Object[] args) {
        return new Source("thrown", args[1]);
    }

    Object getEntity(Object[] args);

    boolean isExplosion(Object[] args);

    final class Source implements DamageSourceInfo {
        public final String type;
        public final Object source;

        public Source(String type, Object source) {
            this.type = type;
            this.source = source;
        }

        public Object getEntity(Object[] args) {
            return this.source;
        }

        public boolean isExplosion(Object[] args) {
            return "explosion".equals(this.type);
        }
    }
}
