/*
 * Declares a large set of public static handles, mostly Item fields plus a few of other types, and
 * a static initializer that fills a 188-entry string array by xor-decoding runs of a source
 * string, each run preceded by its length. The source is empty here, so class initialization only
 * clears the flag and assigns none of these fields. Code reading the fields must therefore handle
 * null. A private helper builds an Item through Item.FACTORY from an ImageResource, and a boolean
 * flag is kept behind a setter and getter.
 */
package unnamed;

public class ConstantTable {

	/**
	 * No line of this class assigns these public fields, so each reads as null unless code
	 * elsewhere sets it.
	 */
	public static Item handle01;
	public static Item handle02;
	public static Item handle03;
	public static Item handle04;
	public static Item handle05;
	public static Registry registry01;
	public static Item handle06;
	public static Item handle07;
	public static Item handle08;
	public static Item handle09;
	public static Item handle10;
	public static Item handle11;
	public static Item handle12;
	public static Item handle13;
	public static Item handle14;
	public static Item handle15;
	public static Item handle16;
	public static Item handle17;
	public static Item handle18;
	public static Item handle19;
	public static Item handle20;
	public static Item handle21;
	public static Item handle22;
	public static Item handle23;
	public static Item handle24;
	public static Item handle25;
	public static Item handle26;
	public static Item handle27;
	public static Item handle28;
	public static Item handle29;
	public static Item handle30;
	public static Item handle31;
	public static Item handle32;
	public static Item handle33;
	public static Item handle34;
	public static Item handle35;
	public static Item handle36;
	public static Item handle37;
	public static Item handle38;
	public static Item handle39;
	public static Item handle40;
	public static Item handle41;
	public static Slot slot01;
	public static Slot slot02;
	public static Slot slot03;
	public static Slot slot04;
	public static Slot slot05;
	public static Slot slot06;
	public static Slot slot07;
	public static Slot slot08;
	public static Slot slot09;
	public static Slot slot10;
	public static Slot slot11;
	public static Slot slot12;
	public static Slot slot13;
	public static Slot slot14;
	public static Slot slot15;
	public static Slot slot16;
	public static Slot slot17;
	public static Slot slot18;
	public static Slot slot19;
	public static Slot slot20;
	public static Item handle42;
	public static Item handle43;
	public static Item handle44;
	public static Item handle45;
	public static Item handle46;
	public static Item handle47;
	public static Item handle48;
	public static Item handle49;
	public static Item handle50;
	public static Item handle51;
	public static Item handle52;
	public static Item handle53;
	public static Item handle54;
	public static Item handle55;
	public static Item handle56;
	public static Item handle57;
	public static Item handle58;
	public static Item handle59;
	public static Item handle60;
	public static Item handle61;
	public static Item handle62;
	public static Item handle63;
	public static Item handle64;
	public static Item handle65;
	public static Item handle66;
	public static Item handle67;
	public static Item handle68;
	public static Item handle69;
	public static Item handle70;
	public static Item handle71;
	public static Item handle72;
	public static Item handle73;
	public static Item handle74;
	public static Descriptor descriptor01;
	public static Item handle75;
	public static Item handle76;
	public static Item handle77;
	public static Item handle78;
	public static Item handle79;
	public static Item handle80;
	public static Item handle81;
	public static Item handle82;
	public static Item handle83;
	public static Item handle84;
	public static Item handle85;
	public static Lookup lookup01;
	public static Binding binding01;
	public static Item handle86;
	public static Item handle87;
	public static Item handle88;
	public static Item handle89;
	public static Item handle90;
	public static Item handle91;
	public static Item handle92;
	public static Item handle93;
	public static Item handle94;
	public static Item handle95;
	public static Item handle96;
	public static Item handle97;
	public static Item handle98;
	public static Item handle99;
	public static Item handle100;
	public static Item handle101;
	public static Item handle102;
	public static Item handle103;
	public static Item handle104;
	public static Item handle105;
	public static Catalog catalog01;
	public static Item handle106;
	public static Item handle107;
	public static Item handle108;
	public static Item handle109;
	public static Item handle110;
	public static Item handle111;
	public static Item handle112;
	public static Item handle113;
	public static Item handle114;
	public static Item handle115;
	public static Item handle116;
	public static Item handle117;
	public static Item handle118;
	public static Item handle119;
	public static Item handle120;
	public static Item handle121;
	public static Item handle122;
	public static Item handle123;
	public static Item handle124;
	public static Item handle125;
	public static Item handle126;
	public static Resolver resolver01;
	public static Item handle00;
	public static Item handle128;
	public static Item handle129;
	public static Item handle130;
	public static Item handle131;
	public static Item handle132;
	public static Item handle133;
	public static Invoker invoker01;
	public static Item handle134;
	public static Item handle135;
	public static Item handle136;
	public static Item handle137;
	public static Item handle138;
	public static Provider provider01;
	public static Item handle139;
	public static Item handle140;
	public static Item handle141;
	public static Item handle142;
	public static Item handle143;
	public static Item handle144;
	public static Item handle145;
	public static Item handle146;
	public static Item handle147;
	public static Item handle148;
	public static Item handle149;
	public static Item handle150;
	public static Item handle151;
	public static Item handle152;
	public static Item handle153;
	public static Item handle154;
	public static Item handle155;
	public static Item handle156;
	public static Item handle157;
	public static Item handle158;
	public static Item handle159;
	/**
	 * Written by setFlag, including the false written while the class initializes, and read by
	 * getFlag.
	 */
	private static boolean flag;

