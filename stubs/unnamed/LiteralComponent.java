// Stand-in for the game's translatable chat component (not rebuilt here): keeps its key and arguments; its text is the key.
package unnamed;

public class LiteralComponent extends StyledComponent {
    private final String key;
    private final Object[] formatArgs;

    public LiteralComponent(String key, Object... formatArgs) {
        this.key = key;
        this.formatArgs = formatArgs;
    }

    public String getKey(Object[] args) {
        return this.key;
    }

    public Object[] getArgs(Object[] args) {
        return this.formatArgs;
    }

    @Override
    public String getUnformattedText(Object[] args) {
        return this.key;
    }

    @Override
    public String getFormattedText(Object[] args) {
        return this.key;
    }
}
