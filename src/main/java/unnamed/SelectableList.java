/*
 * Shows a selectable list built in three parts: first item views made from an ItemSource, then
 * option views made from a list of options, then one shared empty placeholder cell. loadItems and
 * loadExtraItems each clear and rebuild only their own part. Selection is kept as a single row
 * index, and isSelected compares each row against it.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.Iterator;
import java.util.List;

public class SelectableList extends GameList {
    private final RenderContext context;
    private final List items = Lists.newArrayList();
    private final List extraItems = Lists.newArrayList();
    private final Cell placeholder = new EmptyCell();
    /**
     * Starts at -1 so that no non-negative row counts as selected until setSelectedIndex is
     * called.
     */
    private int selectedIndex = -1;

    public SelectableList(RenderContext context, GameSession session, int top, int bottom, int right, int y, int left) {
        super(session, top, bottom, right, y, left);
        this.context = context;
    }

    @Override
    public Cell getCell(Object[] args) {
        // With 3 items and 2 extras, row 4 gives j = 1 and returns the second extra; any row past
        // both parts falls through to placeholder.
        int i = (Integer)args[0];
        if (i < items.size())
            return (Cell)items.get(i);
        int j = i - items.size();
        if (j < extraItems.size())
            return (Cell)extraItems.get(j);
        return placeholder;
    }

    @Override
    protected int getCount(Object[] args) {
        // Reserves one row beyond items and extras. With 3 items and 2 extras the count is 6, and
        // getCell returns the extras for rows 3 and 4 and the shared placeholder for row 5.
        return items.size() + 1 + extraItems.size();
    }

    public void setSelectedIndex(Object[] args) {
        selectedIndex = (Integer)args[0];
    }

    @Override
    protected boolean isSelected(Object[] args) {
        return (Integer)args[0] == selectedIndex;
    }

    public int getSelectedIndex(Object[] args) {
        return selectedIndex;
    }

    /**
     * Clearing first makes repeated loads replace the rows instead of appending to them;
     * source.size is read again on each loop pass.
     */
    public void loadItems(Object[] args) {
        ItemSource source = (ItemSource)args[0];
        boolean ready = Flags.isReady();
        items.clear();
        int i = 0;
        while (i < source.size(new Object[0])) {
            items.add(new ItemView(context, source.getItem(new Object[] { i })));
            i++;
        }
    }

    public void loadExtraItems(Object[] args) {
        List extras = (List)args[0];
        boolean initialized = Flags.isInitialized();
        extraItems.clear();
        Iterator iterator = extras.iterator();
        while (iterator.hasNext()) {
            Options.Option item = (Options.Option)iterator.next();
            extraItems.add(new OptionView(context, item));
        }
    }

    @Override
    protected int getPreferredHeight(Object[] args) {
        // Adds a fixed 30 to the base height, and the method below adds 85 to the base width.
        return super.getPreferredHeight(new Object[0]) + 30;
    }

    @Override
    public int getPreferredWidth(Object[] args) {
        return super.getPreferredWidth(new Object[0]) + 85;
    }
}
