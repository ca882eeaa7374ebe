/*
 * Handles the setname command and its aliases. It joins the given words into one string, stores it
 * as the display name on the info object of the ClientContext instance, and echoes the stored name
 * back in chat. A static initializer builds decodedString by XORing each char with seed ^ a mask
 * chosen by index % 7, switching between that step and an end check.
 */
package unnamed;

@CommandInfo(name = "setname", description = "Sets the client's display name (watermark)", usage = "setname <name>", aliases = { "setclient", "cname", "name", "setclientname", "rename" })
public final class SetNameCommand extends Command
{
    private static final String decodedString;

    static {
        char[] chars = "".toCharArray();
        int length = chars.length;
        int index = 0;
        int remaining = length;
        char[] buffer = chars;
        int seed = 22;
        int state;
        // Only a one-char input starts with the XOR step; any other length runs the end check
        // first.
        if (length == 1) {
            state = 0;
        } else {
            state = 1;
        }
        while (true) {
            if (state == 0) {
                int key = seed;
                char[] target = buffer;
                int position = index;
                while (true) {
                    char[] current = target;
                    int currentIndex = position;
                    int currentKey = key;
                    char c = target[position];
                    int mask;
                    switch (index % 7) {
                        case 0:
                            mask = 69;
                            break;
                        case 1:
                            mask = 42;
                            break;
                        case 2:
                            mask = 120;
                            break;
                        case 3:
                            mask = 48;
                            break;
                        case 4:
                            mask = 68;
                            break;
                        case 5:
                            mask = 64;
                            break;
                        default:
                            mask = 52;
                            break;
                    }
                    // After each char, seed is nonzero, so control returns to the end check, which
                    // interns the buffer once index reaches its length.
                    current[currentIndex] = (char) (c ^ (currentKey ^ mask));
                    index++;
                    if (seed != 0) {
                        break;
                    }
                    key = seed;
                    target = buffer;
                    position = seed;
                }
                state = 1;
                continue;
            }
            int end = remaining;
            char[] unusedBuffer = buffer;
            int unusedSeed = seed;
            remaining = end;
            if (end <= index) {
                String s = new String(buffer).intern();
                int unusedEnd = remaining;
                decodedString = s;
                break;
            }
            state = 0;
        }
    }

    @Override
    public void execute(final Object[] args) {
        final String[] words = (String[]) args[0];
        CommandSupport.ensureLoaded();
        // With no words, usage is printed and the name is left unchanged.
        if (words.length == 0) {
            this.printUsage(new Object[0]);
            return;
        }
        final StringBuilder sb = new StringBuilder();
        // Every word, including the last, is followed by one space, so the words a and b yield "a
        // b " with a trailing space.
        for (final String word : words) {
            sb.append(word).append(" ");
        }
        final ClientContext context = ClientContext.getInstance(new Object[0]);
        final VersionedKey info = context.getInfo(new Object[0]);
        final String s = sb.toString();
        info.setDisplayName(new Object[]{s});
        // The message reads the name back from info, so it shows whatever setDisplayName stored.
        final String message = "Set the client's display name to " + info.getDisplayName(new Object[0]);
        ChatUtil.sendMessage(new Object[]{message});
    }
}
