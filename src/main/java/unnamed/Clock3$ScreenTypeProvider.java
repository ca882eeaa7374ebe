package unnamed;

import java.util.concurrent.Callable;

class Clock3$ScreenTypeProvider implements Callable {

   final GameSession owner;


   Clock3$ScreenTypeProvider(GameSession owner) {
      this.owner = owner;
   }

   public String getClassName(Object[] args) throws Exception {
      return this.owner.currentScreen.getClass().getCanonicalName();
   }

   @Override
   public Object call() throws Exception {
      return this.getClassName(new Object[0]);
   }

}
