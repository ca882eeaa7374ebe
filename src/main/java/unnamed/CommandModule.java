/*
 * Routes chat messages that start with '.' to registered commands. A ModuleRegistry from create
 * collects Command instances through register, and createHandler wraps it in a CommandModule whose
 * listener reads that same list on every message. The listener cancels the event, splits the text
 * on spaces, matches the first word against each command's name and aliases ignoring case, and
 * runs the first match with the remaining words; if nothing matches it sends a chat message
 * instead.
 */
package unnamed;

import best.azura.eventbus.handler.EventHandler;
import best.azura.eventbus.handler.Listener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@SuppressWarnings({"unchecked"})
public final class CommandModule {

    private static char prefix;

    private final ModuleRegistry registry;
    @EventHandler
    private final Listener<ChatEvent> eventListener = eventE -> {
        final String prompt = getText();
        final String msg = eventE.getMessage(new Object[0]);
        // The literal '.' is tested here, not the prefix field.
        if (msg.charAt(0) == '.') {
            eventE.setCancelled(true);
            // Example: ".bind fly r" gives parts ["bind", "fly", "r"], so keyword is "bind".
            final String[] parts = msg.substring(1).split(" ");
            final String keyword = parts[0];
            for (final Command command : getModules(new Object[0])) {
                // The aliases go into a new ArrayList because the fixed-size list from
                // Arrays.asList would throw on add.
                List<String> labels = new ArrayList<>(Arrays.asList(command.getAliases(new Object[0])));
                labels.add(command.getName(new Object[0]));
                for (String alias : labels) {
                    // Commands are checked in registration order, and the return stops at the
                    // first match, so a shared alias goes to the earlier command.
                    if (alias.equalsIgnoreCase(keyword)) {
                        // With ".bind fly r" args is ["fly", "r"]; a bare keyword gives an empty
                        // array.
                        String[] args = Arrays.copyOfRange(parts, 1, parts.length);
                        command.execute(new Object[]{args});
                        return;
                    }
                }

            }
            // Reached only when no name or alias matched the keyword.
            ChatUtil.sendMessage(new Object[]{""});
        }
    };

    private static String text;

    private static String label;

    private CommandModule(final ModuleRegistry registry) {
        this.registry = registry;
    }

    // Returns the registry's own list, so later registrations show up in the listener.
    public List<Command> getModules(Object[] args) {
        return registry.instances;
    }

    // The args are ignored; each call gives a new, empty registry.
    public static ModuleRegistry create(Object[] args) {
        return new ModuleRegistry();
    }

    public static void setText(String value) {
        text = "";
    }

    public static String getText() {
        return text;
    }

    static void clinitProxy() {
        if (getText() == null) {
            setText("");
        }
        char[] array = "".toCharArray();
        int i = 0;
        // XOR each character with a key that depends on its position
        do {
            int n;
            switch (i % 7) {
                case 0:
                    n = 103;
                    break;
                case 1:
                    n = 66;
                    break;
                case 2:
                    n = 51;
                    break;
                case 3:
                    n = 101;
                    break;
                case 4:
                    n = 79;
                    break;
                case 5:
                    n = 44;
                    break;
                default:
                    n = 7;
                    break;
            }
            // The effective key is 122 ^ n; at index 8, i % 7 is 1, n is 66, and the key is 56.
            array[i] = (char) (array[i] ^ (122 ^ n));
            ++i;
        } while (i < array.length);
        label = new String(array).intern();
        // Sets prefix to the same character the listener checks.
        prefix = '.';
    }

    // Holds Command instances in registration order; its constructor is private, so one is
    // obtained through CommandModule.create.
    public static final class ModuleRegistry {
        private final List<Command> instances = new ArrayList<>();
        private static final String key;

        static {
            char[] array = "".toCharArray();
            int i = 0;
            // XOR each character with a key that depends on its position
            while (i < array.length) {
                int n;
                switch (i % 7) {
                    case 0:
                        n = 71;
                        break;
                    case 1:
                        n = 78;
                        break;
                    case 2:
                        n = 15;
                        break;
                    case 3:
                        n = 57;
                        break;
                    case 4:
                        n = 115;
                        break;
                    case 5:
                        n = 94;
                        break;
                    default:
                        n = 13;
                        break;
                }
                array[i] = (char) (array[i] ^ (25 ^ n));
                ++i;
            }
            key = new String(array).intern();
        }

        private ModuleRegistry() {}

        public ModuleRegistry register(Object[] args) {
            try {
                // args[0] must be a Command class with a public no-argument constructor, since
                // getConstructor finds only public ones.
                Class<? extends Command> cls = (Class<? extends Command>) args[0];
                instances.add(cls.getConstructor().newInstance());
                return this;
            } catch (Throwable t) {
                // Any reflection failure, checked ones included, is rethrown as is rather than
                // wrapped.
                throw sneakyThrow(t);
            }
        }

        public CommandModule createHandler(Object[] args) {
            // The new handler shares this registry, so commands registered afterwards are still
            // dispatched.
            return new CommandModule(this);
        }
    }

    // The unchecked cast to T lets a checked Throwable leave without a throws clause; the method
    // never returns, and its return type lets callers write throw sneakyThrow(t).
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
