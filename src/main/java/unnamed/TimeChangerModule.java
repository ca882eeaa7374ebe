package unnamed;

import best.azura.eventbus.handler.EventHandler;
import best.azura.eventbus.handler.Listener;

import java.io.UnsupportedEncodingException;

@ModuleInfo(name = "Time Changer", description = "Changes the time of day.", category = ModuleCategory.RENDER)
public final class TimeChangerModule extends Module {

    private final StepNumber timeSetting = new StepNumber("Time", decodeLong(13436, 386279316654643388L), 0L, decodeLong(29309, 4032670429433896639L), decodeLong(18725, 8169808818228766182L));

    @EventHandler
    private final Listener<WorldTimeEvent> timeListener = event -> onTimeUpdate((WorldTimeEvent) event);
    private void onTimeUpdate(WorldTimeEvent e) {
        setSuffix(new Object[]{((Long) timeSetting.getValue(new Object[0])).toString()});
        long time = (Long) timeSetting.getValue(new Object[0]);
        e.setTime(new Object[]{time});
    }

    @EventHandler
    private final Listener<UpdateEvent> renderListener = event -> onPreUpdate((UpdateEvent) event);
    private void onPreUpdate(UpdateEvent event) {
        if (event.getPhase(new Object[0]) == EventPhase.PRE) {
            long time = (Long) timeSetting.getValue(new Object[0]);
            GameClient.world.setWorldTime(new Object[]{time});
        }
    }

    @EventHandler
    private final Listener<PacketEvent> weatherListener = event -> onProxyChange((PacketEvent) event);
    private static void onProxyChange(PacketEvent e) {
        if (e.getPacket(new Object[0]) instanceof RandomState) e.setCancelled(true);
    }

    public TimeChangerModule() {
        Setting[] settings = {timeSetting};
        addSettings(new Object[]{settings});
    }
    private static String stringKey;
    private static long[] keyData;
    private static Long[] keyCache;
    static {
        char[] data = "".toCharArray();
        int initKey = 9;
        for (int i = 0; data.length > i; ++i) {
            char ch = data[i];
            switch (i % 7) {
                case 0:
                    ch = (char)(ch ^ initKey ^ 34);
                    break;
                case 1:
                    ch = (char)(ch ^ initKey ^ 85);
                    break;
                case 2:
                    ch = (char)(ch ^ initKey ^ 73);
                    break;
                case 3:
                    ch = (char)(ch ^ initKey ^ 28);
                    break;
                case 4:
                    ch = (char)(ch ^ initKey ^ 103);
                    break;
                case 5:
                    ch = (char)(ch ^ initKey ^ 100);
                    break;
                default:
                    ch = (char)(ch ^ initKey ^ 81);
                    break;
            }
            data[i] = ch;
        }
        stringKey = new String(data).intern();

        final long initKey2 = 2439839061580426828L;
        final String encoded = "";
        final int keyLen = encoded.length();
        final long[] decoded = new long[3];
        int idx = 0;
        try {
            for (int i = 0; i < keyLen; ) {
                int next = i + 8;
                byte[] bytes = encoded.substring(i, next).getBytes("ISO-8859-1");
                long key = 0;
                for (int j = 0; j < 8; ++j) {
                    key = (key << 8) | ((bytes[j] & 0xFFL));
                }
                key = key ^ initKey2;
                i = next;
                decoded[idx++] = key;
            }
        } catch (final UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }

        keyData = decoded;
        keyCache = new Long[3];
    }

    // Looks up an encoded long constant and caches the decoded value
    private static long decodeLong(int i, long seed) {
        i = (i ^ (int) seed ^ 27842) & 32767;
        if (keyCache[i] == null) {
            keyCache[i] = seed ^ keyData[i];
        }
        return keyCache[i];
    }

}
