/*
 * Accepts player ids as Object and casts them to UUID before delegating to ViaAPIBase. An id that
 * is not a UUID throws ClassCastException.
 */
package unnamed;

import com.viaversion.viaversion.ViaAPIBase;

import io.netty.buffer.ByteBuf;

import java.util.UUID;

public class ViaApiUuidAdapter extends ViaAPIBase {
   public void sendRawPacket(Object playerId, ByteBuf packet) {
      super.sendRawPacket((UUID)playerId, packet);
   }

   public int getPlayerVersion(Object playerId) {
      return super.getPlayerVersion((UUID)playerId);
   }
}