	static {
		// Each decoded run is stored here in order, and index counts the entries written so far,
		// so a 189th run would throw ArrayIndexOutOfBoundsException.
		String[] bgProps = new String[188];
		int index = 0;

		// With an empty source, originLen is 0 and the guarded loop below is skipped entirely.
		String origin = "";
		int originLen = "".length();
		setFlag(false);
		// j is the length of the next run, and 7 is the first run's length. Later lengths come
		// from the char just after each run: a 7-char run starting at 0 moves index_ to 7, and
		// origin.charAt(7) gives the next length.
		int j = 7;
		int index_ = -1;

		// the decoding loop only ends by throwing, so it runs only on a non-empty table; the
		// constants are left unset, as no line of this table assigns them
		if (originLen > 0) {
			outer: while (true) {
				int tableKey = 6;
				// Because index_ starts at -1, the first run begins at offset 0. Each later step
				// skips past the length char just read.
				index_ = index_ + 1;
				// If index_ + j exceeds originLen, substring throws
				// StringIndexOutOfBoundsException.
				String substring = origin.substring(index_, index_ + j);
				// State -1 marks a run taken from the outer loop with table key 6. The inner path
				// switches to state 0 and key 26 for the run that follows.
				int state = -1;

				while (true) {
					char[] charArray = substring.toCharArray();
					int length = charArray.length;
					int i = 0;
					// each char is xored with the table key and a key chosen by its position
					do {
						int key;
						switch (i % 7) {
						case 0:
							key = 80;
							break;
						case 1:
							key = 50;
							break;
						case 2:
							key = 79;
							break;
						case 3:
							key = 97;
							break;
						case 4:
							key = 43;
							break;
						case 5:
							key = 85;
							break;
						default:
							key = 99;
							break;
						}
						// Both keys are combined before the xor. At position 0 with tableKey 6,
						// the char is xored with 6 ^ 80 = 86; at position 7 the key cycles back to
						// 80.
						charArray[i] = (char) (charArray[i] ^ (tableKey ^ key));
						i++;
					} while (i < length);
					String subString = new String(charArray);
					// Interning makes equal decoded strings share one instance.
					subString = subString.intern();
					// Both branches store the run and step past it. If input remains, they read
					// the next length from the char at the new position. State 0 then stays in the
					// inner loop for another key-26 run, while the default branch restarts the
					// outer loop with key 6.
					switch (state) {
					case 0:
						bgProps[index++] = subString;
						index_ = index_ + j;
						if (index_ < originLen) {
							j = origin.charAt(index_);
							break;
						}
						// When a state-0 run ends the input, the exception message is the string
						// already stored at entry 173.
						throw new RuntimeException(bgProps[173]);
					default:
						bgProps[index++] = subString;
						index_ = index_ + j;
						if (index_ < originLen) {
							j = origin.charAt(index_);
							continue outer;
						}
						// When a default-state run ends the input, the source, its length, j and
						// index_ are reset before control falls through to the key-26 step below.
						origin = "";
						originLen = "".length();
						j = 10;
						index_ = -1;
						break;
					}

					// A run reached on this path is decoded with table key 26 instead of 6.
					tableKey = 26;
					index_ = index_ + 1;
					substring = origin.substring(index_, index_ + j);
					state = 0;
				}
			}
		}
	}

	/**
	 * Returns its argument unchanged, so a caller can write throw passException(e).
	 */
	private static RuntimeException passException(RuntimeException exception) {
		return exception;
	}

	/**
	 * params[0] must be a String, or the cast throws ClassCastException. An empty array throws
	 * ArrayIndexOutOfBoundsException. Whatever the factory returns is cast to Item.
	 */
	private static Item lookupHandle(final Object[] params) {
		return (Item) Item.FACTORY.create(new Object[] { new ImageResource((String) params[0]) });
	}

	public static void setFlag(boolean f) {
		flag = f;
	}

	public static boolean getFlag() {
		return flag;
	}

	/**
	 * Returns true whatever the flag holds, since the getFlag result is not used.
	 */
	public static boolean isReady() {
		getFlag();
		return true;
	}

    static class Second
    {
        static final int[] values = new int[((Object[])null).length];
    
        static {
            values[0] = 1;
            values[0] = 2;
            values[0] = 3;
            values[0] = 4;
        }
    }
}
