package unnamed;

public class ConstantTable {

	public static final Item handle01;
	public static final Item handle02;
	public static final Item handle03;
	public static final Item handle04;
	public static final Item handle05;
	public static final Registry registry01;
	public static final Item handle06;
	public static final Item handle07;
	public static final Item handle08;
	public static final Item handle09;
	public static final Item handle10;
	public static final Item handle11;
	public static final Item handle12;
	public static final Item handle13;
	public static final Item handle14;
	public static final Item handle15;
	public static final Item handle16;
	public static final Item handle17;
	public static final Item handle18;
	public static final Item handle19;
	public static final Item handle20;
	public static final Item handle21;
	public static final Item handle22;
	public static final Item handle23;
	public static final Item handle24;
	public static final Item handle25;
	public static final Item handle26;
	public static final Item handle27;
	public static final Item handle28;
	public static final Item handle29;
	public static final Item handle30;
	public static final Item handle31;
	public static final Item handle32;
	public static final Item handle33;
	public static final Item handle34;
	public static final Item handle35;
	public static final Item handle36;
	public static final Item handle37;
	public static final Item handle38;
	public static final Item handle39;
	public static final Item handle40;
	public static final Item handle41;
	public static final Slot slot01;
	public static final Slot slot02;
	public static final Slot slot03;
	public static final Slot slot04;
	public static final Slot slot05;
	public static final Slot slot06;
	public static final Slot slot07;
	public static final Slot slot08;
	public static final Slot slot09;
	public static final Slot slot10;
	public static final Slot slot11;
	public static final Slot slot12;
	public static final Slot slot13;
	public static final Slot slot14;
	public static final Slot slot15;
	public static final Slot slot16;
	public static final Slot slot17;
	public static final Slot slot18;
	public static final Slot slot19;
	public static final Slot slot20;
	public static final Item handle42;
	public static final Item handle43;
	public static final Item handle44;
	public static final Item handle45;
	public static final Item handle46;
	public static final Item handle47;
	public static final Item handle48;
	public static final Item handle49;
	public static final Item handle50;
	public static final Item handle51;
	public static final Item handle52;
	public static final Item handle53;
	public static final Item handle54;
	public static final Item handle55;
	public static final Item handle56;
	public static final Item handle57;
	public static final Item handle58;
	public static final Item handle59;
	public static final Item handle60;
	public static final Item handle61;
	public static final Item handle62;
	public static final Item handle63;
	public static final Item handle64;
	public static final Item handle65;
	public static final Item handle66;
	public static final Item handle67;
	public static final Item handle68;
	public static final Item handle69;
	public static final Item handle70;
	public static final Item handle71;
	public static final Item handle72;
	public static final Item handle73;
	public static final Item handle74;
	public static final Descriptor descriptor01;
	public static final Item handle75;
	public static final Item handle76;
	public static final Item handle77;
	public static final Item handle78;
	public static final Item handle79;
	public static final Item handle80;
	public static final Item handle81;
	public static final Item handle82;
	public static final Item handle83;
	public static final Item handle84;
	public static final Item handle85;
	public static final Lookup lookup01;
	public static final Binding binding01;
	public static final Item handle86;
	public static final Item handle87;
	public static final Item handle88;
	public static final Item handle89;
	public static final Item handle90;
	public static final Item handle91;
	public static final Item handle92;
	public static final Item handle93;
	public static final Item handle94;
	public static final Item handle95;
	public static final Item handle96;
	public static final Item handle97;
	public static final Item handle98;
	public static final Item handle99;
	public static final Item handle100;
	public static final Item handle101;
	public static final Item handle102;
	public static final Item handle103;
	public static final Item handle104;
	public static final Item handle105;
	public static final Catalog catalog01;
	public static final Item handle106;
	public static final Item handle107;
	public static final Item handle108;
	public static final Item handle109;
	public static final Item handle110;
	public static final Item handle111;
	public static final Item handle112;
	public static final Item handle113;
	public static final Item handle114;
	public static final Item handle115;
	public static final Item handle116;
	public static final Item handle117;
	public static final Item handle118;
	public static final Item handle119;
	public static final Item handle120;
	public static final Item handle121;
	public static final Item handle122;
	public static final Item handle123;
	public static final Item handle124;
	public static final Item handle125;
	public static final Item handle126;
	public static final Resolver resolver01;
	public static final Item handle00;
	public static final Item handle128;
	public static final Item handle129;
	public static final Item handle130;
	public static final Item handle131;
	public static final Item handle132;
	public static final Item handle133;
	public static final Invoker invoker01;
	public static final Item handle134;
	public static final Item handle135;
	public static final Item handle136;
	public static final Item handle137;
	public static final Item handle138;
	public static final Provider provider01;
	public static final Item handle139;
	public static final Item handle140;
	public static final Item handle141;
	public static final Item handle142;
	public static final Item handle143;
	public static final Item handle144;
	public static final Item handle145;
	public static final Item handle146;
	public static final Item handle147;
	public static final Item handle148;
	public static final Item handle149;
	public static final Item handle150;
	public static final Item handle151;
	public static final Item handle152;
	public static final Item handle153;
	public static final Item handle154;
	public static final Item handle155;
	public static final Item handle156;
	public static final Item handle157;
	public static final Item handle158;
	public static final Item handle159;
	private static boolean flag;

	static {
		String[] bgProps = new String[188];
		int index = 0;

		String origin = "";
		int originLen = "".length();
		setFlag(false);
		int j = 7;
		int index_ = -1;

		// the decoding loop only ends by throwing
		if (true) {
			outer: while (true) {
				int tableKey = 6;
				index_ = index_ + 1;
				String substring = origin.substring(index_, index_ + j);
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
						charArray[i] = (char) (charArray[i] ^ (tableKey ^ key));
						i++;
					} while (i < length);
					String subString = new String(charArray);
					subString = subString.intern();
					switch (state) {
					case 0:
						bgProps[index++] = subString;
						index_ = index_ + j;
						if (index_ < originLen) {
							j = origin.charAt(index_);
							break;
						}
						throw new RuntimeException(bgProps[173]);
					default:
						bgProps[index++] = subString;
						index_ = index_ + j;
						if (index_ < originLen) {
							j = origin.charAt(index_);
							continue outer;
						}
						origin = "";
						originLen = "".length();
						j = 10;
						index_ = -1;
						break;
					}

					tableKey = 26;
					index_ = index_ + 1;
					substring = origin.substring(index_, index_ + j);
					state = 0;
				}
			}
		}
	}

	private static RuntimeException passException(RuntimeException exception) {
		return exception;
	}

	private static Item lookupHandle(final Object[] params) {
		return (Item) Item.FACTORY.create(new Object[] { new ImageResource((String) params[0]) });
	}

	public static void setFlag(boolean f) {
		flag = f;
	}

	public static boolean getFlag() {
		return flag;
	}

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
