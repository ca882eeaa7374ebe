package unnamed;

import java.util.concurrent.Callable;

class Clock3$ScreenNameProvider implements Callable {

   final Clock3 owner;


   Clock3$ScreenNameProvider(Clock3 owner) {
      this.owner = owner;
   }

   public String getCanonicalClassName(Object[] args) throws Exception {
      return this.owner.screen.getClass().getCanonicalName();
   }

   @Override
   public Object call() throws Exception {
      return this.getCanonicalClassName(new Object[0]);
   }

}
