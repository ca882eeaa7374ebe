/*
 * A menu entry for one player profile. The constructor resolves the player's skin location from
 * the profile name and starts loading it. The other methods label the entry with the player name,
 * draw the skin at the given alpha, and send the profile's id in a UuidMessage over the session
 * connection.
 */
package unnamed;

import com.mojang.authlib.GameProfile;

public class SkinTexture
implements MenuEntry {
    private final GameProfile profile;
    private final NamespacedId skinLocation;

    public SkinTexture(GameProfile gameProfile) {
        this.profile = gameProfile;
        this.skinLocation = SkinLoader.getSkinLocation(new Object[]{gameProfile.getName()});
        SkinLoader.loadSkin(new Object[]{this.skinLocation, gameProfile.getName()});
    }

    @Override
    public void sendProfileRequest(Object[] os) {
        Config2 config2 = (Config2) os[0];
        GameSession.getInstance(new Object[0]).getConnection(new Object[0]).sendPacket(new Object[]{new UuidMessage(this.profile.getId())});
    }

    @Override
    public Component createLabel(Object[] os) {
        return new TextComponent(this.profile.getName());
    }

    @Override
    public void renderSkin(Object[] os) {
        // the first argument is unpacked but not used
        ((Float) os[0]).floatValue();
        // os[1] is an alpha from 0 to 255, scaled to 0..1 for the colour; for example, 128 gives
        // about 0.502.
        int alpha = (Integer) os[1];
        boolean flag = Config2.checkFlag();
        GameSession.getInstance(new Object[0]).getTextureManager(new Object[0]).bindTexture(new Object[]{this.skinLocation});
        GlStateManager.setColor(new Object[]{1.0f, 1.0f, 1.0f, (float) alpha / 255.0f});
        GuiDrawUtils.drawScaledTextureRegion(new Object[]{2, 2, 8.0f, 8.0f, 8, 8, 12, 12, 64.0f, 64.0f});
        // Same call as above except for a source x offset of 40 instead of 8, so this region is
        // drawn over the first one at the same spot.
        GuiDrawUtils.drawScaledTextureRegion(new Object[]{2, 2, 40.0f, 8.0f, 8, 8, 12, 12, 64.0f, 64.0f});
        boolean flagCopy = flag;
        Entity3.setFlagged(!Entity3.isFlagged());
    }

    @Override
    public boolean isVisible(Object[] os) {
        return true;
    }
}
