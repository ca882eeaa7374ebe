/*
 * Holds an identifier made of a namespace and a path. It is built either from one "namespace:path"
 * string, which splitKey splits, or from the two parts given separately. Equality and hashing use
 * both fields, and toString joins them again with a colon.
 */
package unnamed;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.Validate;

public class NamespacedId
{
	/**
	 * An empty or null namespace becomes "minecraft" in the shared constructor; any other
	 * namespace is stored lowercased.
	 */
	protected final String namespace;
	protected final String path;
	private static boolean initialized;
	private static final String textValue;
	
	static {
		if (isInitialized()) {
			setInitialized(true);
		}
		final char[] charArray = "".toCharArray();
		int index = 0;
		// an array of length 1 is decoded once before the bounds check
		boolean skipCheck = charArray.length == 1;
		while (skipCheck || index < charArray.length) {
			skipCheck = false;
			int key;
			switch (index % 7) {
				case 0:
					key = 19;
					break;
				case 1:
					key = 97;
					break;
				case 2:
					key = 107;
					break;
				case 3:
					key = 34;
					break;
				case 4:
					key = 33;
					break;
				case 5:
					key = 31;
					break;
				default:
					key = 77;
					break;
			}
			charArray[index] = (char)(charArray[index] ^ (127 ^ key));
			index++;
		}
		final String value = new String(charArray).intern();
		textValue = value;
	}
	
	/**
	 * Shared constructor: parts[0] is the namespace and parts[1] is the path, and the int argument
	 * is not read. A null path makes Validate.notNull throw a NullPointerException.
	 */
	protected NamespacedId(final int unused, final String... parts) {
		this.namespace = (StringUtils.isEmpty(parts[0]) ? "minecraft" : parts[0].toLowerCase());
		this.path = parts[1];
		Validate.notNull(this.path);
	}
	
	public NamespacedId(final String id) {
		this(0, splitKey(new Object[]{id}));
	}
	
	public NamespacedId(final String namespace, final String path) {
		this(0, namespace, path);
	}
	
	/**
	 * Splits at the first colon (char 58), and the path is everything after it. The namespace is
	 * set only when the colon is at index 2 or later, so "a:x" and ":x" leave it null and the
	 * constructor turns that into "minecraft". Example: "foo:bar" gives i=3, so the result is
	 * {"foo","bar"}. For "bar", i=-1 and substring(0) keeps the whole string as the path.
	 */
	protected static String[] splitKey(final Object[] args) {
		final String s = (String)args[0];
		final String[] astring = { null, s };
		final int i = s.indexOf(58);
		astring[1] = s.substring(i + 1, s.length());
		if (i > 1) {
			astring[0] = s.substring(0, i);
		}
		return astring;
	}
	
	public String getPath(final Object[] args) {
		return this.path;
	}
	
	public String getNamespace(final Object[] args) {
		return this.namespace;
	}
	
	@Override
	public String toString() {
		return this.namespace + ':' + this.path;
	}
	
	@Override
	public boolean equals(final Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof NamespacedId)) {
			return false;
		}
		final NamespacedId resourcelocation = (NamespacedId)other;
		return this.namespace.equals(resourcelocation.namespace) && this.path.equals(resourcelocation.path);
	}
	
	@Override
	public int hashCode() {
		// Combines the same two fields that equals compares, so equal ids always hash alike.
		return 31 * this.namespace.hashCode() + this.path.hashCode();
	}
	
	public static void setInitialized(final boolean b) {
		NamespacedId.initialized = true;
	}
	
	public static boolean isInitialized() {
		return NamespacedId.initialized;
	}
	
	public static boolean isReady() {
		isInitialized();
		return true;
	}
}
