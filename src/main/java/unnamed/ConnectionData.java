/*
 * Holds a server entry and three strings (address, name and version), all passed to the
 * constructor. Each field has a getter and a setter that take an Object array: a setter casts and
 * stores only element 0, and a getter ignores its argument.
 */
package unnamed;

public class ConnectionData {
    private String address;
    private String name;
    private ServerEntry server;
    private String version;

    public ConnectionData(ServerEntry server, String string, String string2, String string3) {
        this.server = server;
        boolean bl = NamedValue.isInitialized();
        this.address = string;
        boolean bl2 = bl;
        this.name = string2;
        this.version = string3;
        // Every construction also flips the shared ToggleState enabled flag, so building one of
        // these changes that global state.
        ToggleState.setEnabled(!ToggleState.isEnabled());
    }

    public void setServer(Object[] objectArray) {
        this.server = (ServerEntry)objectArray[0];
    }

    public ServerEntry getServer(Object[] objectArray) {
        return this.server;
    }

    public void setAddress(Object[] objectArray) {
        this.address = (String)objectArray[0];
    }

    public String getAddress(Object[] objectArray) {
        return this.address;
    }

    public void setName(Object[] objectArray) {
        this.name = (String)objectArray[0];
    }

    public String getName(Object[] objectArray) {
        return this.name;
    }

    public void setVersion(Object[] objectArray) {
        this.version = (String)objectArray[0];
    }

    public String getVersion(Object[] objectArray) {
        return this.version;
    }
}
