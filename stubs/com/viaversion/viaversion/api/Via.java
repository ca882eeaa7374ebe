// Stand-in for ViaVersion's static access point (not served): the manager the client started, its platform and API.
package com.viaversion.viaversion.api;

import com.viaversion.viaversion.api.platform.ViaPlatform;

public final class Via {
    private static ViaManager manager;

    private Via() {
    }

    public static void init(ViaManager viaManager) {
        manager = viaManager;
    }

    /**
     * Gives null before init, where ViaVersion throws instead.
     */
    public static ViaManager getManager() {
        return manager;
    }

    public static ViaPlatform getPlatform() {
        return manager.getPlatform();
    }
}
