// Stand-in for ViaVersion's platform interface (not served): what the client's platform provides to Via.
package com.viaversion.viaversion.api.platform;

import com.viaversion.viaversion.ViaAPIBase;
import com.viaversion.viaversion.api.command.ViaCommandSender;

import java.util.UUID;

public interface ViaPlatform {
    void sendMessage(UUID uuid, String message);

    ViaCommandSender[] getOnlinePlayers();

    ViaAPIBase getApi();
}
