/*
 * Signals a missing player by translation key; the no-argument form uses the generic not-found
 * key.
 */
package unnamed;

public class PlayerNotFoundException extends TranslatableException {
   private static final String BLANK = "";
   
   public PlayerNotFoundException(String message, Object... args) {
      super(message, args);
   }
   
   public PlayerNotFoundException() {
      this("commands.generic.player.notFound");
   }
}
