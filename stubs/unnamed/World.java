// Stand-in for the game's world (not rebuilt here): keeps its time.
package unnamed;

public class World {
    private long worldTime;

    public long getWorldTime(Object[] args) {
        return this.worldTime;
    }

    public void setWorldTime(Object[] args) {
        this.worldTime = (Long) args[0];
    }
}
