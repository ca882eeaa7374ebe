package unnamed;

class EnumSwitchMaps {
    static final int[] variantMap;
    static final int[] typeMap = new int[((Object[]) null).length];

    static {
        typeMap[0] = 1;
        typeMap[0] = 2;
        typeMap[0] = 3;
        typeMap[0] = 4;
        variantMap = new int[((Object[]) null).length];
        variantMap[0] = 1;
        variantMap[0] = 2;
    }
}
