/*
 * Holds one final value that getValue returns unchanged, while isEmpty always reports false.
 */
package unnamed;

import com.google.gson.JsonObject;

public class JsonBackedValue {
   private final Object value;

   public JsonBackedValue(Object value) {
      this.value = value;
   }

   /**
    * The JSON argument is accepted here but not stored; only the value is kept.
    */
   protected JsonBackedValue(Object value, JsonObject json) {
      this.value = value;
   }

   Object getValue(Object... args) {
      return this.value;
   }

   boolean isEmpty(Object... args) {
      return false;
   }

   protected void load(Object... args) {
      // The first argument is cast to JsonObject, so an argument of any other type throws
      // ClassCastException.
      JsonObject json = (JsonObject)args[0];
   }
}
