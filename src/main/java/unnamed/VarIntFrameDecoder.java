/*
 * Splits an incoming Netty byte stream into frames, each preceded by its length as a VarInt of at
 * most three bytes. Each decode call reads one prefix and, once the whole frame body is buffered,
 * adds those bytes as one output message; otherwise it rewinds to the marked index so
 * ByteToMessageDecoder retries when more bytes arrive.
 */
package unnamed;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.ByteToMessageDecoder;
import io.netty.handler.codec.CorruptedFrameException;

import java.util.List;

public class VarIntFrameDecoder extends ByteToMessageDecoder {
    private static String ERROR_MESSAGE;

    private static Exception passThrough(Exception e) {
        return e;
    }

    @Override
    protected void decode(final ChannelHandlerContext ctx, ByteBuf in, List<Object> clone) throws Exception {
        int[] state = ArrayUtil.emptyIntArray();
        // Mark the current buffer position before reading VarInt
        in.markReaderIndex();

        /* Read the VarInt byte by byte */
        byte[] VarIntBytes = new byte[3];
        // Three bytes carry 21 value bits, so the largest accepted frame length is 2097151.
        for (int i = 0; i < VarIntBytes.length; i++) {
            if(!in.isReadable()) {
                // Only part of the prefix has arrived, so the reader index goes back to the mark
                // for a full retry.
                in.resetReaderIndex();
                return;
            }

            VarIntBytes[i] = in.readByte();
            // A non-negative byte has its high bit clear, which ends a VarInt; for example 0xAC
            // then 0x02 ends on the second byte and encodes 44 + 2 * 128 = 300.
            if(VarIntBytes[i] >= 0) {
                PacketBuffer varint = new PacketBuffer(Unpooled.wrappedBuffer(VarIntBytes));
                int length = varint.readVarInt(new Object[0]);
                // The body is not yet complete, so rewinding makes the next call read the prefix
                // again.
                if(in.readableBytes() < length) {
                    in.resetReaderIndex();
                    varint.release();
                    return;
                } else {
                    /* Enough data of packet in buffer! */
                    clone.add(in.readBytes(length));
                    varint.release();
                    return;
                }
            }
        }
        // Reached only when all three bytes had the continuation bit set.
        throw new CorruptedFrameException(ERROR_MESSAGE);
    }

    static void clinitProxy() {
        char[] array = "".toCharArray();
        int i = 0;
        // XOR each character with a key that depends on its position
        do {
            int n;
            switch (i % 7) {
                case 0:
                    n = 70;
                    break;
                case 1:
                    n = 75;
                    break;
                case 2:
                    n = 101;
                    break;
                case 3:
                    n = 85;
                    break;
                case 4:
                    n = 47;
                    break;
                case 5:
                    n = 40;
                    break;
                default:
                    n = 101;
                    break;
            }
            // The effective key is 120 ^ n, so at index 0 it is 120 ^ 70 = 62.
            array[i] = (char) (array[i] ^ (120 ^ n));
            ++i;
        } while (i < array.length);
        ERROR_MESSAGE = new String(array).intern();
    }
}
