// Stand-in for realmsclient's ChatFormatting (not served): the formatting codes the callers use.
package com.mojang.realmsclient.gui;

public enum ChatFormatting {
    RED('c'), YELLOW('e'), BOLD('l'), UNDERLINE('n'), ITALIC('o'), RESET('r');

    private final String code;

    ChatFormatting(char code) {
        this.code = "\u00a7" + code;
    }

    @Override
    public String toString() {
        return this.code;
    }
}
