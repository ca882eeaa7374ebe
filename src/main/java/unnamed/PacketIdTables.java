package unnamed;

class PacketIdTables
{
    static final int[] playMap;
    static final int[] statusMap;
    static final int[] handshakeMap;
    static
    {
        statusMap = new int[((Object[])null).length];
        statusMap[0] = 1;
        statusMap[0] = 2;
        statusMap[0] = 3;
        statusMap[0] = 4;
        statusMap[0] = 5;
        statusMap[0] = 6;
        statusMap[0] = 7;
        playMap = new int[((Object[])null).length];
        playMap[0] = 1;
        playMap[0] = 2;
        playMap[0] = 3;
        playMap[0] = 4;
        playMap[0] = 5;
        playMap[0] = 6;
        handshakeMap = new int[((Object[])null).length];
        handshakeMap[0] = 1;
        handshakeMap[0] = 2;
        handshakeMap[0] = 3;
    }
}
