package unnamed;

import java.util.EnumMap;
import java.util.Map;

/**
 * The click GUI's frame: one ModulePanelContainer per module category, of which the selected one is
 * drawn and takes the mouse. The header above the cards names the categories side by side; a click on
 * one selects it.
 */
public final class Viewport {
    /**
     * Filled for every category in the constructor, so get never returns null for a category.
     */
    private final Map<ModuleCategory, ModulePanelContainer> containers = new EnumMap<>(ModuleCategory.class);
    private final int x;
    private final int y;
    private final int width;
    private final int height;
    /**
     * The first declared category is shown first.
     */
    private ModuleCategory category = ModuleCategory.values()[0];
    private boolean dragging;

    public Viewport(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        for (ModuleCategory category : ModuleCategory.values()) {
            this.containers.put(category, new ModulePanelContainer(this, category));
        }
    }

    public void draw(int mouseX, int mouseY, float partialTicks) {
        final ModuleCategory[] categories = ModuleCategory.values();
        for (int i = 0; i < categories.length; i++) {
            // Columns split the width evenly, because i * width is divided by the count last: a
            // width of 300 with three categories puts labels at 5, 105 and 205.
            RegistryConstants.font.drawString(categories[i].name(), this.x + 5 + i * this.width / categories.length, this.y + 10,
                    categories[i] == this.category ? -1 : 0xFF808080);
        }
        this.containers.get(this.category).draw(mouseX, mouseY, partialTicks);
    }

    public void mouseClicked(int mouseX, int mouseY, int button) {
        // The header band is the top 27 pixels; the right-edge bound keeps the index below the
        // category count.
        if (mouseX >= this.x && mouseX < this.x + this.width && mouseY >= this.y && mouseY < this.y + 27) {
            // A width of 300 and a click 150 in gives 150 * 3 / 300 = 1, the second category.
            this.category = ModuleCategory.values()[(mouseX - this.x) * ModuleCategory.values().length / this.width];
        }
        // The same click still reaches the container that was just selected.
        this.containers.get(this.category).mouseClicked(mouseX, mouseY, button);
    }

    public void mouseReleased(int mouseX, int mouseY, int button) {
        this.containers.get(this.category).mouseReleased(mouseX, mouseY, button);
    }

    public void tick() {
        this.containers.get(this.category).tickPanels();
    }

    public ModulePanelContainer getContainer(Object[] args) {
        return this.containers.get((ModuleCategory) args[0]);
    }

    public void setCategory(Object[] args) {
        this.category = (ModuleCategory) args[0];
    }

    public int getX() {
        return this.x;
    }

    public int getY() {
        return this.y;
    }

    public int getWidth() {
        return this.width;
    }

    public int getHeight() {
        return this.height;
    }

    public boolean isDragging(Object[] args) {
        return this.dragging;
    }

    public void setDragging(Object[] args) {
        this.dragging = (Boolean) args[0];
    }
}
