/*
 * Keeps per-layer flags for every BlockRenderLayer constant in two arrays indexed by ordinal:
 * whether the layer has fired and whether it is enabled. Each method takes an Object[] and casts
 * its leading elements to the expected types, so a wrong type throws ClassCastException and a
 * too-short array throws ArrayIndexOutOfBoundsException. Firing any layer clears the pristine
 * flag, recorded block entities pile up in a list, and direction pairs go to a replaceable
 * Matcher.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.List;

public class EventGate {

    /**
     * Shared instance whose fire and enable throw and whose evaluate always answers false.
     */
    public static final EventGate EMPTY = new FrozenEventGate();

    private final boolean[] fired;
    private final boolean[] enabled;
    /**
     * Starts true; the first fire on any layer sets it false and nothing sets it back.
     */
    private boolean pristine;
    /**
     * Duplicates are kept, and getHistory hands out this same list, so callers see later
     * additions.
     */
    private final List history;
    private Matcher handler;
    private Hooks.Callback listener;

    public EventGate() {
        this.fired = new boolean[BlockRenderLayer.values().length];
        this.enabled = new boolean[BlockRenderLayer.values().length];
        this.pristine = true;
        this.history = Lists.newArrayList();
        this.handler = new Matcher();
    }

    public boolean isPristine(Object[] params) {
        return this.pristine;
    }

    protected void fire(Object[] params) {
        BlockRenderLayer layer = (BlockRenderLayer) params[0];
        this.pristine = false;
        this.fired[layer.ordinal()] = true;
    }

    /**
     * True until fire has been called for this layer's ordinal, independent of the enabled flag.
     */
    public boolean canFire(Object[] params) {
        BlockRenderLayer layer = (BlockRenderLayer) params[0];
        return !this.fired[layer.ordinal()];
    }

    public void enable(Object[] params) {
        BlockRenderLayer layer = (BlockRenderLayer) params[0];
        this.enabled[layer.ordinal()] = true;
    }

    public boolean isEnabled(Object[] params) {
        BlockRenderLayer layer = (BlockRenderLayer) params[0];
        return this.enabled[layer.ordinal()];
    }

    public List getHistory(Object[] params) {
        return this.history;
    }

    public void record(Object[] params) {
        BlockEntity entity = (BlockEntity) params[0];
        this.history.add(entity);
    }

    public boolean evaluate(Object[] params) {
        Direction from = (Direction) params[0];
        Direction to = (Direction) params[1];
        // The two directions are passed on in from, to order.
        return this.handler.matches(new Object[]{from, to});
    }

    public void setHandler(Object[] params) {
        this.handler = (Matcher) params[0];
    }

    public Hooks.Callback getListener(Object[] params) {
        return this.listener;
    }

    public void setListener(Object[] params) {
        this.listener = (Hooks.Callback) params[0];
    }
}
