// Stand-in for the server API: only the members that the plugin and the stand-in server call.
package net.minecraft.server.v1_8_R3;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/** A chat line, kept as the text that the player sees. */
public class IChatBaseComponent {

    private final String shown;

    IChatBaseComponent(String shown) {
        this.shown = shown;
    }

    @Override
    public String toString() {
        return shown;
    }

    public static class ChatSerializer {

        /** Reads a JSON chat component. */
        public static IChatBaseComponent a(String json) {
            return new IChatBaseComponent(shown(JsonParser.parseString(json).getAsJsonObject()));
        }

        /** The part's text with its hover text and the command a click runs, then its extras. */
        private static String shown(JsonObject part) {
            StringBuilder text = new StringBuilder(part.get("text").getAsString());
            if (part.has("hoverEvent")) {
                text.append(" {hover: ").append(part.getAsJsonObject("hoverEvent").get("value").getAsString()).append('}');
            }
            if (part.has("clickEvent")) {
                text.append(" {click: ").append(part.getAsJsonObject("clickEvent").get("value").getAsString()).append('}');
            }
            if (part.has("extra")) {
                for (JsonElement extra : part.getAsJsonArray("extra")) {
                    text.append(shown(extra.getAsJsonObject()));
                }
            }
            return text.toString();
        }
    }
}
