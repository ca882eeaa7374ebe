package unnamed;

import best.azura.eventbus.handler.EventHandler;
import best.azura.eventbus.handler.Listener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

@ModuleInfo(name = "Anti Void", description = "Prevents you from falling into the void", category = ModuleCategory.PLAYER)
public final class AntiVoidModule extends Module {

    private final StepNumber distance = new StepNumber("Distance", 5.0, 1.0, 6.0, 0.1);
    private final List heldPackets = new ArrayList();
    private BlockPos savedPosition;
    private int sentCount;

    public AntiVoidModule() {
        Setting[] settings = {distance};
        addSettings(new Object[]{settings});
    }

    public boolean hasNoHeldPackets(Object[] os) {
        return heldPackets.isEmpty();
    }

    @Override
    protected void onDisable(Object[] os) {
        super.onDisable(new Object[0]);
        heldPackets.clear();
    }

    @EventHandler
    private final Listener<ValueHolder> updateListener = event -> onUpdate((ValueHolder) event);
    private void onUpdate(ValueHolder e) {
        TextSource.next();
        setSuffix(new Object[]{((Double) distance.getValue(new Object[0])).toString()});
        if (!(e.getValue(new Object[0]) instanceof SideChecker)) return;

        if (PlayerUtil.isOnGround(new Object[0]) && GameClient.player.ticksExisted % 5 == 0) {
            savedPosition = new BlockPos(GameClient.player.posX, GameClient.player.posY, GameClient.player.posZ);
            sentCount = 0;
        }

        // While falling, packets are held back instead of being sent
        if (!PlayerUtil.isOnGround(new Object[0]) && GameClient.player.prevPosY > GameClient.player.posY) {
            e.setCancelled(true);
            heldPackets.add(e.getValue(new Object[0]));
        }

        if (PlayerUtil.isOnGround(new Object[0])) {
            if (heldPackets.isEmpty()) return;
            Iterator iterator = heldPackets.iterator();
            while (iterator.hasNext()) {
                DataHandler packet = (DataHandler) iterator.next();
                GameClient.player.connection.sendPacket(new Object[]{packet});
            }
            heldPackets.clear();
        }

        if (!PlayerUtil.isOnGround(new Object[0]) && GameClient.player.fallDistance >= (Double) distance.getValue(new Object[0])) {
            if (sentCount >= 2 || savedPosition == null) return;

            GameClient.player.fallDistance = 0.0F;
            double x = savedPosition.getX(new Object[0]);
            double y = savedPosition.getY(new Object[0]);
            double z = savedPosition.getZ(new Object[0]);
            GameClient.player.setPosition(new Object[]{x, y, z});
            heldPackets.clear();
            sentCount++;
        }
    }

}
