// Stand-in for the game's selector chat component (not rebuilt here): keeps its selector.
package unnamed;

public class SelectorComponent extends StyledComponent {
    private final String selector;

    public SelectorComponent(String selector) {
        this.selector = selector;
    }

    public String getSelector(Object[] args) {
        return this.selector;
    }
}
