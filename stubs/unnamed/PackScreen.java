// Stand-in for the game's resource pack screen (not rebuilt here): the available and the selected packs, each list as it was filled; laid out, it lists the packs the resource manager reads through (so selected, none left available) in the tree's titled lists, which it draws.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class PackScreen extends GuiScreen {
    public final List available = new ArrayList();
    private final List selected = new ArrayList();
    public PackList availableList;
    public PackList selectedList;
    private boolean listed;

    @Override
    public void initGui(Object[] args) {
        // The packs are listed as the screen is first laid out; a moved pack stays where it was moved.
        if (!this.listed) {
            this.listed = true;
            for (FileResourcePack pack : this.context.resourceManager.packs) {
                this.selected.add(new PackEntry(this, this.context, pack));
            }
        }
        this.availableList = new PackList(this.context, this.height, this.available, "resourcePack.available.title");
        this.availableList.left = this.width / 2 - 204;
        this.selectedList = new PackList(this.context, this.height, this.selected, "resourcePack.selected.title");
        this.selectedList.left = this.width / 2 + 4;
    }

    @Override
    public void drawScreen(Object[] args) {
        this.availableList.drawScreen(args);
        this.selectedList.drawScreen(args);
        super.drawScreen(args);
    }

    public List getListFor(Object[] args) {
        return this.selected.contains(args[0]) ? this.selected : this.available;
    }

    public List getItems(Object[] args) {
        return this.selected;
    }
}
