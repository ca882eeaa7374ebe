// Stand-in for the game's chat screen (not rebuilt here): the line being typed, which takes the keys typed; Tab sends the tab-complete request.
package unnamed;

public class SingleplayerServer extends GuiScreen {
    protected final TextField inputField = new TextField();

    // Tab asks the server to complete the line typed (with the block the cross-hair is on); other keys go to the line.
    @Override
    protected void keyTyped(Object[] args) throws java.io.IOException {
        // Each Tab sends anew; the game cycles completions already received.
        if ((Integer) args[1] == 15) {
            final GameSession game = GameSession.getInstance(new Object[0]);
            final Entity4 hit = game.objectMouseOver;
            game.getConnection(new Object[0]).sendPacket(new Object[]{new LabeledPayload(this.inputField.getText(new Object[0]),
                    hit != null && hit.hitType == Entity4.HitType.BLOCK ? hit.blockPos : null)});
            return;
        }
        this.inputField.handleKey(args);
    }
}
