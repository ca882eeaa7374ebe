// Stand-in for the game's chat component type (not rebuilt here): a chat component's text.
package unnamed;

public interface Component extends Slot2 {
    Serializer SERIALIZER = new Serializer();

    final class Serializer {
        public String toJson(Object[] args) {
            return args[0] == null ? "" : ((Slot2) args[0]).getUnformattedText(new Object[0]);
        }

        public Component fromJson(Object[] args) {
            return new TextComponent((String) args[0]);
        }
    }
}
