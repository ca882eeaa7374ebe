// Stand-in for realmsclient's screen (not served) that DelegatingBuffer forwards to: the calls it takes, kept in order.
package unnamed;

public class BufferTarget {
    public final java.util.List<String> calls = new java.util.ArrayList<>();

    public void reset(Object[] args) { this.calls.add("reset"); }
    public void fillRect(Object[] args) { this.calls.add("fillRect"); }
    public void setOpacity(Object[] args) { this.calls.add("setOpacity"); }
    public void unload(Object[] args) { this.calls.add("unload"); }
    public void pushItem(Object[] args) { this.calls.add("pushItem"); }
    public void saveState(Object[] args) { this.calls.add("saveState"); }
    public void restore(Object[] args) { this.calls.add("restore"); }
    public void commit(Object[] args) { this.calls.add("commit"); }
    public void moveTo(Object[] args) { this.calls.add("moveTo"); }
    public void setDeadline(Object[] args) { this.calls.add("setDeadline"); }
    public void setPosition(Object[] args) { this.calls.add("setPosition"); }
    public void setEnabled(Object[] args) { this.calls.add("setEnabled"); }
    public void stop(Object[] args) { this.calls.add("stop"); }
}
