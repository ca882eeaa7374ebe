/*
 * Each instance pairs a name, a display name, a variant label and a ViaVersion ProtocolVersion.
 * clinitProxy decodes a packed string table, creates the 38 knownVersion constants from it, and
 * replaces allVersions with them in reverse order. findByProtocolVersion then scans that list.
 * Until clinitProxy runs, the constants are null and allVersions is empty, so every lookup returns
 * null.
 */
package unnamed;

import com.viaversion.viaversion.api.protocol.version.ProtocolVersion;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public class VersionMapping {

    /**
     * Set by clinitProxy to decoded table entry 12, and not used elsewhere in this class.
     */
    private static String defaultLabel;
    /**
     * Each constant is assigned exactly once, at the end of clinitProxy.
     */
    public static VersionMapping knownVersion01;
    public static VersionMapping knownVersion02;
    public static VersionMapping knownVersion03;
    public static VersionMapping knownVersion04;
    public static VersionMapping knownVersion05;
    public static VersionMapping knownVersion06;
    public static VersionMapping knownVersion07;
    public static VersionMapping knownVersion08;
    public static VersionMapping knownVersion09;
    public static VersionMapping knownVersion10;
    public static VersionMapping knownVersion11;
    public static VersionMapping knownVersion12;
    public static VersionMapping knownVersion13;
    public static VersionMapping knownVersion14;
    public static VersionMapping knownVersion15;
    public static VersionMapping knownVersion16;
    public static VersionMapping knownVersion17;
    public static VersionMapping knownVersion18;
    public static VersionMapping knownVersion19;
    public static VersionMapping knownVersion20;
    public static VersionMapping knownVersion21;
    public static VersionMapping knownVersion22;
    public static VersionMapping knownVersion23;
    public static VersionMapping knownVersion24;
    public static VersionMapping knownVersion25;
    public static VersionMapping knownVersion26;
    public static VersionMapping knownVersion27;
    public static VersionMapping knownVersion28;
    public static VersionMapping knownVersion29;
    public static VersionMapping knownVersion30;
    public static VersionMapping knownVersion31;
    public static VersionMapping knownVersion32;
    public static VersionMapping knownVersion33;
    public static VersionMapping knownVersion34;
    public static VersionMapping knownVersion35;
    public static VersionMapping knownVersion36;
    public static VersionMapping knownVersion37;
    public static VersionMapping knownVersion38;

    /**
     * Starts as an empty ArrayList. clinitProxy replaces it with a fixed-size Arrays.asList view
     * running from knownVersion38 down to knownVersion01, and that order is the order in which
     * findByProtocolVersion tries the entries.
     */
    private static List allVersions = new ArrayList();
    private final String name;
    private final String displayName;
    private final String variant;
    private final ProtocolVersion protocolVersion;
    /**
     * Only ever written as zero, by resetCounter, and read back by getCounter.
     */
    private static int counter;

    /**
     * Stores all four values as given, with no checks; clinitProxy passes a null ProtocolVersion
     * for every entry.
     */
    public VersionMapping(String name, String displayName, String variant, ProtocolVersion protocolVersion) {
        this.name = name;
        this.displayName = displayName;
        this.variant = variant;
        this.protocolVersion = protocolVersion;
    }

    /**
     * These getters ignore their args array, which only follows the same Object[] calling style as
     * Task.execute.
     */
    public String getName2(Object[] args) {
        return this.name;
    }

    public String getDisplayName(Object[] args) {
        return this.displayName;
    }

    public String getVariant(Object[] args) {
        return variant;
    }

    public ProtocolVersion getProtocolVersion(Object[] args) {
        return this.protocolVersion;
    }

    /**
     * args[0] must be a ProtocolVersion. Entries match by equal getName strings, not by identity,
     * and the first match in allVersions order wins; null is returned when nothing matches.
     */
    public static VersionMapping findByProtocolVersion(Object[] args) {
        ProtocolVersion version = (ProtocolVersion)args[0];
        Iterator iterator = allVersions.iterator();
        while (iterator.hasNext()) {
            VersionMapping mapping = (VersionMapping)iterator.next();
            if (mapping.getProtocolVersion(new Object[0]).getName().equals(version.getName())) {
                return mapping;
            }
            // Each entry that does not match flips Entity3's toggle, so the final toggle state
            // depends on how many entries were checked before the scan stopped.
            Entity3.setToggled(!Entity3.isToggled());
        }

        return null;
    }

    /**
     * Sets counter to zero whatever argument is passed.
     */
    public static void resetCounter(int value) {
        counter = 0;
    }

    public static int getCounter() {
        return counter;
    }

    /**
     * Always returns 72; the getCounter call does not affect the result.
     */
    public static int getLimit() {
        getCounter();
        return 72;
    }

    // Decodes the packed string table and builds the known version entries.
    static void clinitProxy() {
        // Holds the 66 decoded entries in decoding order, with count as the next free slot; the
        // constructors below refer to them by index.
        String[] strings = new String[66];
        int count = 0;
        resetCounter(0);
        String data = "";
        int length = data.length();
        // The first chunk of the first segment is 13 chars long. The length of each later chunk is
        // read from the single char just before it in the data.
        char chunkLength = 13;
        int pos = -1;

        // pos starts at -1 so that the increment here lands on 0. After a chunk is decoded, pos
        // moves past it onto the next length char, and the increment on the next pass steps over
        // that char.
        outer:
        while (true) {
            int key = 38;
            ++pos;
            String chunk = data.substring(pos, pos + chunkLength);
            // stage -1 marks chunks of the first segment, decoded with key 38. Stage 0 marks the
            // second segment, decoded with key 121.
            int stage = -1;

            while (true) {
                char[] chars = chunk.toCharArray();
                int index = 0;
                do {
                    // Each char is XORed with key combined with one of seven fixed values picked
                    // by index % 7. For example, index 9 gives 9 % 7 = 2, so the mask is key ^ 21.
                    chars[index] = (char)(chars[index] ^ (key ^ (index % 7 == 0 ? 110 : (index % 7 == 1 ? 44 : (index % 7 == 2 ? 21 : (index % 7 == 3 ? 39 : (index % 7 == 4 ? 97 : (index % 7 == 5 ? 98 : 25))))))));
                    index++;
                } while (index < chars.length);
                // Interning makes equal decoded strings share one instance.
                String decoded = new String(chars).intern();

                switch (stage) {
                case 0:
                    // Stage 0 stores its entry and, while data remains, reads the next length and
                    // leaves the switch to decode again with key 121.
                    strings[count++] = decoded;
                    if ((pos += chunkLength) < length) {
                        chunkLength = data.charAt(pos);
                        break;
                    }
                    // Reached only when the second segment is used up, so the table is complete.
                    // Every entry takes display name 9, except knownVersion01, which takes 10.
                    // Several names are reused, for example entry 24 appears four times, so those
                    // entries differ only in their variant.
                    defaultLabel = strings[12];
                    knownVersion01 = new VersionMapping(strings[16], strings[10], strings[58], (ProtocolVersion)null);
                    knownVersion02 = new VersionMapping(strings[32], strings[9], strings[35], (ProtocolVersion)null);
                    knownVersion03 = new VersionMapping(strings[57], strings[9], strings[51], (ProtocolVersion)null);
                    knownVersion04 = new VersionMapping(strings[57], strings[9], strings[28], (ProtocolVersion)null);
                    knownVersion05 = new VersionMapping(strings[57], strings[9], strings[65], (ProtocolVersion)null);
                    knownVersion06 = new VersionMapping(strings[46], strings[9], strings[30], (ProtocolVersion)null);
                    knownVersion07 = new VersionMapping(strings[47], strings[9], strings[59], (ProtocolVersion)null);
                    knownVersion08 = new VersionMapping(strings[6], strings[9], strings[52], (ProtocolVersion)null);
                    knownVersion09 = new VersionMapping(strings[15], strings[9], strings[54], (ProtocolVersion)null);
                    knownVersion10 = new VersionMapping(strings[0], strings[9], strings[50], (ProtocolVersion)null);
                    knownVersion11 = new VersionMapping(strings[24], strings[9], strings[43], (ProtocolVersion)null);
                    knownVersion12 = new VersionMapping(strings[24], strings[9], strings[42], (ProtocolVersion)null);
                    knownVersion13 = new VersionMapping(strings[24], strings[9], strings[61], (ProtocolVersion)null);
                    knownVersion14 = new VersionMapping(strings[24], strings[9], strings[44], (ProtocolVersion)null);
                    knownVersion15 = new VersionMapping(strings[18], strings[9], strings[29], (ProtocolVersion)null);
                    knownVersion16 = new VersionMapping(strings[7], strings[9], strings[55], (ProtocolVersion)null);
                    knownVersion17 = new VersionMapping(strings[7], strings[9], strings[13], (ProtocolVersion)null);
                    knownVersion18 = new VersionMapping(strings[53], strings[9], strings[62], (ProtocolVersion)null);
                    knownVersion19 = new VersionMapping(strings[60], strings[9], strings[36], (ProtocolVersion)null);
                    knownVersion20 = new VersionMapping(strings[60], strings[9], strings[31], (ProtocolVersion)null);
                    knownVersion21 = new VersionMapping(strings[60], strings[9], strings[14], (ProtocolVersion)null);
                    knownVersion22 = new VersionMapping(strings[60], strings[9], strings[1], (ProtocolVersion)null);
                    knownVersion23 = new VersionMapping(strings[64], strings[9], strings[20], (ProtocolVersion)null);
                    knownVersion24 = new VersionMapping(strings[40], strings[9], strings[38], (ProtocolVersion)null);
                    knownVersion25 = new VersionMapping(strings[40], strings[9], strings[8], (ProtocolVersion)null);
                    knownVersion26 = new VersionMapping(strings[11], strings[9], strings[27], (ProtocolVersion)null);
                    knownVersion27 = new VersionMapping(strings[33], strings[9], strings[2], (ProtocolVersion)null);
                    knownVersion28 = new VersionMapping(strings[33], strings[9], strings[63], (ProtocolVersion)null);
                    knownVersion29 = new VersionMapping(strings[19], strings[9], strings[22], (ProtocolVersion)null);
                    knownVersion30 = new VersionMapping(strings[17], strings[9], strings[34], (ProtocolVersion)null);
                    knownVersion31 = new VersionMapping(strings[4], strings[9], strings[45], (ProtocolVersion)null);
                    knownVersion32 = new VersionMapping(strings[37], strings[9], strings[5], (ProtocolVersion)null);
                    knownVersion33 = new VersionMapping(strings[21], strings[9], strings[23], (ProtocolVersion)null);
                    knownVersion34 = new VersionMapping(strings[21], strings[9], strings[39], (ProtocolVersion)null);
                    knownVersion35 = new VersionMapping(strings[21], strings[9], strings[49], (ProtocolVersion)null);
                    knownVersion36 = new VersionMapping(strings[25], strings[9], strings[56], (ProtocolVersion)null);
                    knownVersion37 = new VersionMapping(strings[48], strings[9], strings[41], (ProtocolVersion)null);
                    knownVersion38 = new VersionMapping(strings[26], strings[9], strings[3], (ProtocolVersion)null);
                    // The list is given in reverse declaration order, so the newest-numbered
                    // constant is checked first during lookup.
                    allVersions = Arrays.asList(knownVersion38, knownVersion37, knownVersion36, knownVersion35, knownVersion34, knownVersion33, knownVersion32, knownVersion31, knownVersion30, knownVersion29, knownVersion28, knownVersion27, knownVersion26, knownVersion25, knownVersion24, knownVersion23, knownVersion22, knownVersion21, knownVersion20, knownVersion19, knownVersion18, knownVersion17, knownVersion16, knownVersion15, knownVersion14, knownVersion13, knownVersion12, knownVersion11, knownVersion10, knownVersion09, knownVersion08, knownVersion07, knownVersion06, knownVersion05, knownVersion04, knownVersion03, knownVersion02, knownVersion01);
                    return;
                default:
                    // Stage -1 stores its entry. While the first segment has data left, it
                    // restarts the outer loop, which resets key to 38 for the next chunk.
                    strings[count++] = decoded;
                    if ((pos += chunkLength) < length) {
                        chunkLength = data.charAt(pos);
                        continue outer;
                    }

                    // Once the first segment is used up, the second segment is loaded. Its first
                    // chunk is 14 chars long and pos is reset to -1, and control falls through to
                    // the key 121 setup below.
                    data = "";
                    length = data.length();
                    chunkLength = 14;
                    pos = -1;
                    break;
                }

                // From here on the inner loop stays in stage 0. It never returns to the outer
                // loop, so key 38 is no longer used.
                key = 121;
                ++pos;
                chunk = data.substring(pos, pos + chunkLength);
                stage = 0;
            }
        }
    }
}
