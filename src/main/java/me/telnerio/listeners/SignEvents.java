package me.telnerio.listeners;

import java.util.HashMap;
import java.util.Map;

import me.telnerio.commands.CMD_Votes;
import me.telnerio.main.Main;
import me.telnerio.utils.VoteManager;

import org.bukkit.ChatColor;
import org.bukkit.Sound;
import org.bukkit.block.Sign;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.player.PlayerInteractEvent;

public class SignEvents implements Listener {

    String prefix = ChatColor.translateAlternateColorCodes('&',
                Main.cfg.getString("prefix") + " §r");

    String vscreate = ChatColor.translateAlternateColorCodes('&',
                Main.cfg.getString("messages.sign.place"));

    String vsdestroy = ChatColor.translateAlternateColorCodes('&',
                Main.cfg.getString("messages.sign.break"));

    String noVote = ChatColor.translateAlternateColorCodes('&',
                Main.cfg.getString("messages.vote.noVote"));

    String alreadyVoted = ChatColor.translateAlternateColorCodes('&',
            Main.cfg.getString("messages.vote.alreadyVoted"));

    /**
     * The value is used as a permission node, not as sign text.
     */
    String signCreate = Main.cfg.getString("sign");

    @EventHandler
        public void onSignChange(SignChangeEvent e) {
        Player p = e.getPlayer();
        if(p.hasPermission(signCreate)) {
            // The match ignores case, so "[vote]" also creates a sign.
            if(e.getLine(0).equalsIgnoreCase("[Vote]")) {
                e.setLine(0, " ");
                e.setLine(1, "§8[§1Vote§8]");
                // Each placeholder becomes a newline plus the block coordinate as a double, e.g.
                // "[X]" becomes "\nX: 12.0".
                p.sendMessage(prefix + vscreate
                        .replace("[X]", "\nX: " + e.getBlock().getLocation().getX())
                        .replace("[Y]", "\nY: " + e.getBlock().getLocation().getY())
                        .replace("[Z]", "\nZ: " + e.getBlock().getLocation().getZ()));
            }
        }
    }

    @EventHandler
        public void onInteract(PlayerInteractEvent e) {
        Player p = e.getPlayer();
        // The map is new on each event, so it holds just this player's entry and the lookup below
        // yields p's own name.
        Map<String, String> playerData = new HashMap<String, String>();
        String playerIP = p.getAddress().getAddress().toString();
        playerIP = playerIP.replaceAll("/", "");
        playerIP = playerIP.replaceAll("\\.", "-");
        if(!playerData.containsKey(playerIP)) {
            playerData.put(playerIP, p.getName());
        }
        // Only right-clicks on a block pass, so getClickedBlock() is non-null here.
        if(e.getAction() == Action.RIGHT_CLICK_BLOCK) {
            if(e.getClickedBlock().getState() instanceof Sign) {
                Sign s = (Sign) e.getClickedBlock().getState();
                if(s.getLine(0).equalsIgnoreCase(" ") && s.getLine(1).equalsIgnoreCase("§8[§1Vote§8]")) {
                    // The already-voted check comes first, so a player who voted gets that message
                    // even when no vote is running.
                    if(!VoteManager.hasVoted(playerData.get(playerIP))) {
                        if(VoteManager.runsVote()) {
                            // The shared menu is opened as it currently is; it is not refilled
                            // here.
                            p.openInventory(CMD_Votes.VoteInv);
                        } else {
                            p.sendMessage(prefix + noVote);
                        }
                    } else {
                        p.sendMessage(prefix + alreadyVoted);
                        p.playSound(p.getLocation(), Sound.VILLAGER_NO, 1f ,1f);
                    }
                }
            }
        }
    }

    @EventHandler
        public void onBreak(BlockBreakEvent e) {
        if(e.getBlock().getState() instanceof Sign) {
            Sign s = (Sign) e.getBlock().getState();
            if(s.getLine(0).equalsIgnoreCase(" ") && s.getLine(1).equalsIgnoreCase("§8[§1Vote§8]")) {
                if(e.getPlayer().hasPermission(signCreate)) {
                    // Explicitly uncancelling lets a permitted player's break go through even if
                    // an earlier listener cancelled it.
                    e.setCancelled(false);
                    e.getPlayer().sendMessage(prefix + vsdestroy.replace("[X]","\nX: " + e.getBlock().getLocation().getX()).replace("[Y]","\nY: " + e.getBlock().getLocation().getY()).replace("[Z]","\nZ: " + e.getBlock().getLocation().getZ()));
                } else {
                    // Without the permission, the break is blocked without any message.
                    e.setCancelled(true);
                }
            }
        }
    }


}
