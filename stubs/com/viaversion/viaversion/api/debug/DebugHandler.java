// Stand-in for ViaVersion's debug switch (not served): off.
package com.viaversion.viaversion.api.debug;

public class DebugHandler {
    private boolean enabled;

    public boolean enabled() {
        return this.enabled;
    }
}
