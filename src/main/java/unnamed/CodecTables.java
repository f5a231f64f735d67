/*
 * Fills two lookup tables once, at class load. Each index from 0 to 127 first gets a class number
 * from fixed ranges. decodeTable then stores, for each index, that class's lowBits entry ORed with
 * the index masked by the class's highMasks entry and shifted left 8. flagTable is a separate
 * 112-entry table, set to -2 throughout and then overwritten in a few fixed ranges.
 */
package unnamed;

public final class CodecTables {
    public static final short[] decodeTable = new short[128];
    public static final byte[] flagTable = new byte[112];

    static {
        // Class numbers index highMasks and lowBits, so each must stay in 0..10.
        byte[] classes = new byte[128];
        for (int i = 0; i <= 15; i++) {
            classes[i] = 1;
        }
        for (int i = 16; i <= 31; i++) {
            classes[i] = 2;
        }
        for (int i = 32; i <= 63; i++) {
            classes[i] = 3;
        }
        for (int i = 64; i <= 65; i++) {
            classes[i] = 0;
        }
        for (int i = 66; i <= 95; i++) {
            classes[i] = 4;
        }
        classes[96] = 5;
        for (int i = 97; i <= 108; i++) {
            classes[i] = 6;
        }
        classes[109] = 7;
        for (int i = 110; i <= 111; i++) {
            classes[i] = 6;
        }
        classes[112] = 8;
        for (int i = 113; i <= 115; i++) {
            classes[i] = 9;
        }
        classes[116] = 10;
        for (int i = 117; i <= 127; i++) {
            classes[i] = 0;
        }
        byte[] allFlags = flagTable;
        int last = allFlags.length - 1;
        for (int i = 0; i <= last; i++) {
            allFlags[i] = -2;
        }
        byte[] flagsAt8 = flagTable;
        for (int i = 8; i <= 11; i++) {
            flagsAt8[i] = -1;
        }
        byte[] flagsAt24 = flagTable;
        for (int i = 24; i <= 27; i++) {
            flagsAt24[i] = 0;
        }
        byte[] flagsAt40 = flagTable;
        for (int i = 40; i <= 43; i++) {
            flagsAt40[i] = 16;
        }
        byte[] flagsAt58 = flagTable;
        for (int i = 58; i <= 59; i++) {
            flagsAt58[i] = 0;
        }
        byte[] flagsAt72 = flagTable;
        for (int i = 72; i <= 73; i++) {
            flagsAt72[i] = 0;
        }
        byte[] flagsAt89 = flagTable;
        for (int i = 89; i <= 91; i++) {
            flagsAt89[i] = 16;
        }
        flagTable[104] = 16;
        byte[] highMasks = {0, 0, 0, 0, 31, 15, 15, 15, 7, 7, 7};
        byte[] lowBits = {-2, -2, -2, -2, 0, 48, 16, 64, 80, 32, 96};
        // Example: i = 70 has class 4 and mask 31, and 70 & 31 = 6, so the entry is 0 | 6 << 8 =
        // 1536. i = 10 has class 1 and mask 0, giving -2. i = 96 has class 5, and 96 & 15 = 0,
        // giving 48.
        for (int i = 0; i < 128; i++) {
            byte charClass = classes[i];
            int masked = highMasks[charClass] & i;
            decodeTable[i] = (short) (lowBits[charClass] | masked << 8);
        }
    }
}
