// Stand-in for the game's client player as render layers see it (not rebuilt here), the base of the player types: its skin
// texture, inventory, the item it is using, whether it sleeps or spectates and the model parts it shows, as set; no bed turn.
package unnamed;

import java.util.EnumSet;
import java.util.Set;

public class RenderContext2 extends LivingEntity {
    public NamespacedId skin;
    public final Entity.Inventory inventory = new Entity.Inventory();
    public ItemStack itemInUse;
    public int itemInUseCount;
    public boolean sleeping;
    public boolean spectator;
    public double renderOffsetX;
    public double renderOffsetY;
    public double renderOffsetZ;
    public final Set<PlayerPart> shownParts = EnumSet.allOf(PlayerPart.class);

    public RenderContext2(World world) {
        super(world);
    }

    public NamespacedId getTexture(Object[] args) {
        return this.skin;
    }

    public boolean isReady(Object[] args) {
        return this.skin != null;
    }

    public int getItemInUseCount(Object[] args) {
        return this.itemInUseCount;
    }

    public boolean isVisible(Object[] args) {
        return this.sleeping;
    }

    public boolean isSpectator(Object[] args) {
        return this.spectator;
    }

    public boolean isPartVisible(Object[] args) {
        return this.shownParts.contains((PlayerPart) args[0]);
    }

    /**
     * The swing is always 0 here; the game's player gives its arm swing progress.
     */
    public float getSwingAngle(Object[] args) {
        return 0.0F;
    }

    public ChunkWatcherBase getChunkWatcher(Object[] args) {
        return this.world.scoreboard;
    }
}
