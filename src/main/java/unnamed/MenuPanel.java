/*
 * Builds a scrolling options list from groups of items that are shown two per row, listing only
 * the selected group at a time. The constructor creates one control for every item in every group
 * and registers it under the item's code. It then builds the rows of the current group by looking
 * those controls up again. Switching groups hides the old group's controls and shows the new
 * group's. Text fields from all groups are kept in one focus order, which key handling uses to
 * cycle focus and to spread pasted text over several fields. Each row is a Pair that positions,
 * draws and passes events to its one or two controls.
 */
package unnamed;

import com.google.common.base.Objects;
import com.google.common.base.Predicate;
import com.google.common.base.Predicates;
import com.google.common.collect.Lists;

import java.util.List;

public class MenuPanel extends GameList {
    private final Listener2 listener;
    /**
     * Groups of items, one group per page; `selected` indexes into this outer array.
     */
    private final Item[][] items;
    /**
     * Rows currently listed: after construction, only the selected group, two items per row.
     */
    private final List<Pair> pairs;
    /**
     * Every control built, keyed by its item's code, so rows and visibility changes can find a
     * control again without rebuilding it.
     */
    private final Registry2 components;
    /**
     * Every text field of every group, in build order (group by group, left before right in each
     * row), used for focus cycling and paste.
     */
    private final List<TextField> focusables;

    /**
     * Index of the group being shown, starting at 0.
     */
    private int selected;
    /**
     * Last control picked by a click or by focus cycling in handleKey.
     */
    private GuiDrawUtils focused;


    public MenuPanel(GameSession session, int width, int height,
                     int top,
                     int bottom,
                     int slotHeight,
                     Listener2 listener,
                     Item[]... items) {
        super(session, width, height, top, bottom, slotHeight);
        this.pairs = Lists.newArrayList();
        this.components = new Registry2();
        this.focusables = Lists.newArrayList();
        this.listener = listener;
        this.items = items;
        this.selectionVisible = false;
        // buildPairs must run first, because rebuildSelected only looks up controls that
        // buildPairs registered; it also clears the rows buildPairs added for every group. Initial
        // visibility comes from each item's enabled flag, since applyEnabledPair is not called
        // here.
        this.buildPairs();
        this.rebuildSelected();
    }

    private void buildPairs() {
        GuiDrawUtils.isInitialized();
        for (Item[] group : this.items) {
            for (int i = 0; i < group.length; i += 2) {
                Item left = group[i];
                // For an odd-length group the last row has no right item; createControl then gets
                // null and returns null, because no instanceof test matches.
                Item right = (i < group.length - 1) ? group[i + 1] : null;

                GuiDrawUtils leftControl = this.createControl(left, 0, true);
                // The right column sits 160 pixels to the right of the left one.
                GuiDrawUtils rightControl = this.createControl(right, 160, true);

                Pair pair = new Pair(leftControl, rightControl);
                pairs.add(pair);

                this.components.put(new Object[]{left.getCode(new Object[0]), leftControl});
                if (leftControl instanceof TextField)
                    focusables.add((TextField) leftControl);

                // Only a real right item is registered, so no code is looked up for an empty
                // half-row.
                if (right != null)
                    this.components.put(new Object[]{right.getCode(new Object[0]), rightControl});
                if (rightControl instanceof TextField)
                    focusables.add((TextField) rightControl);
            }
        }
    }

    private void rebuildSelected() {
        this.pairs.clear();
        GuiDrawUtils.isInitialized();
        // Walks the selected group in steps of two; a group of five items gives three rows, the
        // last with a null right control.
        for (int i = 0; i < this.items[this.selected].length; i += 2) {
            Item left = this.items[this.selected][i];
            Item right = (i < this.items[this.selected].length - 1) ? this.items[this.selected][i + 1] : null;
            GuiDrawUtils leftControl = (GuiDrawUtils) this.components.lookup(new Object[]{left.getCode(new Object[0])});
            GuiDrawUtils rightControl = (right != null)
                    ? (GuiDrawUtils) this.components.lookup(new Object[]{right.getCode(new Object[0])})
                    : null;

            Pair pair = new Pair(leftControl, rightControl);
            pairs.add(pair);
        }
    }

    /**
     * args[0] is the new group index; it is not range-checked here, while selectPrevious and
     * selectNext keep it within 0 to items.length - 1.
     */
    public void setSelected(Object[] args) {
        int index = (Integer) args[0];
        if (index == this.selected)
            return;

        int previous = this.selected;
        this.selected = index;
        this.rebuildSelected();
        // Runs after the rows are rebuilt, and uses the old index to hide the controls of the
        // group being left.
        this.applyEnabledPair(previous, index);
        // Scrolls back to the top so the new page starts at its first row.
        this.amountScrolled = 0;
    }

