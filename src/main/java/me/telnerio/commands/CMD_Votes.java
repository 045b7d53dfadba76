/*
 * Opens the shared vote inventory for a player who has not voted yet while a vote runs. Otherwise
 * the player gets a prefixed reason, and a player who has already voted also hears a rejection
 * sound. The inventory contents are filled by CMD_Vote when a vote is created.
 */
package me.telnerio.commands;

import java.util.HashMap;
import java.util.Map;

import me.telnerio.main.Main;
import me.telnerio.utils.VoteManager;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;

public class CMD_Votes implements CommandExecutor{

	String prefix = ChatColor.translateAlternateColorCodes('&', Main.cfg.getString("prefix") + " §r");
	String noVote = ChatColor.translateAlternateColorCodes('&', Main.cfg.getString("messages.vote.noVote"));
	String alreadyVoted = ChatColor.translateAlternateColorCodes('&', Main.cfg.getString("messages.vote.alreadyVoted"));
	/**
	 * Both hopper inventories are created once when the class loads, so their titles keep the vote
	 * count from that moment.
	 */
	public static Inventory VoteInv = Bukkit.createInventory(null, InventoryType.HOPPER, "§cVotes: " + VoteManager.getVotes());
	public static Inventory VoteAwnserInv = Bukkit.createInventory(null, InventoryType.HOPPER, "§cVotes: " + VoteManager.getVotes());
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		//Only Players
		if(!(sender instanceof Player)){
			sender.sendMessage(prefix + "This command can only be used by Players!");
			return true;
		}
		
		Player p = (Player) sender;
		if(args.length == 0){
		Map<String, String> playerData = new HashMap<String, String>();
		
		//Write data
		String playerIP = p.getAddress().getAddress().toString();
		playerIP = playerIP.replaceAll("/", "");
		playerIP = playerIP.replaceAll("\\.", "-");
		if(!playerData.containsKey(playerIP)){
			playerData.put(playerIP, p.getName());
		
		}
		
		//Can vote ? ?
		if(!VoteManager.hasVoted(playerData.get(playerIP))){
			
			//Running
			if(VoteManager.runsVote()){
				p.openInventory(VoteInv);
			}else{
  				p.sendMessage(prefix + noVote);
			}
			
		}else{
			p.sendMessage(prefix + alreadyVoted);
			p.playSound(p.getLocation(), Sound.VILLAGER_NO, 1.0F, 1.0F);
		}
		
		}else{
			p.sendMessage(prefix + "§c/Votes");
		}
		return true;
	}
}
