/*
 * Shareable Netty inbound decoder that runs each received ByteBuf through a ViaVersion
 * UserConnection. A packet the connection rejects is cancelled. A packet that needs no
 * transformation is passed on with its reference count raised. Otherwise the bytes are copied into
 * a fresh buffer and transformed in place, and that copy is passed on. exceptionCaught silences
 * cancellations and prints other causes only in the cases below.
 */
package unnamed;

import com.viaversion.viaversion.api.Via;
import com.viaversion.viaversion.api.connection.UserConnection;
import com.viaversion.viaversion.api.protocol.packet.State;
import com.viaversion.viaversion.exception.CancelCodecException;
import com.viaversion.viaversion.exception.CancelDecoderException;
import com.viaversion.viaversion.exception.InformativeException;
import com.viaversion.viaversion.util.PipelineUtil;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandler;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.MessageToMessageDecoder;

import java.util.List;

@ChannelHandler.Sharable
public class ViaIncomingDecoder extends MessageToMessageDecoder {
   private final UserConnection connection;

   public ViaIncomingDecoder(UserConnection connection) {
      this.connection = connection;
   }

   protected void decodeIncoming(Object[] args) throws Exception {
      ChannelHandlerContext ctx = (ChannelHandlerContext)args[0];
      ByteBuf input = (ByteBuf)args[1];
      List<Object> objects = (List)args[2];
      ProtocolChecks.check();
      if (!this.connection.checkIncomingPacket()) {
         // Cancelling by exception stops this packet; exceptionCaught later ignores it as a
         // CancelCodecException cause.
         throw CancelDecoderException.generate(null);
      } else if (!this.connection.shouldTransformPacket()) {
         // MessageToMessageDecoder releases the input after decode returns, so retain keeps it
         // alive for the next handler.
         objects.add(input.retain());
      } else {
         // A copy is transformed so the original input is left as the decoder base class expects
         // to release it.
         ByteBuf transformedBuf = ctx.alloc().buffer().writeBytes(input);

         try {
            this.connection.transformIncoming(transformedBuf, CancelDecoderException::generate);
            // Retaining here and releasing in finally leaves exactly one reference, owned by the
            // output list. If the transform throws, finally frees the copy.
            objects.add(transformedBuf.retain());
         } finally {
            transformedBuf.release();
         }
         Entity3.requireTrue(!Entity3.isRemote());
      }

   }

   /**
    * Nothing is forwarded with ctx.fireExceptionCaught, so handling ends at this handler.
    */
   public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) throws Exception {
      if (PipelineUtil.containsCause(cause, CancelCodecException.class)) {
         return;
      }

      // Groups as (informative cause and state not HANDSHAKE) or debug enabled, so debug mode
      // prints everything that is not a cancellation.
      if (PipelineUtil.containsCause(cause, InformativeException.class) && this.connection.getProtocolInfo().getState() != State.HANDSHAKE || Via.getManager().debugHandler().enabled()) {
         cause.printStackTrace();
      }

   }

   protected void decode(ChannelHandlerContext ctx, Object msg, List out) throws Exception {
	   // Inbound messages reaching this handler must be ByteBufs, otherwise the cast throws.
	   ByteBuf byteBuf = (ByteBuf)msg;
	   this.decodeIncoming(new Object[]{ctx, byteBuf, out});
   }


   private static Exception passException(Exception e) {
      return e;
   }
}
