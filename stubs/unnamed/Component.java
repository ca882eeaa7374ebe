// Stand-in for the game's chat component type (not rebuilt here): a chat component's text, style and the components after it.
package unnamed;

import java.util.List;

public interface Component extends Slot2 {
    Serializer SERIALIZER = new Serializer();

    final class Serializer {
        /**
         * Plain text here, whereas the game's serializer writes and reads JSON.
         */
        public String toJson(Object[] args) {
            return args[0] == null ? "" : ((Slot2) args[0]).getUnformattedText(new Object[0]);
        }

        public Component fromJson(Object[] args) {
            return new TextComponent((String) args[0]);
        }
    }

    TextStyle getStyle(Object[] args);

    void setStyle(Object[] args);

    List getSiblings(Object[] args);

    void appendSibling(Object[] args);
}
