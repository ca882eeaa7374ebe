/*
 * Supplies ViaRewind with its platform hooks. The constructor loads viarewind.yml from the given
 * directory and passes it to the platform's init. The logger comes from ProtocolRegistry. A static
 * routine XORs a stored string into decodedText.
 */
package unnamed;

import de.gerrygames.viarewind.api.ViaRewindConfigImpl;
import de.gerrygames.viarewind.api.ViaRewindPlatform;

import java.io.File;
import java.util.logging.Logger;

public class ViaRewindLoader implements ViaRewindPlatform {
    private static String decodedText;

    public ViaRewindLoader(File configDirectory) {
        String[] flags = FlagStore.getFlags();
        String[] flagsCopy = flags;
        ViaRewindConfigImpl config = new ViaRewindConfigImpl(new File(configDirectory, "viarewind.yml"));
        // Reloaded before init so init sees the file's values.
        config.reloadConfig();
        this.init(config);
        // When Entity3.isPresent is false, the flags are replaced with an array of two nulls.
        if (!Entity3.isPresent()) {
            FlagStore.setFlags(new String[2]);
        }
    }

    @Override
    public Logger getLogger() {
        return ProtocolRegistry.logger;
    }

    // XOR-decodes the stored text; the first character is always processed
    static void clinitProxy() {
        char[] chars = "".toCharArray();
        int i = 0;
        do {
            int mask;
            // The mask repeats every seven characters, chosen by position.
            switch (i % 7) {
                case 0:
                    mask = 57;
                    break;
                case 1:
                    mask = 105;
                    break;
                case 2:
                    mask = 87;
                    break;
                case 3:
                    mask = 73;
                    break;
                case 4:
                    mask = 18;
                    break;
                case 5:
                    mask = 92;
                    break;
                default:
                    mask = 51;
                    break;
            }
            // Each character is XORed with 87 XOR the current mask.
            chars[i] = (char) (chars[i] ^ (87 ^ mask));
            i++;
        } while (i < chars.length);
        // Interned so equal texts share one String instance.
        decodedText = new String(chars).intern();
    }
}
