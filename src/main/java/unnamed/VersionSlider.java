/*
 * Lets the user pick the protocol version by mapping a 0..1 knob position onto the version list
 * and handing the chosen entry to ProtocolRegistry whenever the knob moves. A click on the slider
 * starts a drag, renderBg follows the mouse each frame while the drag lasts, and mouseReleased
 * ends it. setVersionIndex moves the knob from code without applying a version.
 */
package unnamed;

import com.viaversion.viaversion.api.protocol.version.ProtocolVersion;

import java.util.Collections;
import java.util.List;

public class VersionSlider extends AbstractSlider {

    public boolean dragging;
    private float position;

    /**
     * Example: with 10 versions and the selected one at index 3 this gives 0.7, which the
     * constructor turns into list index 6 after the reverse.
     */
    private float fraction = (float) (ProtocolRegistry.getVersions(new Object[0]).size() - ProtocolRegistry.getInstance(new Object[0]).getSelectedVersion(new Object[0]).getIndex(new Object[0])) / (float) ProtocolRegistry.getVersions(new Object[0]).size();

    private final List versions = ProtocolRegistry.getVersions(new Object[0]);

    public VersionSlider(int x, int y, int width, int height, int id) {
        // The height passed on is at least 110.
        super(x, y, width, Math.max(height, 110), id, "");
        // Reverses the list in place so that position 0 maps to the first entry of the reversed
        // order.
        Collections.reverse(versions);
        this.position = fraction;
        // Maps the position onto a list index with (int)(position * (size - 1)), for example 0.5
        // with 10 versions gives index 4.
        this.displayString = ((ProtocolVersion)this.versions.get((int)(position * (this.versions.size() - 1)))).getName();
    }

    @Override
    public void render(Object[] os) {
        GameSession m = (GameSession) os[0];
        int mouseX = (Integer) os[1];
        int mouseY = (Integer) os[2];
        super.render(new Object[]{m, mouseX, mouseY});
    }

    @Override
    protected int getHoverState(Object[] os) {
        boolean mouseOver = (Boolean) os[0];
        // Always returns 0 whatever the hover state.
        return 0;
    }

    @Override
    protected void renderBg(Object[] os) {
        GameSession m = (GameSession) os[0];
        int mouseX = (Integer) os[1];
        int mouseY = (Integer) os[2];
        if (this.visible) {
            if (this.dragging) {
                // The knob's left edge follows the mouse inside the track, which starts 4 pixels
                // in and spans width - 8; for example a slider at x 10 and 200 wide with the mouse
                // at 110 gives 96 / 192 = 0.5.
                this.position = (float) (mouseX - (this.xPosition + 4)) / (this.width - 8);
                this.position = MathHelper.clampFloat(new Object[]{this.position, 0.0f, 1.0f});
                this.fraction = this.position;
                this.displayString = ((ProtocolVersion)this.versions.get((int)(this.position * (this.versions.size() - 1)))).getName();
                ProtocolRegistry.getInstance(new Object[0]).setVersion(new Object[]{(ProtocolVersion)this.versions.get((int)(this.position * (this.versions.size() - 1)))});
            }

            m.getTextureManager(new Object[0]).bindTexture(new Object[]{BUTTON_TEXTURES});
            GlStateHelper.color(new Object[]{1.0f, 1.0f, 1.0f, 1.0f});
            int posX = this.xPosition + (int) (this.position * (this.width - 8));
            int posY = this.yPosition;
            // The knob is drawn as two 4-pixel halves taken from the button texture at v 66, the
            // left half from u 0 and the right half from u 196.
            drawTexturedModalRect(new Object[]{posX, posY, 0, 66, 4, 20});
            drawTexturedModalRect(new Object[]{this.xPosition + (int) (this.position * (this.width - 8)) + 4, this.yPosition, 196, 66, 4, 20});
        }
    }

    @Override
    public boolean mouseClicked(Object[] os) {
        GameSession m = (GameSession) os[0];
        int mouseX = (Integer) os[1];
        int mouseY = (Integer) os[2];
        // Only a click the base class accepts moves the knob, applies the version and starts the
        // drag.
        if (super.mouseClicked(new Object[]{m, mouseX, mouseY})) {
            this.position = (float) (mouseX - (this.xPosition + 4)) / (this.width - 8);
            this.position = MathHelper.clampFloat(new Object[]{this.position, 0.0f, 1.0f});
            this.fraction = this.position;
            this.displayString = ((ProtocolVersion)this.versions.get((int)(this.position * (this.versions.size() - 1)))).getName();
            ProtocolRegistry.getInstance(new Object[0]).setVersion(new Object[]{(ProtocolVersion)this.versions.get((int)(this.position * (this.versions.size() - 1)))});
            this.dragging = true;
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void mouseReleased(Object[] os) {
        int mouseX = (Integer) os[0];
        int mouseY = (Integer) os[1];
        this.dragging = false;
    }

    public void setVersionIndex(Object[] os) {
        int index = (Integer) os[0];
        // Takes the version index from ProtocolRegistry.byId for the given id, using the same
        // formula as the fraction field.
        fraction = (float) (ProtocolRegistry.getVersions(new Object[0]).size() - ProtocolRegistry.byId(new Object[]{index}).getIndex(new Object[0])) / (float) ProtocolRegistry.getVersions(new Object[0]).size();
        this.position = fraction;
        this.displayString = ((ProtocolVersion)this.versions.get((int)(position * (this.versions.size() - 1)))).getName();
    }

}
