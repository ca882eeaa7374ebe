/*
 * Renders one module as a collapsible row in a HUD panel and routes mouse input to the row and its
 * setting widgets. The constructor builds child widgets for the module's settings. drawScreen
 * paints the header and, when expanded, each child, adding the header height and each child's
 * height to the shared HudContext offset so that later rows stack below. drawScreen also stores
 * the row's starting offset in scrollOffset, which mouseClicked uses for hit-testing, so a draw
 * must come before clicks for them to match the current layout.
 */
package unnamed;

import java.awt.Color;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.function.Consumer;

import org.lwjgl.opengl.GL11;

public final class PanelWidget implements Listener5 {
    private final List children;
    private final HudContext hud;
    private final Module module;
    private boolean expanded;
    private final int spacing;
    private int scrollOffset;
    private static final String label;
    private static final long[] packedValues;
    private static final Integer[] valueCache;

    // Decodes the class's encoded string and int constants
    static {
        // Each char is XORed with 101 ^ key, where key cycles through seven values by position
        // modulo 7.
        char[] chars = "".toCharArray();
        int index = 0;
        while (index < chars.length) {
            int key;
            switch (index % 7) {
                case 0:
                    key = 114;
                    break;
                case 1:
                    key = 97;
                    break;
                case 2:
                    key = 4;
                    break;
                case 3:
                    key = 91;
                    break;
                case 4:
                    key = 97;
                    break;
                case 5:
                    key = 100;
                    break;
                default:
                    key = 87;
                    break;
            }
            chars[index] = (char) (chars[index] ^ (101 ^ key));
            index++;
        }
        label = new String(chars).intern();

        long seed = 6812877368318142872L;
        long[] decoded = new long[2];
        String packed = "";
        int count = 0;
        int offset = 0;
        // Every 8 chars become eight ISO-8859-1 bytes, joined big-endian into a long and XORed
        // with seed. decoded has two slots, so at most 16 chars fit.
        while (offset < packed.length()) {
            byte[] bytes = packed.substring(offset, offset + 8).getBytes(StandardCharsets.ISO_8859_1);
            offset += 8;
            decoded[count++] = ((bytes[0] & 0xffL) << 56 | (bytes[1] & 0xffL) << 48 | (bytes[2] & 0xffL) << 40
                    | (bytes[3] & 0xffL) << 32 | (bytes[4] & 0xffL) << 24 | (bytes[5] & 0xffL) << 16
                    | (bytes[6] & 0xffL) << 8 | bytes[7] & 0xffL) ^ seed;
        }
        packedValues = decoded;
        valueCache = new Integer[2];
    }

    PanelWidget(HudContext hud, Module module) {
        String s = HudContext.getToken();
        children = new ArrayList();
        this.hud = hud;
        this.module = module;
        spacing = decode(20489, 889723197301029518L);

        // Each setting is cast to NumericBase, so any other kind throws ClassCastException. The
        // type checks are independent: a setting matching several types adds several widgets, and
        // one matching none adds nothing.
        for(Iterator iterator = module.getSettings().iterator(); iterator.hasNext();) {
            NumericBase setting = (NumericBase)iterator.next();
            if (setting instanceof BoolSetting) {
                children.add(new BoolSettingPanel((BoolSetting)setting, this));
            }

            if (setting instanceof StepNumber) {
                children.add(new SliderSettingPanel((StepNumber)setting, this));
            }

            if (setting instanceof EnumCycleSelector) {
                children.add(new ListSettingPanel((EnumCycleSelector)setting, this));
            }

            if (setting instanceof EnumListOption) {
                children.add(new KeybindSettingPanel((EnumListOption)setting, this));
            }

            if (setting instanceof ColorStyle) {
                children.add(new ColorPicker((ColorStyle)setting, this));
            }
        }

    }