    public int getSelected(Object[] args) {
        return this.selected;
    }

    public int getItemCount(Object[] args) {
        return this.items.length;
    }

    public GuiDrawUtils getFocused(Object[] args) {
        return this.focused;
    }

    public void selectPrevious(Object[] args) {
        if (this.selected > 0) {
            this.setSelected(new Object[]{this.selected - 1});
        }
    }

    public void selectNext(Object[] args) {
        if (this.selected < this.items.length - 1) {
            this.setSelected(new Object[]{this.selected + 1});
        }
    }

    /**
     * Looks a control up by item code, not by row or position, and can reach controls of groups
     * that are not shown.
     */
    public GuiDrawUtils getComponentAt(Object[] args) {
        int code = (Integer) args[0];
        return (GuiDrawUtils) this.components.lookup(new Object[]{code});
    }

    /**
     * Hides every control of the previous group, then shows every control of the new one; null
     * items are skipped. The order matters only if both indices are equal, which setSelected rules
     * out.
     */
    private void applyEnabledPair(int previousIndex, int newIndex) {
        GuiDrawUtils.isInitialized();
        for (Item item : this.items[previousIndex]) {
            if (item != null) {
                GuiDrawUtils control = (GuiDrawUtils) this.components.lookup(new Object[]{item.getCode(new Object[0])});
                this.applyFlag(control, false);
            }
        }

        for (Item item : this.items[newIndex]) {
            if (item != null) {
                GuiDrawUtils control = (GuiDrawUtils) this.components.lookup(new Object[]{item.getCode(new Object[0])});
                this.applyFlag(control, true);
            }
        }
    }

    /**
     * Each control type has its own switch: sliders and text boxes change `visible`, text fields
     * change their enabled state; other types are left as they are.
     */
    private void applyFlag(GuiDrawUtils control, boolean enabled) {
        boolean checkState = GuiDrawUtils.isInitialized();

        if (control instanceof AbstractSlider)
            ((AbstractSlider) control).visible = enabled;

        if (control instanceof TextField)
            ((TextField) control).setEnabled(new Object[]{enabled});

        if (control instanceof TextBox)
            ((TextBox) control).visible = enabled;
    }

    /**
     * Picks the control type from the item's subclass. The x position centers a 310-pixel pair of
     * columns: with width 400, the left control starts at 45 and the right at 205. All controls
     * start at y 0, because Pair.layout sets their y when drawn.
     */
    private GuiDrawUtils createControl(Item item, int xOffset, boolean enabledPane) {
        GuiDrawUtils control = null;

        if (item instanceof StyledItem) {
            control = this.createStyledButton(width / 2 - 155 + xOffset, 0, (StyledItem) item);
        } else if (item instanceof CheckItem) {
            control = this.createCheckbox(width / 2 - 155 + xOffset, 0, (CheckItem) item);
        } else if (item instanceof FieldItem) {
            control = this.createTextField(width / 2 - 155 + xOffset, 0, (FieldItem) item);
        } else if (item instanceof PlainItem) {
            control = this.createLabel(width / 2 - 155 + xOffset, 0, (PlainItem) item, enabledPane);
        }

        return control;
    }

    /**
     * Changes the `enabled` flag only on slider controls in the rows now listed; text fields and
     * labels are not touched.
     */
    public void setPairsEnabled(Object[] args) {
        boolean enabled = (Boolean) args[0];
        boolean checkState = GuiDrawUtils.isInitialized();
        for (Pair pair : this.pairs) {
            if (pair.first instanceof AbstractSlider)
                ((AbstractSlider) pair.first).enabled = enabled;
            if (pair.second instanceof AbstractSlider)
                ((AbstractSlider) pair.second).enabled = enabled;
        }
    }

    /**
     * args are x, y and a coordinate passed unchanged to the base list, whose result is returned.
     * When the point is on a row, that row's recorded focus target becomes the focused control.
     */
    @Override
    public boolean select(Object[] args) {
        int x = (Integer) args[0];
        int y = (Integer) args[1];
        int relativeCoord = (Integer) args[2];
        boolean result = super.select(new Object[]{x, y, relativeCoord});
        int slot = this.getSlotIndexAt(new Object[]{x, y});
        if (slot >= 0) {
            Pair pair = this.getPairAt(new Object[]{slot});
            // A text field that loses focus to a different target is unfocused first, so only one
            // field shows as focused.
            if (this.focused != pair.focusTarget && this.focused != null && this.focused instanceof TextField)
                ((TextField) this.focused).setFocused(new Object[]{false});
            this.focused = pair.focusTarget;
        }
        return result;
    }

