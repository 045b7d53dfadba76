/*
 * Handles the command that ends the running vote: a player sender with the configured delete
 * permission and no arguments gets a framed confirmation showing the vote text, and then
 * VoteManager deletes the vote. Each failed check answers with its own prefixed message, and
 * onCommand returns true on every path. All texts and the permission node are read from Main.cfg
 * when the executor is constructed, so the config must be loaded first, and later config changes
 * do not reach this instance.
 */
package me.telnerio.commands;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import me.telnerio.main.Main;
import me.telnerio.utils.VoteManager;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMD_DelVotes implements CommandExecutor{
	
	String prefix = ChatColor.translateAlternateColorCodes('&', Main.cfg.getString("prefix") + " §r");
	String noperm = ChatColor.translateAlternateColorCodes('&', Main.cfg.getString("noPerm"));
	String noVote = ChatColor.translateAlternateColorCodes('&', Main.cfg.getString("messages.vote.noVote"));
	String deleted = ChatColor.translateAlternateColorCodes('&', Main.cfg.getString("messages.vote.deleted"));
	String votedelete = Main.cfg.getString("deleteVote");
	File dir = new File("plugins//SimpleVote//votes//");
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		//Only Players
		if(!(sender instanceof Player)){
			sender.sendMessage(prefix + "This command can only be used by Players!");
			return true;
		}
		
		//Permission
		if(sender.hasPermission(votedelete)){
			
			//if the vote exists
			if(VoteManager.runsVote()){
			
				//Usage check
				if(args.length == 0){
					
					//Variable
					Player p = (Player) sender;
					Map<String, String> playerData = new HashMap<String, String>();
				
					//Write data
					String playerIP = p.getAddress().getAddress().toString();
					// Strips the slash from the address text and swaps dots for dashes, so
					// "/a.b.c.d" becomes "a-b-c-d".
					playerIP = playerIP.replaceAll("/", "");
					playerIP = playerIP.replaceAll("\\.", "-");
					if(!playerData.containsKey(playerIP)){
						playerData.put(playerIP, p.getName());
				
					}
					
					//Command
					sender.sendMessage("§8-----------------------------------------------------\n ");
					sender.sendMessage(prefix + deleted);
					// The vote text is read and shown before deleteVote runs, so the confirmation
					// names the vote being removed.
					sender.sendMessage(prefix + ChatColor.translateAlternateColorCodes('&', VoteManager.getCurrentVote()));
					sender.sendMessage(" \n§8-----------------------------------------------------");
					VoteManager.deleteVote();
					
				}else{
					sender.sendMessage(prefix + "§c/Deletevote");
				}
				
			//Else
			}else{
				sender.sendMessage(prefix + noVote);
			}
			
		//Else
		}else{
			sender.sendMessage(prefix + noperm.replace("[cmd]", "/" + cmd.getName()));
		}
		
		return true;
		}
	}
