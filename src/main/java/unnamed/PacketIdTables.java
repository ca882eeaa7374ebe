/*
 * Builds three lookup arrays at class load. Each is indexed by an enum constant's ordinal and
 * holds that ordinal plus one, so a 0 entry means a constant with no assignment. statusMap covers
 * EntityActionPacket.Action, playMap covers DigAction and handshakeMap covers ClientStatus.
 */
package unnamed;

class PacketIdTables
{
    static final int[] playMap;
    static final int[] statusMap;
    static final int[] handshakeMap;
    static
    {
        statusMap = new int[EntityActionPacket.Action.values().length];
        // values()[i].ordinal() is i, so statusMap[0] holds 1 and statusMap[6] holds 7; an enum
        // with fewer constants would throw here during class initialization.
        statusMap[EntityActionPacket.Action.values()[0].ordinal()] = 1;
        statusMap[EntityActionPacket.Action.values()[1].ordinal()] = 2;
        statusMap[EntityActionPacket.Action.values()[2].ordinal()] = 3;
        statusMap[EntityActionPacket.Action.values()[3].ordinal()] = 4;
        statusMap[EntityActionPacket.Action.values()[4].ordinal()] = 5;
        statusMap[EntityActionPacket.Action.values()[5].ordinal()] = 6;
        statusMap[EntityActionPacket.Action.values()[6].ordinal()] = 7;
        playMap = new int[DigAction.values().length];
        playMap[DigAction.values()[0].ordinal()] = 1;
        playMap[DigAction.values()[1].ordinal()] = 2;
        playMap[DigAction.values()[2].ordinal()] = 3;
        playMap[DigAction.values()[3].ordinal()] = 4;
        playMap[DigAction.values()[4].ordinal()] = 5;
        playMap[DigAction.values()[5].ordinal()] = 6;
        handshakeMap = new int[ClientStatus.values().length];
        handshakeMap[ClientStatus.values()[0].ordinal()] = 1;
        handshakeMap[ClientStatus.values()[1].ordinal()] = 2;
        handshakeMap[ClientStatus.values()[2].ordinal()] = 3;
    }
}
