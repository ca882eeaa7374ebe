// Stand-in for ViaVersion's debug switch (not served): off unless set.
package com.viaversion.viaversion.api.debug;

public class DebugHandler {
    private boolean enabled;

    public boolean enabled() {
        return this.enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
