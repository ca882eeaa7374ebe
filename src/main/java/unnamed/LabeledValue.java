/*
 * Immutable holder for a value, a name and a description, each returned by a getter that ignores
 * its argument. A static int[] cache is set to a three-element array in the static block when it
 * is null, and is exposed through getCache and setCache. The constructor calls getCache and
 * Entity3.assertState without using a result.
 */
package unnamed;

public class LabeledValue {
  private final Object value;
  private final String name;
  private final String description;
  private static int[] cache;

  static {
    if (getCache() == null) {
      setCache(new int[3]);
    }
  }

  public LabeledValue(Object value, String name, String description) {
    getCache();
    this.value = value;
    this.name = name;
    this.description = description;
    Entity3.assertState(!Entity3.isAssertionsDisabled());
  }

  public Object getValue(Object[] args) {
    return this.value;
  }

  public String getName(Object[] args) {
    return this.name;
  }

  public String getDescription(Object[] args) {
    return this.description;
  }

  public static void setCache(int[] values) {
    cache = values;
  }

  public static int[] getCache() {
    return cache;
  }
}
