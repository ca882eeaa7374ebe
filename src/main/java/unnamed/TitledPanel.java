/*
 * Serves as the base for a non-scrolling list panel that draws an underlined bold title and takes
 * its rows one-to-one from the supplied list, each of which must be a PackEntry. Subclasses supply
 * only the title text, and the constructor sets the row height from the session's font.
 */
package unnamed;

import com.mojang.realmsclient.gui.ChatFormatting;

import java.util.List;

public abstract class TitledPanel extends GameList {
    protected final GameSession session;
    protected final List items;
    private static final long titleColor;

    public TitledPanel(GameSession game, int left, int right, List items) {
        super(game, left, right, 32, right - 55 + 4, 36);
        session = game;
        this.items = items;
        scrollable = false;
        // Rows are one and a half font heights tall, truncated, so a font height of 9 gives 13.
        int itemHeight = (int)(session.fontRenderer.fontHeight * 1.5F);
        layout(new Object[] { true, itemHeight });
    }

    @Override
    protected void render(Object[] args) {
        int mouseX = (Integer)args[0];
        int mouseY = (Integer)args[1];
        Tessellator tessellator = (Tessellator)args[2];
        String title = ChatFormatting.UNDERLINE + "" + ChatFormatting.BOLD + getTitle(new Object[0]);
        TextRenderer2 renderer = session.fontRenderer;
        // Centres the title on mouseX plus half the width: a width of 200, a title width of 60 and
        // mouseX 10 give x = 80, while y is the smaller of top + 3 and mouseY.
        int x = mouseX + width / 2 - renderer.getStringWidth(new Object[] { title }) / 2;
        int y = Math.min(top + 3, mouseY);
        renderer.drawString(new Object[] { title, x, y, (int)titleColor });
    }

    protected abstract String getTitle(Object[] args);

    public List getItems(Object[] args) {
        return items;
    }

    @Override
    protected int getCount(Object[] args) {
        return getItems(new Object[0]).size();
    }

    public PackEntry getItem(Object[] args) {
        int index = (Integer)args[0];
        // Casts the list element to PackEntry, so every element given to the constructor must be
        // one; an index past the end fails in List.get.
        return (PackEntry)getItems(new Object[0]).get(index);
    }

    @Override
    public int getPreferredWidth(Object[] args) {
        return width;
    }

    @Override
    protected int getPreferredHeight(Object[] args) {
        return height - 6;
    }

    @Override
    public GameList.Cell getCell(Object[] args) {
        int i = (Integer)args[0];
        return getItem(new Object[] { i });
    }

    static  {
        // the low 32 bits give the colour 0xFFFFFF
        long l = 0xc02fd98829ffe00dL;
        l ^= 0x3a1187b29001ff2L;
        titleColor = l;
    }
}
