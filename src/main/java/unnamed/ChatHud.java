/*
 * Keeps the chat state and draws it. Each incoming message is wrapped to the chat width and pushed
 * onto the front of a capped list of display lines, and the unwrapped message is also kept in a
 * separate list so reprocessLast can rebuild the display lines later. renderChat walks the display
 * lines upward from scrollOffset, highlights the player's username when the chat config allows it,
 * and draws a scroll bar when not every line fits. scroll, resetScroll and addVisibleMessage share
 * scrollOffset and the scrolling flag, and getComponentAt maps a mouse position back to a line and
 * the text piece under it. All sizes come from the client settings through scaledWidth,
 * scaledHeight and getLineCount.
 */
package unnamed;

import com.google.common.collect.Lists;
import com.mojang.realmsclient.gui.ChatFormatting;

import java.io.UnsupportedEncodingException;
import java.util.Iterator;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ChatHud extends Primitives {

    private static Logger LOGGER = LogManager.getLogger();
    private final GameSession client;
    /**
     * Strings the player typed, oldest first; addToHistory skips a string equal to the last one,
     * and getHistory hands out this same list.
     */
    private final List messageHistory = Lists.newArrayList();
    /**
     * One ChatLine per unwrapped message, newest at index 0, kept so reprocessLast can rewrap
     * every message.
     */
    private final List sentMessages = Lists.newArrayList();
    /**
     * Wrapped display lines, newest at index 0; renderChat and getComponentAt read it starting at
     * scrollOffset.
     */
    private final List visibleLines = Lists.newArrayList();
    /**
     * Number of lines scrolled back from the newest; scroll keeps it between 0 and the number of
     * lines beyond one screenful.
     */
    private int scrollOffset;
    private boolean scrolling;
    private static String ENCODED_DECODED_TEXT;
    private static long[] KEY_TABLE = new long[4];
    private static Integer[] INT_CACHE = new Integer[4];

    public ChatHud(GameSession client) {
        this.client = client;
    }

    public void renderChat(Object[] os) {
        int ticks = (Integer) os[0];
        Primitives.isInitialized();
        if (this.client.settings.chatVisibility != Player3.ChatVisibility.HIDDEN) {
            // i is how many lines fit on screen, and j counts the lines actually drawn, which the
            // scroll bar uses later.
            int i = this.getLineCount(new Object[0]);
            int j = 0;
            int l = this.visibleLines.size();
            // Maps opacity 0..1 onto 0.1..1, so the line alpha below runs from 25 at opacity 0 to
            // 255 at opacity 1.
            float f = this.client.settings.chatOpacity * 0.9F + 0.1F;
            boolean flag = this.isSingleplayer(new Object[0]);
            float f1 = this.getScale(new Object[0]);
            float f2 = this.getWidth(new Object[0]) / f1;
            int i1 = MathUtil.ceil(new Object[]{f2});
            // The matrix pushed here is popped at the end, and between the two every coordinate is
            // in chat units with the origin at (2, 20) scaled by the chat scale.
            GlStateHelper.pushMatrix(new Object[0]);
            GlStateHelper.translate(new Object[]{2.0F, 20.0F, 0.0F});
            GlStateHelper.scale(new Object[]{f1, f1, 1.0F});
            ChatConfig config = (ChatConfig) ClientContext.getInstance(new Object[0]).getModuleManager(new Object[0]).getInstance(new Object[]{ChatConfig.class});
            ChatOptions autocomplete = (ChatOptions) ClientContext.getInstance(new Object[0]).getModuleManager(new Object[0]).getInstance(new Object[]{ChatOptions.class});

            // Starts at scrollOffset so scrolling shows older lines, and stops at the end of the
            // list or after i lines.
            for (int j1 = 0; j1 + this.scrollOffset < this.visibleLines.size() && j1 < i; ++j1) {
                ChatLine chatLine = (ChatLine)this.visibleLines.get(j1 + this.scrollOffset);
                int k1 = ticks - chatLine.getUpdatedCounter(new Object[0]);
                double d0 = (double)k1 / 200.0D;
                d0 = 1.0D - d0;
                d0 = d0 * 10.0D;
                d0 = MathUtil.clampDouble(new Object[]{d0, 0.0D, 1.0D});
                d0 = d0 * d0;
                int l1 = (int)(255.0D * d0);
                int alpha = (int)(255 * f);
                ++j;
                if (alpha > 3) {
                    int i2 = 0;
                    // Each row is 9 units tall and stacks upward from the origin, so the first row
                    // drawn spans y -9 to 0.
                    int lineY = -j1 * 9;
                    // The background spans the chat width plus 4 units and is black at half the
                    // text alpha, for example 127 at full opacity.
                    drawRect(new Object[]{0, lineY - 9, 0 + i1 + 4, lineY, alpha / 2 << 24});
                    String s = chatLine.getComponent(new Object[0]).getFormattedText(new Object[0]);
                    String username = GameSession.getInstance(new Object[0]).session.getUsername(new Object[0]);
                    highlight: {
                        if (config.isEnabled(new Object[0])) {
                            // Leaves the block unchanged unless the config and its highlight
                            // option are enabled and the line contains the username.
                            if (!s.contains(username) || !config.isEnabled(new Object[0]) || !config.isHighlightEnabled(new Object[0])) {
                                break highlight;
                            }
                            ChatTheme chatTheme = ClientContext.getInstance(new Object[0]).getChatTheme(new Object[0]);
                            String format = chatTheme.getPrefix(new Object[0]);
                            ChatFormatting cc = chatTheme.getColor(new Object[0]).getFormatting(new Object[0]);
                            // Each occurrence of the username becomes the theme's formatting code,
                            // then its prefix, then a reset code.
                            s = s.replace(username, cc + format + ChatFormatting.RESET);
                        }
                        if (autocomplete.isEnabled(new Object[0])) {
                        }
                    }

                    GlStateHelper.enableBlend(new Object[0]);
                    // The color is a decoded base color with the line alpha placed in the top
                    // byte, and y is lineY - 8 so the text sits inside its 9-unit row.
                    this.client.fontRenderer.drawStringWithShadow(new Object[]{s, (float)i2, (float)(lineY - 8), decodeConstant(3022, 2166532138916725854L) + (alpha << 24)});
                    GlStateHelper.disableAlpha(new Object[0]);
                    GlStateHelper.disableBlend(new Object[0]);
                }
            }

            // The scroll bar is drawn only while isSingleplayer holds and at least one line
            // exists.
            if (flag && l > 0) {
                int j2 = this.client.fontRenderer.fontHeight;
                GlStateHelper.translate(new Object[]{-3.0F, 0.0F, 0.0F});
                // Example with a font height of 9, 100 lines and 20 drawn: k2 = 1000, l2 = 200,
                // the thumb length j3 = 40, and a scrollOffset of 10 gives the offset i3 = 20.
                int k2 = l * j2 + l;
                int l2 = j * j2 + j;
                int i3 = this.scrollOffset * l2 / l;
                int j3 = l2 * l2 / k2;
                // k2 equals l2 only when every line was drawn, and then no bar is needed.
                if (k2 != l2) {
                    int k3 = 170;
                    // The thumb takes one color while scrolling is set and another otherwise, and
                    // both rectangles use alpha 170.
                    int l3 = this.scrolling ? decodeConstant(18750, 5619664495097939628L) : decodeConstant(6455, 3963013827365066406L);
                    drawRect(new Object[]{0, -i3 - j3, 2, -i3, l3 + (k3 << 24)});
                    drawRect(new Object[]{2, -i3 - j3, 1, -i3, decodeConstant(28680, 2126358240590741403L) + (k3 << 24)});
                }
            }

            GlStateHelper.popMatrix(new Object[0]);
        }

    }

    public void clearMessages(Object[] os) {
        this.visibleLines.clear();
        this.sentMessages.clear();
        this.messageHistory.clear();
    }

    public void addMessage(Object[] os) {
        Slot2 message = (Slot2) os[0];
        // Id 0 means the message never replaces an earlier one.
        this.addMessageWithId(new Object[]{message, 0});
    }

    public void addMessageWithId(Object[] os) {
        Slot2 message = (Slot2) os[0];
        int id = (Integer) os[1];
        // Each line is stamped with the in-game GUI update counter, which ChatLine stores as its
        // updated counter.
        int i = this.client.ingameGui.getUpdateCounter(new Object[0]);
        this.addVisibleMessage(new Object[]{message, id, i, false});
        LOGGER.info("[CHAT] " + message.getUnformattedText(new Object[0]));
    }

    /**
     * Arguments are the message, its id, its tick stamp, and a refresh flag that is true only when
     * reprocessLast rebuilds the display.
     */
    private void addVisibleMessage(Object[] os) {
        Slot2 message = (Slot2) os[0];
        int id = (Integer) os[1];
        int ticks = (Integer) os[2];
        boolean refresh = (Boolean) os[3];
        Primitives.isInitialized();
        if (id != 0) {
            // A nonzero id first drops the earlier lines that carry the same id, so the message
            // replaces them.
            this.removeMessage(new Object[]{id});
        }
        // The wrap width is in unscaled chat units, for example a 320-wide chat at scale 0.5 wraps
        // at 640.
        float f = this.getWidth(new Object[0]) / this.getScale(new Object[0]);
        int i = MathUtil.floor(new Object[]{f});
        List list = TextWrapper.splitText(new Object[]{message, i, this.client.fontRenderer, false, false});
        boolean flag = this.isSingleplayer(new Object[0]);

        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            Slot2 itextcomponent = (Slot2) iterator.next();
            // While the view is scrolled back, each new line also scrolls it by one so the same
            // old lines stay in view.
            if (flag && this.scrollOffset > 0) {
                this.scrolling = true;
                this.scroll(new Object[]{1});
            }

            // Inserting at index 0 keeps the newest line first, which matches the upward drawing
            // in renderChat.
            this.visibleLines.add(0, new ChatLine(ticks, itextcomponent, id));
        }

        // Removes the last and oldest entry once the list exceeds 100.
        if (this.visibleLines.size() > 100) {
            this.visibleLines.remove(this.visibleLines.size() - 1);
        }

        // Skipped on refresh so that rebuilding does not add the messages to sentMessages a second
        // time.
        if (!refresh) {
            this.sentMessages.add(0, new ChatLine(ticks, message, id));

            if (this.sentMessages.size() > 100) {
                this.sentMessages.remove(this.sentMessages.size() - 1);
            }
        }

    }

    public void reprocessLast(Object[] os) {
        boolean flag = Primitives.isInitialized();
        this.visibleLines.clear();
        // Scrolling is reset because the rebuilt lines can differ in count from the old ones.
        this.resetScroll(new Object[0]);

        // Goes from the oldest message to the newest, so inserting each at the front restores the
        // original order, and each keeps its stamp and id.
        for (int i = this.sentMessages.size() - 1; i >= 0; --i) {
            ChatLine chatLine = (ChatLine)this.sentMessages.get(i);
            this.addVisibleMessage(new Object[]{chatLine.getComponent(new Object[0]), chatLine.getId(new Object[0]), chatLine.getUpdatedCounter(new Object[0]), true});
        }

    }

    public List getHistory(Object[] os) {
        return this.messageHistory;
    }

    public void addToHistory(Object[] os) {
        String message = (String) os[0];
        // Only a string equal to the most recent entry is skipped; equal entries that are not
        // adjacent are still added.
        if (this.messageHistory.isEmpty() || !((String)this.messageHistory.get(this.messageHistory.size() - 1)).equals(message)) {
            this.messageHistory.add(message);
        }
    }

    public void resetScroll(Object[] os) {
        this.scrollOffset = 0;
        this.scrolling = false;
    }

    public void scroll(Object[] os) {
        int amount = (Integer) os[0];
        this.scrollOffset += amount;
        int i = this.visibleLines.size();
        // Example with 30 lines and 20 fitting: an offset of 5 scrolled by 10 is clamped to 10,
        // and when fewer lines exist than fit, the bound goes negative and the next check sets it
        // to 0.
        if (this.scrollOffset > i - this.getLineCount(new Object[0])) {
            this.scrollOffset = i - this.getLineCount(new Object[0]);
        }

        // Reaching the bottom also clears the scrolling flag that selects the thumb color.
        if (this.scrollOffset <= 0) {
            this.scrollOffset = 0;
            this.scrolling = false;
        }

    }

    /**
     * Returns the text component under a mouse position given in screen pixels, or null when
     * isSingleplayer is false or no component is there.
     */
    public Slot2 getComponentAt(Object[] os) {
        int mouseX = (Integer) os[0];
        int mouseY = (Integer) os[1];
        Primitives.checkState();
        if (!this.isSingleplayer(new Object[0])) {
            return null;
        } else {
            // Dividing by the GUI scale factor gives GUI units, and subtracting 3 and 27 moves the
            // origin to the chat corner before dividing by the chat scale.
            int i = (new GuiScale(this.client)).getScaleFactor(new Object[0]);
            float f = this.getScale(new Object[0]);
            int j = mouseX / i - 3;
            int k = mouseY / i - 27;
            j = MathUtil.floor(new Object[]{(float)j / f});
            k = MathUtil.floor(new Object[]{(float)k / f});
            int l = Math.min(this.getLineCount(new Object[0]), this.visibleLines.size());
            float f1 = this.getWidth(new Object[0]) / this.getScale(new Object[0]);
            int i1 = MathUtil.floor(new Object[]{f1});
            // The point must be right of the left edge, no wider than the chat, and inside the
            // rows that can be shown.
            if (k >= 0 && j <= i1 && k < this.client.fontRenderer.fontHeight * l + l) {
                // Row index from the top of the hit area plus scrollOffset, so the hit row follows
                // scrolling.
                int j1 = k / this.client.fontRenderer.fontHeight + this.scrollOffset;
                if (j1 < this.visibleLines.size()) {
                    ChatLine chatLine = (ChatLine)this.visibleLines.get(j1);
                    int k1 = 0;
                    Iterator iterator = chatLine.getComponent(new Object[0]).iterator();

                    // Adds up the widths of the children with formatting stripped, and returns the
                    // first child whose running width passes the mouse x; children that are not
                    // TextComponent add no width.
                    while (iterator.hasNext()) {
                        Slot2 itextcomponent = (Slot2)iterator.next();
                        if (itextcomponent instanceof TextComponent) {
                            k1 += this.client.fontRenderer.getStringWidth(new Object[]{TextWrapper.stripFormatting(new Object[]{((TextComponent)itextcomponent).getText(new Object[0]), false})});
                            if (k1 > j) {
                                return itextcomponent;
                            }
                        }
                    }
                }
                return null;
            } else {
                return null;
            }
        }
    }

    public boolean isSingleplayer(Object[] os) {
        return this.client.currentScreen instanceof SingleplayerServer;
    }

    /**
     * Every display line with the id is removed, but only the first matching entry in
     * sentMessages.
     */
    public void removeMessage(Object[] os) {
        int id = (Integer) os[0];
        boolean flag = Primitives.isInitialized();
        Iterator iterator = this.visibleLines.iterator();

        while (iterator.hasNext()) {
            if (((ChatLine)iterator.next()).getId(new Object[0]) == id) {
                iterator.remove();
            }
        }

        iterator = this.sentMessages.iterator();

        while (iterator.hasNext()) {
            if (((ChatLine)iterator.next()).getId(new Object[0]) == id) {
                iterator.remove();
                break;
            }
        }

    }

    public int getWidth(Object[] os) {
        // The chatWidth setting passes through scaledWidth.
        return scaledWidth(new Object[]{(float)this.client.settings.chatWidth});
    }

    public int getHeight(Object[] os) {
        // Uses the focused height while isSingleplayer holds and the unfocused height otherwise.
        return scaledHeight(new Object[]{this.isSingleplayer(new Object[0]) ? (float)this.client.settings.chatHeightFocused : (float)this.client.settings.chatHeightUnfocused});
    }

    public float getScale(Object[] os) {
        return (float)this.client.settings.chatScale;
    }

    public static int scaledWidth(Object[] os) {
        float value = (Float) os[0];
        // Maps 0..1 linearly onto 40..320, so 0.5 gives 180.
        int i = 320;
        int j = 40;
        return MathUtil.floor(new Object[]{value * (float)(i - j) + (float)j});
    }

    public static int scaledHeight(Object[] os) {
        float value = (Float) os[0];
        // Maps 0..1 onto 20..180, so 1.0 gives 180, which getLineCount turns into 20 lines.
        int i = 180;
        int j = 20;
        return MathUtil.floor(new Object[]{value * (float)(i - j) + (float)j});
    }

    public int getLineCount(Object[] os) {
        // A row is 9 units high, and integer division drops a partial row, so a height of 20 gives
        // 2 lines.
        return this.getHeight(new Object[0]) / 9;
    }

    // Decodes the text and fills the table of constants read by decodeConstant.
    static void clinitProxy() throws UnsupportedEncodingException {
        char[] chars = "".toCharArray();
        int length = chars.length;
        int index = 0;
        do {
            int mask;
            switch (index % 7) {
                case 0:
                    mask = 26;
                    break;
                case 1:
                    mask = 28;
                    break;
                case 2:
                    mask = 100;
                    break;
                case 3:
                    mask = 79;
                    break;
                case 4:
                    mask = 69;
                    break;
                case 5:
                    mask = 115;
                    break;
                default:
                    mask = 80;
                    break;
            }
            chars[index] = (char) (chars[index] ^ (89 ^ mask));
            index++;
        } while (index < length);

        ENCODED_DECODED_TEXT = new String(chars).intern();
        long l = 47288428087008292L;
        long[] along = new long[4];
        int i1 = 0;
        String s2 = "";
        int l2 = "".length();
        int l3 = 0;
        boolean lastPart = false;

        // Reads 8-byte big-endian blocks from two data strings, one after the other.
        while (true) {
            byte[] abyte2 = s2.substring(l3, l3 + 8).getBytes("ISO-8859-1");
            l3 += 8;
            // The eight bytes combine with the first as the most significant, and the result is
            // then xored with the fixed key l.
            long l1 = ((long)abyte2[0] & 255L) << 56 | ((long)abyte2[1] & 255L) << 48 | ((long)abyte2[2] & 255L) << 40 | ((long)abyte2[3] & 255L) << 32 | ((long)abyte2[4] & 255L) << 24 | ((long)abyte2[5] & 255L) << 16 | ((long)abyte2[6] & 255L) << 8 | (long)abyte2[7] & 255L;
            along[i1++] = l1 ^ l;
            if (l3 >= l2) {
                if (lastPart) {
                    // Publishes the filled table and installs a fresh empty cache, so
                    // decodeConstant computes each entry again.
                    KEY_TABLE = along;
                    INT_CACHE = new Integer[4];
                    LOGGER = null;
                    return;
                }
                s2 = "";
                l2 = "".length();
                l3 = 0;
                lastPart = true;
            }
        }
    }

    /**
     * The index is recovered by xoring with the low 15 bits of secret and a fixed number, and the
     * value is KEY_TABLE at that index xored with secret, computed once and then served from
     * INT_CACHE.
     */
    private static int decodeConstant(int index, long secret) {
        index ^= (int)(secret & 32767L);
        index ^= 20369;
        if (INT_CACHE[index] == null) {
            INT_CACHE[index] = (int)(KEY_TABLE[index] ^ secret);
        }

        return INT_CACHE[index];
    }
}
