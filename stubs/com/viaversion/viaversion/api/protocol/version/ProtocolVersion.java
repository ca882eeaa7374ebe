// Stand-in for ViaVersion's protocol version and its registry of known versions (not served).
package com.viaversion.viaversion.api.protocol.version;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers only these five releases, so getProtocols lists just them; ViaVersion's class
 * registers every release it supports.
 */
public class ProtocolVersion {
    private static final List<ProtocolVersion> versions = new ArrayList<>();
    public static final ProtocolVersion v1_7_1 = register(4, "1.7-1.7.5");
    public static final ProtocolVersion v1_7_6 = register(5, "1.7.6-1.7.10");
    public static final ProtocolVersion v1_8 = register(47, "1.8.x");
    public static final ProtocolVersion v1_9 = register(107, "1.9");
    public static final ProtocolVersion v1_12_2 = register(340, "1.12.2");

    private final int version;
    private final String name;

    public ProtocolVersion(int version, String name) {
        this.version = version;
        this.name = name;
    }

    public static ProtocolVersion register(int version, String name) {
        final ProtocolVersion protocol = new ProtocolVersion(version, name);
        versions.add(protocol);
        return protocol;
    }

    public static List<ProtocolVersion> getProtocols() {
        return new ArrayList<>(versions);
    }

    public int getVersion() {
        return this.version;
    }

    public String getName() {
        return this.name;
    }

    public int getOriginalVersion() {
        return this.version;
    }
}
