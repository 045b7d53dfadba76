/*
 * Creates a new vote from the command arguments and announces it. A sender with the configured
 * create permission, while no vote runs, has all arguments joined into the vote text, which is
 * stored through VoteManager and echoed in a framed confirmation. Every online player then gets a
 * clickable chat line that runs /votes, which opens the shared inventory that Stuff.FillVoteInv
 * fills here. Texts come from Main.cfg when the executor is built.
 */
package me.telnerio.commands;

import me.telnerio.main.Main;
import me.telnerio.utils.Stuff;
import me.telnerio.utils.VoteManager;

import net.minecraft.server.v1_8_R3.IChatBaseComponent;
import net.minecraft.server.v1_8_R3.PacketPlayOutChat;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;

public class CMD_Vote implements CommandExecutor{

	String prefix = ChatColor.translateAlternateColorCodes('&', Main.cfg.getString("prefix") + " §r");
	String noVote = ChatColor.translateAlternateColorCodes('&', Main.cfg.getString("messages.vote.noVote"));
	String noperm = ChatColor.translateAlternateColorCodes('&', Main.cfg.getString("noPerm"));
	String created = ChatColor.translateAlternateColorCodes('&', Main.cfg.getString("messages.vote.created"));
	String votecreate = Main.cfg.getString("createVote");
	String cantCreateVote = ChatColor.translateAlternateColorCodes('&', Main.cfg.getString("messages.vote.cantCreateVote"));
	String msg = ChatColor.translateAlternateColorCodes('&', Main.cfg.getString("Join.msg"));
	String click = ChatColor.translateAlternateColorCodes('&', Main.cfg.getString("Join.Click"));
	String hover = ChatColor.translateAlternateColorCodes('&', Main.cfg.getString("Join.Hover"));
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		//Permission
		if(sender.hasPermission(votecreate)){
			
			//Vote running ?
			if(!VoteManager.runsVote()){
				
				//Command
				if(args.length >= 1){
					
					//String
					String vote = "";
					// Appends each argument plus a space, so the args Day, or, night? give "Day or
					// night? " with one trailing space; createVote gets this untranslated text,
					// and colour codes are translated only for the echo below.
					for(int i = 0; i < args.length; i++){
						vote += args[i] + " ";
					}
					
					//Create
					VoteManager.createVote(vote);
					
					//Write
					sender.sendMessage("§8-----------------------------------------------------\n ");
					sender.sendMessage(prefix + created);
					sender.sendMessage(prefix + ChatColor.translateAlternateColorCodes('&', vote));
					sender.sendMessage(" \n§8-----------------------------------------------------");
					
					//Packets
					for (Player all : Bukkit.getOnlinePlayers()) {
						
								    
								    
						//Creat Chat
						IChatBaseComponent chat = getBaseComponent("votes");
					    // Runs once per online player, so with nobody online the vote inventory is
					    // not filled here.
					    Stuff.FillVoteInv(CMD_Votes.VoteInv, vote);
					
						//Packet
						PacketPlayOutChat packet = new PacketPlayOutChat(chat);
					
						//Send Packet
						((CraftPlayer) all).getHandle().playerConnection.sendPacket(packet);
							    
						}
				
				
				//Usage
				}else{
					sender.sendMessage(prefix + "§c/Vote <vote>");
				}
			
			//Else
			}else{
				
				sender.sendMessage(cantCreateVote);
				
			}
		
		//Else
		}else{
			sender.sendMessage(prefix + noperm.replace("[cmd]", "/" + cmd.getName()));
		}
		
		return true;
		}
	
	//Clickable chat message that runs the given command
	public final IChatBaseComponent getBaseComponent(String command) {
		
	    // Builds chat JSON by plain concatenation: prefix and Join.msg as text, then Join.Click,
	    // which shows Join.Hover on hover and runs "/" + command on click. Config texts go in
	    // unescaped, so a double quote in them ends a JSON string early.
	    return IChatBaseComponent.ChatSerializer.a("{\"text\":\"" + prefix + msg + "\", \"extra\":" + 
	    "[{\"text\":\"" + click + "\",\"hoverEvent\":{\"action\":\"show_text\", " +
	    "\"value\":\"" + hover + "\"},\"clickEvent\":{\"action\":\"run_command\",\"value\":" +
	    "\"" + "/" + command + "\"}}]}");
	    
	    
	    }
}
