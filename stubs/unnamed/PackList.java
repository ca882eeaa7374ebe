// Stand-in for the game's two resource pack lists (available and selected; not rebuilt here): the tree's titled list, titled by its key.
package unnamed;

import java.util.List;

public class PackList extends TitledPanel {
    private final String titleKey;

    public PackList(GameSession game, int height, List items, String titleKey) {
        super(game, 200, height, items);
        this.titleKey = titleKey;
    }

    @Override
    protected String getTitle(Object[] args) {
        return Translator.format(new Object[]{this.titleKey});
    }
}
