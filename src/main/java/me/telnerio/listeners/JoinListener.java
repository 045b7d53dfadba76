/*
 * Reminds joining players of a running vote with a clickable chat line. The line is built as raw
 * chat JSON and sent as a server packet over the player's connection. Before sending, the shared
 * vote menu is refilled with the current vote text. The static enabled flag is read from the
 * config when the class is first initialised, which Main triggers only after loading the config.
 */
package me.telnerio.listeners;

import me.telnerio.commands.CMD_Votes;
import me.telnerio.main.Main;
import me.telnerio.utils.Stuff;
import me.telnerio.utils.VoteManager;

import net.minecraft.server.v1_8_R3.IChatBaseComponent;
import net.minecraft.server.v1_8_R3.PacketPlayOutChat;

import org.bukkit.ChatColor;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class JoinListener implements Listener {

    String prefix = ChatColor.translateAlternateColorCodes('&',
            Main.cfg.getString("prefix") + " §r");

    String msg = ChatColor.translateAlternateColorCodes('&',
            Main.cfg.getString("Join.msg"));

    String click = ChatColor.translateAlternateColorCodes('&',
            Main.cfg.getString("Join.Click"));

    String hover = ChatColor.translateAlternateColorCodes('&',
            Main.cfg.getString("Join.Hover"));

    public static boolean enabled = Main.cfg.getBoolean("Enable");

    @EventHandler
        public void onJoin(PlayerJoinEvent e) {
        if(VoteManager.runsVote()) {
            /* Send Vote Reminder Message after Player joined the server! */
            // Clicking the extra text runs "/votes".
            IChatBaseComponent chat = getBaseComponent("votes");
            // Refilling here means the menu shows the vote current at join time when the player
            // opens it.
            Stuff.FillVoteInv(CMD_Votes.VoteInv, VoteManager.getCurrentVote());
            PacketPlayOutChat packet = new PacketPlayOutChat(chat);
            ((CraftPlayer) e.getPlayer()).getHandle().playerConnection.sendPacket(packet);
        }

    }
  /* Get BaseComponent for vote reminder    */
    public final IChatBaseComponent getBaseComponent(String command) {
        // The main text is prefix plus msg, with one extra part showing the click text, a hover
        // tooltip and a command such as "/votes". The config strings are spliced in as-is, so they
        // must not contain double quotes or backslashes or the JSON cannot be parsed.
        return IChatBaseComponent.ChatSerializer.a("{\"text\":\"" + prefix + msg + "\", \"extra\":" +
                "[{\"text\":\"" + click + "\",\"hoverEvent\":{\"action\":\"show_text\", " +
                "\"value\":\"" + hover + "\"},\"clickEvent\":" +
                "{\"action\":\"run_command\",\"value\":" +
                "\"/" + command + "\"}}]}");
    }
}
