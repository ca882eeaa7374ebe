/*
 * Defines the exception for an entity that cannot be found, with the no-argument form using a
 * fixed translation key. A static initializer builds an interned string by XOR-ing each stored
 * character with 30 combined with a mask chosen by the character's index modulo 7.
 */
package unnamed;

public class EntityNotFoundException extends TranslatableException {

	private static final String message;

	static {
		// decodes the stored text in place
		char[] chars = "".toCharArray();
		int mask = 30;
		int i = 0;
		while (i < chars.length) {
			int m;
			switch (i % 7) {
			case 0: { m = 63; break; }
			case 1: { m = 100; break; }
			case 2: { m = 75; break; }
			case 3: { m = 12; break; }
			case 4: { m = 71; break; }
			case 5: { m = 61; break; }
			default: { m = 68; break; }
			}
			chars[i] ^= (char)(mask ^ m);
			i++;
		}
		message = new String(chars).intern();
	}

	public EntityNotFoundException() {
		this("commands.generic.entity.notFound");
	}

	public EntityNotFoundException(String key, Object... args) {
		super(key, args);
	}
}