    /**
     * The button gets its position from the column layout and its own x, y, height and style from
     * the item; the item's enabled flag decides whether it is visible.
     */
    private StyledButton createStyledButton(int x, int y, StyledItem item) {
        StyledButton button = new StyledButton(this.listener,
                item.getCode(new Object[0]),
                x,
                y,
                item.getLabel(new Object[0]),
                item.getX(new Object[0]),
                item.getY(new Object[0]),
                item.getHeight(new Object[0]),
                item.getStyle(new Object[0]));
        button.visible = item.isEnabled(new Object[0]);
        return button;
    }

    private Checkbox createCheckbox(int x, int y, CheckItem item) {
        Checkbox checkbox = new Checkbox(this.listener, item.getCode(new Object[0]), x, y,
                item.getLabel(new Object[0]), item.getFlag(new Object[0]));
        checkbox.visible = item.isEnabled(new Object[0]);
        return checkbox;
    }

    private TextField createTextField(int x, int y, FieldItem item) {
        // Text fields are a fixed 150 by 20 and take the item's label as their starting text.
        TextField field = new TextField(item.getCode(new Object[0]), this.client.fontRenderer, x, y, 150, 20);
        String text = item.getLabel(new Object[0]);
        field.setText(new Object[]{text});
        field.setListener(new Object[]{this.listener});
        boolean enabled = item.isEnabled(new Object[0]);
        field.setEnabled(new Object[]{enabled});
        // Never null, since FieldItem falls back to an always-true predicate.
        Predicate predicate = item.getFilter(new Object[0]);
        field.setFilter(new Object[]{predicate});
        return field;
    }

    private TextBox createLabel(int x, int y, PlainItem item, boolean enabledPane) {
        boolean checkState = GuiDrawUtils.isInitialized();
        new TextBox(this.client.fontRenderer, item.getCode(new Object[0]), x, y, width - x * 2, 20, -1);
        // Labels are 150 by 20 like text fields, hold the item's label as one line and are drawn
        // with a shadow; the item's enabled flag sets their visibility.
        TextBox label = new TextBox(this.client.fontRenderer, item.getCode(new Object[0]), x, y, 150, 20, -1);
        label.visible = item.isEnabled(new Object[0]);
        String text = item.getLabel(new Object[0]);
        label.addLine(new Object[]{text});
        label.setShadow(new Object[0]);
        return label;
    }

    /**
     * args are a key and a mask. Nothing happens unless the focused control is a text field.
     */
    public void handleKey(Object[] args) {
        int key = (Integer) args[0];
        int mask = (Integer) args[1];
        boolean checkState = GuiDrawUtils.isInitialized();
        if (this.focused instanceof TextField) {
            TextField field = (TextField) this.focused;

            if (!GuiScreen.isPasteKey(new Object[]{mask})) {
                // With mask 15, focus moves to the next text field in collection order (the previous
                // one with shift held), wrapping at either end. The view then scrolls so the field lies between top
                // and bottom.
                if (mask == 15) {
                    field.setFocused(new Object[]{false});
                    // The wrap needs the focused field to be in focusables; with fields at indices
                    // 0 to 3 and focus on 3, forward cycling goes to 0, and shift from 0 goes to
                    // 3.
                    int index = this.focusables.indexOf(this.focused);
                    if (GuiScreen.isShiftDown(new Object[0])) {
                        index = (index == 0) ? this.focusables.size() - 1 : index - 1;
                    } else if (index == this.focusables.size() - 1)
                        index = 0;
                    else
                        index++;

                    this.focused = this.focusables.get(index);
                    field = (TextField) this.focused;
                    field.setFocused(new Object[]{true});

                    int fieldEnd = field.originY + slotHeight;
                    int fieldStart = field.originY;

                    // Example: originY 180, slotHeight 24 and bottom 190 give fieldEnd 204, so
                    // scrolling grows by 14 and the field's end reaches the bottom edge.
                    if (fieldEnd > bottom)
                        this.amountScrolled += (fieldEnd - bottom);
                    if (fieldStart < top)
                        this.amountScrolled = fieldStart;
                }

                // The key goes to the field that is focused after any cycling, so the cycling key
                // itself also reaches the newly focused field.
                field.handleKey(new Object[]{key, mask});
            } else {

            // spread the ';'-separated clipboard entries over the text fields, starting at the focused one
            String[] entries = GuiScreen.getClipboardText(new Object[0]).split(";");
            // With three fields, focus on index 1 and clipboard "a;b;c;d": field 1 gets a, field 2
            // gets b, field 0 gets c, then the index comes back to 1 and the loop returns, so d is
            // dropped. At most one entry is written to each field, and the paste key is not passed
            // to any field.
            int focusIndex = this.focusables.indexOf(this.focused);
            int current = focusIndex;
            for (String entry : entries) {
                TextField target = this.focusables.get(current);
                target.setText(new Object[]{entry});

                if (current == this.focusables.size() - 1)
                    current = 0;
                else
                    current++;

                if (current == focusIndex)
                    return;
            }
            }
        }
    }

