package unnamed;

class Clock3$CloseListener implements Listener4 {

   final GameSession owner;


   Clock3$CloseListener(GameSession owner) {
      this.owner = owner;
   }

   @Override
   public void onUpdate(Object[] args) {
      ((Boolean)args[0]).booleanValue();
      ((Integer)args[1]).intValue();
      this.owner.getHandler(new Object[0]).refresh(new Object[0]);
      GameSession game = this.owner;
      GuiScreen screen = (GuiScreen)null;
      game.displayScreen(new Object[]{screen});
   }

}
