// Stand-in for Mojang's authlib (not served): a profile's texture (its URL) and its kinds (the skin).
package com.mojang.authlib.minecraft;

public class MinecraftProfileTexture {
    private final String url;

    public MinecraftProfileTexture(String url) {
        this.url = url;
    }

    public String getUrl() {
        return this.url;
    }

    public enum Type {
        SKIN
    }
}
