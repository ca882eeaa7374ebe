package unnamed;

/**
 * A dot-command typed in chat; its name, usage and aliases come from its @CommandInfo.
 */
public abstract class Command {
    private final String name;
    private final String usage;
    private final String[] aliases;

    public Command() {
        // Every subclass must carry @CommandInfo; without it info is null and construction throws.
        final CommandInfo info = this.getClass().getAnnotation(CommandInfo.class);
        this.name = info.name();
        this.usage = info.usage();
        this.aliases = info.aliases();
    }

    /**
     * Runs the command with the words typed after its name.
     */
    public abstract void execute(Object[] args);

    public String getName(Object[] args) {
        return this.name;
    }

    public String[] getAliases(Object[] args) {
        return this.aliases;
    }

    public void printUsage(Object[] args) {
        // The dot is added here, so usage strings are written without one.
        ChatUtil.sendMessage(new Object[]{"Usage: ." + this.usage});
    }
}
