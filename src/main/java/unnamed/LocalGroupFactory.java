/*
 * Builds a Netty local event loop group, for in-JVM channels, backed by daemon threads named
 * "Netty Local Client IO #" plus a counter. The create override ignores its arguments and passes
 * an empty array to createLocalEventLoopGroup, which also ignores it. A thread count of 0 makes
 * Netty use its default count, and every call returns a new group.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

import com.google.common.util.concurrent.ThreadFactoryBuilder;

import io.netty.channel.local.LocalEventLoopGroup;

final class LocalGroupFactory extends GroupFactory {

	/**
	 * Assigned only by clinitProxy, which stores the interned loop result here.
	 */
	private static String decodedString;

	protected LocalEventLoopGroup createLocalEventLoopGroup(Object[] args) {
		final ThreadFactory threadFactory = new ThreadFactoryBuilder().setNameFormat("Netty Local Client IO #%d")
				.setDaemon(true).build();
		final LocalEventLoopGroup group = new LocalEventLoopGroup(0, threadFactory);
		return group;
	}

	@Override
	protected Object create(Object[] args) {
		return createLocalEventLoopGroup(new Object[0]);
	}

	// Decodes the obfuscated string constant, character by character, with a rotating XOR key.
	static void clinitProxy() {
		final char[] chars = "".toCharArray();
		final int seed = 4;
		int index = 0;
		do {
			int key;
			// The key repeats every seven characters: index 9 gives 9 % 7 = 2, which selects key
			// 36.
			switch (index % 7) {
			case 0:
				key = 64;
				break;
			case 1:
				key = 106;
				break;
			case 2:
				key = 36;
				break;
			case 3:
				key = 97;
				break;
			case 4:
				key = 11;
				break;
			case 5:
				key = 6;
				break;
			default:
				key = 101;
				break;
			}
			// Each character is XORed with seed ^ key, so the effective mask changes with every
			// position.
			chars[index] = (char) (chars[index] ^ (seed ^ key));
			index++;
		} while (index < chars.length);
		decodedString = new String(chars).intern();
	}

}
