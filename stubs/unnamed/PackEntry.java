// Stand-in for the game's resource pack list entry (not rebuilt here): the pack screen it is listed on, the game and its pack, whose name it draws.
package unnamed;

public class PackEntry extends EmptyCell {
    public final PackScreen container;
    public final GameSession session;
    public final FileResourcePack pack;

    public PackEntry(PackScreen container, GameSession session) {
        this(container, session, null);
    }

    public PackEntry(PackScreen container, GameSession session, FileResourcePack pack) {
        this.container = container;
        this.session = session;
        this.pack = pack;
    }

    // Arguments: index, x, y, list width, row height, mouse x and y, selected.
    @Override
    public void paint(Object[] args) {
        // Only the name; the game's adds icon, description.
        this.session.fontRenderer.drawStringWithShadow(new Object[]{this.pack.resourcePackFile.getName(), (float) ((Integer) args[1] + 34), (float) ((Integer) args[2] + 1), 16777215});
    }
}
