// Stand-in for the game's achievements (not rebuilt here).
package unnamed;

public final class Achievements {
    public static final Object BREED_ANIMAL = "achievement.breedCow";

    private Achievements() {
    }
}
