// Stand-in for Mojang's authlib (not served): a profile's texture and its kinds (the skin).
package com.mojang.authlib.minecraft;

public class MinecraftProfileTexture {
    public enum Type {
        SKIN
    }
}
