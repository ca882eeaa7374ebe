/*
 * Builds a Netty epoll event loop group for client IO, backed by daemon threads named "Netty Epoll
 * Client IO #" plus a counter, so these threads never keep the JVM alive on their own. The create
 * override is the entry point: it ignores its arguments and hands an empty array to
 * createEventLoopGroup, which ignores it too. Passing 0 as the thread count lets Netty pick its
 * default number of event loop threads.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

import com.google.common.util.concurrent.ThreadFactoryBuilder;

import io.netty.channel.epoll.EpollEventLoopGroup;

final class EpollGroupFactory extends GroupFactory {

	/**
	 * Assigned only by clinitProxy, which stores the interned result of its loop here.
	 */
	private static String decodedString;

	protected EpollEventLoopGroup createEventLoopGroup(Object[] args) {
		final ThreadFactory threadFactory = new ThreadFactoryBuilder().setNameFormat("Netty Epoll Client IO #%d")
				.setDaemon(true).build();
		final EpollEventLoopGroup group = new EpollEventLoopGroup(0, threadFactory);
		return group;
	}

	@Override
	protected Object create(Object[] args) {
		// The caller's args are dropped, so every call builds a new, identically configured group.
		return createEventLoopGroup(new Object[0]);
	}

	// Decodes the obfuscated string constant, character by character, with a rotating XOR key.
	static void clinitProxy() {
		final char[] chars = "".toCharArray();
		final int seed = 38;
		int index = 0;
		do {
			int key;
			// The key cycles with a period of seven: for example, index 8 gives 8 % 7 = 1, so key
			// 77 is used.
			switch (index % 7) {
			case 0:
				key = 66;
				break;
			case 1:
				key = 77;
				break;
			case 2:
				key = 82;
				break;
			case 3:
				key = 27;
				break;
			case 4:
				key = 48;
				break;
			case 5:
				key = 120;
				break;
			default:
				key = 34;
				break;
			}
			// Each character is XORed with the seed combined with the current key, not with the
			// key alone.
			chars[index] = (char) (chars[index] ^ (seed ^ key));
			index++;
		} while (index < chars.length);
		decodedString = new String(chars).intern();
	}

}
