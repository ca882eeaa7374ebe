/*
 * Draws one module row as a dark box with the module name, an animated on/off switch and a column
 * of option widgets below it. The constructor builds one widget per matching option, draw stacks
 * them and works out the row height, and click, release and tick calls are passed on to each
 * widget. The owner must set x, y and width before draw, since draw reads them and then writes
 * height.
 */
package unnamed;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Consumer;

public final class OptionListPanel {
    private final ModulePanelContainer owner;
    private final Module setting;
    private final SliderModel slider;
    /**
     * Holds the ComponentBase widgets; the lambdas below cast each element to that type.
     */
    private final Collection components;
    private int x, y;
    private float width, height;

    public OptionListPanel(ModulePanelContainer owner, Module setting) {
        String token = ModulePanelContainer.getToken();
        this.owner = owner;
        this.setting = setting;
        this.slider = new SliderModel();
        this.components = new ArrayList<>();

        // Each element is cast to NumericBase, so any other type throws ClassCastException. The
        // three checks are separate ifs: an option matching several types gets several widgets,
        // and one matching none gets no widget.
        Iterator iterator = setting.getOptions(new Object[0]).iterator();
        while (iterator.hasNext()) {
            NumericBase option = (NumericBase) iterator.next();
            if (option instanceof BoolSetting) {
                this.components.add(new BooleanOptionWidget(this, option));
            }
            if (option instanceof StepNumber) {
                this.components.add(new ValueSlider(this, (StepNumber) option));
            }
            if (option instanceof EnumCycleSelector) {
                this.components.add(new TextOptionWidget(this, option));
            }
        }
    }

    public void draw(Object[] params) {
        int mouseX = (int) params[0];
        int mouseY = (int) params[1];
        float partialTicks = (float) params[2];
        ModulePanelContainer.getToken();
        this.slider.animate(new Object[]{!this.setting.isEnabled(new Object[0]) ? 0.0 : 1.0, 2.0});

        // The animated value is used only while strictly between 0 and 1. Otherwise the enabled
        // flag decides, so at rest the switch always shows the current state.
        double percent = this.slider.getValue(new Object[0]) > 0.0 && this.slider.getValue(new Object[0]) < 1.0 ? this.slider.getValue(new Object[0])
                : (!this.setting.isEnabled(new Object[0]) ? 0 : 1);

        Canvas.drawRect(new Object[]{this.x, this.y, (int) this.width, (int) this.height, new Color(20, 20, 20).getRGB()});
        RegistryConstants.font.drawString(new Object[]{this.setting.getName(new Object[0]), (double) (this.x + 4), (double) (this.y + 6), -1});

        // Toggle track and knob, blended by the animation progress
        Canvas.drawRoundedRect(new Object[]{(double) (this.x + this.width - 20.0f), (double) (this.y + 9.5f), 15.0, 6.0, 3.0,
                Colors2.interpolateColor(new Object[]{new Color(43, 53, 63).getRGB(), Colors2.accent.getRGB(), (float) percent})});
        // The knob slides up to 6 px right of the track start, for example 3 px at percent 0.5.
        Canvas.drawRoundedRect(new Object[]{(this.x + this.width - 20.0f) + (6 * percent), (double) (this.y + 8.0f), 9.0, 9.0, 4.5,
                Colors2.interpolateColor(new Object[]{new Color(100, 100, 100).getRGB(), Colors2.highlight.getRGB(), (float) percent})});

        // An AtomicInteger is used because the lambda cannot change a plain local int.
        final AtomicInteger yOffset = new AtomicInteger();
        if (!this.components.isEmpty()) {
            this.components.forEach((Consumer<ComponentBase>) component -> {
                component.setX(new Object[]{(double) this.x});
                // Widgets stack from 22 px below the row top. With heights 12 and 16 they land at
                // y+22 and y+34, and yOffset ends at 28.
                component.setY(new Object[]{(double) (this.y + 22 + yOffset.get())});
                component.draw(new Object[]{mouseX, mouseY});
                yOffset.addAndGet(component.getHeight(new Object[0]));
            });
        }
        // Height is the 18 px header plus the total widget height, so 46 in the example above.
        // setHeight values last only until the next draw.
        this.height = 18 + yOffset.get();

        Entity3.setToggleState(!Entity3.getToggleState());
    }

    public void handleClick(Object[] params) {
        int mouseX = (int) params[0];
        int mouseY = (int) params[1];
        int button = (int) params[2];
        // The hit box is 17 by 10 px, slightly larger than the 15 by 6 track. Any button inside it
        // flips the module and stops the owner's frame from being dragged.
        if (RectUtil.pointInRect(new Object[]{this.x + this.width - 21.0f, this.y + 7.0f, 17.0f, 10.0f, mouseX, mouseY})) {
            this.setting.setEnabled(new Object[]{!this.setting.isEnabled(new Object[0])});
            this.owner.getFrame(new Object[0]).setDragging(new Object[]{false});
        }

        // Right click expands or collapses every option widget
        if (button == 1) {
            this.components.forEach((Consumer<ComponentBase>) component -> {
                boolean value = !component.isExpanded(new Object[0]);
                component.setExpanded(new Object[]{value});
            });
        }
        if (!this.components.isEmpty()) {
            this.components.forEach((Consumer<ComponentBase>) component -> {
                component.mouseClicked(new Object[]{mouseX, mouseY, button});
            });
        }
    }

    public void handleRelease(Object[] params) {
        int mouseX = (int) params[0];
        int mouseY = (int) params[1];
        int button = (int) params[2];
        if (!this.components.isEmpty()) {
            this.components.forEach((Consumer<ComponentBase>) component -> {
                component.mouseReleased(new Object[]{mouseX, mouseY, button});
            });
        }
    }

    /**
     * The params are ignored; each widget's tick runs in collection order.
     */
    public void tick(Object[] params) {
        if (!this.components.isEmpty()) {
            this.components.forEach((Consumer<ComponentBase>) ComponentBase::tick);
        }
    }

    public int getX(Object[] params) {
        return this.x;
    }

    /**
     * The value must be a boxed Integer, or the unboxing cast throws ClassCastException.
     */
    public void setX(Object[] params) {
        this.x = (int) params[0];
    }

    public int getY(Object[] params) {
        return this.y;
    }

    public void setY(Object[] params) {
        this.y = (int) params[0];
    }

    public float getWidth(Object[] params) {
        return this.width;
    }

    /**
     * The value must be a boxed Float; an Integer or Double here throws ClassCastException.
     */
    public void setWidth(Object[] params) {
        this.width = (float) params[0];
    }

    public float getHeight(Object[] params) {
        return this.height;
    }

    public void setHeight(Object[] params) {
        this.height = (float) params[0];
    }

    public ModulePanelContainer getOwner(Object[] params) {
        return this.owner;
    }
}
