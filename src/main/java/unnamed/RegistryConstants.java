/*
 * Builds thirteen shared FontRenderer constants once, at class load. The static block decodes
 * names from two character blobs into a 13-slot array, then looks up each slot field through
 * FontManager.getFont in array order. The font field is looked up by a literal name. The array
 * must be filled before the getFont calls, because the final fields can only be assigned in this
 * block.
 */
package unnamed;

public class RegistryConstants {
  public static final FontRenderer slotK;
  public static final FontRenderer slotL;
  public static final FontRenderer slotJ;
  public static final FontRenderer slotS;
  public static final FontRenderer slotl;
  public static final FontRenderer slotZ;
  public static final FontRenderer slotO;
  public static final FontRenderer slotF;
  public static final FontRenderer slotP;
  public static final FontRenderer slotOO;
  public static final FontRenderer slotI;
  public static final FontRenderer slotT;
  public static final FontRenderer slotU;
  // the font OptionListPanel draws module names with, as PanelWidget does
  public static final FontRenderer font = FontManager.getFont("outfitregular 19");

  static {
    // count carries over from the first blob to the second, so slots fill in decode order: all
    // chunks of the first blob, then those of the second.
    String[] strings = new String[13];
    int count = 0;

    // each blob holds length-prefixed chunks; the first chunk length is given separately
    String data = "";
    int length = data.length();
    // The first chunk is 12 characters long, and the character after each chunk gives the next
    // length. Traced: ++index makes index 0, chars 0 to 11 are decoded, index becomes 12, char 12
    // is read as the next length, and the next chunk starts at 13. The loop ends when a whole
    // chunk no longer fits.
    char chunkLength = '\f';
    int index = -1;
    while (index + chunkLength < length) {
      strings[count++] = decode(data.substring(++index, index + chunkLength), 63);
      if ((index += chunkLength) >= length) {
        break;
      }
      chunkLength = data.charAt(index);
    }

    data = "";
    length = data.length();
    // The second blob starts with a chunk length of 9 and decodes with key 85 instead of 63.
    chunkLength = '\t';
    index = -1;
    while (index + chunkLength < length) {
      strings[count++] = decode(data.substring(++index, index + chunkLength), 85);
      if ((index += chunkLength) >= length) {
        break;
      }
      chunkLength = data.charAt(index);
    }

    slotK = FontManager.getFont(strings[0]);
    slotL = FontManager.getFont(strings[1]);
    slotJ = FontManager.getFont(strings[2]);
    slotS = FontManager.getFont(strings[3]);
    slotl = FontManager.getFont(strings[4]);
    slotZ = FontManager.getFont(strings[5]);
    slotO = FontManager.getFont(strings[6]);
    slotF = FontManager.getFont(strings[7]);
    slotP = FontManager.getFont(strings[8]);
    slotOO = FontManager.getFont(strings[9]);
    slotI = FontManager.getFont(strings[10]);
    slotT = FontManager.getFont(strings[11]);
    slotU = FontManager.getFont(strings[12]);
  }

  /**
   * XORs each character with the key combined with one of seven masks chosen by position mod 7, so
   * applying it again with the same key restores the input; the result is interned.
   */
  private static String decode(String chunk, int xorKey) {
    char[] data = chunk.toCharArray();
    for (int i = 0; i < data.length; i++) {
      int mask;
      switch (i % 7) {
      case 0:
        mask = 4;
        break;
      case 1:
        mask = 96;
        break;
      case 2:
        mask = 28;
        break;
      case 3:
        mask = 28;
        break;
      case 4:
        mask = 46;
        break;
      case 5:
        mask = 48;
        break;
      default:
        mask = 42;
      }
      data[i] = (char) (data[i] ^ (xorKey ^ mask));
    }
    return new String(data).intern();
  }
}
