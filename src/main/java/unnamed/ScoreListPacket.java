/*
 * Packet carrying a mode and a list of ScoreEntry records, each a name, a double and a collection
 * of AttributeModifier. One constructor fills the list from AttributeContainer objects; the other
 * leaves it empty for readNbt. writeNbt lays out a varint mode and an int entry count, then for
 * each entry a string, a double and a varint modifier count, then for each modifier a UUID, a
 * double and a byte. readNbt reads the same order. handle and reset pass the packet to a
 * PacketHandler's handleScoreList.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.io.IOException;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

public class ScoreListPacket implements DataHandler
{
    private int mode;
    private final List scores;
    /**
     * Set by the static block below and given as the name of each modifier that readNbt builds,
     * since modifier names are not in the written data.
     */
    private static final String objectiveName;

    public ScoreListPacket()
    {
        this.scores = Lists.newArrayList();
    }

    /**
     * Each container yields one entry holding its attribute's name, its base value and its
     * modifier collection; the collection is stored by reference.
     */
    public ScoreListPacket(final int mode, final Collection attributes)
    {
        LabelSource.getLabel();
        this.scores = Lists.newArrayList();
        this.mode = mode;
        final Iterator iterator = attributes.iterator();
        while (iterator.hasNext())
        {
            final AttributeContainer attribute = (AttributeContainer)iterator.next();
            this.scores.add(new ScoreEntry(attribute.getAttribute(new Object[0]).getName(new Object[0]), attribute.getBaseValue(new Object[0]), attribute.getModifiers(new Object[0])));
        }
    }

    @Override
    public void readNbt(final Object[] objects) throws IOException
    {
        final PacketBuffer packetbuffer = (PacketBuffer)objects[0];
        LabelSource.getLabel();
        this.mode = packetbuffer.readVarInt(new Object[0]);
        // The count uses readInt to match writeInt, and a count of 0 or below reads no entries.
        // Entries are appended, so a packet that already holds entries keeps them ahead of the new
        // ones.
        for (int i = packetbuffer.readInt(), j = 0; j < i; ++j)
        {
            final String s = packetbuffer.readString(new Object[] { 64 });
            final double d0 = packetbuffer.readDouble();
            final List list = Lists.newArrayList();
            for (int k = packetbuffer.readVarInt(new Object[0]), l = 0; l < k; ++l)
            {
                final UUID uuid = packetbuffer.readUuid(new Object[0]);
                // Java evaluates arguments left to right, so the amount double is read before the
                // operation byte, matching the order in writeNbt.
                list.add(new AttributeModifier(uuid, ScoreListPacket.objectiveName, packetbuffer.readDouble(), packetbuffer.readByte()));
            }
            this.scores.add(new ScoreEntry(s, d0, list));
        }
    }

    @Override
    public void writeNbt(final Object[] objects) throws IOException
    {
        final PacketBuffer packetbuffer = (PacketBuffer)objects[0];
        LabelSource.getLabel();
        packetbuffer.writeVarInt(new Object[] { this.mode });
        // Must stay in step with readNbt: changing any type or the order of fields here breaks
        // reading on the other side.
        packetbuffer.writeInt(this.scores.size());
        final Iterator iterator = this.scores.iterator();
        while (iterator.hasNext())
        {
            final ScoreEntry entry = (ScoreEntry)iterator.next();
            packetbuffer.writeString(new Object[] { entry.getName(new Object[0]) });
            packetbuffer.writeDouble(entry.getValue(new Object[0]));
            packetbuffer.writeVarInt(new Object[] { entry.getEntries(new Object[0]).size() });
            final Iterator modifiers = entry.getEntries(new Object[0]).iterator();
            while (modifiers.hasNext())
            {
                final AttributeModifier attributemodifier = (AttributeModifier)modifiers.next();
                packetbuffer.writeUuid(new Object[] { attributemodifier.getId(new Object[0]) });
                packetbuffer.writeDouble(attributemodifier.getAmount(new Object[0]));
                packetbuffer.writeByte(attributemodifier.getOperation(new Object[0]));
            }
        }
    }

    public void handle(final Object[] objects)
    {
        ((PacketHandler)objects[0]).handleScoreList(new Object[] { this });
    }

    public int getMode(final Object[] objects)
    {
        return this.mode;
    }

    /**
     * Returns the list itself, so changes made through it alter what writeNbt sends.
     */
    public List getScores(final Object[] objects)
    {
        return this.scores;
    }

    @Override
    public void reset(final Object[] objects)
    {
        // Casts the listener to PacketHandler; a listener of any other type throws
        // ClassCastException.
        final PacketListener listener = (PacketListener)objects[0];
        this.handle(new Object[] { (PacketHandler)listener });
    }

    // Decodes the obfuscated name string at class load
    static
    {
        final char[] chars = "".toCharArray();
        final int length = chars.length;
        int index = 0;
        // Each pass XORs one character with key combined with a mask chosen from index modulo 7,
        // so the seven masks repeat in a cycle.
        final int key = 23;
        int state;
        // Both starting states lead into the same loop: state 1 stops once index reaches length
        // and otherwise switches to state 0, which transforms one character and returns to state
        // 1.
        if (length == 1)
        {
            state = 0;
        }
        else
        {
            state = 1;
        }
        while (true)
        {
            if (state == 0)
            {
                int position = index;
                while (true)
                {
                    final char c = chars[position];
                    int mask;
                    switch (index % 7)
                    {
                        case 0:
                            mask = 111;
                            break;
                        case 1:
                            mask = 85;
                            break;
                        case 2:
                            mask = 32;
                            break;
                        case 3:
                            mask = 54;
                            break;
                        case 4:
                            mask = 28;
                            break;
                        case 5:
                            mask = 42;
                            break;
                        default:
                            mask = 71;
                            break;
                    }
                    chars[position] = (char)(c ^ (key ^ mask));
                    index++;
                    // key is the nonzero constant 23, so the inner loop always ends after one
                    // character.
                    if (key != 0)
                    {
                        break;
                    }
                    position = key;
                }
                state = 1;
                continue;
            }
            if (length <= index)
            {
                objectiveName = new String(chars).intern();
                break;
            }
            state = 0;
        }
    }

    /**
     * Holds one score's fields in final fields; as a non-static inner class, each instance is tied
     * to an enclosing ScoreListPacket.
     */
    public class ScoreEntry
    {
        private final String name;
        private final double value;
        private final Collection entries;

        public ScoreEntry(final String name, final double value, final Collection entries)
        {
            this.name = name;
            this.value = value;
            this.entries = entries;
        }

        public String getName(final Object[] objects)
        {
            return this.name;
        }

        public double getValue(final Object[] objects)
        {
            return this.value;
        }

        public Collection getEntries(final Object[] objects)
        {
            return this.entries;
        }
    }
}
