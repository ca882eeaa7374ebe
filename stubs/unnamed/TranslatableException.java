// Stand-in for the game's translatable command exception (not rebuilt here): its translation key is its message.
package unnamed;

public class TranslatableException extends Exception {
    public TranslatableException(String key, Object... args) {
        // Drops the arguments, which the game's exception keeps.
        super(key);
    }
}
