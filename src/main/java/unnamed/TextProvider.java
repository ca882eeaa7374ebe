/*
 * A Gson JSON deserializer that can also supply a label string.
 */
package unnamed;

import com.google.gson.JsonDeserializer;

public interface TextProvider extends JsonDeserializer {

    String getLabel(Object[] args);

}
