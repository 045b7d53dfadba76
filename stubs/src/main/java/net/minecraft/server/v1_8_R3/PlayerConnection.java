// Stand-in for the server API: only the members that the plugin and the stand-in server call.
package net.minecraft.server.v1_8_R3;

import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;

public class PlayerConnection {

    private final CraftPlayer player;

    PlayerConnection(CraftPlayer player) {
        this.player = player;
    }

    /** The player gets the chat line as it is shown. */
    public void sendPacket(PacketPlayOutChat packet) {
        player.sendMessage(packet.component.toString());
    }
}
