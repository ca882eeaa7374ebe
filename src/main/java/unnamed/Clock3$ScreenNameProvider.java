package unnamed;

import java.util.concurrent.Callable;

class Clock3$ScreenNameProvider implements Callable {

   final GameSession owner;


   Clock3$ScreenNameProvider(GameSession owner) {
      this.owner = owner;
   }

   public String getCanonicalClassName(Object[] args) throws Exception {
      return this.owner.currentScreen.getClass().getCanonicalName();
   }

   @Override
   public Object call() throws Exception {
      return this.getCanonicalClassName(new Object[0]);
   }

}
