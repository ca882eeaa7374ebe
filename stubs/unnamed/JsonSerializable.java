// Stand-in for the game's json (de)serializable interface (not rebuilt here).
package unnamed;

import com.google.gson.JsonElement;

public interface JsonSerializable {
    void readJson(Object... args);

    JsonElement toJson(Object... args);
}
