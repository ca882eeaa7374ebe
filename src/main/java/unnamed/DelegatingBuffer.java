/*
 * Forwards a screen's lifecycle and input callbacks to one BufferTarget and keeps a synchronized
 * list of sliders as the button list. Initialization, textured quads, updates, mouse clicks, mouse
 * and keyboard input, and closing call the target first and then the inherited behavior. Text and
 * hovering-text helpers go only to the inherited renderer. Each method takes its arguments as an
 * Object array and casts the slots by position, so callers must pass values of the expected types
 * in that order. Items go in and out of the list as CachedHolder delegates and come back out as
 * ItemImpl holders.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

public class DelegatingBuffer extends GuiScreen
{
    /**
     * Receives every forwarded call and is assigned only in the constructor, so all calls reach
     * the same target.
     */
    private BufferTarget delegate;

    public DelegatingBuffer(final BufferTarget delegate) {
        this.delegate = delegate;
        // Wraps a new ArrayList in a synchronized view, so each single add, remove or clear on the
        // button list is atomic.
        this.buttonList = Collections.<AbstractSlider>synchronizedList((List<AbstractSlider>)Lists.<AbstractSlider>newArrayList());
    }

    /**
     * Ignores its argument and returns the target given to the constructor.
     */
    public BufferTarget getDelegate(final Object[] array) {
        return this.delegate;
    }

    @Override
    public void initGui(final Object[] obj) {
        // The target is reset before the inherited setup runs, so it is back at its start state
        // before the screen builds itself.
        this.delegate.reset(new Object[0]);
        super.initGui(new Object[0]);
    }

    public void drawText(final Object[] array) {
        // Expects a String and three ints; the font renderer is put in front, so the parent
        // receives five slots.
        final String s = (String)array[0];
        final int n = (int)array[1];
        final int n2 = (int)array[2];
        final int n3 = (int)array[3];
        super.drawCenteredString(new Object[] { this.fontRenderer, s, n, n2, n3 });
    }

    /**
     * Takes the same slots as drawText and differs only in calling drawStringAt instead of the
     * centered draw.
     */
    public void drawLabel(final Object[] array) {
        final String s = (String)array[0];
        final int n = (int)array[1];
        final int n2 = (int)array[2];
        final int n3 = (int)array[3];
        super.drawStringAt(new Object[] { this.fontRenderer, s, n, n2, n3 });
    }

    @Override
    public void drawTexturedQuad(final Object[] array) {
        final int n = (int)array[0];
        final int n2 = (int)array[1];
        final int n3 = (int)array[2];
        final int n4 = (int)array[3];
        final int n5 = (int)array[4];
        final int n6 = (int)array[5];
        // The target gets the same six ints before the parent draws, so it sees each quad first.
        this.delegate.fillRect(new Object[] { n, n2, n3, n4, n5, n6 });
        super.drawTexturedQuad(new Object[] { n, n2, n3, n4, n5, n6 });
    }

    /**
     * Static, so it reads no screen state and passes the six ints unchanged to drawGradientRect.
     */
    public static void fillArea(final Object[] array) {
        final int n = (int)array[0];
        final int n2 = (int)array[1];
        final int n3 = (int)array[2];
        final int n4 = (int)array[3];
        final int n5 = (int)array[4];
        final int n6 = (int)array[5];
        GuiDrawUtils.drawGradientRect(new Object[] { n, n2, n3, n4, n5, n6 });
    }

    @Override
    public void drawDefaultBackground(final Object[] array) {
        // The incoming array is dropped and the parent gets an empty one; doesGuiPauseGame does
        // the same.
        super.drawDefaultBackground(new Object[0]);
    }

    @Override
    public boolean doesGuiPauseGame(final Object[] array) {
        return super.doesGuiPauseGame(new Object[0]);
    }

    @Override
    public void drawWorldBackground(final Object[] array) {
        // Only the first slot is read; any further slots are ignored.
        final int intValue = (int)array[0];
        super.drawWorldBackground(new Object[] { intValue });
    }

    /**
     * Goes only to the target. The same holds for mouseReleased, mouseClickMove, keyTyped and confirmClicked.
     */
    @Override
    public void drawScreen(final Object[] array) {
        final int intValue = (int)array[0];
        final int intValue2 = (int)array[1];
        final float floatValue = (float)array[2];
        this.delegate.setOpacity(new Object[] { intValue, intValue2, floatValue });
    }

    /**
     * Goes only to this screen. The same holds for drawCreativeTabHoveringText and drawHoveringText.
     */
    @Override
    public void drawStackPreview(final Object[] array) {
        // Slot 0 must be an ItemStack, or the cast throws ClassCastException.
        final ItemStack obj = (ItemStack)array[0];
        final int intValue = (int)array[1];
        final int intValue2 = (int)array[2];
        super.drawStackPreview(new Object[] { obj, intValue, intValue2 });
    }

    @Override
    public void drawCreativeTabHoveringText(final Object[] array) {
        final String s = (String)array[0];
        final int intValue = (int)array[1];
        final int intValue2 = (int)array[2];
        super.drawCreativeTabHoveringText(new Object[] { s, intValue, intValue2 });
    }

    @Override
    public void drawHoveringText(final Object[] array) {
        final List list = (List)array[0];
        final int intValue = (int)array[1];
        final int intValue2 = (int)array[2];
        super.drawHoveringText(new Object[] { list, intValue, intValue2 });
    }

    @Override
    public void updateScreen(final Object[] array) {
        // The target is unloaded before the inherited update on every call.
        this.delegate.unload(new Object[0]);
        super.updateScreen(new Object[0]);
    }

    public int getMode(final Object[] array) {
        // Returns the font's line height whatever the argument.
        return this.fontRenderer.fontHeight;
    }

    public int measure(final Object[] array) {
        final String str = (String)array[0];
        // Returns the width the font renderer measures for the string in slot 0.
        return this.fontRenderer.getStringWidth(new Object[] { str });
    }

    public void drawAt(final Object[] array) {
        final String str = (String)array[0];
        final int n = (int)array[1];
        final int n2 = (int)array[2];
        final int n3 = (int)array[3];
        final TextRenderer2 w = this.fontRenderer;
        final String s = str;
        // Both int coordinates are widened to float before drawing; the fourth slot stays an int.
        final float n4 = (float)n;
        w.drawString(new Object[] { s, n4, (float)n2, n3 });
    }

    public List findItems(final Object[] array) {
        final String s = (String)array[0];
        final int intValue = (int)array[1];
        // Passes the string and the int to wrapLines and returns its list unchanged.
        return this.fontRenderer.wrapLines(new Object[] { s, intValue });
    }

    @Override
    public final void actionPerformed(final Object[] array) throws IOException {
        final AbstractSlider obj = (AbstractSlider)array[0];
        // The clicked button must be an ItemImpl, and its holder rather than the slider is pushed,
        // so the target deals in holders while the list holds sliders.
        this.delegate.pushItem(new Object[] { ((ItemImpl)obj).getHolder(new Object[0]) });
    }

    public void clearItems(final Object[] array) {
        // Removes every entry from the button list.
        this.buttonList.clear();
    }

    public void addItem(final Object[] array) {
        final CachedHolder cachedHolder = (CachedHolder)array[0];
        // Stores the holder's delegate slider rather than the holder; removeItem depends on
        // getDelegate returning an equal object later.
        this.buttonList.add(cachedHolder.getDelegate(new Object[0]));
    }

    public List snapshot(final Object[] array) {
        // Presized to the current count; the result holds one holder per button in list order, and
        // a button that is not an ItemImpl makes the cast throw.
        final List newArrayListWithExpectedSize = Lists.newArrayListWithExpectedSize(this.buttonList.size());
        // the returned flag is not used
        GuiDrawUtils.isInitialized();
        for (final Object abstractSlider : this.buttonList) {
            newArrayListWithExpectedSize.add(((ItemImpl)abstractSlider).getHolder(new Object[0]));
        }
        return newArrayListWithExpectedSize;
    }

    public void removeItem(final Object[] array) {
        final CachedHolder cachedHolder = (CachedHolder)array[0];
        // List.remove(Object) drops the first equal element and does nothing if none matches.
        this.buttonList.remove(cachedHolder.getDelegate(new Object[0]));
    }

    @Override
    public void mouseClicked(final Object[] array) throws IOException {
        final int intValue = (int)array[0];
        final int intValue2 = (int)array[1];
        final int intValue3 = (int)array[2];
        // The target gets the same three ints before the parent handles the click.
        this.delegate.saveState(new Object[] { intValue, intValue2, intValue3 });
        super.mouseClicked(new Object[] { intValue, intValue2, intValue3 });
    }

    @Override
    public void handleMouseInput(final Object[] array) throws IOException {
        // The target restores first, then this screen. The handleKeyboardInput and mouseClicked methods use the
        // same order.
        this.delegate.restore(new Object[0]);
        super.handleMouseInput(new Object[0]);
    }

    @Override
    public void handleKeyboardInput(final Object[] array) throws IOException {
        // The target commits first, then the parent reads keyboard input.
        this.delegate.commit(new Object[0]);
        super.handleKeyboardInput(new Object[0]);
    }

    @Override
    public void mouseReleased(final Object[] array) {
        final int intValue = (int)array[0];
        final int intValue2 = (int)array[1];
        final int intValue3 = (int)array[2];
        this.delegate.moveTo(new Object[] { intValue, intValue2, intValue3 });
    }

    @Override
    public void mouseClickMove(final Object[] array) {
        final int intValue = (int)array[0];
        final int intValue2 = (int)array[1];
        final int intValue3 = (int)array[2];
        // Slot 3 must be a Long; an Integer there fails the cast.
        final long longValue = (long)array[3];
        this.delegate.setDeadline(new Object[] { intValue, intValue2, intValue3, longValue });
    }

    @Override
    public void keyTyped(final Object[] array) throws IOException {
        final int intValue = (int)array[0];
        final int intValue2 = (int)array[1];
        this.delegate.setPosition(new Object[] { intValue, intValue2 });
    }

    @Override
    public void confirmClicked(final Object[] array) {
        // Slot 0 must be a Boolean and slot 1 an Integer.
        final boolean booleanValue = (boolean)array[0];
        final int intValue = (int)array[1];
        this.delegate.setEnabled(new Object[] { booleanValue, intValue });
    }

    @Override
    public void onGuiClosed(final Object[] array) {
        // The target is stopped before the parent's close handling.
        this.delegate.stop(new Object[0]);
        super.onGuiClosed(new Object[0]);
    }
}
