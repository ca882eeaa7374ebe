/*
 * Holds an integer id plus optional colour-like bytes and two flags, writes them to and reads them
 * from a PacketBuffer, and passes itself to a PacketHandler. The base class puts only the id on
 * the wire as a varint. Each nested subclass first calls the parent's read or write and then
 * appends its own fields in a fixed order, so its readNbt and writeNbt must list fields in the
 * same order. reset casts its argument and forwards to visit, and toRecord looks up a world entity
 * by the id.
 */
package unnamed;

import java.io.IOException;

public class DataRecord
implements DataHandler {
    /**
     * Identifier sent as a varint; toRecord uses it as the entity id to look up.
     */
    protected int value;
    /**
     * The byte and flag fields are set only by subclass constructors or readNbt; a plain
     * DataRecord leaves them at 0 and false.
     */
    protected byte red;
    protected byte blue;
    protected byte green;
    protected byte alpha;
    protected byte depth;
    protected boolean enabled;
    /**
     * Never put on the wire, so after readNbt it keeps whatever the no-arg constructor set: true
     * for ExtendedRecord and ShortRecord, false otherwise.
     */
    protected boolean visible;
    private static String label;
    private static final String prefix;

    public DataRecord() {
    }

    public DataRecord(int n) {
        this.value = n;
    }

    @Override
    public void readNbt(Object[] objectArray) throws IOException {
        PacketBuffer packetBuffer = (PacketBuffer)objectArray[0];
        this.value = packetBuffer.readVarInt(new Object[0]);
    }

    @Override
    public void writeNbt(Object[] objectArray) throws IOException {
        PacketBuffer packetBuffer = (PacketBuffer)objectArray[0];
        packetBuffer.writeVarInt(new Object[]{this.value});
    }

    public void visit(Object[] objectArray) {
        // The handler receives this record as the single element of its argument array.
        PacketHandler packetHandler = (PacketHandler)objectArray[0];
        packetHandler.handle(new Object[]{this});
    }

    @Override
    public String toString() {
        return prefix + super.toString();
    }

    public Entity3 toRecord(Object[] objectArray) {
        World world = (World)objectArray[0];
        return world.getEntityById(new Object[]{this.value});
    }

    /**
     * These getters ignore their argument array and just return the stored field.
     */
    public byte getRed(Object[] objectArray) {
        return this.red;
    }

    public byte getGreen(Object[] objectArray) {
        return this.green;
    }

    public byte getBlue(Object[] objectArray) {
        return this.blue;
    }

    public byte getAlpha(Object[] objectArray) {
        return this.alpha;
    }

    public byte getDepth(Object[] objectArray) {
        return this.depth;
    }

    public boolean isVisible(Object[] objectArray) {
        return this.visible;
    }

    public boolean isEnabled(Object[] objectArray) {
        return this.enabled;
    }

    @Override
    public void reset(Object[] objectArray) {
        // The argument must be an instance of both Element and PacketHandler, or one of the casts
        // throws ClassCastException.
        PacketHandler packetHandler = (PacketHandler)((Element)objectArray[0]);
        this.visit(new Object[]{packetHandler});
    }

    public static void setLabel(String string) {
        label = string;
    }

    public static String getLabel() {
        return label;
    }

    static {
        // Ensures label is non-null once the class has loaded.
        if (DataRecord.getLabel() == null) {
            DataRecord.setLabel("");
        }
        // decode the obfuscated prefix, char by char with a rotating key
        char[] chars = "".toCharArray();
        // Each char is XORed with 30 ^ key, where key cycles through seven values by index; for
        // index 8, 8 % 7 = 1 gives key 65 and mask 30 ^ 65 = 95.
        int i = 0;
        while (i < chars.length) {
            int key;
            switch (i % 7) {
                case 0:
                    key = 73;
                    break;
                case 1:
                    key = 65;
                    break;
                case 2:
                    key = 87;
                    break;
                case 3:
                    key = 45;
                    break;
                case 4:
                    key = 89;
                    break;
                case 5:
                    key = 122;
                    break;
                default:
                    key = 102;
                    break;
            }
            chars[i] = (char)(chars[i] ^ (30 ^ key));
            i++;
        }
        // Interned so the result is the same instance as any equal string literal.
        prefix = new String(chars).intern();
    }

    /**
     * Wire layout after the id: red, green, blue, alpha and depth as one byte each, then enabled
     * as a boolean.
     */
    public static class ExtendedRecord
    extends DataRecord {
        /**
         * Used before readNbt; only visible is set here, the rest comes from the buffer.
         */
        public ExtendedRecord() {
            this.visible = true;
        }

        /**
         * Arguments map in order to red, green, blue, alpha, depth, then enabled.
         */
        public ExtendedRecord(int n, byte by, byte by2, byte by3, byte by4, byte by5, boolean bl) {
            super(n);
            this.red = by;
            this.green = by2;
            this.blue = by3;
            this.alpha = by4;
            this.depth = by5;
            this.enabled = bl;
            this.visible = true;
        }

        @Override
        public void readNbt(Object[] objectArray) throws IOException {
            PacketBuffer packetBuffer = (PacketBuffer)objectArray[0];
            super.readNbt(new Object[]{packetBuffer});
            // Must stay in the same order as the writes in writeNbt, or every later field is read
            // from the wrong byte.
            this.red = packetBuffer.readByte();
            this.green = packetBuffer.readByte();
            this.blue = packetBuffer.readByte();
            this.alpha = packetBuffer.readByte();
            this.depth = packetBuffer.readByte();
            this.enabled = packetBuffer.readBoolean();
        }

        @Override
        public void writeNbt(Object[] objectArray) throws IOException {
            PacketBuffer packetBuffer = (PacketBuffer)objectArray[0];
            super.writeNbt(new Object[]{packetBuffer});
            packetBuffer.writeByte(this.red);
            packetBuffer.writeByte(this.green);
            packetBuffer.writeByte(this.blue);
            packetBuffer.writeByte(this.alpha);
            packetBuffer.writeByte(this.depth);
            packetBuffer.writeBoolean(this.enabled);
        }

        @Override
        public void reset(Object[] objectArray) {
            PacketHandler packetHandler = (PacketHandler)((Element)objectArray[0]);
            super.visit(new Object[]{packetHandler});
        }
    }

    /**
     * Carries alpha, depth and enabled after the id; red, green and blue stay 0 and are not sent.
     */
    public static class ShortRecord
    extends DataRecord {
        public ShortRecord() {
            this.visible = true;
        }

        /**
         * The two bytes go to alpha and depth, not to the colour channels.
         */
        public ShortRecord(int n, byte by, byte by2, boolean bl) {
            super(n);
            this.alpha = by;
            this.depth = by2;
            this.visible = true;
            this.enabled = bl;
        }

        @Override
        public void readNbt(Object[] objectArray) throws IOException {
            PacketBuffer packetBuffer = (PacketBuffer)objectArray[0];
            super.readNbt(new Object[]{packetBuffer});
            // Read order mirrors writeNbt: alpha, depth, enabled.
            this.alpha = packetBuffer.readByte();
            this.depth = packetBuffer.readByte();
            this.enabled = packetBuffer.readBoolean();
        }

        @Override
        public void writeNbt(Object[] objectArray) throws IOException {
            PacketBuffer packetBuffer = (PacketBuffer)objectArray[0];
            super.writeNbt(new Object[]{packetBuffer});
            packetBuffer.writeByte(this.alpha);
            packetBuffer.writeByte(this.depth);
            packetBuffer.writeBoolean(this.enabled);
        }

        @Override
        public void reset(Object[] objectArray) {
            PacketHandler packetHandler = (PacketHandler)((Element)objectArray[0]);
            super.visit(new Object[]{packetHandler});
        }
    }

    /**
     * Carries red, green, blue and enabled after the id; its no-arg constructor leaves visible
     * false, unlike the other two subclasses.
     */
    public static class TripleRecord
    extends DataRecord {
        public TripleRecord() {
        }

        public TripleRecord(int n, byte by, byte by2, byte by3, boolean bl) {
            super(n);
            this.red = by;
            this.green = by2;
            this.blue = by3;
            this.enabled = bl;
        }

        @Override
        public void readNbt(Object[] objectArray) throws IOException {
            PacketBuffer packetBuffer = (PacketBuffer)objectArray[0];
            super.readNbt(new Object[]{packetBuffer});
            // Read order mirrors writeNbt: red, green, blue, enabled.
            this.red = packetBuffer.readByte();
            this.green = packetBuffer.readByte();
            this.blue = packetBuffer.readByte();
            this.enabled = packetBuffer.readBoolean();
        }

        @Override
        public void writeNbt(Object[] objectArray) throws IOException {
            PacketBuffer packetBuffer = (PacketBuffer)objectArray[0];
            super.writeNbt(new Object[]{packetBuffer});
            packetBuffer.writeByte(this.red);
            packetBuffer.writeByte(this.green);
            packetBuffer.writeByte(this.blue);
            packetBuffer.writeBoolean(this.enabled);
        }

        @Override
        public void reset(Object[] objectArray) {
            PacketHandler packetHandler = (PacketHandler)((Element)objectArray[0]);
            super.visit(new Object[]{packetHandler});
        }
    }
}
