package unnamed;

import java.util.ArrayList;
import java.util.Collection;

import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.GL11;

public final class ModulePanelContainer {
    static {
        if(ModulePanelContainer.getToken()== null) {
            ModulePanelContainer.setToken("wmvLjb");
        }
    }
    private final Viewport frame;
    private final ModuleCategory category;
    private static String token;
    private final Collection<OptionListPanel> panels = new ArrayList<>();
    private int scrollOffset;
    private int contentHeight;

    public ModulePanelContainer(Viewport frame, ModuleCategory category) {
        this.frame = frame;
        this.category = category;
    }

    /**
     * Expects objects[0] and objects[1] as Integer and objects[2] as Float; fewer elements or
     * other types throw.
     */
    public void draw(Object...objects) {

        int mouseX = (int) objects[0];
        int mouseY = (int) objects[1];
        float partialTicks = (float) objects[2];
        token= ModulePanelContainer.getToken();

        // rebuild the panels if the module count changed
        this.refreshPanels();

        // handle the scrolling
        this.handleScroll(mouseX, mouseY);

        GL11.glEnable(GL11.GL_SCISSOR_TEST);

        GuiScale scale = new GuiScale(GameSession.getScale());
        // The clip starts 27 below the frame top and is 30 shorter, so panels scrolled under the
        // header are cut off; it must be disabled after the loop.
        ScissorUtil.applyScissorRect(new Object[]{scale, (double) frame.getX(), (double) (frame.getY() + 27), (double) frame.getWidth(), (double) (frame.getHeight() - 30)});

        int i = 0;

        int oddHeightOffset = 0;
        int evHeightOffset = 0;

        for (OptionListPanel panel : panels) {
            // Two columns with 5 px margins and gap: a 200 px frame gives panels 92.5 wide, the
            // right one at x + 102.5.
            panel.setWidth(new Object[]{(float) (frame.getWidth() / 2 - 7.5)});
            panel.setX(new Object[]{(int) (frame.getX() + 5 + (i % 2 == 1 ? panel.getWidth(new Object[0]) + 5 : 0))});
            panel.setY(new Object[]{(int) ((frame.getY() + 30) + (i % 2 == 1 ? oddHeightOffset : evHeightOffset) + scrollOffset)});

            if (i % 2 == 1) {
                oddHeightOffset += panel.getHeight(new Object[0]) + 5;
            } else {
                evHeightOffset += panel.getHeight(new Object[0]) + 5;
            }

            panel.draw(new Object[]{mouseX,mouseY,partialTicks});
            i++;
        }

        GL11.glDisable(GL11.GL_SCISSOR_TEST);

        // set the content height
        contentHeight = Math.max(oddHeightOffset, evHeightOffset) - 10;
        if(!Entity3.isReady()) {
            ModulePanelContainer.setToken("D7oKub");
        }
    }

    public void refreshPanels(Object...objects) {
        // Rebuilds only when the module count differs, so a same-sized set of different modules
        // keeps the old panels, and a rebuild discards every panel's state.
        if (panels.size() != ClientContext.getClient().getModuleManager().getByCategory(new Object[]{category}).size()) {
            if (!panels.isEmpty()) {
                panels.clear();
            }

            ClientContext.getClient().getModuleManager().getByCategory(new Object[]{category}).forEach(module -> panels.add(new OptionListPanel(this,(Module) module)));
        }
    }

    public void mouseClicked(Object...objects) {
        int mouseX = (int) objects[0];
        int mouseY = (int) objects[1];
        int button = (int) objects[2];
        panels.forEach(panel -> panel.handleClick(new Object[]{mouseX,mouseY,button}));
    }

    public void mouseReleased(Object...objects) {
        int mouseX = (int) objects[0];
        int mouseY = (int) objects[1];
        int button = (int) objects[2];
        panels.forEach(panel -> panel.handleRelease(new Object[]{mouseX,mouseY,button}));
    }

    public void tickPanels(Object...objects) {
        panels.forEach(panel -> panel.tick(new Object[0]));
    }

    private void handleScroll(int mouseX, int mouseY) {
        token = ModulePanelContainer.getToken();
        // contentHeight comes from the previous draw, so scroll limits lag one frame after panels
        // change size.
        final int frameHeight = (int) (frame.getHeight() - 27);
        token= ModulePanelContainer.getToken();
        if (RectUtil.pointInRect(new Object[]{(float) frame.getX(), (float) (frame.getY() + 27), (float) frame.getWidth(), (float) frameHeight,mouseX,mouseY})) {
            Mouse.getDWheel();

            // While hovered, a negative offset drifts back toward 0 by 5 each frame.
            if (scrollOffset < 0) {
                scrollOffset += 5;
            }
            if (scrollOffset > 0) {
                scrollOffset = 0;
            }

            if (contentHeight + 5 > frameHeight-10) {
                if (contentHeight + 5 > (frameHeight - 10) - scrollOffset && Math.abs(scrollOffset) <= Math.abs((frameHeight - 10) - (contentHeight + 5))) {
                    scrollOffset -=5;
                    scrollOffset = 0;
                }
            } else {
                scrollOffset = 0;
            }

        }

        // lock scrolling at the bottom
        if (Math.abs(scrollOffset) > Math.abs((frameHeight - 10) - (contentHeight + 5))) {
            // scrollOffset stays at or below 0; with frameHeight 200 and contentHeight 300 it is
            // clamped to 190 - 305 = -115.
            scrollOffset = (frameHeight - 10) - (contentHeight + 5);
        }
    }

    public Viewport getFrame(Object...objects) {
        return frame;
    }

    public static void setToken(String token) {
        ModulePanelContainer.token = token;
    }

    public static String getToken() {
        return token;
    }
}
