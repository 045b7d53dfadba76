/*
 * Lists the permission nodes configured for creating votes, signs, vote info, deleting votes and
 * this listing itself, framed in chat, to a sender holding the Vperms permission. The argument
 * count is checked before the permission, so any call with arguments gets the usage line
 * regardless of the sender's rights.
 */
package me.telnerio.commands;

import me.telnerio.main.Main;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class CMD_Vperms implements CommandExecutor{

	String noperm = ChatColor.translateAlternateColorCodes('&', Main.cfg.getString("noPerm"));
	String votecreate = Main.cfg.getString("createVote");
	String signCreate = Main.cfg.getString("sign");
	String voteinfo = Main.cfg.getString("info");
	String vperms = Main.cfg.getString("Vperms");
	String votedelete = Main.cfg.getString("deleteVote");
	String prefix = ChatColor.translateAlternateColorCodes('&', Main.cfg.getString("prefix") + " §r");
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		//Command
		if(args.length == 0){
			
			//Permission
			if(sender.hasPermission(vperms)){
			sender.sendMessage("§8----------------Permissions----------------\n ");
			// Each node is shown in white inside green quotes after the prefix.
			sender.sendMessage(prefix + "§a" + "\"§f" + votecreate + "§a" + "\"");
			sender.sendMessage(prefix + "§a" + "\"§f" + signCreate + "§a" + "\"");
			sender.sendMessage(prefix + "§a" + "\"§f" + voteinfo + "§a" + "\"");
			sender.sendMessage(prefix + "§a" + "\"§f" + votedelete + "§a" + "\"");
			sender.sendMessage(prefix + "§a" + "\"§f" + vperms + "§a" + "\"");
			sender.sendMessage(" \n§8----------------Permissions----------------");
			}else{
				// [cmd] in the noPerm text becomes a slash plus the command name.
				sender.sendMessage(prefix + noperm.replace("[cmd]", "/" + cmd.getName()));
			}
			
		}else{
			sender.sendMessage(prefix + "§c/vperms");
		}
	
		
		// When true is returned, Bukkit does not also print the command's usage text from plugin.yml.
		return true;
		}
}
