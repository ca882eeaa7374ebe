// Stand-in for the game's lazily made value (not rebuilt here): create() runs once, on the first getValue().
package unnamed;

public abstract class GroupFactory {
    private Object value;
    private boolean created;

    public Object getValue(Object[] args) {
        if (!this.created) {
            this.created = true;
            this.value = this.create(new Object[0]);
        }
        return this.value;
    }

    protected abstract Object create(Object[] args);
}
