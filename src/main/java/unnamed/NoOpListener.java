/*
 * Implements Listener5 with handlers that only unbox their arguments, plus a render step that
 * builds a GuiScale from the GameSession instance; construction stores the context and flips the
 * shared Toggle flag.
 */
package unnamed;

public final class NoOpListener implements Listener5
{
    private final GameContext context;
    private static final GameSession clock;
    
    static {
        clock = null;
    }
    
    public NoOpListener(final GameContext gameContext) {
        Counter.current();
        this.context = gameContext;
        // Every new instance inverts the flag, so two constructions in a row leave it unchanged.
        Toggle.setEnabled(!Toggle.isEnabled());
    }
    
    /**
     * Wrong types, nulls or fewer than three elements make the unboxing throw.
     */
    @Override
    public void render(final Object[] array) {
        ((Integer)array[0]).intValue();
        ((Integer)array[1]).intValue();
        ((Float)array[2]).floatValue();
        new GuiScale(GameSession.getInstance(new Object[0]));
    }
    
    @Override
    public void mouseClicked(final Object[] array) {
        ((Integer)array[0]).intValue();
        ((Integer)array[1]).intValue();
        ((Integer)array[2]).intValue();
    }
    
    @Override
    public void mouseReleased(final Object[] array) {
        ((Integer)array[0]).intValue();
        ((Integer)array[1]).intValue();
        ((Integer)array[2]).intValue();
    }
}
