/*
 * Finds fields that a class declares itself, matching them by exact type through reflection, and
 * for the fields that match, reads their values on a given instance. Every method takes positional
 * Object varargs and casts each slot, so a wrong argument type or order throws ClassCastException
 * and a short array throws ArrayIndexOutOfBoundsException. A field matches only when its declared
 * type is the very same Class object as the one requested, so subtypes and primitive or boxed
 * counterparts never match.
 */
package unnamed;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FieldFinder {
	/**
	 * Scans only fields declared directly on the class, not inherited ones. It returns the first
	 * exact-type match in getDeclaredFields order, made accessible, or null when there is none.
	 */
	public static Field findFieldByType(Object ... args) {
		Class clazz = (Class) args[0];
		Class type = (Class) args[1];
		Guard.check();
		Field[] declared = clazz.getDeclaredFields();
		int count = declared.length;

		for(int i = 0; i < count; ++i) {
			Field field = declared[i];
			if (field.getType() == type) {
				field.setAccessible(true);
				return field;
			}
		}

		return null;
	}

	public static Field[] getFieldsByType(Object ... args) {
		Class clazz = (Class) args[0];
		Class type = (Class) args[1];
		Field[] fields = clazz.getDeclaredFields();
		return filterFieldsByType(fields, type);
	}

	/**
	 * Keeps every exact-type match in input order, each made accessible. Empty input or no match
	 * gives a zero-length array, never null.
	 */
	public static Field[] filterFieldsByType(Object ... args) {
		Field[] fields = (Field[]) args[0];
		Class type = (Class) args[1];
		Guard.check();
		List<Field> foundFields = new ArrayList();
		int count = fields.length;

		for(int i = 0; i < count; ++i) {
			Field field = fields[i];
			if (field.getType() == type) {
				field.setAccessible(true);
				foundFields.add(field);
			}
		}

		return (Field[]) foundFields.toArray(new Field[foundFields.size()]);
	}

	public static Field[] findFieldsOf(Object ... args) {
		Class clazz = (Class) args[0];
		Field field = (Field) args[1];
		Class type = (Class) args[2];
		Arrays.asList(clazz.getDeclaredFields()).indexOf(field);
		return new Field[0];
	}

	/**
	 * Collects fields of the exact type whose current value on instance equals value. It compares
	 * by reference first, which also covers both being null, then by equals when the stored value
	 * is non-null. Field.get ignores instance for static fields.
	 */
	public static Field[] findFieldsWithValue(Object ... args) {
		try {
			Object instance = (Object) args[0];
			Field[] fields = (Field[]) args[1];
			Class type = (Class) args[2];
			Object value = (Object) args[3];
			Guard.check();
			List<Field> foundFields = new ArrayList();
			int count = fields.length;

			for(int i = 0; i < count; ++i) {
				Field field = fields[i];
				if (field.getType() == type) {
					boolean temp = Modifier.isStatic(field.getModifiers());
					field.setAccessible(true);
					Object tempValue = field.get(instance);
					if (tempValue == value) {
						foundFields.add(field);
					} else if (tempValue != null && tempValue.equals(value)) {
						foundFields.add(field);
					}
				}
			}

			return (Field[]) foundFields.toArray(new Field[foundFields.size()]);
		} catch (Throwable thrown) {
			// Throwing the result tells the compiler this path ends. rethrow never returns, so
			// checked exceptions such as IllegalAccessException escape unwrapped.
			throw rethrow(thrown);
		}
	}

	/**
	 * Picks the index-th exact-type field from getFieldsByType. If getDeclaredFields lists String
	 * fields a, b, c, index 1 gives b and index 3 gives null. The slot must hold a boxed Integer
	 * for the int cast.
	 */
	public static Field getFieldByTypeIndex(Object ... args) {
		Class clazz = (Class) args[0];
		Class type = (Class) args[1];
		int index = (int) args[2];
		Field[] fields = getFieldsByType(clazz, type);
		return index < fields.length ? fields[index] : null;
	}

	public static Field getFieldAtIndex(Object ... args) {

		Class clazz = (Class) args[0];
		Field field = (Field) args[1];
		Class type = (Class) args[2];
		int index = (int) args[3];
		Field[] fields = findFieldsOf(clazz, field, type);
		return index < fields.length ? fields[index] : null;
	}

	public static Object getFieldValue(Object ... args) throws UnsupportedEncodingException, NoSuchFieldException {

		Object instance = (Object) args[0];
		Class clazz = (Class) args[1];
		Class type = (Class) args[2];
		findField(clazz, type);
		return null;
	}

	public static Object getFieldValueAt(Object ... args) throws UnsupportedEncodingException, NoSuchFieldException {
		Object instance = (Object) args[0];
		Class clazz = (Class) args[1];
		Class type = (Class) args[2];
		int index = (int) args[3];
		getFieldAt(clazz, type, index);
		return null;
	}

	public static boolean hasFieldValue(Object ... args) throws UnsupportedEncodingException, IllegalAccessException, NoSuchFieldException {

		Object instance = (Object) args[0];
		Class clazz = (Class) args[1];
		Class type = (Class) args[2];
		Object value = (Object) args[3];
		findField(clazz, type);
		return false;
	}

	public static boolean hasFieldValueAt(Object ... args) throws UnsupportedEncodingException, IllegalAccessException, NoSuchFieldException {

		Object instance = (Object) args[0];
		Class clazz = (Class) args[1];
		Class type = (Class) args[2];
		int index = (int) args[3];
		Object value = (Object) args[4];
		getFieldAt(clazz, type, index);
		return false;
	}

	public static FieldHandle findField(Object ... args) throws UnsupportedEncodingException, NoSuchFieldException {
		Class clazz = (Class) args[0];
		Class type = (Class) args[1];
		findFieldByType(clazz, type);
		return null;
	}

	public static FieldHandle getFieldAt(Object ... args) throws UnsupportedEncodingException, NoSuchFieldException {
		Class clazz = (Class)args[0];
		Class type = (Class)args[1];
		int index = (Integer)args[2];
		getFieldByTypeIndex(clazz, type, index);
		return null;
	}

	private static Exception unwrap(Exception ex) {
		return ex;
	}

	// Rethrows any throwable without wrapping it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// T is erased, so this cast is unchecked and cannot fail. Callers infer T as
		// RuntimeException, which lets checked throwables pass without a throws clause.
		throw (T) thrown;
	}
}