    public Pair getPairAt(Object[] args) {
        int index = (Integer) args[0];
        return this.pairs.get(index);
    }

    @Override
    public int getSize(Object[] args) {
        return this.pairs.size();
    }

    @Override
    public int getWidth(Object[] args) {
        // Rows are always reported as 400 wide, whatever the panel width.
        return 400;
    }

    @Override
    protected int getHeight(Object[] args) {
        // Adds 32 to the height computed by the base list.
        return super.getHeight(new Object[0]) + 32;
    }

    @Override
    public Cell getEntry(Object[] args) {
        // The list asks for cells by index; each cell is the row at that index in the selected
        // group.
        int index = (int) args[0];
        return this.getPairAt(new Object[]{index});
    }

    public static class PlainItem extends Item {
        public PlainItem(int code, String label, boolean enabled) {
            super(code, label, enabled);
        }
    }

    public static class StyledItem extends Item {
        private final StyledButton.Style style;
        private final float x;
        private final float y;
        private final float height;

        public StyledItem(int code, String label, boolean enabled, StyledButton.Style style, float x, float y, float height) {
            super(code, label, enabled);
            this.style = style;
            this.x = x;
            this.y = y;
            this.height = height;
        }

        public StyledButton.Style getStyle(Object[] args) {
            return this.style;
        }

        public float getX(Object[] args) {
            return this.x;
        }

        public float getY(Object[] args) {
            return this.y;
        }

        public float getHeight(Object[] args) {
            return this.height;
        }
    }

    public static class FieldItem extends Item {
        private final Predicate filter;

        public FieldItem(int code, String label, boolean enabled, Predicate filter) {
            super(code, label, enabled);
            // A null filter is replaced by an always-true predicate, so a field built from this
            // item accepts any text.
            this.filter = (Predicate) Objects.firstNonNull(filter, Predicates.alwaysTrue());
        }

        public Predicate getFilter(Object[] args) {
            return this.filter;
        }
    }

    public static class CheckItem extends Item {
        private final boolean flag;

        public CheckItem(int code, String label, boolean enabled, boolean flag) {
            super(code, label, enabled);
            this.flag = flag;
        }

        public boolean getFlag(Object[] args) {
            return this.flag;
        }
    }

    public static class Item {
        private final int code;
        private final String label;
        private final boolean enabled;

        public Item(int code, String label, boolean enabled) {
            this.code = code;
            this.label = label;
            this.enabled = enabled;
        }

        public int getCode(Object[] args) {
            return this.code;
        }

        public String getLabel(Object[] args) {
            return this.label;
        }

        public boolean isEnabled(Object[] args) {
            return this.enabled;
        }
    }

    public interface Listener2 {
        void onPress(Object[] args);

        void onHover(Object[] args);

        void onChange(Object[] args);
    }

    /**
     * One list row holding a left control and an optional right one; either may be null, and the
     * instanceof checks below then skip it. focusTarget is the control that select() moves focus
     * to.
     */
    public static class Pair implements Cell {
        private final GameSession session;
        private final GuiDrawUtils first;
        private final GuiDrawUtils second;
        private GuiDrawUtils focusTarget;

        public Pair(GuiDrawUtils first, GuiDrawUtils second) {
            // The session comes from the shared GameSession instance, not from the panel, and is
            // passed to each control it draws.
            this.session = GameSession.getInstance(new Object[0]);
            this.first = first;
            this.second = second;
        }

        public GuiDrawUtils getFirst(Object[] args) {
            return this.first;
        }

        public GuiDrawUtils getSecond(Object[] args) {
            return this.second;
        }

        /**
         * args[2] becomes the y of both controls, and args[5] and args[6] are passed on as the two
         * draw arguments; the other arguments are read but not used.
         */
        @Override
        public void layout(Object[] args) {
            int index = (int) args[0];
            int itemHeight = (int) args[1];
            int yPos = (int) args[2];
            int scrollOffset = (int) args[3];
            int viewHeight = (int) args[4];
            int width = (int) args[5];
            int viewBottom = (int) args[6];
            boolean lastItem = (boolean) args[7];

            GuiDrawUtils leftControl = this.first;
            this.applyState(leftControl, yPos, width, viewBottom, false);
            GuiDrawUtils rightControl = this.second;
            this.applyState(rightControl, yPos, width, viewBottom, false);
        }