    @Override
    @SuppressWarnings("rawtypes")
	public void drawScreen(Object ... args) {
        int mouseX = (int) args[0];
        int mouseY = (int) args[1];
        float partialTicks = (float) args[2];
        int mXPos = hud.getX();
        int mYPos = hud.getY() + hud.getOffset();
        int baseSize = hud.getWidth();
        int lineHeight = spacing;
        String s = HudContext.getToken();
        int color = (new Color(decode(31739, 3764065595303612797L))).getRGB();
        Canvas.drawRoundedRect((double) mXPos, (double) mYPos, (double) baseSize, (double) (lineHeight + 2), 0.0D, 0.0D, 2.0D, 2.0D, color);
        Color textColor = (Color)Colors2.textColor.getValue();
        if (module.isEnabled()) {
            textColor = (Color)Colors2.enabledColor.getValue();
        }

        // Each later assignment overwrites the earlier one, so the hover colour wins over the
        // enabled colour, which wins over the default text colour.
        if (Canvas.isHoveringOver(mouseX, mouseY, (double) mXPos, (double) mYPos, (double) (mXPos + baseSize), (double) (mYPos + lineHeight))) {
            textColor = (Color)Colors2.hoverColor.getValue();
        }

        FontRenderer font = FontManager.getFont("outfitregular 19");
        // 3042 is GL_BLEND, and 770 and 771 are GL_SRC_ALPHA and GL_ONE_MINUS_SRC_ALPHA, giving
        // alpha blending for the name text. Blending is switched off right after.
        GL11.glEnable(3042);
        GL11.glBlendFunc(770, 771);
        font.drawString(module.getName(), (double) (mXPos + 3), (double) (mYPos + 2), textColor.getRGB());
        GL11.glDisable(3042);
        if (module.getSettings().size() > 0) {
            // The arrow at x + 100 flips with state: it is drawn at y + 7 with scale -4 when
            // expanded, and at y + 6 with scale 4 otherwise.
            double offset = (double)mYPos + (expanded ? 7 : 6);
            double scale = expanded ? -4.0D : 4.0D;
            Canvas.drawArrow((double) (mXPos + 100), offset, 2, scale);
        }

        // Records this row's top before the offset moves on, because mouseClicked relies on it.
        // With hud offset 40 and header height h, the first child draws at 40 + h, and the next
        // row starts after all child heights are added.
        scrollOffset = hud.getOffset();
        hud.setOffset(hud.getOffset() + lineHeight);
        if (expanded) {
            children.forEach((Consumer<SettingComponent>) (child) -> {
                child.drawScreen(mouseX, mouseY, partialTicks);
                hud.setOffset(hud.getOffset() + child.getHeight());
            });
        }

        Entity3.setToggle(!Entity3.isToggled());
    }

    @Override
    @SuppressWarnings("rawtypes")

	public void mouseClicked(Object ... args) {
        int mouseX = (int) args[0];
        int mouseY = (int) args[1];
        int button = (int) args[2];
        // Hit-tests the header only: the full panel width, spacing units below the recorded top.
        // The left button toggles the module and the right button flips expanded.
        if (Canvas.isHoveringOver(mouseX, mouseY, (double) hud.getX(), (double) (hud.getY() + scrollOffset), (double) (hud.getX() + hud.getWidth()), (double) (hud.getY() + scrollOffset + spacing))) {
            if (button == 0) {
                module.toggle();
            }
            if (button == 1) {
                expanded = !expanded;
            }
        }

        // expanded is read after the header click, so a right-click that opens the panel is also
        // passed to every child. scrollOffset moves past the header and then past each child, so
        // getScroll gives each child's top while it handles the click. It stays advanced until the
        // next drawScreen.
        if (expanded) {
            scrollOffset += spacing;
            children.forEach((Consumer<SettingComponent>) (child) -> {
                child.mouseClicked(mouseX, mouseY, button);
                scrollOffset += child.getHeight();
            });
        }
    }

    @Override
    @SuppressWarnings("rawtypes")

	public void mouseReleased(Object ... args) {
        int mouseX = (int) args[0];
        int mouseY = (int) args[1];
        int button = (int) args[2];
        // Releases reach the children only while the panel is expanded, the same condition under
        // which they are drawn.
        if (expanded) {
            children.forEach((Consumer<SettingComponent>) (child) -> {
                child.mouseReleased(mouseX, mouseY, button);
            });
        }

    }

    public HudContext getHud(Object ... args) {
        return hud;
    }

    public int getScroll(Object ... args) {
        return scrollOffset;
    }

    public void setScroll(Object ... args) {
        scrollOffset = (int) args[0];
    }

    public Module getModule(Object ... args) {
        return module;
    }

    // Resolves an encoded int constant, caching the result
    private static int decode(int id, long seed) {
        // The index comes from id XORed with the low 15 bits of seed and a fixed mask, and it must
        // be 0 or 1 to fit packedValues. The cache is keyed by index alone, so a later call with
        // the same index but a different seed still returns the first result.
        int index = id ^ (int) (seed & 0x7fffL) ^ 0x2a87;
        if (valueCache[index] == null) {
            // Keeps the low 32 bits of the stored long XORed with seed.
            valueCache[index] = (int) (packedValues[index] ^ seed);
        }
        return valueCache[index];
    }
}
