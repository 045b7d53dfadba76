// Stand-in for the server API: only the members that the plugin and the stand-in server call.
package net.minecraft.server.v1_8_R3;

public class PacketPlayOutChat {

    final IChatBaseComponent component;

    public PacketPlayOutChat(IChatBaseComponent component) {
        this.component = component;
    }
}
