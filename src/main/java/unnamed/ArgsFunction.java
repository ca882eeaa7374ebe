/*
 * Declares a varargs contract that returns an integer weight and an object value.
 */
package unnamed;

public interface ArgsFunction {
   int getWeight(Object... args);

   Object getValue(Object... args);
}
