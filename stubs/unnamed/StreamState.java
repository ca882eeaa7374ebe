// Stand-in for the game's stream state (not rebuilt here): whether the stream indicator shows, and what it shows.
package unnamed;

public class StreamState {
    public boolean shown;
    public int count;
    public boolean topActive;
    public boolean bottomActive;

    public boolean isShown(Object[] args) {
        return this.shown;
    }

    public int getCount(Object[] args) {
        return this.count;
    }

    public boolean isTopActive(Object[] args) {
        return this.topActive;
    }

    public boolean isBottomActive(Object[] args) {
        return this.bottomActive;
    }
}
