/*
 * Sets up each new Netty channel by appending the one NetworkManager given at construction to the
 * end of that channel's pipeline. Every channel this initializer sets up therefore shares the same
 * handler instance. The class also holds a static name string, filled in by clinitProxy through a
 * position-dependent XOR loop.
 */
package unnamed;

import io.netty.channel.Channel;
import io.netty.channel.ChannelInitializer;

final class NetworkChannelInitializer extends ChannelInitializer<Channel> {

	final NetworkManager networkManager;

	NetworkChannelInitializer(NetworkManager networkManager) {
		this.networkManager = networkManager;
	}

	@Override
	protected void initChannel(Channel paramChannel) throws Exception {
		// Appending last puts the manager after any handlers already in the pipeline.
		paramChannel.pipeline().addLast(networkManager);
	}

	private static String handlerName;

	// Decodes the obfuscated handler name, character by character, with a rotating XOR key.
	static void clinitProxy() {
		final char[] chars = "".toCharArray();
		final int seed = 85;
		int index = 0;
		do {
			int key;
			// The seven cases give the key for each position modulo 7: for example, index 7 wraps
			// back to case 0, key 10.
			switch (index % 7) {
			case 0:
				key = 10;
				break;
			case 1:
				key = 88;
				break;
			case 2:
				key = 111;
				break;
			case 3:
				key = 119;
				break;
			case 4:
				key = 124;
				break;
			case 5:
				key = 88;
				break;
			default:
				key = 101;
				break;
			}
			chars[index] = (char) (chars[index] ^ (seed ^ key));
			index++;
		} while (index < chars.length);
		// The interned result is stored in the static handlerName field.
		handlerName = new String(chars).intern();
	}

}
