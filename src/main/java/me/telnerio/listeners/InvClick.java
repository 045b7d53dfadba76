/*
 * Handles clicks in the plugin's vote menu and turns them into menu actions or yes/no votes
 * through VoteManager. A click is dispatched by the clicked item's display name. The player is
 * identified by an IP-derived key that maps to the first player name seen for that address, and
 * VoteManager receives that stored name. All message texts are read from the config once, when the
 * listener is constructed, so they must be loaded before registration.
 */
package me.telnerio.listeners;

import java.util.HashMap;
import java.util.Map;

import me.telnerio.commands.CMD_Votes;
import me.telnerio.main.Main;
import me.telnerio.utils.Stuff;
import me.telnerio.utils.VoteManager;

import org.bukkit.ChatColor;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

public class InvClick implements Listener {
    /**
     * The config prefix gets a space and "§r" so the message after it does not inherit the
     * prefix's colors; "&" codes become section-sign codes.
     */
    String prefix = ChatColor.translateAlternateColorCodes('&',
            Main.cfg.getString("prefix") + " §r");

    String noVote = ChatColor.translateAlternateColorCodes('&',
            Main.cfg.getString("messages.vote.noVote"));

    String voter = ChatColor.translateAlternateColorCodes('&',
            Main.cfg.getString("messages.vote.voter"));

    String alreadyvoted = ChatColor.translateAlternateColorCodes('&',
            Main.cfg.getString("messages.vote.alreadyVoted"));

    /**
     * Maps an IP key to the first name seen from that address, e.g. "127-0-0-1" to "Steve"; a
     * second account on the same IP keeps the first name because existing keys are never
     * overwritten.
     */
    public Map<String, String> playerData = new HashMap<String, String>();
    @EventHandler
    public void onClick(InventoryClickEvent e) {
        Player p = null;
        if(e.getWhoClicked() instanceof Player) p = (Player) e.getWhoClicked();
        String playerIP = p.getAddress().getAddress().toString();
        playerIP = playerIP.replaceAll("/", "");
        playerIP = playerIP.replaceAll("\\.", "-");
        if(!playerData.containsKey(playerIP)) {
            playerData.put(playerIP, p.getName());
        }
        // Only the plugin's two vote menus are handled: both keep the title they were made with.
        if(e.getInventory().getTitle().equalsIgnoreCase(CMD_Votes.VoteInv.getTitle())) {
            // Cancelling before any item check also blocks clicks on empty slots, so nothing can
            // be moved in or out of the menu.
            e.setCancelled(true);
            // Empty slots and items without meta stop here, because every branch below reads the
            // display name from the meta.
            if(e.getCurrentItem() == null || !e.getCurrentItem().hasItemMeta()) return;
            // The voting check uses the name stored for this IP, not necessarily the clicking
            // player's own name.
            if(!VoteManager.hasVoted(playerData.get(playerIP))) {
                if(VoteManager.runsVote()) {
                    if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§cVote")) {
                        // The answer inventory is passed through Stuff.VotesInventory before it is
                        // opened, so it is prepared on every click of the vote button.
                        Stuff.VotesInventory(CMD_Votes.VoteAwnserInv);
                        p.openInventory(CMD_Votes.VoteAwnserInv);
                        p.playSound(p.getLocation(), Sound.CHEST_OPEN, 1, 1);
                        e.setCancelled(true);

                    } else if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§cClose")) {
                        p.playSound(p.getLocation(), Sound.CHEST_CLOSE, 1, 1);
                        p.closeInventory();
                        e.setCancelled(true);

                    } else if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§6Read Vote")) {
                        p.playSound(p.getLocation(), Sound.VILLAGER_YES, 1, 1);
                        // The current vote text goes through "&" translation again, because it
                        // comes straight from VoteManager.
                        p.sendMessage(prefix + ChatColor.translateAlternateColorCodes('&', VoteManager.getCurrentVote()));
                        p.closeInventory();
                        e.setCancelled(true);
                    } else if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§aYes")) {
                        p.playSound(p.getLocation(), Sound.VILLAGER_YES, 1, 1);
                        VoteManager.voteYes(playerData.get(playerIP));
                        // The "[Votes]" placeholder is replaced with VoteManager.getVotes() as a
                        // decimal string, read after this vote was counted.
                        p.sendMessage(prefix + voter.replace("[Votes]", VoteManager.getVotes() + ""));
                        p.closeInventory();

                    } else if(e.getCurrentItem().getItemMeta().getDisplayName().equals("§cNo")) {
                        p.playSound(p.getLocation(), Sound.VILLAGER_NO, 1, 1);
                        VoteManager.voteNo(playerData.get(playerIP));
                        p.sendMessage(prefix + voter.replace("[Votes]", VoteManager.getVotes() + ""));
                        p.closeInventory();

                    }
                } else {
                    // With no running vote, only a message is sent and the menu stays open.
                    p.sendMessage(prefix + noVote);
                }
            }else {
                // A player who already voted gets the message, and the menu is closed.
                p.sendMessage(prefix + alreadyvoted);
                p.closeInventory();
                p.playSound(p.getLocation(), Sound.VILLAGER_NO, 1, 1);
            }
        }
    }
}
