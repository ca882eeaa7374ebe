package unnamed;

import java.util.concurrent.Callable;

class Clock3$ScreenTypeProvider implements Callable {

   final Clock3 owner;


   Clock3$ScreenTypeProvider(Clock3 owner) {
      this.owner = owner;
   }

   public String getClassName(Object[] args) throws Exception {
      return this.owner.screen.getClass().getCanonicalName();
   }

   @Override
   public Object call() throws Exception {
      return this.getClassName(new Object[0]);
   }

}
