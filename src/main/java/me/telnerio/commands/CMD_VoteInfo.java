/*
 * Shows the running vote's text with its yes, no and total counts from VoteManager to a sender
 * holding the configured info permission, when called with no arguments. Without the permission,
 * without a running vote, or with arguments, one prefixed message gives the reason instead. There
 * is no player check, so the console may use it too.
 */
package me.telnerio.commands;

import me.telnerio.main.Main;
import me.telnerio.utils.VoteManager;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class CMD_VoteInfo implements CommandExecutor{

	String prefix = ChatColor.translateAlternateColorCodes('&', Main.cfg.getString("prefix") + " §r");
	String noperm = ChatColor.translateAlternateColorCodes('&', Main.cfg.getString("noPerm"));
	String noVote = ChatColor.translateAlternateColorCodes('&', Main.cfg.getString("messages.vote.noVote"));
	String voteinfo = Main.cfg.getString("info");
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		//Permission
		if(sender.hasPermission(voteinfo)){
			
			//Vote Running ?
			if(VoteManager.runsVote()){

			//Command
				if(args.length == 0){
					sender.sendMessage("§8-----------------------------------------------------\n");
					// Colour codes in the stored vote text are translated here only for display.
					sender.sendMessage(prefix + ChatColor.translateAlternateColorCodes('&', VoteManager.getCurrentVote()));
					sender.sendMessage(prefix + "§a" + "Yes" + "§6: " + VoteManager.getYes());
					sender.sendMessage(prefix + "§c" + "No" + "§6: " + VoteManager.getNo());
					sender.sendMessage(prefix + "§6Total: §7" + VoteManager.getVotes());
					sender.sendMessage("\n§8-----------------------------------------------------");
					
						
				}else{
					sender.sendMessage(prefix + "§c/VoteInfo");
				}
			}else{
				sender.sendMessage(prefix + noVote);
			}
			
		//Else
		}else{
			// [cmd] in the noPerm text becomes a slash plus the command name.
			sender.sendMessage(prefix + noperm.replace("[cmd]", "/" + cmd.getName()));
		}
		
		return true;
		}
	}
