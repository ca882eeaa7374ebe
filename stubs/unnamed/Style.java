// Stand-in for the game's chat style (not rebuilt here): keeps what is set; what is unset reads from its parent, the root at last.
package unnamed;

public class Style {
    public static final Style ROOT = new RootStyle();
    private Style parent;
    private TextColor color;
    private Boolean bold;
    private Boolean italic;
    private Boolean strikethrough;
    private Boolean underlined;
    private Boolean obfuscated;
    private ClickEvent clickEvent;
    private HoverEvent hoverEvent;
    private String insertion;

    public Style getParent(Object[] args) {
        return this.parent == null ? ROOT : this.parent;
    }

    public TextColor getColor(Object[] args) {
        return this.color == null ? this.getParent(args).getColor(args) : this.color;
    }

    public boolean isBold(Object[] args) {
        return this.bold == null ? this.getParent(args).isBold(args) : this.bold;
    }

    public boolean isItalic(Object[] args) {
        return this.italic == null ? this.getParent(args).isItalic(args) : this.italic;
    }

    public boolean isStrikethrough(Object[] args) {
        return this.strikethrough == null ? this.getParent(args).isStrikethrough(args) : this.strikethrough;
    }

    public boolean isUnderlined(Object[] args) {
        return this.underlined == null ? this.getParent(args).isUnderlined(args) : this.underlined;
    }

    public boolean isObfuscated(Object[] args) {
        return this.obfuscated == null ? this.getParent(args).isObfuscated(args) : this.obfuscated;
    }

    public ClickEvent getClickEvent(Object[] args) {
        return this.clickEvent == null ? this.getParent(args).getClickEvent(args) : this.clickEvent;
    }

    public HoverEvent getHoverEvent(Object[] args) {
        return this.hoverEvent == null ? this.getParent(args).getHoverEvent(args) : this.hoverEvent;
    }

    public String getInsertion(Object[] args) {
        return this.insertion == null ? this.getParent(args).getInsertion(args) : this.insertion;
    }

    public Style setColor(Object[] args) {
        this.color = (TextColor) args[0];
        return this;
    }

    public Style setBold(Object[] args) {
        this.bold = (Boolean) args[0];
        return this;
    }

    public Style setItalic(Object[] args) {
        this.italic = (Boolean) args[0];
        return this;
    }

    public Style setStrikethrough(Object[] args) {
        this.strikethrough = (Boolean) args[0];
        return this;
    }

    public Style setUnderlined(Object[] args) {
        this.underlined = (Boolean) args[0];
        return this;
    }

    public Style setObfuscated(Object[] args) {
        this.obfuscated = (Boolean) args[0];
        return this;
    }

    public Style setClickEvent(Object[] args) {
        this.clickEvent = (ClickEvent) args[0];
        return this;
    }

    public Style setHoverEvent(Object[] args) {
        this.hoverEvent = (HoverEvent) args[0];
        return this;
    }

    public Style setParent(Object[] args) {
        this.parent = (Style) args[0];
        return this;
    }

    /**
     * Returns this same style instead of a new one, unlike the game's style, so any setter called
     * on the copy also changes the original.
     */
    public Style copy(Object[] args) {
        return this;
    }

    /**
     * The same as copy: no new style is built, unlike in the game.
     */
    public Style deepCopy(Object[] args) {
        return this;
    }

    /**
     * Always empty in this stub; the game's style builds a formatting-code string from its color
     * and its set flags.
     */
    public String getFormattingCode(Object[] args) {
        return "";
    }
}
