// Stand-in for realmsclient's ChatFormatting (not served): the formatting codes the callers use.
package com.mojang.realmsclient.gui;

public enum ChatFormatting {
    ITALIC('o');

    private final String code;

    ChatFormatting(char code) {
        this.code = "\u00a7" + code;
    }

    @Override
    public String toString() {
        return this.code;
    }
}