        /**
         * Sends the control to the slider, text field or text box path: each writes the second
         * parameter into the control's y field and then draws it.
         */
        private void applyState(GuiDrawUtils control, int index, int yPos, int width, boolean visible) {
            boolean checkState = GuiDrawUtils.isInitialized();

            if (control instanceof AbstractSlider) {
                AbstractSlider slider = (AbstractSlider) control;

                this.applyCheck(slider, index, yPos, width, visible);
            }

            if (control instanceof TextField) {
                TextField field = (TextField) control;

                this.applyPanel(field, index, visible);
            }

            if (control instanceof TextBox) {
                TextBox box = (TextBox) control;

                this.applyCombo(box, index, yPos, width, visible);
            }
        }

        private void applyCheck(AbstractSlider slider, int index, int yPos, int width, boolean visible) {
            slider.yPosition = index;
            slider.drawButton(new Object[]{this.session, yPos, width});
        }

        private void applyPanel(TextField field, int index, boolean visible) {
            field.originY = index;
            field.render(new Object[0]);
        }

        private void applyCombo(TextBox box, int index, int yPos, int width, boolean visible) {
            box.posY = index;
            box.drawLines(new Object[]{this.session, yPos, width});
        }

        /**
         * Redraws both controls, writing args[2] in as their y position and passing zeros as both
         * draw arguments.
         */
        @Override
        public void updateState(Object[] args) {
            int index = (int) args[0];
            int relativeY = (int) args[1];
            int mouseX = (int) args[2];

            GuiDrawUtils leftControl = this.first;
            this.applyState(leftControl, mouseX, 0, 0, true);
            GuiDrawUtils rightControl = this.second;
            this.applyState(rightControl, mouseX, 0, 0, true);
        }

        /**
         * Runs the hit check for both controls and reports the click as handled (true) no matter
         * what the checks return.
         */
        @Override
        public boolean handleClick(Object[] args) {
            int index = (int) args[0];
            int x = (int) args[1];
            int y = (int) args[2];
            int scrollOffset = (int) args[3];
            int maxScroll = (int) args[4];
            int contentHeight = (int) args[5];

            GuiDrawUtils leftControl = this.first;
            this.checkHit(leftControl, x, y, scrollOffset);
            GuiDrawUtils rightControl = this.second;
            this.checkHit(rightControl, x, y, scrollOffset);

            return true;
        }

        /**
         * Reports no hit for any control.
         */
        private boolean checkHit(GuiDrawUtils control, int x, int y, int scrollOffset) {
            return false;
        }

        /**
         * Presses the slider at the point, and makes the slider the row's focus target even if the
         * press missed.
         */
        private boolean tryFocus(AbstractSlider slider, int x, int y, int scrollOffset) {
            boolean hit = slider.mousePressed(new Object[]{this.session, x, y});
            this.focusTarget = slider;
            return hit;
        }

        /**
         * Passes the mouse position and scroll offset to the field, and makes the field the focus
         * target only if it has become focused.
         */
        private void focusPanel(TextField field, int x, int y, int scrollOffset) {
            field.onMouseMove(new Object[]{x, y, scrollOffset});

            if (field.isFocused(new Object[0]))
                this.focusTarget = field;
        }

        /**
         * Only slider controls react: each gets a mouse release with args[1] and args[2]; the
         * other arguments are read but not used.
         */
        @Override
        public void paint(Object[] args) {
            int index = (int) args[0];
            int baseY = (int) args[1];
            int offsetY = (int) args[2];
            int totalHeight = (int) args[3];
            int scrollOffset = (int) args[4];
            int viewHeight = (int) args[5];

            GuiDrawUtils leftControl = this.first;
            this.applyCheckFlag(leftControl, baseY, offsetY, totalHeight);
            GuiDrawUtils rightControl = this.second;
            this.applyCheckFlag(rightControl, baseY, offsetY, totalHeight);
        }

        private void applyCheckFlag(GuiDrawUtils control, int index, int baseY, int offsetY) {
            if (control instanceof AbstractSlider) {
                AbstractSlider slider = (AbstractSlider) control;

                this.applyZoom(slider, index, baseY, offsetY);
            }
        }

        private void applyZoom(AbstractSlider slider, int index, int baseY, int offsetY) {
            slider.mouseReleased(new Object[]{index, baseY});
        }
    }
}
