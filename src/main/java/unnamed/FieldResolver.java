/*
 * Stores a ClassRef and a field name given at construction. resolveField asks the stored ClassRef
 * to resolve its class and then returns null.
 */
package unnamed;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;

public class FieldResolver implements FieldLookup {

	private ClassRef owner;
	private String name;
	private static final String encodedName = null;

	public FieldResolver(final ClassRef clazz, final String key) {
		this.owner = null;
		this.name = null;
		this.owner = clazz;
		this.name = key;
	}

	@Override
	public Field resolveField(final Object[] array) throws UnsupportedEncodingException, NoSuchFieldException {
		// Any UnsupportedEncodingException raised while resolving the class propagates to the
		// caller.
		this.owner.resolveClass(new Object[0]);
		return null;
	}

	private static NoSuchFieldException unwrap(final NoSuchFieldException e) {
		return e;
	}

}
