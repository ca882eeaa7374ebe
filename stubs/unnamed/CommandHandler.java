// Stand-in for the game's command-block logic: its command, last output and success count; running a command only counts the run (not rebuilt here).
package unnamed;

/**
 * readFromNbt, writeToNbt, updateClient and writeTo have empty bodies; interact always gives false
 * and the permission level always 0.
 */
public abstract class CommandHandler {
    private String command = "";
    private Component lastOutput;
    private int successCount;

    public String getCommand(Object[] args) {
        return this.command;
    }

    public void setCommand(Object[] args) {
        this.command = (String) args[0];
    }

    public Component getLastOutput(Object[] args) {
        return this.lastOutput;
    }

    public void setLastOutput(Object[] args) {
        this.lastOutput = (Component) args[0];
    }

    public int getSuccessCount(Object[] args) {
        return this.successCount;
    }

    public void readFromNbt(Object[] args) {
    }

    public void writeToNbt(Object[] args) {
    }

    public void execute(Object[] args) {
        this.successCount++;
        this.updateClient(new Object[0]);
    }

    public boolean interact(Object[] args) {
        return false;
    }

    public void updateClient(Object[] args) {
    }

    public int getPermissionLevel(Object[] args) {
        return 0;
    }

    public void writeTo(Object[] args) {
    }

    public abstract BlockPos getBlockPos(Object[] args);

    public abstract Vec3 getPosition(Object[] args);

    public abstract World getWorld(Object[] args);

    public abstract Entity3 getEntity(Object[] args);
}
