package unnamed;

class Clock3$CloseListener implements Listener4 {

   final Clock3 owner;


   Clock3$CloseListener(Clock3 owner) {
      this.owner = owner;
   }

   @Override
   public void onUpdate(Object[] args) {
      ((Boolean)args[0]).booleanValue();
      ((Integer)args[1]).intValue();
      this.owner.getHandler(new Object[0]).refresh(new Object[0]);
      Clock3 game = this.owner;
      GuiScreen screen = (GuiScreen)null;
      game.displayScreen(new Object[]{screen});
   }

}
